/*
 * Runs a registration form for a new vehicle without a plate: it collects the tag, phone,
 * verification code, VIN, photos, ID card data and a service package into uploadParams, posts
 * them, and then either stops or moves on to payment. onCreate calls setupViews, bindListeners and
 * initOcr in that order. setupViews requests packages for the current serviceType and then
 * prefills the form from ebikeRecord. Because the listeners are attached only after the radio
 * buttons are set, those first settings cause no reload. Photo picks come back through
 * onActivityResult, which starts an OSSUpload; its onUploaded callback stores the returned string
 * that submit sends. Package lists are cached per type in normalPopup/gpsPopup, and
 * selectedPackage supplies the id and price for submit and payment.
 */
package com.pelnetro.operation.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.baidu.ocr.sdk.OCR
import com.baidu.ocr.sdk.OnResultListener
import com.baidu.ocr.sdk.exception.OCRError
import com.baidu.ocr.sdk.model.AccessToken
import com.baidu.ocr.sdk.model.IDCardParams
import com.baidu.ocr.sdk.model.IDCardResult
import com.baidu.ocr.ui.camera.CameraActivity
import com.bigkoo.alertview.AlertView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.pelnetro.common_library.FileUtils
import com.pelnetro.common_library.LogUtils
import com.pelnetro.common_library.SPUtils
import com.pelnetro.common_library.TimeUtils
import com.pelnetro.common_library.ToastUtils
import com.pelnetro.operation.R
import com.pelnetro.operation.adapter.AppServicePackageAdapter
import com.pelnetro.operation.api.OperaterService
import com.pelnetro.operation.api.OrderApi
import com.pelnetro.operation.api.RecordService
import com.pelnetro.operation.config.StoragePaths
import com.pelnetro.operation.entity.PayOrderParams
import com.pelnetro.operation.entity.PhoneParams
import com.pelnetro.operation.entity.ServiceListParams
import com.pelnetro.operation.entity.SetupParamsDTO
import com.pelnetro.operation.entity.UploadParams
import com.pelnetro.operation.entity.result.AppServicePackageListDTO
import com.pelnetro.operation.entity.result.EbikeRecordDTO
import com.pelnetro.operation.entity.result.ListResult
import com.pelnetro.operation.entity.result.OrderDTO
import com.pelnetro.operation.entity.result.ValidatePhoneDTO
import com.pelnetro.operation.http.BaseObservable
import com.pelnetro.operation.http.BaseObserver
import com.pelnetro.operation.http.HttpHelper
import com.pelnetro.operation.http.OSSUpload
import com.pelnetro.operation.http.OSSUpload.PhotoType
import com.pelnetro.operation.http.ProgressObserver
import com.pelnetro.operation.listener.UploadCallback
import com.pelnetro.operation.util.CommonUtils
import com.pelnetro.operation.util.PopupUtils
import com.pelnetro.operation.widget.OnMultiClickListener
import com.pelnetro.operation.widget.ScanActivity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.cyretor.dialogutil.DialogUtils
import com.cyretor.dialogutil.listener.DialogListener

import kotlinx.android.synthetic.main.activity_no_plate_no.*

import java.io.File


/**
 * Implements UploadCallback so that every OSSUpload started here reports back to onUploaded or
 * onUploadError on this same instance.
 */
