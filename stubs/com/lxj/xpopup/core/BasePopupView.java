// Stand-in for XPopup BasePopupView (not served): the popup shown as an AlertDialog.
package com.lxj.xpopup.core;

import android.app.AlertDialog;
import android.content.Context;

public abstract class BasePopupView {
    protected final Context context;

    protected BasePopupView(Context context) {
        this.context = context;
    }

    protected abstract AlertDialog.Builder build();

    public BasePopupView show() {
        build().show();
        return this;
    }
}
