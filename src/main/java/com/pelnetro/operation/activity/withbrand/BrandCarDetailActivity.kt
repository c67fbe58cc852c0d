/*
 * Shows one vehicle's record from an inspection list and lets the user act on it according to its
 * status. onCreate reads the record from the launching intent, and showCarInfo fills the rows,
 * loads three photos and picks the bottom button's action from the status. A replacement photo
 * goes from the gallery picker through onActivityResult to an OSS upload. The upload callback
 * onUploaded then stores the returned id in both parameter objects. Submitting sends the car's id
 * in a batch inspection request and closes the screen on success, and a resubmission first saves a
 * changed front photo with updateInspection.
 */
package com.pelnetro.operation.activity.withbrand

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions as f
import com.pelnetro.common_library.FileUtils
import com.pelnetro.common_library.LogUtils
import com.pelnetro.common_library.ToastUtils
import com.pelnetro.operation.R
import com.pelnetro.operation.activity.BaseActivity
import com.pelnetro.operation.api.InventoryApi
import com.pelnetro.operation.config.StoragePaths
import com.pelnetro.operation.entity.EbikeBatchInspectionParams
import com.pelnetro.operation.entity.SubmitRecordParams
import com.pelnetro.operation.entity.result.BrandCarManageDetailDTO
import com.pelnetro.operation.entity.result.InspectionRecordListByRecordDTO
import com.pelnetro.operation.http.BaseObservable
import com.pelnetro.operation.http.BaseObserver
import com.pelnetro.operation.http.HttpHelper
import com.pelnetro.operation.http.OSSUpload
import com.pelnetro.operation.listener.UploadCallback
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import kotlinx.android.synthetic.main.activity_withbrand_carlist_detail.*

class BrandCarDetailActivity : BaseActivity(), UploadCallback {

    // Holds a default, empty record until onCreate replaces it with the "CarInventory" extra. It
    // stays empty when the intent carries no extras.
    private var carInfo: InspectionRecordListByRecordDTO = InspectionRecordListByRecordDTO()
    // Cleared and refilled with just this car's id before every inspection request, so a batch
    // call never repeats an id from an earlier tap.
    private val idList: MutableList<String> = mutableListOf()
    //图片上传
    private var photoPath: String = ""
    // Path of the most recently picked local image. onUploaded loads it into the matching view
    // once the upload has succeeded.
    private var lastPhotoPath: String = ""
    // Selects which image view and which parameter field an upload result is written to in
    // onUploaded. A value with no matching branch there still shows the success toast but stores
    // nothing.
    private var picType: String = ""
    // Set by openGallery before the picker opens. Only PHOTOS results are uploaded in
    // onActivityResult.
    private var photoType: OSSUpload.PhotoType = OSSUpload.PhotoType.PHOTOS
    // Stays empty until a front photo upload succeeds. The retry button relies on this to decide
    // whether to save the photo before resubmitting.
    private var frontPicId: String = ""
    private var vinNoPicId: String = ""
    private var cccCertPicId: String = ""

    // showCarInfo fills this with the photo ids already on the record, and uploads overwrite them.
    // resubmitParams gets only the ids of newly uploaded photos besides the car id.
    private val submitParams = SubmitRecordParams()
    private val resubmitParams = SubmitRecordParams()

    private fun initView() {
        //TitleBar提交验车
        getRightTextView(this).setOnClickListener {
            // The submit action sits behind a confirm dialog, so a tap on the title bar alone
            // sends nothing.
            com.lxj.xpopup.XPopup.Builder(this@BrandCarDetailActivity).asConfirm("", "确定要提交验车申请吗？", object : com.lxj.xpopup.interfaces.OnConfirmListener {
                override fun onConfirm() {
                    // 提交验车
                    idList.clear()
                    idList.add(carInfo.id)
                    submitInspection()
                }
            }).show()
        }
    }

