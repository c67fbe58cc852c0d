// Stand-in for iFlytek MSC RecognizerDialog (not served). There is no microphone or cloud recogniser: while shown, deliver(json, isLast) plays what it would recognise and hands it to the listener.
package com.iflytek.cloud.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;

import java.util.HashMap;
import java.util.Map;

public class RecognizerDialog extends Dialog {
    private final Map<String, String> parameters = new HashMap<>();
    private RecognizerDialogListener listener;

    public RecognizerDialog(Context context, InitListener initListener) {
        super(context);
        TextView text = new TextView(context);
        text.setText("请开始说话…");
        int pad = (int) (24 * context.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        setContentView(text);
        // Always reports 0, MSC's success code.
        if (initListener != null) new Handler(Looper.getMainLooper()).post(() -> initListener.onInit(0));
    }

    /**
     * Only stores the pair; this stub never reads it, while MSC applies it to recognition.
     */
    public void setParameter(String key, String value) {
        parameters.put(key, value);
    }

    public void setListener(RecognizerDialogListener listener) {
        this.listener = listener;
    }

    public boolean deliver(String resultJson, boolean isLast) {
        if (!isShowing() || listener == null) return false;
        listener.onResult(new RecognizerResult(resultJson), isLast);
        if (isLast) dismiss();
        return true;
    }

    public void destroy() {
        dismiss();
        listener = null;
    }
}
