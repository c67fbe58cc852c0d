package com.pelnetro.operation.widget;

import android.app.Activity;

/** Picks a motor-vehicle plate number: the province's character and the characters after it. */
public class CarPlateNoDialog {

    public interface DialogImpl extends PlateSelectDialog.DialogImpl {
    }

    public static void showDialog(Activity activity, String currentPlate, DialogImpl impl) {
        PlateSelectDialog.show(activity, "闽琼京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉贵粤青藏川宁".split(""), currentPlate, impl);
    }
}
