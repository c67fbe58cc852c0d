package com.pelnetro.operation.util;

import com.pelnetro.common_library.SPUtils;

/** The signed-in session: the object-storage address of uploaded pictures, and its end. */
public class AppSessionUtils {

    private static final AppSessionUtils INSTANCE = new AppSessionUtils();

    private String OSSUrl = "";

    public static AppSessionUtils getInstance() {
        return INSTANCE;
    }

    public String getOSSUrl() {
        return OSSUrl;
    }

    public void setOSSUrl(String OSSUrl) {
        this.OSSUrl = OSSUrl;
    }

    /** Ends the session: the saved token no longer logs in by itself. */
    public void invalidate() {
        OSSUrl = "";
        SPUtils.getInstance("operation_user").put("token", "");
    }
}
