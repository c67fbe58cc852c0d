// Stand-in for SuperTextView (not served): a row with a left label, a right text and a right icon; layouts set them with sLeftTextString, sRightTextString, sRightIconRes.
package com.allen.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SuperTextView extends LinearLayout {
    private final TextView left, right;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (15 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        left = new TextView(context);
        right = new TextView(context);
        right.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        addView(left);
        addView(right, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        // Only the left text, right text and right icon are read; this stub ignores the other
        // attributes the library applies, such as sCenterTextString or sLeftIconRes.
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if (!name.matches("s[A-Z].*")) continue;
            int res = attrs.getAttributeResourceValue(i, 0);
            CharSequence text = res != 0 ? getResources().getText(res) : attrs.getAttributeValue(i);
            if (name.equals("sLeftTextString")) setLeftString(text);
            if (name.equals("sRightTextString")) setRightString(text);
            if (name.equals("sRightIconRes") && res != 0) setRightIcon(res);
        }
    }

    public SuperTextView setLeftString(CharSequence string) {
        left.setText(string);
        return this;
    }

    public SuperTextView setRightString(CharSequence string) {
        right.setText(string);
        return this;
    }

    public String getRightString() {
        return right.getText().toString();
    }

    public SuperTextView setRightIcon(int resId) {
        right.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, resId, 0);
        return this;
    }
}
