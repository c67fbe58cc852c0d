// Stand-in for XPopup OnSelectListener (not served).
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
