/*
 * Acts on a payment push message already parsed to JSON. Only messages whose "messageType" is 100
 * are handled. "SUCCESS" sends the N_KEY_Pay_Scaned_Finish broadcast, and any other result shows a
 * failure toast. A null context makes it a no-op.
 */
package com.pelnetro.operation.push;

import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.pelnetro.common_library.ToastUtils;
import com.pelnetro.operation.util.JsonObjectGetValueUtils;

/**
 * 支付结果处理器
 */
public class PayResultHandler {

    private Context context;

    public PayResultHandler(Context context) {
        this.context = context;
    }

    public void handleResult(JsonObject jsonObject) {
        if (context == null) {
            return;
        }
        // A missing messageType defaults to -1, so messages without it are ignored.
        if (JsonObjectGetValueUtils.getInteger(jsonObject, "messageType", -1) == 100) {
            String result = JsonObjectGetValueUtils.getString(jsonObject, "result", "");
            // A case-sensitive match. A missing result defaults to "", which takes the failure
            // branch.
            if (result.equals("SUCCESS")) {
                Intent intent = new Intent("N_KEY_Pay_Scaned_Finish");
                context.sendBroadcast(intent);
            } else {
                ToastUtils.showLong("支付失败，请重试！");
            }
        }
    }
}
