package com.cyretor.dialogutil.listener;

/**
 * Item picked in DialogUtil.buildBottomItemDialog: its text and index.
 */
public interface DialogItemListener {

    void onItemClick(CharSequence text, int position);
}