    // Handles any OK result whatever its request code. It takes the first selected item, which is
    // the single choice because the picker runs in single-selection mode.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            Activity.RESULT_OK -> {
                val localMedia = PictureSelector.obtainMultipleResult(data)[0]
                photoPath = localMedia.path
                when (photoType) {
                    OSSUpload.PhotoType.PHOTOS -> {
                        // The upload is asynchronous. Its outcome arrives in onUploaded or
                        // onUploadError, which this activity implements as the UploadCallback.
                        OSSUpload().ossUpdate(this@BrandCarDetailActivity, OSSUpload.PhotoType.PHOTOS,
                                photoPath, this@BrandCarDetailActivity, pDialog)
                        lastPhotoPath = photoPath
                    }
                    else -> {}
                }
            }
        }
    }

    @SuppressLint("ShowToast", "SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_withbrand_carlist_detail)
        // The OSS client is set up before any picker result can trigger an upload.
        OSSUpload().init(this@BrandCarDetailActivity)
        val carListbundle = intent.extras
        if (carListbundle != null) carInfo = carListbundle.getSerializable("CarInventory") as InspectionRecordListByRecordDTO
        com.blankj.utilcode.util.LogUtils.e("验车名单详情-$carInfo")
        setupToolbarWithRightText(this@BrandCarDetailActivity, "验车名单详情", true, "")

        //设置提交申请
        submitParams.id = carInfo.id
        resubmitParams.id = carInfo.id

        // initView and showCarInfo run after carInfo is read, because both use its id and fields.
        initView()
        showCarInfo()
    }

    //提交验车入库
    private fun submitInspection() {
        // The request carries idList, which holds one id when called from this screen.
        val inspectionSubmitParams = EbikeBatchInspectionParams()
        inspectionSubmitParams.idList = idList
        HttpHelper.create(InventoryApi::class.java).batchInspection(inspectionSubmitParams)
                .compose(BaseObservable())
                .subscribe(object : BaseObserver<BrandCarManageDetailDTO>(this@BrandCarDetailActivity) {
                    // On success the screen closes, so the user returns to the list.
                    override fun onHandleSuccess(inspection: BrandCarManageDetailDTO) {
                        ToastUtils.showShort("提交成功！")
                        finish()
                    }

                    // The base handling runs first, then the server's message is shown as a toast.
                    override fun onHandleError(err: Int, msg: String) {
                        super.onHandleError(err, msg)
                        ToastUtils.showShort(msg)
                    }
                })
    }

    // The picker compresses the chosen image into the images directory. It returns its result to
    // onActivityResult with CHOOSE_REQUEST.
    private fun openGallery() {
        //相册
        photoType = OSSUpload.PhotoType.PHOTOS
        PictureSelector.create(this@BrandCarDetailActivity)
                .openGallery(PictureMimeType.ofImage())  // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageEngine(com.pelnetro.operation.util.GlideEngine)
                .compress(true)
                .compressSavePath(FileUtils.createDir(StoragePaths.imagesDir))
                .selectionMode(PictureConfig.SINGLE)//单选
                .imageSpanCount(3)
                .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    @SuppressLint("SetTextI18n")
    private fun showCarInfo() {
        // An empty or null plate number shows the "not yet bound" text instead of a blank row.
        if (com.blankj.utilcode.util.StringUtils.isEmpty(carInfo.plateNo)) {
            stv_car_info_carno.setRightString("车牌尚未绑定")
        } else {
            stv_car_info_carno.setRightString(carInfo.plateNo)
        }
        //设置Button
        when (carInfo.status) {
            0 -> stv_car_status.setRightString("已入库")
            1 -> stv_car_status.setRightString("验车中")
            2 -> when (carInfo.isPass) {
                1 -> {
                    //验车通过
                    stv_car_status.setRightString("验车通过")
                    if (carInfo.recordStatus <= 0) { // 0未报牌, >0已报牌
                        btn_back.text = "报牌登记"
                    }
                }
                else -> {
                    //验车不通过
                    btn_back.text = "重新验车"
                    stv_car_status.setRightString("验车不通过")

                    // Only a failed inspection makes the front photo tappable, so a replacement
                    // upload is possible only in that state.
                    img_car_pic.setOnClickListener {
                        // 重新上传图片
                        picType = "car_pic"
                        openGallery()
                    }
                }
            }
            3 -> {
                //已绑牌
                stv_car_status.setRightString("已绑牌")
                if (carInfo.recordStatus <= 0) { // 0未报牌, >0已报牌
                    btn_back.text = "报牌登记"
                }
            }
            4 -> stv_car_status.setRightString("已出库")
            5 -> stv_car_status.setRightString("已核发")
        }

        // Dispatches on the button text chosen above. Any other text, including the layout's own,
        // makes the button just close the screen.
        when (btn_back.text.toString()) {
            "重新验车" -> btn_back.setOnClickListener {
                //重新提交验车
                idList.clear()
                idList.add(carInfo.id)
                // With no newly uploaded front photo, the inspection is requested directly.
                // Otherwise the new photo id is saved first.
                if (frontPicId.isEmpty()) {
                    submitInspection()
                } else {
                    // A replaced front photo is saved first, then the inspection is requested.
                    HttpHelper.create(InventoryApi::class.java).updateInspection(resubmitParams)
                            .compose(BaseObservable())
                            .subscribe(object : BaseObserver<Boolean>(this@BrandCarDetailActivity) {
                                override fun onHandleSuccess(o: Boolean) {
                                    submitInspection()
                                }
                            })
                }
            }
            "提交修改" -> btn_back.setOnClickListener {
                submitModify()
            }
            "报牌登记" -> btn_back.setOnClickListener {
                //jump to WithBrandBusinessActivity （报牌登记）
                val bundle = Bundle()
                // The next screen receives the frame number under the key "VinNo".
                bundle.putString("VinNo", carInfo.vinNo)
                jumpToActivity(WithBrandBusinessActivity::class.java, bundle)
            }
            else -> // 返回
                btn_back.setOnClickListener {
                    finish()
                }
        }

        //车型信息
        stv_car_info_brand.setRightString(carInfo.brand)  // 品牌
        stv_car_info_model.setRightString(carInfo.model)  // 车型
        stv_car_info_color.setRightString(carInfo.color)  // 颜色
        stv_car_info_vinNo.setRightString(carInfo.vinNo)   // 车架号
        stv_car_info_engineNo.setRightString(carInfo.engineNo)    // 电机号
        stv_car_info_engineModel.setRightString(carInfo.engineModel) // 电机型号
        stv_car_info_bikeCertNo.setRightString(carInfo.bikeCertNo)  // 合格证号
        stv_car_info_cccNo.setRightString(carInfo.cccNo)    //  CCC证书
        stv_car_info_cccVersion.setRightString(carInfo.cccVersion)  //  CCC证书版本
        stv_car_info_cccIsueDate.setRightString(carInfo.cccIsueDate)    // 认证日期
        stv_car_info_manufacturer.setRightString(carInfo.manufacturer) // 生产商
        stv_car_info_producer.setRightString(carInfo.producer)
        // Size values are shown with a unit appended, so a length of 1800 reads "1800mm".
        stv_car_info_l.setRightString(carInfo.bikeLength.toString() + "mm")   // 车长
        stv_car_info_w.setRightString(carInfo.bikeWidth.toString() + "mm")
        stv_car_info_h.setRightString(carInfo.bikeHeight.toString() + "mm")
        stv_car_info_centerDistance.setRightString(carInfo.centerDistance.toString() + "mm")    // 轴距
        // Nullable fields are shown only when present, and otherwise the row keeps its layout
        // text. The weight is turned into a double first, so 50 reads "50.0kg".
        carInfo.weight?.let { stv_car_info_weight.setRightString(it.toDouble().toString() + "kg") }    // 整重
        carInfo.maxSpeed?.let { stv_car_info_maxSpeed.setRightString(it.toString() + "km/h") } // 最高车速
        carInfo.outputVolume?.let { stv_car_info_outputVolume.setRightString(it.toString() + "W") }    // 最大功率
        stv_car_info_ratedVolatage.setRightString(carInfo.ratedVolatage.toString() + "V")   // 驱动主电压V

        //Glide图片加载
        Glide.with(this).load(appSession.ossUrl + carInfo.picId).apply(options).into(img_car_pic)
        submitParams.ebikeFrontPic = carInfo.picId  //强制更新根据获取到的接口前车门照片id重新赋值
        Glide.with(this).load(appSession.ossUrl + carInfo.vinNoPic).apply(options).into(img_allcar_no)
        submitParams.vinNoPic = carInfo.vinNoPic
        Glide.with(this).load(appSession.ossUrl + carInfo.cccCertPic).apply(options).into(img_car_ccc_pic)
        submitParams.cccCertPic = carInfo.cccCertPic
    }

    //检验不通过的入库，提交修改-只能提交修改图片
    private fun submitModify() {
        // Sends only resubmitParams, which holds the car id plus any photo ids uploaded on this
        // screen.
        HttpHelper.create(InventoryApi::class.java).updateInspection(resubmitParams)
                .compose(BaseObservable())
                .subscribe(object : BaseObserver<Boolean>(this@BrandCarDetailActivity) {
                    override fun onHandleSuccess(o: Boolean) {
                        ToastUtils.showShort("提交成功！")
                        finish()
                    }
                })
    }

    // The OSS result string is stored as the picture id, so the next submission refers to the
    // uploaded file. Any exception while updating views is logged. In that case the success toast
    // is skipped.
    override fun onUploaded(type: OSSUpload.PhotoType?, ossUploadResult: String) {
        LogUtils.i("onOSSUploadISuccess:$ossUploadResult")
        try {
            when (type) {
                OSSUpload.PhotoType.PHOTOS -> {
                    lastPhotoPath = photoPath
                    when (picType) {
                        "car_pic" -> {
                            LogUtils.i("car_pic图片上传成功")
                            // 显示刚选中的本地图片
                            val options = f()
                                    .centerCrop()
                                    .placeholder(R.drawable.default1)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .skipMemoryCache(true)
                            Glide.with(this)
                                    .load(lastPhotoPath)
                                    .apply(options)
                                    .into(img_car_pic)
                            // Setting frontPicId switches the retry button to the save-then-submit
                            // path.
                            frontPicId = ossUploadResult
                            submitParams.ebikeFrontPic = frontPicId
                            resubmitParams.ebikeFrontPic = frontPicId
                        }
                        "allcar_no" -> {
                            com.blankj.utilcode.util.LogUtils.i("allcar_no图片上传成功")
                            val options = f()
                                    .centerCrop()
                                    .placeholder(R.drawable.default1)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .skipMemoryCache(true)
                            Glide.with(this)
                                    .load(lastPhotoPath)
                                    .apply(options)
                                    .into(img_allcar_no)
                            vinNoPicId = ossUploadResult
                            submitParams.vinNoPic = vinNoPicId
                            resubmitParams.vinNoPic = vinNoPicId
                        }
                        "ccc_pic" -> {
                            com.blankj.utilcode.util.LogUtils.i("ccc_pic图片上传成功")
                            val options = f()
                                    .centerCrop()
                                    .placeholder(R.drawable.default1)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .skipMemoryCache(true)
                            Glide.with(this)
                                    .load(lastPhotoPath)
                                    .apply(options)
                                    .into(img_car_ccc_pic)
                            cccCertPicId = ossUploadResult
                            submitParams.cccCertPic = cccCertPicId
                            resubmitParams.cccCertPic = cccCertPicId
                        }
                    }
                }
                else -> {}
            }
            LogUtils.i("图片上传成功")
            ToastUtils.showShort("图片上传成功")
        } catch (e: Exception) {
            LogUtils.e("Exception = " + e.message)
        }
    }

    // The error text is both logged and shown. A failure while showing the toast is only logged.
    override fun onUploadError(errorResult: String) {
        LogUtils.e(errorResult)
        try {
            ToastUtils.showShort(errorResult)
        } catch (e: Exception) {
            LogUtils.e(e.toString())
        }
    }
}
