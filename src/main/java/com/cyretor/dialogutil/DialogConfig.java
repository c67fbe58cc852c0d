package com.cyretor.dialogutil;

/** Another name of DialogUtil. */
public final class DialogConfig extends DialogUtil {
}
