/*
 * Static helpers that compare dotted version strings, read the app's version code and name through
 * the Application held by Utils, and hand an APK to the system installer before ending the
 * process.
 */
package com.pelnetro.common_library;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.List;

public class SystemUtils {

    /**
     * 比较两个版本号,源版本号大于目标版本号返回true,否则返回false
     */
    public static boolean compareVersion(String sourceVersion, String targetVersion) {
        List<String> targetList = StringUtils.split(targetVersion, ".");
        List<String> sourceList = StringUtils.split(sourceVersion, ".");
        boolean result = false;
        // Only the leading parts both strings share are compared, and the first part that differs
        // decides: 1.10 against 1.9 gives true, while 1.2.1 against 1.2 ends with no difference
        // and gives false.
        int length = targetList.size() < sourceList.size() ? targetList.size() : sourceList.size();
        for (int i = 0; i < length; i++) {
            // Each part is parsed as an int, so a part that isn't a number throws
            // NumberFormatException.
            if (Integer.valueOf(sourceList.get(i)) > Integer.valueOf(targetList.get(i))) {
                result = true;
                break;
            } else if (Integer.valueOf(sourceList.get(i)) < Integer.valueOf(targetList.get(i))) {
                break;
            }
        }
        return result;

    }

    /**
     * 获取版本号
     */
    public static int getVersionCode() throws Exception {
        PackageManager packageManager = Utils.getApp().getPackageManager();
        PackageInfo packInfo = packageManager.getPackageInfo(Utils.getApp().getPackageName(), 0);
        int versionCode = packInfo.versionCode;
        return versionCode;
    }

    /**
     * 获取版本名称
     */
    public static String getVersionName() throws Exception {
        PackageManager packageManager = Utils.getApp().getPackageManager();
        PackageInfo packInfo = packageManager.getPackageInfo(Utils.getApp().getPackageName(), 0);
        String versionName = packInfo.versionName;
        return versionName;
    }

    /**
     * 软件安装
     */
    public static void installApk(Context context, String apkPath, String authority) {
        File apkFile = new File(apkPath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // When the file is missing, the method only logs and returns, and no installer is started.
        if (!apkFile.exists()) {
            LogUtils.e("安装的APK文件存在:" + apkPath);
            return;
        }
        Uri uri;
        // 适配7.0
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(context, authority, apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apkFile);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
        // The Handler uses the calling thread's Looper, which must exist; 500 ms after the
        // installer starts, the process exits.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // 延迟退出进程
                System.exit(0);
            }
        }, 500);
    }
}
