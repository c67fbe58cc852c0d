package com.cyretor.dialogutil.j;

/**
 * Item picked in DialogUtil.buildBottomItemDialog: its text and index.
 */
public interface c_2 {

    void a(CharSequence text, int position);
}
