package com.cyretor.dialogutil.listener;

/** Another name of DialogListener. */
public abstract class DialogClickListener extends DialogListener {
}
