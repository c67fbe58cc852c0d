// Stand-in for XPopup OnConfirmListener (not served).
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
