package com.pelnetro.operation.widget;

import android.content.Context;

/**
 * 报牌登记业务须知: the tip the plate application opens with; it closes once the user ticks that it was read.
 */
public class BusinessDialog {

    public static void showDialog(Context context) {
        TipDialog.showDialog(context, "业务须知",
                "1. 车主本人到场并持有效证件；<br>2. 车辆已验车合格；<br>3. 车行经办人与车主核对信息后分别手写签名提交；<br>4. 审核进度可在备案记录中查看。",
                (dialog, which) -> { });
    }
}
