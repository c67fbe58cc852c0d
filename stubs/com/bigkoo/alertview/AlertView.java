// Stand-in for AlertView (not served): an AlertDialog listing the destructive then the other items, with a cancel button (-1).
package com.bigkoo.alertview;

import android.app.AlertDialog;
import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AlertView {
    public enum Style { ActionSheet, Alert }

    private final AlertDialog.Builder builder;

    /**
     * Style is ignored: both styles give the same list dialog, whereas the library lays out
     * ActionSheet and Alert differently.
     */
    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others, Context context,
                     Style style, OnItemClickListener onItemClickListener) {
        List<String> items = new ArrayList<>();
        if (destructive != null) items.addAll(Arrays.asList(destructive));
        if (others != null) items.addAll(Arrays.asList(others));
        builder = new AlertDialog.Builder(context).setTitle(title)
                .setItems(items.toArray(new String[0]), (d, which) -> {
                    if (onItemClickListener != null) onItemClickListener.onItemClick(this, which);
                });
        // Unlike the library, which shows the message above its buttons, a message appears here
        // only when there are no items.
        if (msg != null && items.isEmpty()) builder.setMessage(msg);
        if (cancel != null) builder.setNegativeButton(cancel, (d, which) -> {
            if (onItemClickListener != null) onItemClickListener.onItemClick(this, -1);
        });
    }

    public void show() {
        builder.show();
    }
}
