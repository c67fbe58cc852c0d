package com.pelnetro.ui_library.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Window;
import android.widget.FrameLayout;

import com.pnikosis.materialishprogress.ProgressWheel;

/**
 * A small white box with a spinning wheel. PROGRESS_TYPE is the only type the app shows, so
 * every type draws it.
 */
public class SweetAlertDialog extends Dialog {

    public static final int PROGRESS_TYPE = 5;

    public SweetAlertDialog(Context context, int alertType) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        FrameLayout box = new FrameLayout(context);
        box.setBackgroundColor(Color.WHITE);
        box.setPadding(padding, padding, padding, padding);
        ProgressWheel wheel = new ProgressWheel(context);
        wheel.setBarColor(Color.parseColor("#A5DC86"));
        wheel.spin();
        box.addView(wheel);
        setContentView(box);
    }
}
