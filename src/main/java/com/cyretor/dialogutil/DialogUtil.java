package com.cyretor.dialogutil;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;

import com.cyretor.dialogutil.listener.DialogItemListener;
import com.cyretor.dialogutil.listener.DialogListener;

import java.util.List;

/**
 * Alert and bottom list dialogs, built on the global context (the app keeps it pointed at the
 * current Activity). The builders return the dialog unshown; call show().
 */
public class DialogUtil {

    public static Context context;

    /**
     * Title, message and two buttons: 确定 calls onFirst, 取消 calls onSecond. A null listener
     * makes both buttons just close the dialog; an empty title is not shown.
     */
    public static AlertDialog buildAlert(CharSequence title, CharSequence msg, final DialogListener listener) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton("确定", (dialog, which) -> {
                    if (listener != null) {
                        listener.onFirst();
                    }
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    if (listener != null) {
                        listener.onSecond();
                    }
                })
                .create();
    }

    public static AlertDialog create(CharSequence title, CharSequence msg, DialogListener listener) {
        return buildAlert(title, msg, listener);
    }

    /**
     * A list of items at the bottom of the screen with a closing button labelled bottomText;
     * picking an item closes the list and reports the item and its index.
     */
    public static AlertDialog buildBottomItemDialog(final List<? extends CharSequence> items, CharSequence bottomText,
                                                    final DialogItemListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setItems(items.toArray(new CharSequence[0]), (d, which) -> listener.onItemClick(items.get(which), which))
                .setNegativeButton(bottomText, null)
                .create();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        return dialog;
    }
}
