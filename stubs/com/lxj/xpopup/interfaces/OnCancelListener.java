// Stand-in for XPopup OnCancelListener (not served).
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
