/*
 * Holds the Application passed to init for app-wide access; getApp throws NullPointerException
 * until init has been called.
 */
package com.pelnetro.common_library;

import android.app.Application;

import androidx.annotation.NonNull;

public class Utils {

    private static Application sApplication;

    public static Application getApp() {
        if (sApplication != null) {
            return sApplication;
        }
        throw new NullPointerException("Utils should init first");
    }

    public static void init(@NonNull final Application app) {
        sApplication = app;
    }
}
