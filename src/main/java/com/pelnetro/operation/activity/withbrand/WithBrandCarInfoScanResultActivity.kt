/*
 * Shows a scanned inventory car and collects the remaining plate, electronic tag, usage and photo
 * inputs for the record shown under the toolbar title. Intent extras supply submitRecord and
 * carInventory. bindCarInfo then displays the car and copies its fields and stored photo keys into
 * submitRecord. Each photo tap stores a slot name in photoKey and opens a single-image picker.
 * onActivityResult uploads the chosen file through OSSUpload, and onUploaded uses photoKey to
 * preview the local file and write the upload result into the matching submitRecord field. The tag
 * scanner answers on request code 0. validateForm must pass before the filled record goes on to
 * WithBrandMinielecActivity.
 */
package com.pelnetro.operation.activity.withbrand

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.allen.library.SuperTextView
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.pelnetro.common_library.FileUtils
import com.pelnetro.common_library.LogUtils
import com.pelnetro.common_library.ToastUtils
import com.pelnetro.operation.R
import com.pelnetro.operation.activity.BaseActivity
import com.pelnetro.operation.config.StoragePaths
import com.pelnetro.operation.entity.WithBrandSubmitRecordDTO
import com.pelnetro.operation.entity.result.CarInventoryListDTO
import com.pelnetro.operation.http.OSSUpload
import com.pelnetro.operation.listener.UploadCallback
import com.pelnetro.operation.widget.PlateSelectDialog
import com.pelnetro.operation.widget.ScanActivity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType

//扫描结果页面,显示可以申领的车信息
class WithBrandCarInfoScanResultActivity : BaseActivity(), View.OnClickListener, UploadCallback {

    //折叠标记
    private var checkInfoCollapsed = true

    //车辆信息
    private var carInventory = CarInventoryListDTO()

    //提交申请的实体
    private var submitRecord = WithBrandSubmitRecordDTO()

    //拍照图片地址
    private var photoPath = ""

    //变量 上传的照片本地地址
    private var uploadedPhotoPath = ""

    //变量 照片标识
    private var photoKey = ""

    //图片类型
    private var photoType = OSSUpload.PhotoType.PHOTOS

    //车辆照片
    private var carPicUrl = ""

    //车辆正面照
    private var carPicFrontUrl = ""

    //车辆背面照
    private var carPicBackUrl = ""

    //车辆VIN码照片
    private var vinNoPicUrl = ""

    //3C证书照片
    private var cccPicUrl = ""

    //购车发票照片
    private var buyPicUrl = ""

    private fun openPhotoPicker() {
        // photoType is reset on every pick so that onActivityResult takes its upload branch.
        photoType = OSSUpload.PhotoType.PHOTOS
        // Opens the gallery for images only, with compression saved under StoragePaths.IMAGES_DIR.
        // Selection mode 1 allows one image, shown three thumbnails per row. The answer comes back
        // on request code 188, which onActivityResult handles in its non-zero branch.
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .compress(true)
            .compressSavePath(FileUtils.createDir(StoragePaths.IMAGES_DIR))
            .selectionMode(1)
            .imageSpanCount(3)
            .forResult(188)
    }

