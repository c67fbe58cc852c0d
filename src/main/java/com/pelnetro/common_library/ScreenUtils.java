package com.pelnetro.common_library;

public final class ScreenUtils {

    private ScreenUtils() {
    }

    /**
     * Height in pixels of the app's display area.
     */
    public static int getScreenHeight() {
        return Utils.getApp().getResources().getDisplayMetrics().heightPixels;
    }
}
