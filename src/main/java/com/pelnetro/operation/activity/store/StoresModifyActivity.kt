/*
 * Lets the user edit their department's notice and picture. onCreate initialises the OSS uploader,
 * and loadDetail fetches the department by userInfo.depId, fills the notice field, shows the
 * stored picture and keeps its key in ossPath. Tapping the picture opens an action sheet. The
 * album choice launches a single-image picker; onActivityResult uploads the result to OSS, and
 * onUploaded shows the local file and replaces ossPath. The view choice previews ossUrl plus
 * ossPath. Submitting sends the notice and ossPath for the same department id and closes the
 * screen on success.
 */
package com.pelnetro.operation.activity.store

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView

import com.bigkoo.alertview.AlertView
import com.bigkoo.alertview.OnItemClickListener
import com.bumptech.glide.Glide
import com.pelnetro.common_library.FileUtils
import com.pelnetro.common_library.ToastUtils
import com.pelnetro.operation.R
import com.pelnetro.operation.activity.BaseActivity
import com.pelnetro.operation.activity.PreviewActivity
import com.pelnetro.operation.api.DeptApi
import com.pelnetro.operation.config.StoragePaths
import com.pelnetro.operation.entity.EbikeDepParams
import com.pelnetro.operation.entity.IdParams
import com.pelnetro.operation.entity.result.EbikeDepDetailDTO
import com.pelnetro.operation.http.BaseObservable
import com.pelnetro.operation.http.BaseObserver
import com.pelnetro.operation.http.HttpHelper
import com.pelnetro.operation.http.OSSUpload
import com.pelnetro.operation.listener.UploadCallback
import com.pelnetro.operation.widget.LastInputEditText
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType

class StoresModifyActivity : BaseActivity(), View.OnClickListener, UploadCallback {

    /**
     * Read in onActivityResult to decide whether a picked image is uploaded. Only VEHICLE_PHOTOS
     * starts an upload, and it is set to that value only when the album option is chosen.
     */
    private var photoType = OSSUpload.PhotoType.VEHICLE_PHOTOS

    /**
     * 照片路径
     */
    private var imagePath: String = ""

    /**
     * 图片展示路径
     */
    private var displayPath = ""