    /**
     * 绑定车辆信息
     */
    private fun bindCarInfo() {
        //设置车牌
        if (StringUtils.isEmpty(carInventory.plateNo)) {
            // With no plate on the car, the field stays editable and a click opens
            // PlateSelectDialog through onClick. A car that already has a plate shows it in a
            // disabled field, and no click listener is attached.
            findViewById<TextView>(R.id.et_withbrand_carno).apply {
                isEnabled = true
            }
            findViewById<TextView>(R.id.et_withbrand_carno).setOnClickListener(this)
        } else {
            findViewById<TextView>(R.id.et_withbrand_carno).setText(carInventory.plateNo)
            findViewById<TextView>(R.id.et_withbrand_carno).isEnabled = false
        }

        //绑定品牌
        findViewById<SuperTextView>(R.id.stv_withbrand_brand).setRightString(carInventory.brand)
        //绑定型号
        findViewById<SuperTextView>(R.id.stv_withbrand_model).setRightString(carInventory.model)
        //绑定颜色
        findViewById<SuperTextView>(R.id.stv_withbrand_color).setRightString(carInventory.color)
        //绑定VIN码
        findViewById<SuperTextView>(R.id.stv_withbrand_vinNo).setRightString(carInventory.vinNo)
        //绑定电机号
        findViewById<SuperTextView>(R.id.stv_withbrand_engineNo).setRightString(carInventory.engineNo)
        //绑定电机型号
        findViewById<SuperTextView>(R.id.stv_withbrand_engineModel).setRightString(carInventory.engineModel)
        //绑定车辆证书编号
        findViewById<SuperTextView>(R.id.stv_withbrand_bikeCertNo).setRightString(carInventory.bikeCertNo)

        //绑定车辆照片
        Glide.with(this)
            .load(appSession.getOSSUrl() + carInventory.picId)
            .apply(options)
            .into(findViewById<ImageView>(R.id.img_car_pic))
        // Stored photo keys are shown by prefixing the OSS base URL and are also copied into
        // submitRecord. An inventory car photo therefore already satisfies the car_pic check in
        // validateForm.
        submitRecord.car_info_car_pic = carInventory.picId

        Glide.with(this)
            .load(appSession.getOSSUrl() + carInventory.vinNoPic)
            .apply(options)
            .into(findViewById<ImageView>(R.id.img_allcar_no))
        // The VIN photo slot starts from the inventory key; an upload in onUploaded replaces it.
        submitRecord.car_info_allcar_no = carInventory.vinNoPic

        Glide.with(this)
            .load(appSession.getOSSUrl() + carInventory.cccCertPic)
            .apply(options)
            .into(findViewById<ImageView>(R.id.img_ccc_pic))
        // The CCC photo slot starts from the inventory key in the same way.
        submitRecord.car_info_ccc_pic = carInventory.cccCertPic

        Glide.with(this)
            .load(appSession.getOSSUrl() + carInventory.certPicUrl)
            .apply(options)
            .into(findViewById<ImageView>(R.id.img_buy_pic))
        submitRecord.car_info_buy_pic = carInventory.certPicUrl

        //提交申请的记录实体中添加车辆信息
        submitRecord.car_info_id = carInventory.id
        // These copies run on every bind and overwrite whatever car_info values the incoming
        // record carried.
        submitRecord.car_info_brand = carInventory.brand
        submitRecord.car_info_model = carInventory.model
        submitRecord.car_info_color = carInventory.color
        submitRecord.car_info_vinNo = carInventory.vinNo
        submitRecord.car_info_engineNo = carInventory.engineNo
        submitRecord.car_info_engineModel = carInventory.engineModel
        submitRecord.car_info_bikeCertNo = carInventory.bikeCertNo
        submitRecord.car_info_cccNo = carInventory.cccNo
        submitRecord.car_info_cccVersion = carInventory.cccVersion
        submitRecord.car_info_cccIsueDate = carInventory.cccIsueDate
        submitRecord.car_info_manufacturer = carInventory.manufacturer
        submitRecord.car_info_producer = carInventory.producer
        // Null measurements are skipped, so the record keeps its own value for them. Present
        // values are sent as whole-number strings, for example a numeric 1750.0 becomes "1750".
        carInventory.bikeLength?.let { submitRecord.car_info_l = it.toInt().toString() }
        carInventory.bikeWidth?.let { submitRecord.car_info_w = it.toInt().toString() }
        carInventory.bikeHeight?.let { submitRecord.car_info_h = it.toInt().toString() }
        carInventory.centerDistance?.let { submitRecord.car_info_centerDistance = it.toInt().toString() }
        carInventory.weight?.let { submitRecord.car_info_weight = it.toDouble().toString() }
        // Max speed is sent in its own toString form, with no number conversion.
        carInventory.maxSpeed?.let { submitRecord.car_info_maxSpeed = it.toString() }
        // outputVolume is copied as is, without the null check used for the measurements.
        submitRecord.car_info_outputVolume = carInventory.outputVolume
        carInventory.ratedVolatage?.let { submitRecord.car_info_ratedVolatage = it.toInt().toString() }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initView, because initView and bindCarInfo look up every
        // view by id.
        setContentView(R.layout.activity_withbrand_car_info_scan_result)

        BaseActivity.setupToolbarWithRightText(this, "新车带牌销售行驶证申领", true, "")
        initView()
        // The uploader is set up before any photo can be picked and uploaded.
        OSSUpload().init(this)

        // Requests the OCR access token; its outcome is only reported through
        // ScanAccessTokenCallback.
        initOcr()
    }


