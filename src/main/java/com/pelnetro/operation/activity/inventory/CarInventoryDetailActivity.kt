/*
 * Displays one e-bike inventory record passed in the "CarInventory" extra, sets the toolbar action
 * and bottom button by its status, and lets the user replace its front, VIN and CCC photos and
 * submit inspection or update requests. onCreate reads the record, seeds both parameter objects
 * with its id, then initView and bindCarDetails wire the views. A photo tap stores pendingPhotoTag
 * and opens the picker. onActivityResult uploads the picked file through OSSUpload, and onUploaded
 * uses that tag to place the returned URL into the matching view and parameter fields. The bottom
 * button's handler is chosen from the label bindCarDetails gives it.
 */
package com.pelnetro.operation.activity.inventory

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import com.allen.library.SuperTextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.pelnetro.common_library.FileUtils
import com.pelnetro.common_library.LogUtils
import com.pelnetro.common_library.ToastUtils
import com.pelnetro.operation.R
import com.pelnetro.operation.activity.BaseActivity
import com.pelnetro.operation.activity.withbrand.WithBrandBusinessActivity
import com.pelnetro.operation.api.InventoryApi
import com.pelnetro.operation.config.StoragePaths
import com.pelnetro.operation.entity.EbikeBatchInspectionParams
import com.pelnetro.operation.entity.SubmitRecordParams
import com.pelnetro.operation.entity.result.BrandCarManageDetailDTO
import com.pelnetro.operation.entity.result.CarInventoryListDTO
import com.pelnetro.operation.http.BaseObservable
import com.pelnetro.operation.http.BaseObserver
import com.pelnetro.operation.http.HttpHelper
import com.pelnetro.operation.http.OSSUpload
import com.pelnetro.operation.listener.UploadCallback
import com.pelnetro.operation.util.GlideEngine
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnConfirmListener

//车辆详情界面
class CarInventoryDetailActivity : BaseActivity(), UploadCallback {
    /**
     * Replaced in onCreate by the "CarInventory" extra; the empty default remains only when the
     * intent has no extras.
     */
    private var carInventory: CarInventoryListDTO = CarInventoryListDTO()//传入车辆信息类
    /**
     * Cleared and refilled with the single current car id right before each submitInspection call,
     * so repeated taps never send duplicate ids.
     */
    private val selectedIds = arrayListOf<String>()//验车提交ID
    /**
     * Local path of the most recently picked image; onUploaded loads this path into the ImageView
     * rather than the uploaded URL.
     */
    private var photoPath: String = ""//当次确定的照片地址
    private var lastPhotoPath: String = ""//上次确认的照片地址
    /**
     * Set by a photo tap before the picker opens and read later in onUploaded to choose the target
     * view and fields; only "car_pic", "allcar_no" and "ccc_pic" are matched, and any other value
     * uploads without updating the screen.
     */
    private var pendingPhotoTag: String = ""//上传的照片标识

    /**
     * onActivityResult uploads only when this is PHOTOS, which openPhotoPicker sets.
     */
    private var photoType: OSSUpload.PhotoType = OSSUpload.PhotoType.PHOTOS//照片类型

    /**
     * Stays empty until a front photo upload succeeds; the "重新验车" handler tests it to decide
     * whether to send updateInspection first.
     */
    private var carPicUrl: String = ""//车头照
    private var allCarNoUrl: String = ""//车架号
    private var cccPicUrl: String = ""//3C证照片

    /**
     * Seeded in bindCarDetails with the stored picture keys and overwritten on each upload.
     */
    private val submitParams = SubmitRecordParams()//录入提交参数
    /**
     * Starts with only the car id and gets photo fields solely from successful uploads; this is
     * the object both updateInspection calls send.
     */
    private val backupSubmitParams = SubmitRecordParams()//修改提交参数

