/*
 * Uploads picture files to OSS object storage in two steps: init asks the server for temporary
 * credentials, and once they arrive asynchronously ossInit builds an OSS client into a static
 * field shared by all instances. ossUpdate then sends a file under the configured directory with a
 * random name and reports the object key or an error back on the main thread. Calling ossUpdate
 * before the client exists only starts init and gives up on that upload, so init has to have
 * completed before an upload can succeed.
 */
package com.pelnetro.operation.http;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.pelnetro.common_library.SPUtils;
import com.pelnetro.common_library.ToastUtils;
import com.pelnetro.operation.R;
import com.pelnetro.operation.api.EbikeApi;
import com.pelnetro.operation.listener.UploadCallback;
import com.pelnetro.operation.entity.AuthParams;
import com.pelnetro.operation.entity.BaseParams;
import com.pelnetro.operation.entity.ClientParams;
import com.pelnetro.operation.entity.result.TokenDTO;
import com.pelnetro.ui_library.dialog.SweetAlertDialog;

import java.util.UUID;

public class OSSUpload {
    /**
     * Static, so one client serves every instance; null means no credentials have been applied
     * yet, which ossUpdate checks before each upload.
     */
    private static OSS oss;
    /**
     * Also static: once a token result replaces these, every instance uploads to the new bucket
     * and directory.
     */
    private static String bucketName = "minielectric";
    private static String uploadObject = "defaultdir";
    private String serviceUrl = "";
    private String stsAccessKeyId = "";
    private String stsSecretKeyId = "";
    private String stsSecurityToken = "";
    /**
     * OSS callbacks run off the main thread, so results are posted to the main looper before the
     * dialog or callback is touched.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * OSS初始化信息
     */
    private void ossInit(TokenDTO result, Context context) {
        // Credentials are overwritten on each call even when empty, but the client is rebuilt only
        // if all three are non-empty, so a result with a missing token keeps the earlier client.
        stsAccessKeyId = result.getAccessKeyId();
        stsSecretKeyId = result.getAccessKeySecret();
        stsSecurityToken = result.getSecurityToken();
        // Empty or null values keep the current setting; a result with an empty dir leaves uploads
        // going to the existing directory.
        if (!TextUtils.isEmpty(result.getBucketName()))
            bucketName = result.getBucketName();
        if (!TextUtils.isEmpty(result.getDir()))
            uploadObject = result.getDir();
        if (!TextUtils.isEmpty(result.getUrl()))
            serviceUrl = result.getUrl();
        if (!TextUtils.isEmpty(stsAccessKeyId)
                && !TextUtils.isEmpty(stsSecretKeyId)
                && !TextUtils.isEmpty(stsSecurityToken)) {
            OSSStsTokenCredentialProvider credentialProvider;

            credentialProvider = new OSSStsTokenCredentialProvider(
                    stsAccessKeyId,
                    stsSecretKeyId, stsSecurityToken);

            // A null endpoint is passed on as an empty string. An endpoint at a numeric address is sent
            // its own host in the Host header.
            String endpoint = result.getEndpoint() == null ? "" : result.getEndpoint();
            ClientConfiguration conf = new ClientConfiguration();
            conf.setIpWithHeader(Uri.parse(endpoint).getHost());
            // Replaces the shared client, so later uploads from any instance use these
            // credentials.
            oss = new OSSClient(context, endpoint, credentialProvider, conf);
        }
    }

    /**
     * 获取OSS的初始化参数
     */
    public void init(Context context) {
        // Sends the platform name and the login token from the stored preferences; the reply is
        // handled asynchronously, so the client is not ready when this method returns.
        BaseParams baseParams = new BaseParams();
        ClientParams clientParams = new ClientParams();
        AuthParams authParams = new AuthParams();
        clientParams.setOs("Android");
        authParams.setToken(SPUtils.getInstance("operation_user").getString("token"));
        baseParams.setAuthParams(authParams);
        baseParams.setClientParams(clientParams);
        HttpHelper.create(EbikeApi.class).getUploadToken(baseParams)
                .compose(new BaseObservable<>())
                .subscribe(new BaseObserver<TokenDTO>(context) {
                    @Override
                    public void onHandleSuccess(TokenDTO result) {
                        // On a null body only a toast is shown and any existing client is kept.
                        if (result != null) {
                            ossInit(result, context);
                        } else {
                            ToastUtils.showShort("OSS初始化失败");
                        }
                    }
                });
    }


    /**
     * oss 上传至云服务器
     *
     * @param context        上下文
     * @param photoType      照片类型
     * @param filePath       上传文件路径
     * @param ossHelper      回调
     * @param progressDialog 加载框
     */
    public void ossUpdate(Context context, final PhotoType photoType, String filePath, UploadCallback ossHelper, SweetAlertDialog progressDialog) {

        // Shows the dialog only if it is not already up, so a caller may show it beforehand.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }

        // Without a client the upload is dropped, not queued: the dialog closes, a toast appears
        // and init starts, and neither callback method is called, so the user has to upload again.
        if (oss == null) {
            progressDialog.dismiss();
            ToastUtils.showShort(R.string.toast_upload_error);
            init(context);
            return;
        }
        // A random UUID with its dashes removed gives a 32-character hex name, so with a directory
        // of photos the key looks like photos/<32 hex chars>.jpg and repeated uploads do not
        // overwrite each other.
        String uuid = UUID.randomUUID().toString();
        String uuidStr = uuid.trim().replaceAll("-", "");
        String uploadPath = uploadObject + "/" + uuidStr + ".jpg";

        //定义上传文件的请求对象
        PutObjectRequest put = new PutObjectRequest(bucketName, uploadPath, filePath);
        //定义并执行异步回调
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(final PutObjectRequest request, PutObjectResult e) {

                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                        // Passes back the object key, the path inside the bucket, not a full URL.
                        ossHelper.onUploaded(photoType, request.getObjectKey());
                    }
                });
            }

            @Override
            public void onFailure(final PutObjectRequest request, ClientException e, ServiceException e1) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                        // Client and service errors both end here with one fixed message; the
                        // exceptions themselves are not passed on.
                        ossHelper.onUploadError("图片上传失败,请重新上传");
                    }
                });
            }
        });
    }


    /**
     * 上传照片的类型
     */
    public enum PhotoType {
        /**
         * Not used to pick a path or bucket; ossUpdate only echoes it to onUploaded so the caller
         * can tell which picture finished.
         */
        PHOTOS,
        VEHICLE_PHOTOS,
        THREE_CERTIFICATES,
        IDENTITY_PHOTO,
        PASSPORT_PHOTOS;
    }

}