    private fun initView() {
        //获取初始化的车辆数据对象
        val bundle = intent.extras
        // Without extras, both objects keep their empty defaults. With extras, both keys must be
        // present with these types, because the casts to non-null types fail on null.
        if (bundle != null) {
            submitRecord = bundle.getSerializable("WithBrandSubmitRecordDTO") as WithBrandSubmitRecordDTO
            carInventory = bundle.getSerializable("CarInventory") as CarInventoryListDTO
        }
        //绑定车辆信息
        bindCarInfo()

        //更多信息
        findViewById<SuperTextView>(R.id.stv_more_info).setOnClickListener(
            object : View.OnClickListener {
                // Toggles the extra check-info section and its arrow icon. checkInfoCollapsed set
                // to true means the section is hidden and the arrow points down.
                override fun onClick(v: View) {
                    //更多信息模块
                    if (checkInfoCollapsed) {
                        findViewById<SuperTextView>(R.id.stv_more_info).setRightIcon(R.mipmap.ic_keyboard_arrow_up_black_24dp)
                        checkInfoCollapsed = false
                        findViewById<LinearLayout>(R.id.ll_check_info).visibility = View.VISIBLE
                    } else {
                        findViewById<SuperTextView>(R.id.stv_more_info).setRightIcon(R.mipmap.ic_keyboard_arrow_down_black_24dp)
                        checkInfoCollapsed = true
                        findViewById<LinearLayout>(R.id.ll_check_info).visibility = View.GONE
                    }
                }
            }
        )

        //下一步
        findViewById<Button>(R.id.btn_next).setOnClickListener(object : View.OnClickListener {
            // Nothing moves on until validateForm passes. validateForm also writes the plate, tag
            // and usage into submitRecord, so it must run before the record is bundled.
            override fun onClick(v: View?) {
                //表单验证
                if (validateForm()) {
                    // submitRecord now holds the car data, photo URLs and form values for the
                    // delivery and service screen, then the commit screen.
                    val bundle = Bundle().apply {
                        // The whole record, including the uploaded photo results, travels under
                        // the same key that initView reads.
                        putSerializable("WithBrandSubmitRecordDTO", submitRecord)
                    }
                    jumpToActivity(WithBrandMinielecActivity::class.java, bundle)
                }
            }

        })

        //点击车辆照片
        findViewById<RelativeLayout>(R.id.rl_car_pic).setOnClickListener(this)
        // Both 45-degree photo slots use this activity's onClick, which tells them apart by view
        // id.
        findViewById<RelativeLayout>(R.id.rl_car_pic_qian).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_car_pic_hou).setOnClickListener(this)
        //点击VIN码照片
        findViewById<RelativeLayout>(R.id.rl_allcar_no).setOnClickListener(this)
        //点击CCC证书照片
        findViewById<RelativeLayout>(R.id.rl_ccc_pic).setOnClickListener(this)
        //点击购车发票照片
        findViewById<RelativeLayout>(R.id.rl_buy_pic).setOnClickListener(this)
        //点击扫码
        findViewById<ImageView>(R.id.iv_scan).setOnClickListener(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled scan or pick returns here, leaving photoKey, photoPath and the form
        // untouched.
        if (resultCode != Activity.RESULT_OK) return


        // Request code 0 comes only from the scan button. Every other code, including the picker's
        // 188, is handled as a photo pick.
        when (requestCode) {
            //车辆电子标识扫描
            0 -> {
                //获取扫描的结果
                findViewById<EditText>(R.id.et_withbrand_eleno).apply {
                    // The scanned text fills the electronic tag field that validateForm requires.
                    setText(data!!.getStringExtra(ScanActivity.SCAN_RESULT))
                }
            }

            //照片选择
            else -> {
                // Selection mode 1 allows a single image, so only the first entry of the list is
                // used.
                val result = PictureSelector.obtainMultipleResult(data)

                //拿到用户选择的照片
                val img = result[0]

                // photoPath keeps the picked file's path so that onUploaded can preview it after
                // the upload finishes.
                photoPath = img.path

                // photoType is PHOTOS whenever openPhotoPicker started the pick, so the upload
                // branch is the one taken.
                when (photoType) {
                    // The upload reports back to onUploaded or onUploadError on this activity.
                    // Which slot gets the result is decided there from photoKey, not here.
                    OSSUpload.PhotoType.PHOTOS -> {
                        //上传到OSS
                        OSSUpload().ossUpdate(this, OSSUpload.PhotoType.PHOTOS, photoPath, this, pDialog)
                        //记录上传的图片路径
                        uploadedPhotoPath = photoPath
                    }
                    else -> {
                    }
                }
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            //车牌号码选择
            R.id.et_withbrand_carno -> {
                // The dialog opens with the current plate text, and a confirmed plate is written
                // back into the same field.
                PlateSelectDialog.showDialog(
                    this,
                    findViewById<TextView>(R.id.et_withbrand_carno).text.toString(),
                    object : PlateSelectDialog.DialogImpl {
                        override fun onConfirm(plateNo: String?) {
                            findViewById<TextView>(R.id.et_withbrand_carno).setText(plateNo)
                        }
                    }
                )
            }
            //扫码识别车辆电子标识
            R.id.iv_scan -> {
                // Scan type 0 is passed to ScanActivity in the extras.
                val intent = Intent(this, ScanActivity::class.java)
                //传递扫描类型
                val bundle = Bundle()
                bundle.putInt("KEY_SCAN_TYPE", 0)
                intent.putExtras(bundle)
                // Request code 0 sends the scanner's answer to the tag branch of onActivityResult.
                startActivityForResult(intent, 0)
            }
            //点击车辆照片
            R.id.rl_car_pic -> {
                // photoKey is read only when the upload finishes. Tapping another slot before then
                // sends the result to that later slot.
                photoKey = "car_pic"
                openPhotoPicker()
            }
            R.id.rl_car_pic_qian -> {
                // "car_pic_qian" is the front 45-degree slot that validateForm requires.
                photoKey = "car_pic_qian"
                openPhotoPicker()
            }
            R.id.rl_car_pic_hou -> {
                // "car_pic_hou" is the rear 45-degree slot that validateForm requires.
                photoKey = "car_pic_hou"
                openPhotoPicker()
            }
            //点击VIN码照片
            R.id.rl_allcar_no -> {
                photoKey = "allcar_no"
                openPhotoPicker()
            }
            //点击CCC证书照片
            R.id.rl_ccc_pic -> {
                photoKey = "ccc_pic"
                openPhotoPicker()
            }
            //点击购车发票照片
            R.id.rl_buy_pic -> {
                photoKey = "buy_pic"
                openPhotoPicker()
            }
        }

    }


    /**
     * Called once from onCreate. The token answer arrives through the callback object rather than
     * as a return value.
     */
    private fun initOcr() {
        //初始化OCR的AccessToken
        com.baidu.ocr.sdk.OCR.getInstance().initAccessToken(
            ScanAccessTokenCallback()
            , applicationContext
        )
    }

    //表单校验
    private fun validateForm(): Boolean {

        // Checks run in order and stop at the first gap, showing one toast. The car photo may
        // already be filled from inventory by bindCarInfo. The two 45-degree photos can only come
        // from uploads on this screen. VIN, CCC and invoice photos are not checked.
        when {
            // The plate field is either locked with the inventory plate or filled through
            // PlateSelectDialog.
            TextUtils.isEmpty(findViewById<TextView>(R.id.et_withbrand_carno).text) -> {
                ToastUtils.showShort("请输入车牌号码")
                return false
            }
            // The tag may be typed in or filled by the scanner result.
            TextUtils.isEmpty(findViewById<EditText>(R.id.et_withbrand_eleno).text) -> {
                ToastUtils.showShort("请输入电子车牌")
                return false
            }
            TextUtils.isEmpty(submitRecord.car_info_car_pic) -> {
                ToastUtils.showShort("请上传车辆照片")
                return false
            }
            TextUtils.isEmpty(submitRecord.car_info_car_pic_qian) -> {
                ToastUtils.showShort("请上传车辆前45度照片")
                return false
            }
            TextUtils.isEmpty(submitRecord.car_info_car_pic_hou) -> {
                ToastUtils.showShort("请上传车辆后45度照片")
                return false
            }
        }

        //车牌号填充
        submitRecord.car_info_carno = findViewById<TextView>(R.id.et_withbrand_carno).text.toString()
        //电子标号填充
        submitRecord.tagNo = findViewById<EditText>(R.id.et_withbrand_eleno).text.toString()
        //使用性质
        submitRecord.vehicleUsage = findViewById<EditText>(R.id.et_withbrand_use).text.toString()

        // The form values are written into submitRecord only after every check passes. The usage
        // field may be empty.
        return true
    }


    /**
     * Invoked by OSSUpload after the upload started in onActivityResult. photoKey, set when the
     * slot was tapped, picks which preview and field to update.
     */
    override fun onUploaded(type: OSSUpload.PhotoType?, ossUploadResult: String) {
        LogUtils.i("onOSSUploadISuccess:$ossUploadResult")
        try {
            // Only PHOTOS uploads change any state; other types go straight to the success toast.
            when (type) {
                //载入图片
                OSSUpload.PhotoType.PHOTOS -> {
                    //更改已经上传图片的地址
                    uploadedPhotoPath = photoPath

                    //区分照片的位置
                    when (photoKey) {
                        "car_pic" -> {
                            // The preview loads the local file rather than the uploaded copy. It
                            // skips the disk and memory caches, so a new pick saved at the same
                            // path is not served from cache. The upload result is kept in the
                            // field for submission.
                            LogUtils.i("car_pic图片上传成功")
                            //加载上传好的图片
                            Glide.with(this)
                                .load(uploadedPhotoPath).apply(
                                    RequestOptions()
                                        .centerCrop()
                                        .placeholder(R.drawable.ic_local_see_black_24dp)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .skipMemoryCache(true)
                                ).into(findViewById<ImageView>(R.id.img_car_pic))
                            //提交实体添加照片URL
                            carPicUrl = ossUploadResult
                            // Replaces the inventory photo key copied in by bindCarInfo.
                            submitRecord.car_info_car_pic = carPicUrl
                        }
                        "car_pic_qian" -> {
                            LogUtils.i("car_pic_qian图片上传成功")

                            //加载上传好的图片
                            Glide.with(this)
                                .load(uploadedPhotoPath).apply(
                                    RequestOptions()
                                        .centerCrop()
                                        .placeholder(R.drawable.ic_local_see_black_24dp)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .skipMemoryCache(true)
                                ).into(findViewById<ImageView>(R.id.img_car_pic_qian))
                            //提交实体添加照片URL
                            carPicFrontUrl = ossUploadResult
                            // Fills the first of the two photos that can only come from uploads
                            // here.
                            submitRecord.car_info_car_pic_qian = carPicFrontUrl
                        }
                        "car_pic_hou" -> {
                            LogUtils.i("car_pic_hou图片上传成功")

                            //加载上传好的图片
                            Glide.with(this)
                                .load(uploadedPhotoPath).apply(
                                    RequestOptions()
                                        .centerCrop()
                                        .placeholder(R.drawable.ic_local_see_black_24dp)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .skipMemoryCache(true)
                                ).into(findViewById<ImageView>(R.id.img_car_pic_hou))
                            //提交实体添加照片URL
                            carPicBackUrl = ossUploadResult
                            // Fills the second of those photos, so validateForm can now pass its
                            // photo checks.
                            submitRecord.car_info_car_pic_hou = carPicBackUrl
                        }
                        "allcar_no" -> {
                            LogUtils.i("allcar_no图片上传成功")
                            //加载上传好的图片
                            Glide.with(this)
                                .load(uploadedPhotoPath).apply(
                                    RequestOptions()
                                        .centerCrop()
                                        .placeholder(R.drawable.ic_local_see_black_24dp)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .skipMemoryCache(true)
                                ).into(findViewById<ImageView>(R.id.img_allcar_no))
                            //提交实体添加照片URL
                            vinNoPicUrl = ossUploadResult
                            // Replaces the inventory VIN photo key from bindCarInfo.
                            submitRecord.car_info_allcar_no = vinNoPicUrl
                        }
                        "ccc_pic" -> {
                            LogUtils.i("ccc_pic图片上传成功")

                            //加载上传好的图片
                            Glide.with(this)
                                .load(uploadedPhotoPath).apply(
                                    RequestOptions()
                                        .centerCrop()
                                        .placeholder(R.drawable.ic_local_see_black_24dp)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .skipMemoryCache(true)
                                ).into(findViewById<ImageView>(R.id.img_ccc_pic))
                            //提交实体添加照片URL
                            cccPicUrl = ossUploadResult
                            // Replaces the inventory CCC photo key from bindCarInfo.
                            submitRecord.car_info_ccc_pic = cccPicUrl

                        }
                        "buy_pic" -> {
                            LogUtils.i("buy_pic图片上传成功")
                            //加载上传好的图片
                            Glide.with(this)
                                .load(uploadedPhotoPath).apply(
                                    RequestOptions()
                                        .centerCrop()
                                        .placeholder(R.drawable.ic_local_see_black_24dp)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .skipMemoryCache(true)
                                ).into(findViewById<ImageView>(R.id.img_buy_pic))
                            //提交实体添加照片URL
                            buyPicUrl = ossUploadResult
                            // Replaces the inventory invoice key that bindCarInfo took from
                            // certPicUrl.
                            submitRecord.car_info_buy_pic = buyPicUrl
                        }
                    }
                }
                else -> {
                }
            }
            // Reached for any photoKey, including one that matches no slot.
            LogUtils.i("图片上传成功")
            ToastUtils.showShort("图片上传成功")
        } catch (e: Exception) {
            // An exception in the preview or field updates is logged and swallowed, and the
            // success toast is then skipped.
            LogUtils.e("Exception = ${e.message}")
        }
    }

    /**
     * Leaves photoKey and every submitRecord photo field unchanged, so the slot keeps its previous
     * value.
     */
    override fun onUploadError(errorResult: String) {
        LogUtils.e(errorResult)
        try {
            // The error text is shown as a toast; a failure while showing it is only logged.
            ToastUtils.showShort(errorResult)
        } catch (e: Exception) {
            LogUtils.e(e.toString())
        }
    }

}
