package com.cyretor.dialogutil.listener;

/**
 * Buttons of DialogUtil.buildAlert: onFirst for 确定, onSecond for 取消.
 */
public abstract class DialogListener {

    public abstract void onFirst();

    public abstract void onSecond();
}
