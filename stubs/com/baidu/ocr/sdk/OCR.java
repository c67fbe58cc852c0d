// Stand-in for Baidu OCR SDK (not served). The cloud service can't be had: the access token is granted locally, and a recognition waits until deliver(json) plays the cloud with the fields it reads (the result model's fields as JSON).
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.google.gson.Gson;

public class OCR {
    private static final OCR INSTANCE = new OCR();
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnResultListener<Object> pending;
    private Class<?> pendingType;

    public static OCR getInstance() {
        return INSTANCE;
    }

    public void initAccessToken(OnResultListener<AccessToken> listener, Context context) {
        main.post(() -> listener.onResult(new AccessToken()));
    }

    public String getLicense() {
        return null;
    }

    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        await(listener, IDCardResult.class);
    }

    public void recognizeBankCard(BankCardParams params, OnResultListener<BankCardResult> listener) {
        await(listener, BankCardResult.class);
    }

    @SuppressWarnings("unchecked")
    private void await(OnResultListener<?> listener, Class<?> type) {
        pending = (OnResultListener<Object>) listener;
        pendingType = type;
    }

    /** Answers the recognition waiting for the cloud with what it read; false when none waits. */
    public boolean deliver(String resultJson) {
        OnResultListener<Object> listener = pending;
        if (listener == null) return false;
        pending = null;
        Object result = new Gson().fromJson(resultJson, pendingType);
        main.post(() -> listener.onResult(result));
        return true;
    }
}
