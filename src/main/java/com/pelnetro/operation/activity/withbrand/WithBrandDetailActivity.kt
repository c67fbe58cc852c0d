/*
 * Shows one vehicle registration record, fetched by the "KEY_ID" intent extra, and lets the user
 * act on it according to its status. onCreate wires the two collapsible sections and starts the
 * fetch, and showRecord then fills every label and seeds submitParams with the record's existing
 * picture ids. When the status allows editing, tapping a photo sets picType and opens the gallery.
 * onActivityResult uploads the picked file, onUploaded writes the returned id into submitParams,
 * and editSubmit sends it. picType and photoPath are shared by the tap, the picker result and the
 * upload callback, so that order of calls matters.
 */
package com.pelnetro.operation.activity.withbrand

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import com.allen.library.SuperTextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.pelnetro.common_library.FileUtils
import com.pelnetro.common_library.LogUtils
import com.pelnetro.common_library.ToastUtils
import com.pelnetro.operation.R
import com.pelnetro.operation.api.EbikeApi
import com.pelnetro.operation.api.GaRegisterService
import com.pelnetro.operation.activity.BaseActivity
import com.pelnetro.operation.activity.HomeActivity
import com.pelnetro.operation.config.StoragePaths
import com.pelnetro.operation.entity.IdParams
import com.pelnetro.operation.entity.SubmitRecordParams
import com.pelnetro.operation.entity.result.EbikeRecordDTO
import com.pelnetro.operation.http.BaseObservable
import com.pelnetro.operation.http.BaseObserver
import com.pelnetro.operation.http.HttpHelper
import com.pelnetro.operation.http.OSSUpload
import com.pelnetro.operation.listener.UploadCallback
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.lxj.xpopup.XPopup

class WithBrandDetailActivity : BaseActivity(), UploadCallback {

    /**
     * Both sections start collapsed. Each flag flips on every tap of its header and decides which
     * icon and visibility are set next.
     */
    private var isOwnerInfoCollapsed = true
    private var isCarInfoCollapsed = true
    /**
     * photoPath holds the last picked local file and picType names the slot it is for ("car_pic",
     * "ccc_pic" or "buy_pic"). onUploaded reads both to know where a finished upload belongs.
     */
    private var photoPath: String = ""
    private var uploadedPhotoPath: String = ""
    private var picType: String = ""
    /**
     * Only PHOTOS is acted on in onActivityResult and onUploaded, and openGallery resets it to
     * PHOTOS before each pick.
     */
    private var photoType = OSSUpload.PhotoType.PHOTOS
    /**
     * These hold the remote ids returned by uploads, one per slot, and each is copied into
     * submitParams as soon as it arrives.
     */
    private var carPicUrl = ""
    private var cccPicUrl = ""
    private var buyPicUrl = ""

