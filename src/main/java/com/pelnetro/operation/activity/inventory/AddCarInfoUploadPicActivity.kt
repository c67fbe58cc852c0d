/*
 * Collects three photos for a vehicle record and submits that record, built from the scanned
 * certificate data. During initView, the QualifiedCheckResult passed under "Qualified_Check" is
 * copied field by field into submitRecord. Each of the three photo rows sets currentPicKey and
 * opens a single-image gallery picker. The picked file is uploaded through OSSUpload, with this
 * activity as the UploadCallback. onUploaded stores the returned id for the slot named by
 * currentPicKey, both in its own field and in submitRecord. Next submits only once
 * checkRequiredPhotos finds all three ids, and an EmptyRecordB event closes the screen.
 */
package com.pelnetro.operation.activity.inventory

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.pelnetro.common_library.FileUtils
import com.pelnetro.common_library.LogUtils
import com.pelnetro.common_library.ToastUtils
import com.pelnetro.operation.R
import com.pelnetro.operation.activity.BaseActivity
import com.pelnetro.operation.api.InventoryApi
import com.pelnetro.operation.config.StoragePaths
import com.pelnetro.operation.entity.AddCarSubmitRecordDTO
import com.pelnetro.operation.entity.result.QualifiedCheckResult
import com.pelnetro.operation.http.BaseObservable
import com.pelnetro.operation.http.BaseObserver
import com.pelnetro.operation.http.HttpHelper
import com.pelnetro.operation.http.OSSUpload
import com.pelnetro.operation.listener.UploadCallback
import com.pelnetro.operation.model.EmptyRecordB
import com.pelnetro.operation.util.GlideEngine
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AddCarInfoUploadPicActivity : BaseActivity(), View.OnClickListener, UploadCallback {
    /**
     * Replaced by the forwarded object in initView; if no extras arrive, this empty instance is
     * what fillRecordFromResult copies.
     */
    private var qualifiedResult: QualifiedCheckResult = QualifiedCheckResult()
    /**
     * The one DTO that fillRecordFromResult fills, onUploaded adds photo ids to, and submitRecord
     * sends.
     */
    private var submitRecord: AddCarSubmitRecordDTO = AddCarSubmitRecordDTO()
    /**
     * Path of the image most recently picked; currentPicPath is copied from it and loaded into the
     * preview.
     */
    private var localPicPath = ""
    private var currentPicPath = ""
    /**
     * One of "car_pic", "allcar_no" or "ccc_pic", set by onClick and read by onUploaded when the
     * upload finishes, so the result goes to the row tapped last, not necessarily the one the
     * upload started from.
     */
    private var currentPicKey = ""
    /**
     * Set to PHOTOS whenever the picker opens; onActivityResult and onUploaded act only on that
     * type.
     */
    private var photoType = OSSUpload.PhotoType.PHOTOS
    /**
     * These three hold the upload ids returned through onUploaded; an empty string means
     * checkRequiredPhotos still treats that photo as missing.
     */
    private var carPicId = ""
    private var vinNoPicId = ""
    private var cccCertPicId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_car_upload_pic)

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        BaseActivity.setupToolbarWithRightText(this, "添加车辆", true, "")
        initView()
        OSSUpload().init(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: EmptyRecordB) {
        finish()
    }

    /**
     * 初始化视图
     */
    private fun initView() {
        var bun = intent.extras
        if(bun != null){
            // When extras exist, the "Qualified_Check" value is cast to QualifiedCheckResult; with
            // no extras the default object stays.
            qualifiedResult = bun.getSerializable("Qualified_Check") as QualifiedCheckResult
        }
        // Runs before any listener is attached, so submitRecord already holds the certificate
        // fields when the first photo comes back.
        fillRecordFromResult()
        val btNext = findViewById<Button>(R.id.btn_next)
        btNext.setOnClickListener(){
            // The record is sent only when all three photo ids are set; otherwise a toast names
            // the first one missing.
            if (checkRequiredPhotos()) {
                submitRecord()
            }
        }
        findViewById<RelativeLayout>(R.id.rl_car_pic).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_allcar_no).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_ccc_pic).setOnClickListener(this)
    }

    /**
     * 把扫码回来的数据填充到提交实体中
     */
    private fun fillRecordFromResult() {
        // Most fields copy straight across; ratedVolatage, centerDistance and weight are converted
        // to the number types the DTO takes, and both issueDate and cccIsueDate receive
        // cccIsueDate.
        submitRecord.maxSpeed = qualifiedResult.maxSpeed
        submitRecord.cccVersion = qualifiedResult.cccVersion
        submitRecord.producer = qualifiedResult.producer
        submitRecord.bikeCertNo = qualifiedResult.bikeCertNo
        submitRecord.cccNo = qualifiedResult.cccNo
        submitRecord.outputVolume = qualifiedResult.outputVolume
        submitRecord.issueDate = qualifiedResult.cccIsueDate
        submitRecord.ratedVolatage = qualifiedResult.ratedVolatage.toInt()
        submitRecord.weight = qualifiedResult.weight.toDouble()
        submitRecord.color = qualifiedResult.color
        submitRecord.centerDistance = qualifiedResult.centerDistance.toInt()
        submitRecord.engineNo = qualifiedResult.engineNo
        submitRecord.manufacturer = qualifiedResult.manufacturer
        submitRecord.model = qualifiedResult.model
        submitRecord.brand = qualifiedResult.brand
        submitRecord.vinNo = qualifiedResult.vinNo
        submitRecord.cccIsueDate = qualifiedResult.cccIsueDate
        // Splitting "1800×700×1100" on × gives bikeLength 1800, bikeWidth 700 and bikeHeight 1100;
        // each part goes through toInt, so a part holding units or spaces throws
        // NumberFormatException.
        if (!StringUtils.isEmpty(qualifiedResult.lhw)) {
            val stringArray = qualifiedResult.lhw.toString()
            val lhwArray = stringArray.split("×")
            submitRecord.bikeLength = lhwArray[0].toInt()
            submitRecord.bikeWidth = lhwArray[1].toInt()
            submitRecord.bikeHeight = lhwArray[2].toInt()
        }
        // salesCompany comes from userInfo.depName held by BaseActivity, not from the scanned
        // data.
        submitRecord.salesCompany = userInfo.depName
        submitRecord.producerAddress = qualifiedResult.producerAddress
        submitRecord.brandEn = qualifiedResult.brandEn
        submitRecord.driveMode = qualifiedResult.driveMode
        submitRecord.dimension = qualifiedResult.dimension
        submitRecord.nameplateLocation = qualifiedResult.nameplateLocation
        submitRecord.vinLocation = qualifiedResult.vinLocation
        submitRecord.maxRange = qualifiedResult.maxRange
        submitRecord.powerConsume = qualifiedResult.powerConsume
        submitRecord.engineType = qualifiedResult.engineType
        submitRecord.ratedSpeed = qualifiedResult.ratedSpeed
        submitRecord.controllerManufacturer = qualifiedResult.controllerManufacturer
        submitRecord.controllerModel = qualifiedResult.controllerModel
        submitRecord.underVoltage = qualifiedResult.underVoltage
        submitRecord.overCurrent = qualifiedResult.overCurrent
        submitRecord.batteryManufacturer = qualifiedResult.batteryManufacturer
        submitRecord.batteryType = qualifiedResult.batteryType
        submitRecord.batteryCapacity = qualifiedResult.batteryCapacity
        submitRecord.batteryModel = qualifiedResult.batteryModel
        submitRecord.frontTyreSpec = qualifiedResult.frontTyreSpec
        submitRecord.backTyreSpec = qualifiedResult.backTyreSpec
        submitRecord.remark = qualifiedResult.remark
        submitRecord.vehicleFormPic = qualifiedResult.vehicleFormPic
        // dimension was already set from qualifiedResult.dimension above; this second assignment
        // leaves it holding the lhw string.
        submitRecord.dimension = qualifiedResult.lhw
        // producerDate is parsed with the pattern yyyy-MM-dd into epoch milliseconds; an empty
        // value leaves the DTO's producerDate as it was.
        if (!StringUtils.isEmpty(qualifiedResult.producerDate)) {
            submitRecord.producerDate = TimeUtils.string2Millis(qualifiedResult.producerDate.toString(), "yyyy-MM-dd")
        }
        submitRecord.engineModel = qualifiedResult.engineModel
        submitRecord.engineManufacturer = qualifiedResult.engineManufacturer
    }

    /**
     * 打开选择器
     */
    private fun openPictureSelector() {
        // Reset on each open so onActivityResult routes the pick into the PHOTOS upload branch.
        photoType = OSSUpload.PhotoType.PHOTOS
        // Images only, one at a time, compressed into the images directory before the result
        // returns to onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage()).imageEngine(GlideEngine)
            .compress(true)
            .compressSavePath(FileUtils.createDir(StoragePaths.imagesDir))
            .selectionMode(PictureConfig.SINGLE)
            .imageSpanCount(3)//每行显示个数
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    /**
     * 提交添加车辆信息
     */
    private fun submitRecord() {
        // createTime is stamped at each submission, so a repeated tap on Next sends a fresh time.
        submitRecord.createTime = TimeUtils.getNowMills()
        val apiService = HttpHelper.create(InventoryApi::class.java)
        val observable =
            apiService.submitInspectionRecord(submitRecord!!)
                .compose(BaseObservable<Boolean>())
        // Only success is handled here: it shows a toast and opens AddCarSuccessActivity without
        // finishing this screen, and any failure is left to BaseObserver.
        val baseObserver = object : BaseObserver<Boolean>(this) {
            override fun onHandleSuccess(msg: Boolean) {
                ToastUtils.showShort("信息已上传成功")
                val bundle = Bundle()
                jumpToActivity(AddCarSuccessActivity::class.java, bundle)
            }
        }
        observable.subscribe(baseObserver)
    }

    /**
     * 处理选择器返回的图片路径
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only resultCode is checked; a cancelled picker leaves every path and id as it was.
        if (resultCode == Activity.RESULT_OK) {
            //图片选择结果回调
            val selectList = PictureSelector.obtainMultipleResult(data)
            // Single selection mode means only the first entry is used.
            localPicPath = selectList[0].path
            when (photoType) {
                OSSUpload.PhotoType.PHOTOS -> {
                    // The upload reports back through onUploaded or onUploadError on this
                    // activity, with pDialog handed to the uploader.
                    OSSUpload().ossUpdate(
                        this@AddCarInfoUploadPicActivity,
                        OSSUpload.PhotoType.PHOTOS,
                        localPicPath,
                        this,
                        this!!.pDialog
                    )
                    currentPicPath = localPicPath
                }
                else -> {}
            }
        }
    }

    /**
     * Each row records which slot the next upload belongs to before opening the shared picker.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.rl_car_pic -> {
                currentPicKey = "car_pic"
                openPictureSelector()
            }
            R.id.rl_allcar_no -> {
                currentPicKey = "allcar_no"
                openPictureSelector()
            }
            R.id.rl_ccc_pic -> {
                currentPicKey = "ccc_pic"
                openPictureSelector()
            }
        }
    }

    /**
     * 检查必填项
     */
    private fun checkRequiredPhotos(): Boolean {
        // Checked in the order car photo, vehicle number photo, certificate; only the first
        // missing one is reported.
        if (TextUtils.isEmpty(carPicId)) {
            ToastUtils.showShort("请上传车辆照片")
            return false
        }

        if (TextUtils.isEmpty(vinNoPicId)) {
            ToastUtils.showShort("请上传整车编号照片")
            return false
        }

        if (TextUtils.isEmpty(cccCertPicId)) {
            ToastUtils.showShort("请上传产品合格证")
            return false
        }

        return true
    }

    /**
     * Matches the finished upload to a slot by currentPicKey, swaps the take-photo icon for the
     * preview, and saves the id in both the field and the matching submitRecord property.
     */
    override fun onUploaded(type: OSSUpload.PhotoType?, ossUploadResult: String) {
        LogUtils.i("onOSSUploadISuccess:$ossUploadResult")
        try {
            if (type != null) {
                when (type) {
                    OSSUpload.PhotoType.PHOTOS -> {
                        currentPicPath = localPicPath
                        when (currentPicKey) {
                            "car_pic" -> {
                                LogUtils.i("car_pic图片上传成功")
                                findViewById<ImageView>(R.id.img_car_pic_take).visibility = View.GONE
                                findViewById<ImageView>(R.id.img_car_pic).visibility = View.VISIBLE
                                // Memory and disk caches are both skipped, so the preview is read
                                // from currentPicPath each time it loads.
                                Glide.with(this).load(currentPicPath).apply(
                                    RequestOptions().centerCrop().placeholder(R.drawable.default_image)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                                ).into(findViewById<ImageView>(R.id.img_car_pic))
                                carPicId = ossUploadResult
                                submitRecord.picId = carPicId
                            }
                            "allcar_no" -> {
                                LogUtils.i("allcar_no图片上传成功")
                                findViewById<ImageView>(R.id.img_allcar_no_take).visibility =
                                    View.GONE
                                findViewById<ImageView>(R.id.img_allcar_no).visibility = View.VISIBLE
                                Glide.with(this).load(currentPicPath).apply(
                                    RequestOptions().centerCrop().placeholder(R.drawable.default_image)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                                ).into(findViewById<ImageView>(R.id.img_allcar_no))
                                vinNoPicId = ossUploadResult
                                submitRecord.vinNoPic = vinNoPicId
                            }
                            "ccc_pic" -> {
                                LogUtils.i("ccc_pic图片上传成功")
                                findViewById<ImageView>(R.id.img_ccc_pic_take).visibility = View.GONE
                                findViewById<ImageView>(R.id.img_ccc_pic).visibility = View.VISIBLE
                                Glide.with(this).load(currentPicPath).apply(
                                    RequestOptions().centerCrop().placeholder(R.drawable.default_image)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                                ).into(findViewById<ImageView>(R.id.img_ccc_pic))
                                cccCertPicId = ossUploadResult
                                submitRecord.cccCertPic = cccCertPicId
                            }
                            else -> {}
                        }
                    }
                    else -> {}
                }
            }
            // The success toast follows the branch whatever slot matched, including a null type or
            // an unknown key.
            LogUtils.i("图片上传成功")
            ToastUtils.showShort("图片上传成功")
        } catch (e: Exception) {
            LogUtils.e("Exception = " + e.message)
        }
    }

    /**
     * The uploader's error text is shown as is, and the slot's id stays empty, so
     * checkRequiredPhotos still blocks Next.
     */
    override fun onUploadError(errorResult: String) {
        LogUtils.e(errorResult)
        try {
            ToastUtils.showShort(errorResult)
        } catch (e: Exception) {
            LogUtils.e(e.toString())
        }
    }
}
