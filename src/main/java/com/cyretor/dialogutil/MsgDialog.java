/*
 * Gives the two-button alert another static name: getInstance passes its arguments to buildAlert
 * unchanged and returns the dialog unshown.
 */
package com.cyretor.dialogutil;

import android.app.AlertDialog;

import com.cyretor.dialogutil.listener.DialogListener;

/** Another name of DialogUtil; getInstance is buildAlert. */
public final class MsgDialog extends DialogUtil {

    public static AlertDialog getInstance(CharSequence title, CharSequence msg, DialogListener listener) {
        return buildAlert(title, msg, listener);
    }
}
