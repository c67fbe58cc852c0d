/*
 * Receives push callbacks from the Getui SDK. On a new client id it stores the id in preferences
 * under "KEY_ID". Each pass-through message payload is decoded to text, parsed as JSON and posted
 * to messageHandler. messageHandler then hands the JSON to a new PayResultHandler bound to this
 * service. Other SDK callbacks are left empty.
 */
package com.pelnetro.operation.push;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.pelnetro.common_library.LogUtils;
import com.pelnetro.common_library.SPUtils;
import com.pelnetro.operation.util.GsonUtils;

public class GetuiIntentService extends GTIntentService {

    /**
     * A no-argument Handler attaches to the Looper of the thread that builds the service. Payment
     * handling therefore runs there, not inside the SDK callback.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.obj != null) {
                // A fresh handler per message, with this service as its Context, so broadcasts and
                // toasts go out from the service.
                PayResultHandler payResultHandler = new PayResultHandler(GetuiIntentService.this);
                try {
                    payResultHandler.handleResult((JsonObject) msg.obj);
                } catch (Exception e) {
                }
            }
        }
    };

    @Override
    public void onReceiveServicePid(Context context, int pid) {

    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        // The client id is kept only in shared preferences. Reading it back relies on the same key
        // string.
        SPUtils.getInstance().put("KEY_ID", clientid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        //透传消息，数据在msg.getPayload()中
        byte[] payload = msg.getPayload();
        if (payload == null) {
            LogUtils.i("receiver payload = null");
        } else {
            // Bytes are decoded with the platform default charset, which is UTF-8 on Android.
            String data = new String(payload);
            // An empty body is dropped before parsing, so no message is posted for it.
            if (TextUtils.isEmpty(data)) {
                return;
            }
            try {
                JsonObject jsonObject = GsonUtils.getJsonObject(data);
                // The parsed object goes through the handler instead of being handled here, which
                // moves the work onto the handler's thread.
                Message message = messageHandler.obtainMessage();
                message.obj = jsonObject;
                messageHandler.sendMessage(message);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {

    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {

    }
}
