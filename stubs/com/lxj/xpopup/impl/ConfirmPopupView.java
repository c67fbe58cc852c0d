// Stand-in for XPopup ConfirmPopupView (not served): title, content, cancel and confirm buttons.
package com.lxj.xpopup.impl;

import android.app.AlertDialog;
import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends BasePopupView {
    public boolean isHideCancel;
    private final CharSequence title, content, cancelText, confirmText;
    private final OnConfirmListener confirmListener;
    private final OnCancelListener cancelListener;

    public ConfirmPopupView(Context context, CharSequence title, CharSequence content, CharSequence cancelText, CharSequence confirmText,
                            OnConfirmListener confirmListener, OnCancelListener cancelListener, boolean isHideCancel) {
        super(context);
        this.title = title;
        this.content = content;
        this.cancelText = cancelText != null ? cancelText : "取消";
        this.confirmText = confirmText != null ? confirmText : "确定";
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        this.isHideCancel = isHideCancel;
    }

    @Override
    protected AlertDialog.Builder build() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(content)
                .setPositiveButton(confirmText, (d, w) -> {
                    if (confirmListener != null) confirmListener.onConfirm();
                });
        if (!isHideCancel) builder.setNegativeButton(cancelText, (d, w) -> {
            if (cancelListener != null) cancelListener.onCancel();
        });
        return builder;
    }
}