    /**
     * This is the request body for editSubmit. Its picture fields start from the fetched record
     * and are overwritten per slot by uploads, so a resubmit sends the old id for any photo not
     * replaced.
     */
    private val submitParams = SubmitRecordParams()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_with_brand_detail)

        BaseActivity.setupToolbarWithRightText(this, "备案详情", true, "")

        // OSSUpload is initialised here, before any view can start an upload.
        OSSUpload().init(this)

        // initView only wires the header toggles. The status-dependent handlers are attached
        // later, when the asynchronous fetch reaches showRecord.
        initView()
        initData()
    }

    private fun initData() {
        // The same "KEY_ID" extra also keys the fetch below and withdrawRecord, so all requests
        // refer to one record.
        submitParams.id = intent.getStringExtra("KEY_ID")
        val params = IdParams()
        params.authParams = authParams
        params.clientParams = clientParams
        params.id = intent.getStringExtra("KEY_ID")
        // Only the success path is handled here: the decoded record is passed straight to
        // showRecord.
        HttpHelper.create(EbikeApi::class.java)
            .getEbikeRecordDetail(params)
            .compose(BaseObservable())
            .subscribe(object : BaseObserver<EbikeRecordDTO>(this) {
                override fun onHandleSuccess(data: EbikeRecordDTO) {
                    showRecord(data)
                }
            })
    }

    private fun initView() {
        // A tap on a collapsed header sets the up arrow and shows the block; a tap on an expanded
        // one sets the down arrow and hides it.
        findViewById<SuperTextView>(R.id.stv_car_owner_info).setOnClickListener {
            if (isOwnerInfoCollapsed) {
                findViewById<SuperTextView>(R.id.stv_car_owner_info).setRightIcon(R.mipmap.ic_open_up)
                isOwnerInfoCollapsed = false
                findViewById<LinearLayout>(R.id.ll_car_owner_info).visibility = View.VISIBLE
            } else {
                findViewById<SuperTextView>(R.id.stv_car_owner_info).setRightIcon(R.mipmap.ic_open_down)
                isOwnerInfoCollapsed = true
                findViewById<LinearLayout>(R.id.ll_car_owner_info).visibility = View.GONE
            }
        }

        // Same toggle for the car section. It has its own flag, so the two sections open and close
        // independently.
        findViewById<SuperTextView>(R.id.stv_car_info).setOnClickListener {
            if (isCarInfoCollapsed) {
                findViewById<SuperTextView>(R.id.stv_car_info).setRightIcon(R.mipmap.ic_open_up)
                isCarInfoCollapsed = false
                findViewById<LinearLayout>(R.id.ll_car_info).visibility = View.VISIBLE
            } else {
                findViewById<SuperTextView>(R.id.stv_car_info).setRightIcon(R.mipmap.ic_open_down)
                isCarInfoCollapsed = true
                findViewById<LinearLayout>(R.id.ll_car_info).visibility = View.GONE
            }
        }
    }

    /**
     * Fills every label from the record and picks the button's label and action from dto.status.
     * It also seeds submitParams with the three stored picture ids.
     */
    private fun showRecord(dto: EbikeRecordDTO) {
        findViewById<SuperTextView>(R.id.stv_statusCN).setRightString(dto.statusCN)
        findViewById<SuperTextView>(R.id.stv_remark).setRightString(dto.remark)

        findViewById<SuperTextView>(R.id.stv_createTime).setRightString(dto.createTime)
        findViewById<SuperTextView>(R.id.stv_authRegister).setRightString(dto.authRegister)
        // The company label is built from the signed-in user's city, not from the record.
        findViewById<SuperTextView>(R.id.stv_company).setRightString("${userInfo.city}交警支队车管所")
        findViewById<SuperTextView>(R.id.stv_appointmentNo).setRightString(dto.appointmentNo)
        findViewById<SuperTextView>(R.id.stv_vehicleUsage).setRightString(dto.vehicleUsage)
        // When acceptDepName is null the label is not written, so it keeps the layout's text.
        if (dto.acceptDepName != null) {
            findViewById<SuperTextView>(R.id.stv_acceptDepName).setRightString(dto.acceptDepName)
        }
        // Status 4 makes the three photos replaceable and turns the button into a resubmit. Status
        // 3 turns it into a withdrawal, and any other status just closes the screen.
        if (dto.status == 4) {
            findViewById<Button>(R.id.btn_next).text = "重新备案"

            // Each photo tap stores its slot in picType before opening the picker, so the result
            // and the upload callback know which field to update. These taps are wired only for
            // status 4.
            findViewById<ImageView>(R.id.img_car_pic).setOnClickListener {
                picType = "car_pic"
                openGallery()
            }

            findViewById<ImageView>(R.id.img_ccc_pic).setOnClickListener {
                picType = "ccc_pic"
                openGallery()
            }

            findViewById<ImageView>(R.id.img_buy_pic).setOnClickListener {
                picType = "buy_pic"
                openGallery()
            }

            // Sends submitParams as it stands, with the fetched ids plus any uploads that have
            // already finished.
            findViewById<Button>(R.id.btn_next).setOnClickListener {
                editSubmit()
            }
        } else if (dto.status == 3) {
            findViewById<Button>(R.id.btn_next).text = "撤回备案"

            // withdrawRecord runs only from the dialog's confirm action. The cancel action is
            // null, so dismissing the dialog does nothing else.
            findViewById<Button>(R.id.btn_next).setOnClickListener {
                XPopup.Builder(this)
                    .asConfirm("撤回备案", "确定撤回备案后，将从车管所撤回车主与车辆的备案申请。", "再考虑下", "确定撤回",
                        { withdrawRecord() }, null, true)
                    .show()
            }
        } else {
            findViewById<Button>(R.id.btn_next).setOnClickListener {
                finish()
            }
        }

        findViewById<SuperTextView>(R.id.stv_car_owner_idcard_name).setRightString(dto.ownerName)
        findViewById<SuperTextView>(R.id.stv_car_owner_idcard_number).setRightString(dto.cardId)
        // The validity range is shown only when both ends are present, as start and end joined by
        // " - ".
        if (dto.cardValidStartYmd != null && dto.cardValidYmd != null) {
            findViewById<SuperTextView>(R.id.stv_car_owner_idcard_expiryDate).setRightString(
                "${dto.cardValidStartYmd} - ${dto.cardValidYmd}"
            )
        }

        findViewById<SuperTextView>(R.id.stv_car_owner_idcard_address).setRightString(dto.address)
        findViewById<SuperTextView>(R.id.stv_car_owner_idcard_liveAddress).setRightString(dto.liveAddress)
        findViewById<SuperTextView>(R.id.stv_car_owner_phone).setRightString(dto.phone)
        findViewById<SuperTextView>(R.id.stv_business_address).setRightString(userInfo.city)
        findViewById<SuperTextView>(R.id.stv_business_department).setRightString(dto.depName)
        findViewById<SuperTextView>(R.id.stv_car_info_carno).setRightString(dto.plateNo)
        findViewById<SuperTextView>(R.id.stv_car_info_brand).setRightString(dto.brand)
        findViewById<SuperTextView>(R.id.stv_car_info_model).setRightString(dto.model)
        findViewById<SuperTextView>(R.id.stv_car_info_color).setRightString(dto.color)
        findViewById<SuperTextView>(R.id.stv_car_info_vinNo).setRightString(dto.vinNo)
        findViewById<SuperTextView>(R.id.stv_car_info_engineNo).setRightString(dto.engineNo)
        findViewById<SuperTextView>(R.id.stv_car_info_tagNo).setRightString(dto.tagNo)
        findViewById<SuperTextView>(R.id.stv_car_info_engineModel).setRightString(dto.engineModel)

        findViewById<SuperTextView>(R.id.stv_car_info_bikeCertNo).setRightString(dto.bikeCertNo)
        findViewById<SuperTextView>(R.id.stv_car_info_cccNo).setRightString(dto.cccNo)
        findViewById<SuperTextView>(R.id.stv_car_info_cccVersion).setRightString(dto.cccVersion)
        findViewById<SuperTextView>(R.id.stv_car_info_cccIsueDate).setRightString(dto.cccIsueDate)
        findViewById<SuperTextView>(R.id.stv_car_info_manufacturer).setRightString(dto.manufacturer)
        findViewById<SuperTextView>(R.id.stv_car_info_producer).setRightString(dto.producer)
        // Each dimension is labeled only when present, and the value gets a unit suffix: a length
        // of 1700 shows as "1700mm".
        if (dto.bikeLength != null) {
            findViewById<SuperTextView>(R.id.stv_car_info_l).setRightString("${dto.bikeLength}mm")
        }
        if (dto.bikeWidth != null) {
            findViewById<SuperTextView>(R.id.stv_car_info_w).setRightString("${dto.bikeWidth}mm")
        }
        if (dto.bikeHeight != null) {
            findViewById<SuperTextView>(R.id.stv_car_info_h).setRightString("${dto.bikeHeight}mm")
        }
        findViewById<SuperTextView>(R.id.stv_car_info_centerDistance).setRightString("${dto.centerDistance}mm")
        findViewById<SuperTextView>(R.id.stv_car_info_weight).setRightString("${dto.weight}kg")
        findViewById<SuperTextView>(R.id.stv_car_info_maxSpeed).setRightString("${dto.maxSpeed}km/h")
        findViewById<SuperTextView>(R.id.stv_car_info_outputVolume).setRightString("${dto.outputVolume}W")
        findViewById<SuperTextView>(R.id.stv_car_info_ratedVolatage).setRightString("${dto.ratedVolatage}V")
        val picIds = dto.picIds

        // picture ids are joined with "^_^"; the first one is the bike front picture
        val picIdsArray = picIds!!.split("^_^")

        // split returns at least one element: an id string with no separator yields a one-item
        // list holding the whole string.
        if (picIdsArray.isNotEmpty()) {
            Glide.with(this)
                .load(appSession.ossUrl + picIdsArray[0])
                .apply(options)
                .into(findViewById<ImageView>(R.id.img_car_pic))
            // Keeping the existing id means a resubmit still carries the front picture if the user
            // never replaces it.
            submitParams.ebikeFrontPic = picIdsArray[0]
        }

        // The buy slot shows certPicUrlId and maps to certPicUrl, while the ccc slot maps to
        // cccCertPic. onUploaded follows the same mapping.
        Glide.with(this)
            .load(appSession.ossUrl + dto.certPicUrlId)
            .apply(options)
            .into(findViewById<ImageView>(R.id.img_buy_pic))
        submitParams.certPicUrl = dto.certPicUrlId

        LogUtils.d("ossUrl:" + (appSession.ossUrl))
        Glide.with(this)
            .load(appSession.ossUrl + dto.cccCertPicId)
            .apply(options)
            .into(findViewById<ImageView>(R.id.img_ccc_pic))
        submitParams.cccCertPic = dto.cccCertPicId
    }

    /**
     * On success it shows a toast and jumps to HomeActivity. Failures are left to BaseObserver.
     */
    private fun editSubmit() {
        LogUtils.d("editSubmit:" + (submitParams.certPicUrl))
        HttpHelper.create(GaRegisterService::class.java)
            .updateGaRecord(submitParams)
            .compose(BaseObservable())
            .subscribe(object : BaseObserver<Boolean>(this) {
                override fun onHandleSuccess(data: Boolean) {
                    ToastUtils.showShort("信息已上传成功")
                    jumpToActivity(HomeActivity::class.java)
                }
            })
    }

    /**
     * Asks the server to cancel the record with the same "KEY_ID" and closes the screen on
     * success.
     */
    private fun withdrawRecord() {
        val params = IdParams()
        params.authParams = authParams
        params.clientParams = clientParams
        params.id = intent.getStringExtra("KEY_ID")
        HttpHelper.create(GaRegisterService::class.java)
            .cancelGaEbikeRecord(params)
            .compose(BaseObservable())
            .subscribe(object : BaseObserver<Boolean>(this) {
                override fun onHandleSuccess(data: Boolean) {
                    ToastUtils.showShort("成功！")
                    finish()
                }
            })
    }

    /**
     * Opens a single-image picker that compresses the pick into the images directory. The result
     * comes back to onActivityResult, which takes the first returned item.
     */
    private fun openGallery() {
        photoType = OSSUpload.PhotoType.PHOTOS
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .compress(true)
            .compressSavePath(FileUtils.createDir(StoragePaths.IMAGES_DIR))
            .selectionMode(PictureConfig.SINGLE)
            .imageSpanCount(3)
            .forResult(188)
    }

    /**
     * Only resultCode is checked, so every successful result is handled as the image picked in
     * openGallery. picType, set by the tapped picture, decides which field receives it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            val resultMedia = PictureSelector.obtainMultipleResult(data)
            val localMedia: LocalMedia = resultMedia[0]

            photoPath = localMedia.path
            when (photoType) {
                OSSUpload.PhotoType.PHOTOS -> {
                    // Captures the slot and file at the moment this upload starts, because later
                    // taps and picks may change the fields before it finishes.
                    val slot = picType
                    val path = photoPath
                    // While onUploaded runs, the callback swaps in the captured values, then
                    // restores the current ones. For example, if the user picks a car photo and
                    // taps the ccc photo before that upload ends, picType is "ccc_pic". The
                    // callback sets it to "car_pic", handles the car upload, and puts "ccc_pic"
                    // back.
                    OSSUpload().ossUpdate(this, OSSUpload.PhotoType.PHOTOS, photoPath, object : UploadCallback {
                        override fun onUploaded(type: OSSUpload.PhotoType?, ossUploadResult: String) {
                            val currentType = picType
                            val currentPath = photoPath
                            picType = slot
                            photoPath = path
                            this@WithBrandDetailActivity.onUploaded(type, ossUploadResult)
                            picType = currentType
                            photoPath = currentPath
                        }

                        // Upload errors are forwarded unchanged, with no slot state involved.
                        override fun onUploadError(errorResult: String) {
                            this@WithBrandDetailActivity.onUploadError(errorResult)
                        }
                    }, pDialog)
                    // This is set before the upload completes, and onUploaded sets it again from
                    // photoPath. Each upload's callback hands onUploaded the slot and file it was
                    // started for.
                    uploadedPhotoPath = photoPath
                }
                else -> {
                }
            }
        }
    }

    /**
     * For PHOTOS it shows the local file in the slot's view and stores the remote id into the
     * slot's field and into submitParams. A picType matching no slot only produces the success
     * toast. Exceptions are logged and swallowed, so none reach the upload callback.
     */
    override fun onUploaded(type: OSSUpload.PhotoType?, ossUploadResult: String) {
        LogUtils.i("onOSSUploadISuccess:$ossUploadResult")

        try {
            if (type != null) {
                when (type) {
                    OSSUpload.PhotoType.PHOTOS -> {
                        // The view is fed the local file, not the remote id, so it shows the new
                        // picture without any download.
                        uploadedPhotoPath = photoPath
                        when (picType) {
                            "car_pic" -> {
                                LogUtils.i("car_pic图片上传成功")
                                // Disk and memory caching are turned off so that a new file
                                // reusing an earlier path is read afresh, not taken from cache.
                                Glide.with(this)
                                    .load(uploadedPhotoPath)
                                    .apply(RequestOptions().centerCrop().placeholder(R.drawable.icon_pic).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                                    .into(findViewById<ImageView>(R.id.img_car_pic))
                                // A car upload goes to ebikeFrontPic, the same field showRecord
                                // seeded from the first picture id.
                                carPicUrl = ossUploadResult

                                submitParams.ebikeFrontPic = carPicUrl
                            }
                            "ccc_pic" -> {
                                LogUtils.i("ccc_pic图片上传成功")
                                Glide.with(this)
                                    .load(uploadedPhotoPath)
                                    .apply(RequestOptions().centerCrop().placeholder(R.drawable.icon_pic).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                                    .into(findViewById<ImageView>(R.id.img_ccc_pic))
                                cccPicUrl = ossUploadResult
                                submitParams.cccCertPic = cccPicUrl
                            }
                            "buy_pic" -> {
                                LogUtils.i("buy_pic图片上传成功")
                                Glide.with(this)
                                    .load(uploadedPhotoPath)
                                    .apply(RequestOptions().centerCrop().placeholder(R.drawable.icon_pic).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                                    .into(findViewById<ImageView>(R.id.img_buy_pic))
                                buyPicUrl = ossUploadResult
                                submitParams.certPicUrl = buyPicUrl
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
            // This toast is shown whenever no exception occurs, including when type is null.
            LogUtils.i("图片上传成功")
            ToastUtils.showShort("图片上传成功")

        } catch (e: Exception) {
            LogUtils.e("Exception = " + e.message)
        }
    }

    /**
     * Logs the message, then shows it as a toast. A failure of the toast itself is only logged.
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