    //点击监听
    private fun initView() {
        // Opens a confirmation dialog; on confirm the id list is reset to this car alone before
        // the inspection request is sent.
        BaseActivity.getRightTextView(this).setOnClickListener {
            XPopup.Builder(this).asConfirm(
                "",
                "确定要提交验车申请吗？",
                object : OnConfirmListener {
                    override fun onConfirm() {
                        selectedIds.clear()
                        selectedIds.add(carInventory.id)
                        submitInspection()//发送网络请求
                    }
                }).show()
        }
    }

    //覆盖方法
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick returns here, leaving photoPath and pendingPhotoTag as they were;
        // requestCode is not checked, so any OK result is treated as a picker result.
        if (resultCode != Activity.RESULT_OK) return
        // The picker runs in single-selection mode, so the first entry is the chosen image.
        val selectImage = PictureSelector.obtainMultipleResult(data)[0]
        photoPath = selectImage.path
        when (photoType) {
            OSSUpload.PhotoType.PHOTOS -> {
                OSSUpload()
                    .ossUpdate(
                        this,
                        OSSUpload.PhotoType.PHOTOS,
                        photoPath,
                        this,
                        pDialog
                    )
                // Set as soon as the upload starts; onUploaded sets it again from photoPath when
                // the upload succeeds.
                lastPhotoPath = photoPath
            }
            else -> {
            }
        }
    }

    //覆盖方法
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_car_inventory_detail)//显示哪个布局文件
        // Initializes OSSUpload before any upload started from onActivityResult.
        OSSUpload().init(this)
        intent.extras?.let {
            carInventory = it.getSerializable("CarInventory") as CarInventoryListDTO
        }
        LogUtils.e("车辆详情-$carInventory")
        // Only status 0 gets the "提交验车" toolbar action; every other status gets empty right text.
        if (carInventory.status == 0) {
            BaseActivity.setupToolbarWithRightText(this, "车辆详情", true, "提交验车")

        } else {
            BaseActivity.setupToolbarWithRightText(this, "车辆详情", true, "")

        }

        // Both parameter objects carry the car id; nothing else in this screen assigns it.
        submitParams.id = carInventory.id
        backupSubmitParams.id = carInventory.id
        initView()//点击监听
        bindCarDetails()//车辆详情显示
    }

    //验车提交申请
    private fun submitInspection() {
        // idList refers to selectedIds itself, which the caller fills just before this call.
        val params = EbikeBatchInspectionParams().apply {
            idList = selectedIds
        }
        HttpHelper.create(InventoryApi::class.java).batchInspection(params)
            .compose(BaseObservable()).subscribe(object :
                BaseObserver<BrandCarManageDetailDTO>(this) {
                // On success the screen closes; on error the server message is toasted and the
                // screen stays open.
                override fun onHandleSuccess(t: BrandCarManageDetailDTO) {
                    ToastUtils.showShort("提交成功！")
                    finish()
                }

                override fun onHandleError(code: Int, msg: String) {
                    super.onHandleError(code, msg)
                    ToastUtils.showShort(msg)
                }
            })

    }


    //打开选择照片
    private fun openPhotoPicker() {
        // Marks the coming result as a photo so that onActivityResult uploads it.
        photoType = OSSUpload.PhotoType.PHOTOS
        // Opens a single-image gallery picker that compresses into the images directory; the
        // result arrives in onActivityResult.
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage()).imageEngine(GlideEngine)
            .compress(true)
            .compressSavePath(FileUtils.createDir(StoragePaths.IMAGES_DIR))
            .selectionMode(PictureConfig.SINGLE)
            .imageSpanCount(3)
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    //绑定车辆详情
    private fun bindCarDetails() {
        // An empty plate number shows "车牌尚未绑定" instead.
        if (com.blankj.utilcode.util.StringUtils.isEmpty(carInventory.plateNo)) {
            findViewById<SuperTextView>(R.id.stv_car_info_carno).setRightString("车牌尚未绑定")
        } else {
            findViewById<SuperTextView>(R.id.stv_car_info_carno).setRightString(carInventory.plateNo)
        }

        // Status codes outside 0 to 5 leave the status text and the button's layout label
        // untouched.
        when (carInventory.status) {
            // In status 0, all three photos can be replaced and the button submits the changes.
            0 -> {
                //状态：0已入库，1验车中，2验车通过/不通过，3已绑牌,4已出库,5已核发
                findViewById<Button>(R.id.btn_back).text = "提交修改"
                findViewById<SuperTextView>(R.id.stv_car_status).setRightString("已入库")
                findViewById<ImageView>(R.id.img_car_pic).setOnClickListener {
                    pendingPhotoTag = "car_pic"
                    openPhotoPicker()
                }
                findViewById<ImageView>(R.id.img_allcar_no).setOnClickListener {
                    pendingPhotoTag = "allcar_no"
                    openPhotoPicker()
                }
                findViewById<ImageView>(R.id.img_car_ccc_pic).setOnClickListener {
                    pendingPhotoTag = "ccc_pic"
                    openPhotoPicker()
                }
            }
            1 -> {
                findViewById<SuperTextView>(R.id.stv_car_status).setRightString("验车中")
            }
            2 -> {
                // isPass 1 means passed; the registration label is set only when recordStatus is
                // zero or below, and otherwise the layout label stays.
                if (carInventory.isPass == 1) {
                    findViewById<SuperTextView>(R.id.stv_car_status).setRightString("验车通过")
                    if(carInventory.recordStatus <=0 ) findViewById<Button>(R.id.btn_back).text = "报牌登记"
                } else {
                    // After a failed inspection, only the front photo can be replaced before
                    // re-inspection.
                    findViewById<Button>(R.id.btn_back).text = "重新验车"
                    findViewById<SuperTextView>(R.id.stv_car_status).setRightString("验车不通过")
                    findViewById<ImageView>(R.id.img_car_pic).setOnClickListener {
                        pendingPhotoTag = "car_pic"
                        openPhotoPicker()
                    }
                }
            }
            3 -> {
                findViewById<SuperTextView>(R.id.stv_car_status).setRightString("已绑牌")
                // Uses the same registration rule as the passed case.
                if(carInventory.recordStatus <=0 ) findViewById<Button>(R.id.btn_back).text = "报牌登记"
            }
            4 -> {

                findViewById<SuperTextView>(R.id.stv_car_status).setRightString("已出库")
            }
            5 -> {
                findViewById<SuperTextView>(R.id.stv_car_status).setRightString("已核发")
            }
        }

        // The handler is chosen by matching the label text, so the labels set above must equal
        // these strings exactly; status 1, for example, sets no label, so unless the layout's
        // default matches one of these strings the button just closes the screen.
        when (findViewById<Button>(R.id.btn_back).text.toString()) {
            "提交修改" -> {
                findViewById<Button>(R.id.btn_back).setOnClickListener {
                    // Sends backupSubmitParams through submitRecord.
                    submitRecord()
                }
            }
            "重新验车" -> {
                findViewById<Button>(R.id.btn_back).setOnClickListener {
                    selectedIds.clear()
                    selectedIds.add(carInventory.id)
                    // With no front photo uploaded on this screen, inspection is requested
                    // directly; otherwise the new photo is saved with updateInspection first, and
                    // inspection follows only if that succeeds.
                    if (carPicUrl.isEmpty()) {
                        submitInspection()
                    } else {
                        HttpHelper.create(InventoryApi::class.java)
                            .updateInspection(backupSubmitParams)
                            .compose(BaseObservable()).subscribe(object : BaseObserver<Boolean>(this) {
                                override fun onHandleSuccess(t: Boolean) {
                                    submitInspection()
                                }
                            })
                    }
                }
            }
            "报牌登记" -> {
                findViewById<Button>(R.id.btn_back).setOnClickListener {
                    val bundle = Bundle()
                    // Passes the VIN to the registration screen under the "VinNo" key.
                    bundle.putString("VinNo", carInventory.vinNo)
                    jumpToActivity(WithBrandBusinessActivity::class.java, bundle)
                }
            }
            else -> {
                findViewById<Button>(R.id.btn_back).setOnClickListener {
                    finish()
                }
            }
        }

        findViewById<SuperTextView>(R.id.stv_car_info_brand).setRightString(carInventory.brand)
        findViewById<SuperTextView>(R.id.stv_car_info_model).setRightString(carInventory.model)
        findViewById<SuperTextView>(R.id.stv_car_info_color).setRightString(carInventory.color)
        findViewById<SuperTextView>(R.id.stv_car_info_vinNo).setRightString(carInventory.vinNo)
        findViewById<SuperTextView>(R.id.stv_car_info_engineNo).setRightString(carInventory.engineNo)
        findViewById<SuperTextView>(R.id.stv_car_info_engineModel).setRightString(
            carInventory.engineModel
        )
        findViewById<SuperTextView>(R.id.stv_car_info_bikeCertNo).setRightString(
            carInventory.bikeCertNo
        )
        findViewById<SuperTextView>(R.id.stv_car_info_cccNo).setRightString(carInventory.cccNo)
        findViewById<SuperTextView>(R.id.stv_car_info_cccVersion).setRightString(
            carInventory.cccVersion
        )
        findViewById<SuperTextView>(R.id.stv_car_info_cccIsueDate).setRightString(
            carInventory.cccIsueDate
        )
        findViewById<SuperTextView>(R.id.stv_car_info_manufacturer).setRightString(
            carInventory.manufacturer
        )
        findViewById<SuperTextView>(R.id.stv_car_info_producer).setRightString(carInventory.producer)
        // Each measurement is shown only when present; lengths and voltage are truncated to whole
        // numbers, so 1750.8 becomes "1750mm", while weight keeps decimals, so 55 becomes
        // "55.0kg".
        if (carInventory.bikeLength != null) {
            findViewById<SuperTextView>(R.id.stv_car_info_l).setRightString(
                carInventory.bikeLength.toInt().toString() + "mm"
            )
        }
        if (carInventory.bikeWidth != null) {
            findViewById<SuperTextView>(R.id.stv_car_info_w).setRightString(
                carInventory.bikeWidth.toInt().toString() + "mm"
            )
        }
        if (carInventory.bikeHeight != null) {
            findViewById<SuperTextView>(R.id.stv_car_info_h).setRightString(
                carInventory.bikeHeight.toInt().toString() + "mm"
            )
        }
        if (carInventory.centerDistance != null) {
            findViewById<SuperTextView>(R.id.stv_car_info_centerDistance).setRightString(
                carInventory.centerDistance.toInt().toString() + "mm"
            )
        }
        if (carInventory.weight != null) {
            findViewById<SuperTextView>(R.id.stv_car_info_weight).setRightString(
                carInventory.weight.toDouble().toString() + "kg"
            )
        }
        if (carInventory.maxSpeed != null) {
            findViewById<SuperTextView>(R.id.stv_car_info_maxSpeed).setRightString(
                carInventory.maxSpeed.toString() + "km/h"
            )
        }
        if (carInventory.outputVolume != null) {
            findViewById<SuperTextView>(R.id.stv_car_info_outputVolume).setRightString(
                carInventory.outputVolume.toString() + "W"
            )
        }
        if (carInventory.ratedVolatage != null) {
            findViewById<SuperTextView>(R.id.stv_car_info_ratedVolatage).setRightString(
                carInventory.ratedVolatage.toInt().toString() + "V"
            )
        }

        // 加载图片并应用
        Glide.with(this)
            .load(appSession.ossUrl + carInventory.picId)
            .apply(options)
            .into(findViewById<ImageView>(R.id.img_car_pic))
        // Picture URLs are the session's OSS base plus the stored key; submitParams is seeded with
        // these keys so unchanged photos keep their values, whereas backupSubmitParams is not
        // seeded.
        submitParams.ebikeFrontPic = carInventory.picId

        Glide.with(this)
            .load(appSession.ossUrl + carInventory.vinNoPic)
            .apply(options)
            .into(findViewById<ImageView>(R.id.img_allcar_no))
        submitParams.vinNoPic = carInventory.vinNoPic

        Glide.with(this)
            .load(appSession.ossUrl + carInventory.cccCertPic)
            .apply(options)
            .into(findViewById<ImageView>(R.id.img_car_ccc_pic))
        submitParams.cccCertPic = carInventory.cccCertPic

    }

    //提交修改记录
    private fun submitRecord() {
        // Sends backupSubmitParams, which holds the id plus only the photos uploaded on this
        // screen; on success a toast is shown and the screen closes.
        HttpHelper.create(InventoryApi::class.java)
            .updateInspection(backupSubmitParams)
            .compose(BaseObservable()).subscribe(object : BaseObserver<Boolean>(this) {
                override fun onHandleSuccess(t: Boolean) {
                    ToastUtils.showShort("提交成功！")
                    finish()
                }
            })
    }

    //上传图片回调
    override fun onUploaded(type: OSSUpload.PhotoType?, ossUploadResult: String) {
        // The returned string is the uploaded photo's URL, stored below into the fields matching
        // pendingPhotoTag.
        LogUtils.i("onOSSUploadISuccess:$ossUploadResult")
        try {
            if (type == OSSUpload.PhotoType.PHOTOS) {
                //上一次确定的图片上传成功后图片
                lastPhotoPath = photoPath
                // The tag set when the photo was tapped decides which ImageView and which pair of
                // parameter fields receive the result.
                when (pendingPhotoTag) {
                    "car_pic" -> {
                        LogUtils.i("car_pic图片上传成功")
                        // Shows the local file with memory and disk caching turned off, so the
                        // view reloads from the file every time.
                        Glide.with(this)
                            .load(lastPhotoPath)
                            .apply(RequestOptions().centerCrop().placeholder(R.drawable.ic_image).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                            .into(findViewById<ImageView>(R.id.img_car_pic))
                        // 存储图片URL
                        carPicUrl = ossUploadResult
                        // 更新相关数据
                        submitParams.ebikeFrontPic = carPicUrl
                        // Both parameter objects get the URL, and backupSubmitParams is the one
                        // the update calls send.
                        backupSubmitParams.ebikeFrontPic = carPicUrl
                    }
                    "allcar_no" -> {
                        LogUtils.i("allcar_no图片上传成功")
                        Glide.with(this)
                            .load(lastPhotoPath)
                            .apply(RequestOptions().centerCrop().placeholder(R.drawable.ic_image).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                            .into(findViewById<ImageView>(R.id.img_allcar_no))
                        // 存储图片URL
                        allCarNoUrl = ossUploadResult
                        // 更新相关数据
                        submitParams.vinNoPic = allCarNoUrl
                        backupSubmitParams.vinNoPic = allCarNoUrl
                    }
                    "ccc_pic" -> {
                        LogUtils.i("ccc_pic图片上传成功")
                        Glide.with(this)
                            .load(lastPhotoPath)
                            .apply(RequestOptions().centerCrop().placeholder(R.drawable.ic_image).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                            .into(findViewById<ImageView>(R.id.img_car_ccc_pic))
                        // 存储图片URL
                        cccPicUrl = ossUploadResult
                        // 更新相关数据
                        submitParams.cccCertPic = cccPicUrl
                        backupSubmitParams.cccCertPic = cccPicUrl
                    }
                }

            }
            // The success toast appears for any upload type, even when the tag matches no case.
            LogUtils.i("图片上传成功")
            ToastUtils.showShort("图片上传成功")

        } catch (e: Exception) {
            // Failures inside the handler are only logged; fields assigned before the exception
            // keep their new values.
            LogUtils.e("Exception = ${e.message}")
        }
    }

    //上传图片失败
    override fun onUploadError(errorResult: String) {
        // The error is logged and toasted; stored URLs and parameters keep their previous values.
        LogUtils.e(errorResult)
        try {
            ToastUtils.showShort(errorResult)
        } catch (e:Exception){
            LogUtils.e(e.toString())
        }

    }
}
