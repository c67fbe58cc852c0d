/*
 * Uploads image files to an OSS bucket using short-lived STS credentials. init asks the server for
 * an upload token, and on success ossInit stores the key id, secret and security token, may
 * replace the bucket, directory and service url, and builds the shared OSS client. ossUpdate then
 * shows a progress dialog, puts the file under a random key and hands the key or a failure message
 * to the UploadCallback on the main thread. All state lives in the companion object, so one client
 * and one set of credentials serve every caller, and init must succeed before ossUpdate runs.
 */
package com.pelnetro.operation.http

import android.content.Context
import android.text.TextUtils
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.pelnetro.operation.api.EbikeApi
import com.pelnetro.operation.entity.AuthParams
import com.pelnetro.operation.entity.BaseParams
import com.pelnetro.operation.entity.ClientParams
import com.pelnetro.operation.entity.result.TokenDTO
import com.pelnetro.operation.listener.UploadCallback
import com.pelnetro.ui_library.dialog.SweetAlertDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.UUID

class AppOSSUpload {
    companion object {

        /**
         * 定义Bukcet名称和上传的对象名称
         **/
        private var oss: OSS? = null
        private val ossToken: String? = null
        /**
         * Defaults kept until a token supplies bucketName or dir; ossUpdate reads whichever values
         * are current when it is called.
         */
        private var bucketName = "minielectric"
        private var uploadObject = "commondir"

        private var serviceUrl = ""


        // STS临时AccessKeyId

        private var stsAccessKeyId = ""

        // STS临时SecretKeyId

        private var stsSecretKeyId = ""

        // 最终session

        private var stsSecurityToken = ""

        private var endpoint = "http://oss-cn-hangzhou.aliyuncs.com"

        private var api: EbikeApi? = null
        /**
         * STS 临时授权的初始化,获取传递过来的AccessKeyId和SecretKeyId
         **/

        private fun ossInit(dto: TokenDTO, context: Context) {

            // If the token lacks any of these three fields, this !! throws inside
            // ProgressObserver.onHandleSuccess; its onNext catches that and reports error 601, and
            // oss is left as it was.
            stsAccessKeyId = dto.accessKeyId!!

            stsSecretKeyId = dto.accessKeySecret!!

            stsSecurityToken = dto.securityToken!!
            // Bucket, directory and url are replaced only when accessKeyId is non-empty and the
            // token carries a value for them. Otherwise the values above stay.
            if (!TextUtils.isEmpty(dto.accessKeyId)) {
                bucketName = dto.bucketName ?: bucketName
            }
            if (!TextUtils.isEmpty(dto.accessKeyId)) {
                uploadObject = dto.dir ?: uploadObject
            }

            if (!TextUtils.isEmpty(dto.accessKeyId)) {
                serviceUrl = dto.url ?: serviceUrl
            }
            // These are non-null after the !! above, but any empty string still skips building the
            // client.
            if (!TextUtils.isEmpty(stsAccessKeyId) && !TextUtils.isEmpty(stsSecretKeyId)
                    && !TextUtils.isEmpty(stsSecurityToken)) {

                // 使用自己的Token方式



                val credentialProvider = OSSStsTokenCredentialProvider(stsAccessKeyId, stsSecretKeyId,

                        stsSecurityToken)
                // Built with the endpoint the token carries; it replaces any earlier client.
                oss = OSSClient(context, dto.endpoint, credentialProvider)
            }
        }

        fun init(context: Context) {

            // Enables the SDK's logging for every later OSS call in the process.
            com.alibaba.sdk.android.oss.common.OSSLog.enableLog()

            val authParams = AuthParams()
            val clientParams = ClientParams()
            val params = BaseParams()

            clientParams.os = "Android"
            params.authParams = authParams
            params.clientParams = clientParams
            // The ProgressObserver shows its dialog while the token is fetched; on error it only
            // toasts, so oss keeps its earlier value or stays null.
            HttpHelper.create(EbikeApi::class.java).getUploadToken(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : ProgressObserver<TokenDTO>(context) {
                        override fun onHandleSuccess(data: TokenDTO) {
                            ossInit(data, context)
                        }
                    })
        }

        fun ossUpdate(context: Context, ossRequestType: OSSUpload.PhotoType, uploadFilePath: String, ossHelper: UploadCallback) {
            val pDialog: SweetAlertDialog = SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE)
            pDialog.show()
            // Key is the directory, a slash, the UUID without its four hyphens (36 characters down
            // to 32) and ".jpg". With the default directory that is "commondir/" plus 32 hex
            // characters plus ".jpg", whatever the file's own type.
            val objectKey = uploadObject+"/" + UUID.randomUUID().toString().trim({ it <= ' ' }).replace("-".toRegex(), "") + ".jpg"

            val put = PutObjectRequest(bucketName,
                    objectKey,

                    uploadFilePath)
            // oss is set only by a successful init, so this requires init to have finished first.
            oss!!.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {

                // Both callbacks post to the main thread before dismissing the dialog or calling
                // the UploadCallback; on failure, the exception details are dropped and only a
                // fixed message is passed on.
                override fun onFailure(request: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {

                    // 请求异常

                    AndroidSchedulers.mainThread().scheduleDirect {
                        pDialog.dismiss()

                        ossHelper.onUploadError("文件上传失败")
                    }

                }


                override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {


                    AndroidSchedulers.mainThread().scheduleDirect {
                        pDialog.dismiss()
                        // Passes the generated object key, not a full url, along with the photo
                        // type the caller gave.
                        ossHelper.onUploaded(ossRequestType, request!!.objectKey)
                    }
                }


            })

        }
    }
}
