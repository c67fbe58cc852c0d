package com.cyretor.dialogutil;

import android.app.Dialog;

import com.cyretor.dialogutil.j.c_2;
import com.cyretor.dialogutil.listener.DialogListener;

import java.util.List;

/**
 * Obfuscated name of DialogUtil used by some callers: e.a(...) builds, .a() shows.
 */
public final class e extends DialogUtil {

    private final Dialog dialog;

    private e(Dialog dialog) {
        this.dialog = dialog;
    }

    public static e a(CharSequence title, CharSequence msg, DialogListener listener) {
        return new e(buildAlert(title, msg, listener));
    }

    public static e a(List<? extends CharSequence> items, CharSequence bottomText, c_2 listener) {
        return new e(buildBottomItemDialog(items, bottomText, listener));
    }

    public void a() {
        dialog.show();
    }
}
