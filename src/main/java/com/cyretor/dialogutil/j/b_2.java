package com.cyretor.dialogutil.j;

import com.cyretor.dialogutil.listener.DialogListener;

/** Obfuscated name of DialogListener. */
public abstract class b_2 extends DialogListener {
}
