// Stand-in for AlertView OnItemClickListener (not served): position in the items, -1 for cancel.
package com.bigkoo.alertview;

public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