class NoPlateNoActivity : BaseActivity(), View.OnClickListener, UploadCallback {
    /**
     * When non-null, initView prefills the form from this record and switches to a view-only
     * layout, hiding the ID card, package and total rows.
     */
    private var ebikeRecord: EbikeRecordDTO? = null
    private var normalPopup: PopupWindow? = null
    private var gpsPopup: PopupWindow? = null
    /**
     * Holds whichever popup is shown at the moment, either normalPopup or gpsPopup. The item-click
     * handlers in loadServicePackages dismiss it through this field, so ll_gpsrecord_select must
     * set it before showing.
     */
    private var currentPopup: PopupWindow? = null
    /**
     * Captured once from the window in setupViews. Its alpha is lowered before a package popup is
     * shown so the page behind it dims.
     */
    private var windowParams: WindowManager.LayoutParams? = null
    /**
     * One instance is kept for the whole screen. The radio listeners, checkPhoneAuthStatus and the
     * OCR callback write into it at different times, and submitRegistration fills the rest just
     * before posting.
     */
    val uploadParams = UploadParams()
    /**
     * Reused by both sendVerificationCode and checkPhoneAuthStatus. Each call overwrites the phone
     * from the current text field.
     */
    private var phoneParams = PhoneParams()
    /**
     * Starts at 3. setupViews and the GPS radio group switch it between 3 and 6, and initView can
     * replace it from the record, where 4, 5 and 6 all show the GPS section.
     */
    private var serviceType = 3
    private val setupParams = SetupParamsDTO.getInstance()
    private val idCardFrontRequest = 101
    private val idCardBackRequest = 102
    /**
     * Gallery picks all return with request code 188, so this field is what tells onActivityResult
     * which slot the picked image belongs to. It must be set before the gallery opens.
     */
    private var photoType = PhotoType.VEHICLE_PHOTOS
    /**
     * The strings returned by the upload, which are sent on submit and previewed by prefixing
     * appSession.getOSSUrl(). The *Path fields below hold local files instead.
     */
    private var vehiclePhotoUrl = ""
    private var threeCertificatesUrl = ""
    private var idCardUrl = ""
    /**
     * The local file of the most recent pick or capture. onUploaded shows it as the preview, so it
     * assumes no other pick replaced it before the upload callback arrived.
     */
    private var currentPhotoPath = ""
    private var vehiclePhotoPath = ""
    private var threeCertificatesPath = ""
    private var idCardPath = ""
    /**
     * A fixed file that the ID card camera writes and that OCR and upload then read. Each capture
     * overwrites the previous one.
     */
    private val idCardOutputPath =
        FileUtils.createDir(StoragePaths.IMAGES_DIR) + "idcard.jpg"
    /**
     * selectedPackage is what submit and payment read. normalPackage and gpsPackage keep the first
     * row of each type's list as the default restored when the GPS radio toggles back.
     */
    private var selectedPackage = AppServicePackageListDTO()
    private var normalPackage = AppServicePackageListDTO()
    private var gpsPackage = AppServicePackageListDTO()
    /**
     * Runs from setupViews after the package request has been sent, so serviceType taken from the
     * record changes the GPS layout but not the request already made.
     */
    private fun initView() {
        tv_record_administration!!.text = userInfo.depName
        tv_authorized_registrant!!.text = userInfo.name
        try {
            if (ebikeRecord != null) {
                serviceType = ebikeRecord!!.serviceType
                et_electronic_tag!!.setText(ebikeRecord!!.tagNo)
                et_user_phone!!.setText(ebikeRecord!!.phone)
                et_vin_num!!.setText(ebikeRecord!!.vinNo)
                iv_id_card_tip!!.setVisibility(View.GONE)
                iv_id_card!!.setVisibility(View.VISIBLE)
                if (ebikeRecord!!.picIds != null) {
                    val picIds: String = ebikeRecord!!.picIds!!
                    // Worked example: "a.jpg^_^#^_^c.jpg" gives a.jpg as the vehicle photo and
                    // c.jpg as the three-certificates photo. An entry equal to "#" is skipped, and
                    // index 1 is never read.
                    val ids: List<String> = picIds.split("^_^")
                    if (ids.size > 0 && ids[0] != "#") {
                        vehiclePhotoUrl = ids[0]
                        iv_vehicle_photos!!.setVisibility(View.VISIBLE)
                        Glide.with(this)
                            .load(appSession.getOSSUrl() + vehiclePhotoUrl)
                            .apply(options)
                            .into(iv_vehicle_photos)
                    }
                    if (ids.size > 2 && ids[2] != "#") {
                        threeCertificatesUrl = ids[2]
                        iv_three_certificates!!.setVisibility(View.VISIBLE)
                        Glide.with(this)
                            .load(appSession.getOSSUrl() + threeCertificatesUrl)
                            .apply(options)
                            .into(iv_three_certificates)
                    }
                }
                // Record mode hides the ID card, package selection and total, and shows the stored
                // remark, so the record is displayed rather than entered.
                rl_id_card!!.setVisibility(View.GONE)
                ll_gpsrecord_select!!.setVisibility(View.GONE)
                rl_total!!.setVisibility(View.GONE)
                ll_remark!!.setVisibility(View.VISIBLE)
                if (ebikeRecord!!.remark != null) {
                    tv_remark!!.text = ebikeRecord!!.remark
                }
                if (ebikeRecord!!.gpsDeviceNo != null) {
                    et_gps_tag!!.setText(ebikeRecord!!.gpsDeviceNo)
                }
                if (ebikeRecord!!.vehicleType == 1) {
                    rb_car_new_details!!.isChecked = true
                    rb_car_old_details!!.isChecked = false
                } else if (ebikeRecord!!.vehicleType == 2) {
                    rb_car_old_details!!.isChecked = true
                    rb_car_new_details!!.isChecked = false
                }
            }
        } catch (e: Exception) {
            LogUtils.e(e.toString())
        }
        // No listener is attached yet at this point, so checking rb_yes here does not set
        // serviceType to 6 or reload packages. A record with type 4 or 5 keeps that value.
        if (serviceType == 6 || serviceType == 5 || serviceType == 4) {
            rl_isupgps_tip!!.setVisibility(View.VISIBLE)
            rb_yes!!.isChecked = true
            rb_no!!.isChecked = false
            rl_isgps_yesview!!.setVisibility(View.VISIBLE)
        } else {
            rl_isupgps_tip!!.setVisibility(View.GONE)
            rl_isgps_yesview!!.setVisibility(View.GONE)
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed result is dropped here, so the branches below can read data
        // without a null check.
        if (resultCode != RESULT_OK) {
            return
        }
        // Scan request codes match the ones passed in onClick and bindListeners: 4 fills the VIN,
        // 0 the electronic tag and 2 the GPS device number.
        if (requestCode == 4) {
            et_vin_num!!.setText(data!!.getStringExtra(ScanActivity.SCAN_RESULT))
        } else if (requestCode == 0) {
            et_electronic_tag!!.setText(data!!.getStringExtra(ScanActivity.SCAN_RESULT))
        } else if (requestCode == 2) {
            et_gps_tag!!.setText(data!!.getStringExtra(ScanActivity.SCAN_RESULT))
        } else if (requestCode == idCardFrontRequest) {
            currentPhotoPath = idCardOutputPath
            startIdCardOcr("front", currentPhotoPath)
        } else if (requestCode == idCardBackRequest) {
            currentPhotoPath = idCardOutputPath
            // This branch uploads the captured file as IDENTITY_PHOTO directly, with no OCR.
            OSSUpload().ossUpdate(
                this@NoPlateNoActivity,
                PhotoType.IDENTITY_PHOTO,
                idCardOutputPath,
                this@NoPlateNoActivity,
                pDialog
            )
            idCardPath = idCardOutputPath
        } else { //图片选择结果
            val selectList: List<LocalMedia> = PictureSelector.obtainMultipleResult(data)
            currentPhotoPath = selectList[0].path
            when (photoType) {
                // An ID card picked from the gallery is uploaded under PASSPORT_PHOTOS. onUploaded
                // handles that type in the same way as IDENTITY_PHOTO, filling idCardUrl and
                // iv_id_card.
                PhotoType.IDENTITY_PHOTO -> {
                    OSSUpload().ossUpdate(
                        this@NoPlateNoActivity,
                        PhotoType.PASSPORT_PHOTOS,
                        currentPhotoPath,
                        this@NoPlateNoActivity,
                        pDialog
                    )
                    idCardPath = currentPhotoPath
                }
                PhotoType.VEHICLE_PHOTOS -> {
                    OSSUpload().ossUpdate(
                        this@NoPlateNoActivity,
                        PhotoType.VEHICLE_PHOTOS,
                        currentPhotoPath,
                        this@NoPlateNoActivity,
                        pDialog
                    )
                    vehiclePhotoPath = currentPhotoPath
                }
                PhotoType.THREE_CERTIFICATES -> {
                    OSSUpload().ossUpdate(
                        this@NoPlateNoActivity,
                        PhotoType.THREE_CERTIFICATES,
                        currentPhotoPath,
                        this@NoPlateNoActivity,
                        pDialog
                    )
                    threeCertificatesPath = currentPhotoPath
                }
                PhotoType.PASSPORT_PHOTOS -> {
                    OSSUpload().ossUpdate(
                        this@NoPlateNoActivity,
                        PhotoType.PASSPORT_PHOTOS,
                        currentPhotoPath,
                        this@NoPlateNoActivity,
                        pDialog
                    )
                    idCardPath = currentPhotoPath
                }
                else -> {}
            }
        }
    }

    override fun onClick(view: View?) {
        // view is force-unwrapped, so this handler expects to be called only with a real view from
        // the listeners that bindListeners attaches.
        when (view!!.id) {
            R.id.iv_id_card_tip -> {
                photoType = PhotoType.IDENTITY_PHOTO
                // Positions 0 to 3 of this sheet map straight onto openPhotoSource's cases. A
                // position of -1 is ignored.
                AlertView(
                    null, null, "取消",
                    null, arrayOf("扫描身份证", "上传身份证", "港澳台身份证", "护照"),
                    this@NoPlateNoActivity,
                    AlertView.Style.ActionSheet
                ) { o, position ->
                    if (position != -1) {
                        openPhotoSource(position)
                    }
                }.show()
            }
            R.id.iv_id_card -> {
                // Unlike the tip sheet, this one starts with the preview entry, so upload choices
                // are shifted by one. For example, tapping the fifth entry gives position 4, which
                // becomes openPhotoSource(3) and switches photoType to PASSPORT_PHOTOS.
                AlertView(
                    null, null, "取消",
                    null, arrayOf(
                        "查看原图", "扫描身份证", "上传身份证", "港澳台身份证", "护照"
                    ),
                    this@NoPlateNoActivity,
                    AlertView.Style.ActionSheet
                ) { o, position ->
                    if (position == 0) {
                        // The preview is built from the uploaded URL, not the local file, so it
                        // shows what was actually uploaded.
                        val bundle =
                            Bundle()
                        bundle.putString(
                            "photo_path",
                            appSession.getOSSUrl() + idCardUrl
                        )
                        jumpToActivity(
                            PreviewActivity::class.java,
                            bundle
                        )
                    } else if (position > 0) {
                        photoType = PhotoType.IDENTITY_PHOTO
                        openPhotoSource(position - 1)
                    }
                }.show()
            }
            R.id.iv_vehicle_photos_tip -> {
                photoType = PhotoType.VEHICLE_PHOTOS
                // The gallery always answers with request 188; photoType, set just above, is what
                // routes the result to the vehicle photo slot.
                PictureSelector.create(this@NoPlateNoActivity)
                    .openGallery(PictureMimeType.ofImage())
                    .compress(true)
                    .compressSavePath(FileUtils.createDir(StoragePaths.IMAGES_DIR))
                    .selectionMode(PictureConfig.SINGLE)
                    .imageSpanCount(3)
                    .forResult(188)
            }
            R.id.iv_vehicle_photos -> {
                // The preview entry opens PreviewActivity on the uploaded URL; the second entry
                // reopens the gallery for the same slot.
                AlertView(
                    null, null, "取消",
                    null,
                    arrayOf("查看原图", "选择图片"),
                    this@NoPlateNoActivity,
                    AlertView.Style.ActionSheet
                ) { o, position ->
                    if (position == 0) {
                        val bundle =
                            Bundle()
                        bundle.putString(
                            "photo_path",
                            appSession.getOSSUrl() + vehiclePhotoUrl
                        )
                        jumpToActivity(
                            PreviewActivity::class.java,
                            bundle
                        )
                    }
                    if (position == 1) {
                        photoType = PhotoType.VEHICLE_PHOTOS
                        PictureSelector.create(this@NoPlateNoActivity)
                            .openGallery(PictureMimeType.ofImage())
                            .compress(true)
                            .compressSavePath(FileUtils.createDir(StoragePaths.IMAGES_DIR))
                            .selectionMode(PictureConfig.SINGLE)
                            .imageSpanCount(3)
                            .forResult(188)
                    }
                }.show()
            }
            R.id.iv_three_certificates_tip -> {
                photoType = PhotoType.THREE_CERTIFICATES
                PictureSelector.create(this@NoPlateNoActivity)
                    .openGallery(PictureMimeType.ofImage())
                    .compress(true)
                    .compressSavePath(FileUtils.createDir(StoragePaths.IMAGES_DIR))
                    .selectionMode(PictureConfig.SINGLE)
                    .imageSpanCount(3)
                    .forResult(188)
            }
            R.id.iv_three_certificates -> {
                AlertView(
                    null, null, "取消",
                    null, arrayOf("查看原图", "选择图片"),
                    this@NoPlateNoActivity,
                    AlertView.Style.ActionSheet
                ) { o, position ->
                    if (position == 0) {
                        val bundle =
                            Bundle()
                        bundle.putString(
                            "photo_path",
                            appSession.getOSSUrl() + threeCertificatesUrl
                        )
                        jumpToActivity(
                            PreviewActivity::class.java,
                            bundle
                        )
                    }
                    if (position == 1) {
                        photoType = PhotoType.THREE_CERTIFICATES
                        PictureSelector.create(this@NoPlateNoActivity)
                            .openGallery(PictureMimeType.ofImage())
                            .compress(true)
                            .compressSavePath(FileUtils.createDir(StoragePaths.IMAGES_DIR))
                            .selectionMode(PictureConfig.SINGLE)
                            .imageSpanCount(3)
                            .forResult(188)
                    }
                }.show()
            }
            // Scan type 2 and request 2 pair with the GPS branch in onActivityResult.
            R.id.iv_gps_scan -> {
                val intent =
                    Intent(this@NoPlateNoActivity, ScanActivity::class.java)
                val bundle = Bundle()
                bundle.putInt("KEY_SCAN_TYPE", 2)
                intent.putExtras(bundle)
                startActivityForResult(intent, 2)
            }
            R.id.ll_gpsrecord_select -> {
                // Type 6 uses the GPS package list; every other type uses the normal list.
                if (serviceType == 6) {
                    currentPopup = gpsPopup
                } else {
                    currentPopup = normalPopup
                }
                // A null popup means the list for this type has not arrived yet or came back
                // empty, since loadServicePackages builds no popup for an empty list. The dialog
                // only informs the user, and nothing else happens.
                if (currentPopup == null) {
                    DialogUtils.buildAlert(
                        "",
                        "请联系后台人员配置服务",
                        ContactAdminDialogListener()
                    ).show()
                    return
                }
                // The window is dimmed to 0.7 alpha through the saved windowParams before the
                // popup opens at the bottom of the content root.
                windowParams!!.alpha = 0.7f
                getWindow().attributes = windowParams
                currentPopup!!.showAtLocation(
                    (findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0),
                    Gravity.BOTTOM, 0, 0
                )
            }
            R.id.tv_get_verification_code -> sendVerificationCode()
            R.id.iv_scan -> {
                val intent =
                    Intent(this@NoPlateNoActivity, ScanActivity::class.java)
                val bundle = Bundle()
                bundle.putInt("KEY_SCAN_TYPE", 0)
                intent.putExtras(bundle)
                startActivityForResult(intent, 0)
            }
        }
    }

    /**
     * The call order matters: setupViews sets the initial GPS radio state before bindListeners
     * attaches the change listener, so that setup does not fire a second package load.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_no_plate_no)
        setupViews()
        bindListeners()
        initOcr()
    }

    /**
     * Catches the back key on ACTION_DOWN and returns true, so the system does not finish the
     * activity. Only the dialog's first button calls finish.
     */
    override fun onKeyDown(
        keyCode: Int,
        event: KeyEvent
    ): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            DialogUtils.buildAlert(
                "",
                "确定退出当前页面？",
                object : DialogListener() {
                    override fun onFirst() {
                        finish()
                    }

                    override fun onSecond() {}
                }
            ).show()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Cancelling the timer stops onTick and onFinish from touching the verification button after
     * the activity is destroyed.
     */
    override fun onDestroy() {
        countDownTimer.cancel()
        super.onDestroy()
    }

    private fun bindListeners() {
        // The toolbar's right text opens MyRecordActivity with position 2 in its bundle.
        BaseActivity.getRightTextView(this).setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("position", 2)
            jumpToActivity(MyRecordActivity::class.java, bundle)
        }
        iv_scan!!.setOnClickListener(this)
        iv_gps_scan!!.setOnClickListener(this)
        iv_id_card_tip!!.setOnClickListener(this)
        iv_id_card!!.setOnClickListener(this)
        iv_vehicle_photos_tip!!.setOnClickListener(this)
        iv_vehicle_photos!!.setOnClickListener(this)
        iv_three_certificates_tip!!.setOnClickListener(this)
        iv_three_certificates!!.setOnClickListener(this)
        et_user_phone!!.addTextChangedListener(phoneTextWatcher)
        tv_get_verification_code!!.setOnClickListener(this)
        // Vehicle and bike types go into uploadParams only when a radio changes. If the user never
        // touches a group, submit sends whatever uploadParams already holds.
        rg_car_degree_of_wear!!.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb_car_new_details -> uploadParams.setVehicleType(1)
                R.id.rb_car_old_details -> uploadParams.setVehicleType(2)
            }
        }
        // Toggling the GPS radio switches serviceType, then either loads that type's list or
        // restores its cached popup and default. Restoring uses the cached first row: if the user
        // had picked the second GPS package and toggles No then Yes, selectedPackage returns to
        // the first.
        rg_isgps_select!!.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb_yes -> {
                    rl_isgps_yesview!!.setVisibility(View.VISIBLE)
                    serviceType = 6
                }
                R.id.rb_no -> {
                    rl_isgps_yesview!!.setVisibility(View.GONE)
                    serviceType = 3
                }
            }
            if (serviceType == 6) {
                if (gpsPopup == null) {
                    loadServicePackages()
                } else {
                    currentPopup = gpsPopup
                    selectedPackage = gpsPackage
                    tv_gpsrecord_select_type!!.text = selectedPackage.getName()
                    tv_total_num!!.text = selectedPackage.getPrice().toString() + ""
                }
            } else {
                if (normalPopup == null) {
                    loadServicePackages()
                } else {
                    currentPopup = normalPopup
                    selectedPackage = normalPackage
                    tv_gpsrecord_select_type!!.text = selectedPackage.getName()
                    tv_total_num!!.text = selectedPackage.getPrice().toString() + ""
                }
            }
        }
        ll_gpsrecord_select!!.setOnClickListener(this)
        rg_car_type_select!!.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb_car_new_type -> uploadParams.setBikeType(1)
                R.id.rb_car_old_type -> uploadParams.setBikeType(2)
            }
        }
        btn_sure!!.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                submitRegistration()
            }
        })
        // This runs after initView, so it overrides the tip visibility that a record with type 4,
        // 5 or 6 set. With isSenior not equal to 1, the tip is hidden again.
        if (setupParams.getIsSenior() != null && setupParams.getIsSenior() == 1) {
            rl_isupgps_tip!!.setVisibility(View.VISIBLE)
        } else {
            rl_isupgps_tip!!.setVisibility(View.GONE)
        }
        // Scan type 4 with request 4 returns the VIN through onActivityResult.
        iv_vin_scan!!.setOnClickListener {
            val intent =
                Intent(this@NoPlateNoActivity, ScanActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("KEY_SCAN_TYPE", 4)
            intent.putExtras(bundle)
            startActivityForResult(intent, 4)
        }
    }

    /**
     * Performs one-time setup, and must run before initView and before any upload. It initialises
     * OSSUpload, the shared preferences and windowParams, then picks the starting serviceType from
     * isSenior: 6 with the GPS section shown when it equals 1, otherwise 3 with the section
     * hidden.
     */
    private fun setupViews() {
        OSSUpload().init(this@NoPlateNoActivity)
        sp = SPUtils.getInstance("operation_user")
        pDialog.setCancelable(true)
        windowParams = getWindow().attributes
        if (setupParams.getIsSenior() == null || setupParams.getIsSenior() != 1) {
            serviceType = 3
            rl_isupgps_tip!!.setVisibility(View.GONE)
            rl_isgps_yesview!!.setVisibility(View.GONE)
        } else {
            serviceType = 6
            rb_yes!!.isChecked = true
            rb_no!!.isChecked = false
            rl_isupgps_tip!!.setVisibility(View.VISIBLE)
            rl_isgps_yesview!!.setVisibility(View.VISIBLE)
        }
        // The request carries the serviceType in force right now; initView runs afterwards and may
        // replace it from the record. The response handler fills the cache slot of the type that
        // was requested.
        loadServicePackages()

        //处理顶部导航栏显示效果
        BaseActivity.setupToolbar(this@NoPlateNoActivity, "新车免牌登记", true)
        // The toolbar navigation asks for confirmation in the same way as the back key; only the
        // first button finishes the activity.
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener(View.OnClickListener {
            DialogUtils.buildAlert(
                "",
                "是否退出当前备案？",
                object : DialogListener() {
                    override fun onFirst() {
                        finish()
                    }

                    override fun onSecond() {}
                }
            ).show()
        })
        initView()
    }

    /**
     * Both buttons do nothing, so the dialog that uses this listener is informational only.
     */
    internal class ContactAdminDialogListener : DialogListener() {
        override fun onFirst() {}
        override fun onSecond() {}
    }

    /**
     * 加载服务包信息
     */
    private fun loadServicePackages() {
        // Requests active packages (status 1) for the serviceType current at call time, kept in
        // requestedType. The response can arrive after the user has toggled the GPS radio, so the
        // handler compares the requested type with the current one before changing the visible
        // selection.
        val params = ServiceListParams()
        params.setAuthParams(authParams)
        params.setClientParams(clientParams)
        params.setStatus(1)
        val requestedType = serviceType
        params.setServiceType(requestedType)
        val observable = HttpHelper.create(
            RecordService::class.java
        ).getServicePackageList(params).compose(BaseObservable())
        observable.subscribe(object :
            BaseObserver<ListResult<AppServicePackageListDTO>>(DialogUtils.context!!) {
            override fun onHandleSuccess(result: ListResult<AppServicePackageListDTO>) {
                // When isFree is not 1, rows without an insurance id are removed. When it is 1,
                // those rows stay but are relabelled so they read as the no-service choice.
                if (SetupParamsDTO.getInstance().getIsFree() == null || SetupParamsDTO.getInstance().getIsFree() != 1) {
                    //不免费时，隐藏免费服务包
                    val rows: MutableList<AppServicePackageListDTO> =
                        ArrayList<AppServicePackageListDTO>()
                    if (result.getRows() != null) {
                        for (dto in result.getRows()) {
                            if (!TextUtils.isEmpty(dto.getInsuranceId())) {
                                rows.add(dto)
                            }
                        }
                    }
                    result.setRows(rows)
                } else {
                    if (result.getRows() != null) {
                        for (dto in result.getRows()) {
                            if (TextUtils.isEmpty(dto!!.getInsuranceId())) dto!!.setName("不要服务")
                        }
                    }
                }
                // The first row becomes the cached default for the requested type, and the default
                // selection while that type is still chosen. An empty list clears both labels and
                // caches a fresh empty DTO, so submit sends its price and no package id.
                val isCurrent = (requestedType == 6) == (serviceType == 6)
                if (result.getRows() != null && result.getRows().size > 0) {
                    val first = result.getRows().get(0)
                    if (isCurrent) {
                        selectedPackage = first
                        tv_gpsrecord_select_type!!.text = selectedPackage.getName()
                        tv_total_num!!.text = selectedPackage.getPrice().toString() + ""
                    }
                    if (requestedType == 6) {
                        gpsPackage = first
                    } else {
                        normalPackage = first
                    }
                } else {
                    val empty =
                        AppServicePackageListDTO()
                    if (isCurrent) {
                        selectedPackage = empty
                        tv_gpsrecord_select_type!!.text = ""
                        tv_total_num!!.text = ""
                    }
                    if (requestedType == 6) {
                        gpsPackage = empty
                    } else {
                        normalPackage = empty
                    }
                }
                // An empty or null list builds no popup, which is why ll_gpsrecord_select shows
                // the contact-admin dialog in that case.
                if (result.getRows() == null || result.getRows().isEmpty()) {
                    return
                }
                if (requestedType == 6) {
                    // Each popup captures this response's rows, so a click always reads from the
                    // list it was built from. Replacing the popup on a later load also replaces
                    // the rows.
                    gpsPopup = PopupUtils.bottomListPopup(
                        this@NoPlateNoActivity,
                        "选择服务",
                        AppServicePackageAdapter(
                            this@NoPlateNoActivity,
                            result.getRows()
                        ),
                        { parent, view, position, id ->
                            selectedPackage = result.getRows().get(position)
                            tv_gpsrecord_select_type!!.text = selectedPackage.getName()
                            tv_total_num!!.text = selectedPackage.getPrice().toString() + ""
                            currentPopup!!.dismiss()
                        }
                    )
                    if (isCurrent) currentPopup = gpsPopup
                } else {
                    normalPopup = PopupUtils.bottomListPopup(
                        this@NoPlateNoActivity,
                        "选择服务",
                        AppServicePackageAdapter(
                            this@NoPlateNoActivity,
                            result.getRows()
                        ),
                        { parent, view, position, id ->
                            selectedPackage = result.getRows().get(position)
                            tv_gpsrecord_select_type!!.text = selectedPackage.getName()
                            tv_total_num!!.text = selectedPackage.getPrice().toString() + ""
                            currentPopup!!.dismiss()
                        }
                    )
                    if (isCurrent) currentPopup = normalPopup
                }
            }

            // Load errors only show a toast. The cached popup and package for that type stay as
            // they were, so a later GPS toggle tries to load again.
            override fun onHandleError(
                code: Int,
                message: String
            ) {
                ToastUtils.showShort(message)
            }
        })
    }

    /**
     * 发送验证码
     */
    private fun sendVerificationCode() {
        // Refreshes the client IP and the phone before each send. A true result starts the
        // 60-second countdown, which blocks clicks on the button until onFinish.
        clientParams.setIp(CommonUtils.getIpAddress())
        phoneParams.setAuthParams(authParams)
        phoneParams.setClientParams(clientParams)
        phoneParams.setPhone(et_user_phone!!.text.toString())
        HttpHelper.create(OperaterService::class.java).sendVerifyCode(phoneParams)
            .compose(BaseObservable())
            .subscribe(object :
                BaseObserver<Boolean>(this@NoPlateNoActivity) {
                override fun onHandleSuccess(result: Boolean) {
                    onCodeSent((result as Boolean))
                }

                /**
                 * 发送验证码结果
                 */
                private fun onCodeSent(isSend: Boolean) {
                    if (isSend) { //发送验证码成功
                        countDownTimer.start()
                    } else { //发送验证码失败
                        ToastUtils.showShort("获取验证码失败")
                    }
                }
            })
    }

    /**
     * 监听电话号码是否输入11位的电话
     */
    private val phoneTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
        }

        // Fires after every edit. An 11-character number starting with '1' enables the send button
        // and checks the phone's auth status each time the text is in that state. Any other text
        // only hides the status tip.
        override fun afterTextChanged(s: Editable?) {
            if (s != null) {
                if (s.length == 11 && s.get(0) == '1') { //是11位手机就启用发送按钮，并查询认证状态
                    tv_get_verification_code!!.setClickable(true)
                    tv_get_verification_code!!.setEnabled(true)
                    tv_get_verification_code!!.setBackgroundColor(
                        ContextCompat.getColor(this@NoPlateNoActivity, R.color.colorPrimary)
                    )
                    checkPhoneAuthStatus()
                } else {
                    tv_user_phone_tip!!.visibility = View.GONE
                }
            }
        }
    }

    /**
     * 清空数据
     */
    private fun resetForm() {
        // Clears the entered fields and photo URLs and returns the verification button to its idle
        // state. selectedPackage, serviceType, the radio groups, the GPS tag and the fields
        // already set in uploadParams stay as they are.
        et_electronic_tag!!.setText("") //电子标签清空
        et_user_phone!!.setText("") //手机号码清空
        et_verification_code!!.setText("") //验证码清空
        et_vin_num!!.setText("") //车架清空
        iv_vehicle_photos!!.visibility = View.GONE //设置电动车照片显示不可见
        iv_vehicle_photos_tip!!.visibility = View.VISIBLE //设置电动车照片提示可见
        vehiclePhotoUrl = "" // 清空路径
        iv_three_certificates!!.visibility = View.GONE //设置三证照片显示不可见
        iv_three_certificates_tip!!.visibility = View.VISIBLE //设置三证照片提示可见
        threeCertificatesUrl = "" // 清空路径
        iv_id_card!!.visibility = View.GONE //设置身份证显示不可见
        iv_id_card_tip!!.visibility = View.VISIBLE //身份证照片提示可见
        idCardUrl = "" // 清空路径
        rl_id_card!!.visibility = View.GONE //身份证布局不可见
        tv_get_verification_code!!.text = "获取验证码"
        tv_get_verification_code!!.setClickable(true)
        tv_get_verification_code!!.setBackgroundColor(
            ContextCompat.getColor(this@NoPlateNoActivity, R.color.colorPrimary)
        )
    }

    /**
     * 提交电动车免牌登记
     */
    private fun submitRegistration() {
        // Copies the form into the shared uploadParams and posts it only if
        // validationRecoverInPage passes. The GPS device number is sent only for type 6 and
        // cleared otherwise. The package id is set only when non-null, so a null id leaves any
        // earlier value in uploadParams.
        uploadParams.setAuthParams(authParams)
        uploadParams.setPsId(userInfo.psId)
        uploadParams.setPsAddress(userInfo.psName)
        uploadParams.setTagNo(et_electronic_tag!!.text.toString())
        uploadParams.setPhone(et_user_phone!!.text.toString())
        uploadParams.setVerifyCode(et_verification_code!!.text.toString())
        uploadParams.setEbikeFrontPic(vehiclePhotoUrl) //电动车主照片
        uploadParams.setCompositePic(threeCertificatesUrl) //电动车三合一照片
        uploadParams.setCardFrontPic(idCardUrl) //身份证正面照片
        uploadParams.setStrName(et_real_name!!.text.toString()) //姓名
        uploadParams.setVinNo(et_vin_num!!.text.toString()) //车架号
        uploadParams.setWithoutPlateNo(true) //是否无牌
        uploadParams.setServiceType(serviceType)
        if (serviceType == 6) { //版本判断，普通版和高级版（gps）用不同的服务包
            uploadParams.setGpsDeviceNo(et_gps_tag!!.text.toString()) //车辆GPS设备编号
        } else {
            uploadParams.setGpsDeviceNo(null)
        }
        if (selectedPackage.getId() != null) uploadParams.setServicePackageId(selectedPackage.getId())
        uploadParams.setOrderMoney(selectedPackage.getPrice()) //服务包价格
        if (!uploadParams.validationRecoverInPage()) return //参数验证
        HttpHelper.create(RecordService::class.java).outlineUploadRecord(
            uploadParams
        ).compose(BaseObservable()).subscribe(object : ProgressObserver<String>(this) {
            // On success the response string is used as the order id. A per-day upload counter is
            // kept under the stored phone joined with the current date string; for example, a
            // stored 2 becomes 3.
            override fun onHandleSuccess(data: String) {
                ToastUtils.showShort("上传成功")
                val number: Int = sp.getInt(
                    sp.getString("phone") + TimeUtils.getNowDateString(), 0
                )
                sp
                    .put(sp.getString("phone") + TimeUtils.getNowDateString(), number + 1)
                // resetForm does not touch selectedPackage, so the price read below is still the
                // one that was submitted. The name and the OCR card fields are cleared so the next
                // registration does not carry them.
                resetForm()
                et_real_name!!.setText("")
                uploadParams.setStrCardNo(null)
                uploadParams.setStrSex(null)
                uploadParams.setStrBirthday(null)
                uploadParams.setStrAddress(null)
                val amount = selectedPackage.getPrice().toString()
                // For example, a price of 0 only shows the uploaded toast, while a price of 30
                // takes the payment branch.
                if (amount.toFloat() <= 0) { //支付金额为0完成信息上传
                    ToastUtils.showShort("信息已上传成功")
                } else { //走支付
                    // When isOnpay is null or anything but 0, the user chooses a payment method in
                    // PaySelectActivity. Only isOnpay equal to 0 pays the order directly here with
                    // type 4 and transact type 0, then opens PayResultActivity.
                    if (SetupParamsDTO.getInstance().getIsOnpay() == null || SetupParamsDTO.getInstance().getIsOnpay() != 0) { //跳转到支付方式选择页面
                        val bundle =
                            Bundle()
                        val orderDTO =
                            OrderDTO()
                        orderDTO.setId(data)
                        orderDTO.setPrice(selectedPackage.getPrice().toString() + "")
                        bundle.putSerializable("KEY_DATA", orderDTO)
                        jumpToActivity(
                            PaySelectActivity::class.java,
                            bundle
                        )
                    } else {
                        val payOrderParams =
                            PayOrderParams()
                        payOrderParams.setAuthParams(authParams)
                        payOrderParams.setClientParams(clientParams)
                        payOrderParams.setPayType(4)
                        payOrderParams.setTransactType(0)
                        payOrderParams.setOrderId(data)
                        HttpHelper.create(OrderApi::class.java)
                            .payOrder(payOrderParams)
                            .compose(BaseObservable())
                            .subscribe(object :
                                ProgressObserver<String>(
                                    this@NoPlateNoActivity
                                ) {
                                override fun onHandleSuccess(data: String) {
                                    //跳转到支付结果页面
                                    jumpToActivity(PayResultActivity::class.java)
                                }
                            })
                    }
                }
            }
        })
    }

    /**
     * 认证状态检查
     */
    private fun checkPhoneAuthStatus() {
        // The returned authStatus is stored in uploadParams and drives the tip. Statuses 1 and 4
        // show the ID card section and 2 and 3 hide it. Any other value leaves the tip visible
        // with its previous text and colour.
        phoneParams.setAuthParams(authParams)
        phoneParams.setClientParams(clientParams)
        phoneParams.setPhone(et_user_phone!!.text.toString())
        val observable = HttpHelper.create(
            RecordService::class.java
        ).validatePhone(phoneParams).compose(BaseObservable())
        observable.subscribe(object :
            BaseObserver<ValidatePhoneDTO>(this) {
            override fun onHandleSuccess(data: ValidatePhoneDTO) {
                tv_user_phone_tip!!.visibility = View.VISIBLE
                uploadParams.setAuthStatus(data.authStatus)
                when (data.authStatus) {
                    1 -> {
                        tv_user_phone_tip!!.setTextColor(
                            ContextCompat.getColor(this@NoPlateNoActivity, R.color.red_default)
                        )
                        tv_user_phone_tip!!.text = "未认证"
                        rl_id_card!!.visibility = View.VISIBLE
                    }
                    2 -> {
                        tv_user_phone_tip!!.setTextColor(
                            ContextCompat.getColor(this@NoPlateNoActivity, R.color.orange)
                        )
                        tv_user_phone_tip!!.text = "待审核"
                        rl_id_card!!.visibility = View.GONE
                    }
                    3 -> {
                        tv_user_phone_tip!!.setTextColor(
                            ContextCompat.getColor(this@NoPlateNoActivity, R.color.green)
                        )
                        tv_user_phone_tip!!.text = "认证通过"
                        rl_id_card!!.visibility = View.GONE
                    }
                    4 -> {
                        tv_user_phone_tip!!.setTextColor(
                            ContextCompat.getColor(this@NoPlateNoActivity, R.color.red_default)
                        )
                        tv_user_phone_tip!!.text = "认证失败"
                        rl_id_card!!.visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    /**
     * 验证码倒计时60秒
     */
    private val countDownTimer: CountDownTimer =
        object : CountDownTimer(60000, 1000) {
            // Integer division turns the remaining milliseconds into whole seconds; for example,
            // 45300 ms shows 45. Each tick also keeps the button unclickable and grey.
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                tv_get_verification_code!!.isClickable = false
                tv_get_verification_code!!.setBackgroundColor(
                    ContextCompat.getColor(this@NoPlateNoActivity, R.color.gray)
                )
                tv_get_verification_code!!.text =
                    (millisUntilFinished / 1000).toString() + "秒后可重发"
            }

            // Restores the label, clickability and primary colour that sendVerificationCode's
            // success had replaced.
            override fun onFinish() {
                tv_get_verification_code!!.text = "获取验证码"
                tv_get_verification_code!!.setClickable(true)
                tv_get_verification_code!!.setBackgroundColor(
                    ContextCompat.getColor(this@NoPlateNoActivity, R.color.colorPrimary)
                )
            }
        }

    //初始化OCR
    private fun initOcr() {
        // Starts obtaining the OCR access token when the screen is created. Success needs no
        // action; a failure only prints the error and shows its message.
        OCR.getInstance().initAccessToken(OcrInitCallback(), applicationContext)
    }

    /**
     * Cases 0 and 1 both capture a front-side card into idCardOutputPath under idCardFrontRequest;
     * case 0 also passes the OCR license and the native flag to the camera. Cases 2 and 3 open the
     * gallery for an identity or a passport photo. Other positions do nothing.
     */
    @SuppressLint("DefaultLocale")
    private fun openPhotoSource(position: Int) {
        when (position) {
            0 -> {
                val intent =
                    Intent(this@NoPlateNoActivity, CameraActivity::class.java)
                intent.putExtra(
                    CameraActivity.KEY_OUTPUT_FILE_PATH,
                    idCardOutputPath
                )
                intent.putExtra(
                    CameraActivity.KEY_NATIVE_TOKEN,
                    OCR.getInstance().getLicense()
                )
                intent.putExtra(CameraActivity.KEY_NATIVE_ENABLE, true)
                intent.putExtra(
                    CameraActivity.KEY_CONTENT_TYPE,
                    CameraActivity.CONTENT_TYPE_ID_CARD_FRONT
                )
                startActivityForResult(intent, idCardFrontRequest)
            }
            1 -> {
                val intent =
                    Intent(this@NoPlateNoActivity, CameraActivity::class.java)
                intent.putExtra(
                    CameraActivity.KEY_OUTPUT_FILE_PATH,
                    idCardOutputPath
                )
                intent.putExtra(
                    CameraActivity.KEY_CONTENT_TYPE,
                    CameraActivity.CONTENT_TYPE_ID_CARD_FRONT
                )
                startActivityForResult(intent, idCardFrontRequest)
            }
            2 -> {
                photoType = PhotoType.IDENTITY_PHOTO
                PictureSelector.create(this@NoPlateNoActivity)
                    .openGallery(PictureMimeType.ofImage())
                    .compress(true)
                    .compressSavePath(FileUtils.createDir(StoragePaths.IMAGES_DIR))
                    .selectionMode(PictureConfig.SINGLE)
                    .imageSpanCount(3)
                    .forResult(188)
            }
            3 -> {
                photoType = PhotoType.PASSPORT_PHOTOS
                PictureSelector.create(this@NoPlateNoActivity)
                    .openGallery(PictureMimeType.ofImage())
                    .compress(true)
                    .compressSavePath(FileUtils.createDir(StoragePaths.IMAGES_DIR))
                    .selectionMode(PictureConfig.SINGLE)
                    .imageSpanCount(3)
                    .forResult(188)
            }
            else -> {}
        }
    }

    /**
     * Maps each upload type to its preview view and URL field. The preview loads the local file
     * from currentPhotoPath, while the stored URL is the string returned by the upload that submit
     * will send.
     */
    override fun onUploaded(
        ossPhotoType: PhotoType?,
        ossUploadResult: String
    ) {
        Log.d("Tag", "onOSSUploadISuccess")
        try {
            when (ossPhotoType) {
                PhotoType.IDENTITY_PHOTO -> {
                    idCardPath = currentPhotoPath
                    iv_id_card_tip!!.visibility = View.GONE
                    iv_id_card!!.visibility = View.VISIBLE
                    // Disk and memory caching are turned off because the camera always writes to
                    // the same idcard.jpg path, so a cached image would show the previous card.
                    Glide.with(this)
                        .load(idCardPath)
                        .apply(
                            (RequestOptions()
                                .centerCrop()
                                .placeholder(R.drawable.icon_pic)
                                .diskCacheStrategy(DiskCacheStrategy.NONE))
                                .skipMemoryCache(true)
                        )
                        .into(iv_id_card)
                    idCardUrl = ossUploadResult
                }
                PhotoType.VEHICLE_PHOTOS -> {
                    vehiclePhotoPath = currentPhotoPath
                    iv_vehicle_photos_tip!!.visibility = View.GONE
                    iv_vehicle_photos!!.visibility = View.VISIBLE
                    Glide.with(this).load(vehiclePhotoPath)
                        .apply(options)
                        .into(iv_vehicle_photos)
                    vehiclePhotoUrl = ossUploadResult
                }
                PhotoType.THREE_CERTIFICATES -> {
                    threeCertificatesPath = currentPhotoPath
                    iv_three_certificates_tip!!.visibility = View.GONE
                    iv_three_certificates!!.visibility = View.VISIBLE
                    Glide.with(this)
                        .load(threeCertificatesPath)
                        .apply(options)
                        .into(iv_three_certificates)
                    threeCertificatesUrl = ossUploadResult
                }
                PhotoType.PASSPORT_PHOTOS -> {
                    idCardPath = currentPhotoPath
                    iv_id_card_tip!!.visibility = View.GONE
                    iv_id_card!!.visibility = View.VISIBLE
                    Glide.with(this)
                        .load(idCardPath)
                        .apply(
                            (RequestOptions()
                                .centerCrop()
                                .placeholder(R.drawable.icon_pic)
                                .diskCacheStrategy(DiskCacheStrategy.NONE))
                                .skipMemoryCache(true)
                        )
                        .into(iv_id_card)
                    idCardUrl = ossUploadResult
                }
                else -> {}
            }
            // The success toast shows for every type, including ones that fall into the else
            // branch. Any exception while updating the views is only logged.
            ToastUtils.showShort("图片上传成功")
        } catch (e: Exception) {
            Log.d("Tag", "Exception = " + e.message)
        }
    }

    /**
     * Upload failures only show the message. The URL field keeps its previous value, so submit
     * sends the last successful upload, or nothing if there was none.
     */
    override fun onUploadError(errorResult: String) {
        try {
            ToastUtils.showShort(errorResult)
        } catch (e: Exception) {
        }
    }

    //识别身份证正面
    private fun startIdCardOcr(
        idCardSide: String,
        filePath: String
    ) {
        // Recognises the front of the card from filePath with direction detection and image
        // quality 20. The progress dialog is shown before the request, and the error and
        // null-field paths dismiss it here.
        val param = IDCardParams()
        param.setImageFile(File(filePath))
        param.setIdCardSide(idCardSide)
        param.setDetectDirection(true)
        param.setImageQuality(20)
        pDialog.show()
        OCR.getInstance().recognizeIDCard(param, object : OnResultListener<IDCardResult> {
            override fun onResult(result: IDCardResult?) {
                try {
                    // A missing recognition field throws NullPointerException through !!,
                    // which is caught below. Fields are written in this order, so a later failure
                    // can leave the name and earlier card fields already filled.
                    et_real_name!!.setText(result!!.name!!.words)
                    // Card number, sex, birthday and address go only into uploadParams, not into
                    // visible fields. The success handler after submit clears them.
                    uploadParams.setStrCardNo(result.idNumber!!.words)
                    uploadParams.setStrSex(result.gender!!.words)
                    uploadParams.setStrBirthday(result.birthday!!.words)
                    uploadParams.setStrAddress(result.address!!.words)
                    // The image is uploaded only after every field has been read, so a failed read
                    // never starts an upload.
                    OSSUpload().ossUpdate(
                        this@NoPlateNoActivity,
                        PhotoType.IDENTITY_PHOTO,
                        filePath,
                        this@NoPlateNoActivity,
                        pDialog
                    )
                } catch (e: NullPointerException) { //有时AI识别结果为空，需重新上传图片
                    pDialog.dismiss()
                    ToastUtils.showShort("身份证识别错误，请重新识别")
                }
            }

            // Recognition errors show a toast and close the dialog. No fields are changed and no
            // upload is started.
            override fun onError(error: OCRError) {
                ToastUtils.showShort("请重新上传图片")
                pDialog.dismiss()
            }
        })
    }

    /**
     * Used only by initOcr. Token success is ignored, and an error is printed and shown as a
     * toast.
     */
    class OcrInitCallback : OnResultListener<AccessToken> {
        override fun onResult(result: AccessToken) {}
        override fun onError(error: OCRError) {
            error.printStackTrace()
            ToastUtils.showShort(error.message)
        }
    }
}