    private val cropPath = FileUtils.createDir(StoragePaths.imagesDir) + "idcard.jpg"
    /**
     * Relative OSS key of the department picture, not a full URL; display and preview prepend
     * appSession.ossUrl. It stays empty until loadDetail succeeds or an upload finishes.
     */
    private var ossPath: String = ""

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.btn_submit -> {
                submitModify()
            }
            R.id.iv_on_site_registration -> {
                // Set before the sheet shows. If the user picks 查看 or cancels, it stays
                // IDENTITY_PHOTO, and a picker result arriving then would not be uploaded.
                photoType = OSSUpload.PhotoType.IDENTITY_PHOTO
                val alertGPS = AlertView(null, null, "取消",
                        null,
                        arrayOf("相册", "查看"), this, AlertView.Style.ActionSheet, OnItemClickListener { o, position ->
                    when (position) {
                        0 -> {
                            photoType = OSSUpload.PhotoType.VEHICLE_PHOTOS
                            PictureSelector.create(this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .compress(true)
                                    .compressSavePath(FileUtils.createDir(StoragePaths.imagesDir))
                                    .selectionMode(PictureConfig.SINGLE)
                                    .imageSpanCount(3)
                                    .forResult(PictureConfig.CHOOSE_REQUEST);

                        }

                        1 -> {
                            val bundle = Bundle()
                            // ossPath is filled by loadDetail and replaced by onUploaded, so the
                            // preview shows the current picture.
                            bundle.putString("photo_path", appSession.ossUrl + ossPath)
                            jumpToActivity(PreviewActivity::class.java, bundle)
                        }
                    }
                })
                alertGPS.show()
            }
        }
    }

    private fun submitModify() {

        var datas = EbikeDepParams()
        datas.authParams = authParams
        datas.clientParams = clientParams
        datas.id=userInfo.depId
        val etOrgNotice = findViewById<LastInputEditText>(R.id.et_org_notice)
        datas.orgNotice=etOrgNotice.text.toString()
        // orgPic is the stored picture from loadDetail, or the upload finished in this session.
        datas.orgPic= ossPath

        if (!datas.validationStoresModifyInPage()) return

        // BaseObservable is applied through compose, and BaseObserver hands the parsed body to
        // onHandleSuccess; the screen closes only after the server accepts the change.
        HttpHelper.create(DeptApi::class.java).updateOrgPicNotice(datas).compose(BaseObservable())
                .subscribe(object : BaseObserver<String>(this) {
            override fun onHandleSuccess(result: String) {
                ToastUtils.showShort("修改部门资料成功！")
                finish()
            }
        })

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_stores_modify)
        setupToolbar(this, "修改资料", true)
        // Initialised before any picture can be picked, since uploads start only from
        // onActivityResult.
        OSSUpload().init(this)
        //加载信息
        loadDetail()

        findViewById<ImageView>(R.id.iv_on_site_registration).setOnClickListener(this)
        //提交
        findViewById<Button>(R.id.btn_submit).setOnClickListener(this)
    }

    private fun loadDetail() {
        val datas = IdParams()
        datas.authParams = authParams
        datas.clientParams = clientParams
        datas.id = userInfo.depId
        HttpHelper.create(DeptApi::class.java).getDeptDetail(datas).compose(BaseObservable())
                .subscribe(object : BaseObserver<EbikeDepDetailDTO>(this) {
                    override fun onHandleSuccess(result: EbikeDepDetailDTO) {
                        //填充
                        val etOrgNotice = findViewById<LastInputEditText>(R.id.et_org_notice)
                        etOrgNotice.setText(result.orgNotice)
                        val url = appSession.ossUrl + result.orgPic
                        // A null orgPic becomes an empty key, so ossPath is never null for
                        // submitModify or the preview.
                        ossPath = result.orgPic ?: ""
                        Glide.with(this@StoresModifyActivity).load(url).apply(options).into(findViewById<ImageView>(R.id.iv_on_site_registration))
                    }
                })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results return early. requestCode is not checked, so any OK result
        // is read as a picker result.
        if (Activity.RESULT_OK != resultCode) {
            return
        }

        val selectList = PictureSelector.obtainMultipleResult(data)
        // The picker was opened in single-selection mode, so the first entry is the chosen image;
        // an empty list would throw here.
        val localMedia = selectList[0]
        imagePath = localMedia.path
        when (photoType) {
            OSSUpload.PhotoType.VEHICLE_PHOTOS -> {
                // The upload reports back through onUploaded or onUploadError on this activity,
                // while displayPath takes the local file at once.
                OSSUpload().ossUpdate(this, OSSUpload.PhotoType.VEHICLE_PHOTOS, imagePath, this, pDialog)
                displayPath = imagePath
            }
            else -> {}
        }
    }

    /**
     * <p>图片上传成功</p>
     */
    override fun onUploaded(photoType: OSSUpload.PhotoType?, ossUploadResult: String) {
        try {
            when (photoType) {
                OSSUpload.PhotoType.VEHICLE_PHOTOS -> {
                    // The view shows the local file that was just uploaded, while ossPath takes
                    // the returned key, so the next submit and the 查看 preview use the new picture.
                    displayPath = imagePath
                    Glide.with(this).load(displayPath).apply(options).into(findViewById<ImageView>(R.id.iv_on_site_registration))
                    ossPath = ossUploadResult
                }
                else -> {}
            }

            ToastUtils.showShort("图片上传成功")

        } catch (e: java.lang.Exception) {
            // Failures here are only logged; if loading the image threw, ossPath keeps its old
            // value.
            Log.d("Tag", "Exception = " + e.message)
        }
    }


    override fun onUploadError(errorResult: String) {
        // Toasts the uploader's error text and swallows any exception from doing so; ossPath keeps
        // its previous value, so a submit still sends the old picture.
        try {
            ToastUtils.showShort(errorResult)
        } catch (e: Exception) {

        }

    }


}
