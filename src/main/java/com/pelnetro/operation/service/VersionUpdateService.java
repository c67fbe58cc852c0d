/*
 * Started service that downloads an APK and shows progress in notification id 0. onStartCommand
 * reads the directory, version and URL extras and builds the notification. It deletes a leftover
 * file whose recorded version differs, and starts DownloadUtils unless a download is already
 * running. The download callbacks post what codes 0 (done), 1 (error) and 2 (progress) to
 * updateHandler, which updates the notification. On completion it installs the APK or, when
 * install permission is missing, posts the path on EventBus. apkPath, versionName and
 * downloadProgress are shared between onStartCommand, the callbacks and the handler.
 */
package com.pelnetro.operation.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.pelnetro.common_library.FileUtils;
import com.pelnetro.common_library.SPUtils;
import com.pelnetro.common_library.SystemUtils;
import com.pelnetro.operation.model.LabelHolder;
import com.pelnetro.operation.listener.OperationCallback;
import com.pelnetro.operation.util.DownloadUtils;
import com.pelnetro.ui_library.R;

import org.greenrobot.eventbus.EventBus;

public class VersionUpdateService extends Service {

    private NotificationManager notificationManager = null;
    private RemoteViews remoteViews;
    private String apkPath;//安装包存储地址
    private String apkFileName;//安装包文件名
    private String apkUrl;//安装包下载地址
    private String versionName;
    private int downloadProgress;//进度
    /**
     * Static, so it is shared by every instance of the service. It is set true in onReset and
     * cleared on finish or error. While it is true, a new start only rebuilds the notification.
     */
    private static boolean downloading;
    private NotificationCompat.Builder notificationBuilder;

    private Handler updateHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Records which version the file at apkPath belongs to. The check in
                    // onStartCommand uses it to keep a finished file of the same version.
                    SPUtils.getInstance().put("KEY_DOWNLOAD_VERSION", versionName);
                    notificationManager.cancel(0);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // From Android O, installing unknown sources needs user permission.
                        // Without it, the path is handed to an EventBus subscriber instead of
                        // starting the installer.
                        if (!getPackageManager().canRequestPackageInstalls()) {
                            EventBus.getDefault().post(new LabelHolder(apkPath));
                        } else {
                            SystemUtils.installApk(VersionUpdateService.this, apkPath, "com.pelnetro.operation.provider");
                        }
                    } else {
                        SystemUtils.installApk(VersionUpdateService.this, apkPath, "com.pelnetro.operation.provider");
                    }

                    break;
                case 1:
                    notificationBuilder.setAutoCancel(true);
                    // An empty Intent, so tapping the failure notification launches nothing.
                    // Auto-cancel makes the tap just dismiss it.
                    notificationBuilder.setContentIntent(PendingIntent.getActivity(VersionUpdateService.this, 0, new Intent(), 0));
                    remoteViews.setTextViewText(R.id.name_TV, getResources().getString(R.string.app_name) + getResources().getString(R.string.class_update_fail));
                    notificationBuilder.setContent(remoteViews);
                    notificationManager.notify(0, notificationBuilder.build());
                    // Removes the partial file so it cannot pass for a completed download later.
                    FileUtils.deleteFile(apkPath);
                    break;
                case 2:
                    // msg.obj is the boxed progress. For example, 42 shows "42%" and sets the bar
                    // to 42 of 100.
                    remoteViews.setTextViewText(R.id.percent_TV, msg.obj + "%");
                    remoteViews.setProgressBar(R.id.progressBar_PB, 100, (int) msg.obj, false);
                    notificationBuilder.setContent(remoteViews);
                    notificationManager.notify(0, notificationBuilder.build());
                    break;
            }
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent carries no extras, so nothing is set up or downloaded.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        //文件存储目录
        String saveDirPath = intent.getStringExtra("DOWNLOAD_DIR");
        versionName = intent.getStringExtra("VERSION");
        apkUrl = intent.getStringExtra("APK_URL");
        // For example, app name "App" and version "2.1" give "App2.1.apk". A null version becomes
        // the text "null".
        apkFileName = getResources().getString(R.string.app_name) + versionName + ".apk";
        remoteViews = new RemoteViews(getPackageName(), R.layout.notification_version_update);
        remoteViews.setTextViewText(R.id.name_TV, apkFileName);
        // The directory and the file name are joined directly, so DOWNLOAD_DIR must end with a
        // path separator.
        apkPath = saveDirPath + apkFileName;
        if (FileUtils.fileIsExists(apkPath)) {
            // An existing file is kept only when the saved download version equals the requested
            // one. Otherwise it is deleted before downloading.
            if (!SPUtils.getInstance().getString("KEY_DOWNLOAD_VERSION").equals(versionName))
                FileUtils.deleteFile(apkPath);
        }
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationBuilder = new NotificationCompat.Builder(this);
        notificationBuilder.setSmallIcon(R.mipmap.icon);
        notificationBuilder.setContent(remoteViews);

        // Android O and later need a channel before a notification can be posted. Low importance
        // keeps the progress updates silent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel =
                    new NotificationChannel("channel_001", "name", NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(notificationChannel);
            notificationBuilder.setChannelId("channel_001");
        }
        // Shows the notification with the file name before any progress arrives. The handler later
        // reuses id 0 to update or cancel it.
        notificationManager.notify(0, notificationBuilder.build());

        // Prevents a second concurrent download into the same apkPath.
        if (!downloading) {
            startDownload();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void startDownload() {
        OperationCallback operationCallback = new OperationCallback() {
            @Override
            public void onReset() {
                downloading = true;
            }

            @Override
            public void onFinish() {
                Message message = updateHandler.obtainMessage();
                message.what = 0;
                updateHandler.sendMessage(message);
                // Reset so that the next download's progress, starting low again, passes the
                // increase check.
                downloadProgress = 0;
                downloading = false;
            }

            @Override
            public void onProgress(int progress) {
                // Only rising values are posted. For example, 10, 10, 8, 12 posts 10 and 12, which
                // avoids redundant notification updates.
                if (progress > downloadProgress) {
                    Message message = updateHandler.obtainMessage();
                    downloadProgress = progress;
                    message.what = 2;
                    message.obj = progress;
                    updateHandler.sendMessage(message);
                }
            }

            @Override
            public void onError(String message) {
                Message msg = updateHandler.obtainMessage();
                msg.what = 1;
                updateHandler.sendMessage(msg);
                downloadProgress = 0;
                downloading = false;
            }
        };
        DownloadUtils downloadUtils = new DownloadUtils(operationCallback);
        downloadUtils.download(apkUrl, apkPath);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound and works only through start intents.
        return null;
    }


}
