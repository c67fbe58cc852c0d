/*
 * Shows toasts from any thread by posting to the main looper, and reuses one Toast so that a new
 * message replaces the current text instead of queuing another toast.
 */
package com.pelnetro.common_library;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

public class ToastUtils {

    private static final Handler sHandler = new Handler(Looper.getMainLooper());
    private static Toast mToast;

    private ToastUtils() {
    }

    private static void show(final CharSequence message, final int duration) {
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                // mToast is read and written only inside runnables on the main thread, so it needs
                // no locking; it is created on first use with the Utils application context.
                if (mToast == null) {
                    mToast = Toast.makeText(Utils.getApp(), message, duration);
                } else {
                    mToast.setText(message);
                }
                mToast.show();
            }
        });
    }

    public static void showLong(@NonNull final CharSequence message) {
        show(message, Toast.LENGTH_LONG);
    }

    public static void showShort(final CharSequence message) {
        show(message, Toast.LENGTH_SHORT);
    }


    public static void showLong(@StringRes int resId) {
        show(Utils.getApp().getResources().getString(resId), Toast.LENGTH_LONG);
    }

    public static void showShort(@StringRes int resId) {
        show(Utils.getApp().getResources().getString(resId), Toast.LENGTH_SHORT);
    }

}
