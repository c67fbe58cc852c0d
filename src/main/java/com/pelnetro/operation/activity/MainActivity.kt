/*
 * Runs a multi-mode e-bike filing form: it fills the form from a fetched or passed record, lists
 * service packages in a bottom popup, collects photos by camera, gallery or ID-card OCR, uploads
 * each to OSS, and submits the form through the endpoint that matches the current mode. onCreate
 * wires it in a fixed order: initView sets up pull-to-refresh, which reloads packages; initByMode
 * reads the mode extra and runs that mode's setup; bindListeners attaches click and check
 * listeners last. The shared state is uploadParams, which is the request body every step writes
 * into, plus the remote photo paths and selectedServicePackage, which submitRecord copies into
 * uploadParams just before sending. Photo flows run in two steps: a picker or camera returns to
 * onActivityResult, which starts an upload, and onUploaded then shows the local image and keeps
 * the remote path.
 */
package com.pelnetro.operation.activity

import android.app.Activity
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
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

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
import com.bigkoo.alertview.OnItemClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.pelnetro.common_library.FileUtils
import com.pelnetro.common_library.SPUtils
import com.pelnetro.common_library.TimeUtils
import com.pelnetro.common_library.ToastUtils
import com.pelnetro.operation.R
import com.pelnetro.operation.adapter.AppServicePackageAdapter
import com.pelnetro.operation.api.EbikeApi
import com.pelnetro.operation.api.OperaterService
import com.pelnetro.operation.api.OrderApi
import com.pelnetro.operation.api.RecordService
import com.pelnetro.operation.config.RegionConfig
import com.pelnetro.operation.config.StoragePaths
import com.pelnetro.operation.entity.IdParams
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
import com.pelnetro.operation.util.AvatarUtils
import com.pelnetro.operation.util.CommonUtils
import com.pelnetro.operation.util.PopupUtils
import com.pelnetro.operation.widget.CarPlateNoDialog
import com.pelnetro.operation.widget.OnMultiClickListener
import com.pelnetro.operation.widget.PlateSelectDialog
import com.pelnetro.operation.widget.ScanActivity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.cyretor.dialogutil.MsgDialog
import com.cyretor.dialogutil.listener.DialogListener
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.constant.SpinnerStyle
import com.scwang.smartrefresh.layout.footer.BallPulseFooter

import java.io.File

/**
 * Handles its own form clicks through onClick, and receives OSS upload results through the
 * UploadCallback methods onUploaded and onUploadError.
 */
class MainActivity : BaseActivity(), View.OnClickListener, UploadCallback {

    /**
     * Popup for non-GPS service types, built by loadServicePackages once a reply for such a type
     * has at least one row; while it is null, tapping the package row shows the contact-admin
     * dialog.
     */
    private var normalServicePopup: PopupWindow? = null
    /**
     * Popup for service type 6 (the GPS option set by rb_yes), built and used in the same way as
     * normalServicePopup.
     */
    private var gpsServicePopup: PopupWindow? = null
    /**
     * The popup the package row shows and the item-click handlers dismiss; it is reassigned
     * whenever the service type toggles or a popup is rebuilt.
     */
    private var currentPopup: PopupWindow? = null
    /**
     * Window attributes whose alpha is lowered to 0.7 while a package popup is shown; they are set
     * in create, read-only and re-filing mode.
     */
    private var windowAttrs: WindowManager.LayoutParams? = null
    /**
     * Set from the intent extra in initByMode; it chooses both the setup routine and the submit
     * endpoint.
     */
    private var mode: Int = MODE_CREATE
    /**
     * Request body built up across the screen: record fields copied in by modelWithEbikeRecordDTO,
     * OCR results, radio choices, and finally the text fields and photo paths copied in by
     * submitRecord.
     */
    private val uploadParams: UploadParams = UploadParams()
    /**
     * Reused by validatePhone and sendVerificationCode; each call overwrites its auth, client and
     * phone fields before sending.
     */
    private var phoneParams: PhoneParams = PhoneParams()
    /**
     * Global settings: isSenior turns on the GPS option, isFree decides how package rows are
     * filtered, and isOnpay picks direct payment or the payment-choice screen.
     */
    private val setupParams = SetupParamsDTO.getInstance()

    // 身份证识别请求码
    private val idCardRequestCode = 101

    // 拍照请求码
    private val photoRequestCode = 102

    // 当前照片类型
    private var currentPhotoType = PhotoType.VEHICLE_PHOTOS

    // 电动车正面
    private var ebikeFrontPicUrl = ""

    // 三证合照
    private var compositePicUrl = ""

    // 身份证正面照
    private var cardFrontPicUrl = ""

    // 当前照片路径
    private var currentPhotoPath = ""

    // 车辆照片路径
    private var vehiclePhotoPath = ""

    // 三证合照路径
    private var threeCertPhotoPath = ""

    // 证件照路径
    private var passportPhotoPath = ""

    // 身份证保存路径
    private val idCardOutputPath =
        FileUtils.createDir(StoragePaths.imagesDir) + "idcard.jpg"

    // 选中备案类型
    private var selectedServicePackage = AppServicePackageListDTO()

    // 默认服务包
    private var defaultServicePackage = AppServicePackageListDTO()

    // GPS服务包
    private var gpsServicePackage = AppServicePackageListDTO()

    /**
     * 手机输入框文本监听器
     */
    private var phoneTextWatcher = object : TextWatcher {

        // Runs on every edit. A complete number (11 characters, first '1') enables the send-code
        // button and checks the number on the server, so "13800000000" triggers validatePhone
        // while "1380" only hides the status tip.
        override fun afterTextChanged(s: Editable?) {
            if (s != null) {
                if (s.length == 11 && s[0] == '1') {
                    findViewById<TextView>(R.id.tv_get_verification_code).isClickable =
                        true
                    findViewById<TextView>(R.id.tv_get_verification_code).isEnabled =
                        true
                    findViewById<TextView>(R.id.tv_get_verification_code).setBackgroundColor(
                        ContextCompat.getColor(applicationContext, R.color.colorPrimary)
                    )
                    // validatePhone reads the number from uploadParams, so it has to be stored
                    // before the call.
                    uploadParams.phone = findViewById<EditText>(R.id.et_user_phone).text.toString()
                    validatePhone()
                } else {
                    findViewById<TextView>(R.id.tv_user_phone_tip).visibility = View.GONE
                }
            }
        }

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
    }

    // 验证码倒计时
    private var countDownTimer = object : CountDownTimer(60000L, 1000L) {

        // Restores the send-code button once the 60-second countdown ends.
        override fun onFinish() {
            findViewById<TextView>(R.id.tv_get_verification_code).text = "获取验证码"
            findViewById<TextView>(R.id.tv_get_verification_code).isClickable = true
            findViewById<TextView>(R.id.tv_get_verification_code).setBackgroundColor(
                ContextCompat.getColor(applicationContext, R.color.colorPrimary)
            )
        }

        // Fires about once a second and keeps the button unclickable and grey while counting down.
        override fun onTick(millisUntilFinished: Long) {
            findViewById<TextView>(R.id.tv_get_verification_code).isClickable = false
            findViewById<TextView>(R.id.tv_get_verification_code).setBackgroundColor(
                ContextCompat.getColor(applicationContext, R.color.color_e5e5e5)
            )
            // Integer division gives whole seconds, so 59400 ms left shows as "59秒后可重发".
            findViewById<TextView>(R.id.tv_get_verification_code).text =
                (millisUntilFinished / 1000).toString() + "秒后可重发"
        }
    }

    /**
     * 验证手机
     */
    private fun validatePhone() {
        // Asks the server for the owner's verification state by phone; the reply controls the
        // status tip and whether the ID-card row is shown.
        phoneParams.authParams = authParams
        phoneParams.clientParams = clientParams
        phoneParams.phone = uploadParams.phone
        HttpHelper.create(RecordService::class.java)
            .validatePhone(phoneParams)
            .compose(BaseObservable())
            .subscribe(object : BaseObserver<ValidatePhoneDTO>(this) {
                override fun onHandleSuccess(data: ValidatePhoneDTO) {
                    findViewById<TextView>(R.id.tv_user_phone_tip).visibility = View.VISIBLE
                    // The status is kept in uploadParams, where initEbikeDetail also reads it to
                    // decide whether to show the stored ID-card photo.
                    uploadParams.authStatus = data.authStatus
                    // Statuses 1 (not verified) and 4 (failed) show the ID-card row so a card can
                    // be added; 2 (pending) and 3 (passed) hide it. Any other value leaves the tip
                    // visible with its previous text and colour.
                    when (data.authStatus) {
                        1 -> {
                            findViewById<TextView>(R.id.tv_user_phone_tip).setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.theme_color_2
                                )
                            )
                            findViewById<TextView>(R.id.tv_user_phone_tip).text = "未认证"
                            findViewById<RelativeLayout>(R.id.rl_id_card).visibility = View.VISIBLE
                        }
                        2 -> {
                            findViewById<TextView>(R.id.tv_user_phone_tip).setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.theme_color
                                )
                            )
                            findViewById<TextView>(R.id.tv_user_phone_tip).text = "待审核"
                            findViewById<RelativeLayout>(R.id.rl_id_card).visibility = View.GONE
                        }
                        3 -> {
                            findViewById<TextView>(R.id.tv_user_phone_tip).setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.color_28be59
                                )
                            )
                            findViewById<TextView>(R.id.tv_user_phone_tip).text = "认证通过"
                            findViewById<RelativeLayout>(R.id.rl_id_card).visibility = View.GONE
                        }
                        4 -> {
                            findViewById<TextView>(R.id.tv_user_phone_tip).setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.theme_color_2
                                )
                            )
                            findViewById<TextView>(R.id.tv_user_phone_tip).text = "认证失败"
                            findViewById<RelativeLayout>(R.id.rl_id_card).visibility = View.VISIBLE
                        }
                    }
                }
            })
    }

    /**
     * 初始化界面
     */
    private fun initView() {
        // An empty city on the logged-in user falls back to the configured area name for the
        // filing destination text.
        if (userInfo.city != "") {
            findViewById<TextView>(R.id.tv_record_tip).text =
                "本次备案将备案至" + userInfo.city + "公安局交通警察支队"
        } else {
            findViewById<TextView>(R.id.tv_record_tip).text =
                "本次备案将备案至" + RegionConfig.getAreaName() + "公安局交通警察支队"
        }
        // 刷新框
        findViewById<SmartRefreshLayout>(R.id.main_refresh_layout).setRefreshHeader(
            MaterialHeader(this)
        )
        findViewById<SmartRefreshLayout>(R.id.main_refresh_layout).setRefreshFooter(
            BallPulseFooter(this).setSpinnerStyle(
                SpinnerStyle.Scale
            )
        )
        // autoRefresh plays the refresh animation, and the listener below turns each refresh,
        // including a pull by the user, into a package reload.
        findViewById<SmartRefreshLayout>(R.id.main_refresh_layout).autoRefresh()
        findViewById<SmartRefreshLayout>(R.id.main_refresh_layout).setOnRefreshListener {
            loadServicePackages()
        }
    }

    /**
     * 加载服务包数据
     */
    private fun loadServicePackages() {
        // Fetches active packages (status 1) for the current uploadParams.serviceType, then sets
        // the displayed selection, remembers it per type and builds that type's popup.
        val params = ServiceListParams()
        params.authParams = authParams
        params.clientParams = clientParams
        params.status = 1
        params.serviceType = uploadParams.serviceType
        // Keeps the type this request was made for, so the reply can be compared with the type
        // selected when it arrives; only the GPS/non-GPS split matters, so 3 against 5 still
        // counts as a match.
        val requestedType = params.serviceType
        HttpHelper.create(RecordService::class.java)
            .getServicePackageList(params)
            .compose(BaseObservable())
            .subscribe(object :
                BaseObserver<ListResult<AppServicePackageListDTO>>(MsgDialog.context!!) {
                override fun onHandleSuccess(result: ListResult<AppServicePackageListDTO>) {
                    // Ends the refresh spinner before the stale-reply check, so it stops even when
                    // the reply is dropped.
                    findViewById<SmartRefreshLayout>(R.id.main_refresh_layout).finishRefresh()
                    // A reply for the type no longer chosen is dropped; choosing it again loads it.
                    if ((requestedType == 6) != (uploadParams.serviceType == 6)) return

                    // 免费备案
                    if (SetupParamsDTO.getInstance().isFree == 1) {
                        // Free filing keeps every row, but rows without an insurance id are
                        // renamed "不要服务" unless areaType is 1.
                        if (result.rows != null) {
                            for (value in result.rows) {
                                if (TextUtils.isEmpty(value.insuranceId) && RegionConfig.areaType != 1) {
                                    value.name = "不要服务"
                                }
                            }
                        }
                    } else {
                        // 收费备案，去除不需要服务的备案类型
                        val rows = ArrayList<AppServicePackageListDTO>()
                        // Paid filing keeps only rows with an insurance id; from three rows where
                        // one has none, two remain.
                        if (result.rows != null) {
                            for (value in result.rows) {
                                if (!TextUtils.isEmpty(value.insuranceId)) {
                                    rows.add(value)
                                }
                            }
                        }
                        // The filtered list replaces result.rows, so the selection and popup below
                        // only ever see insured packages.
                        result.rows = rows
                    }
                    // The first row is the default selection.
                    if (result.rows != null && result.rows.size > 0) {
                        selectedServicePackage = result.rows[0]
                        // 选中记录原有的服务包
                        if (ebikeRecordPackageId.isNotBlank()) {
                            // In re-filing mode the record's original package is preselected by
                            // id; if several rows share that id the last one wins.
                            result.rows.forEach {
                                if (it.id == ebikeRecordPackageId) {
                                    selectedServicePackage = it
                                }
                            }
                        }
                        findViewById<TextView>(R.id.tv_gpsrecord_select_type).text =
                            selectedServicePackage.name
                        findViewById<TextView>(R.id.tv_total_num).text =
                            selectedServicePackage.price.toString()
                        // Remembers the choice per type so that toggling the GPS radio can restore
                        // it without a reload.
                        if (uploadParams.serviceType == 6) {
                            gpsServicePackage = selectedServicePackage
                        } else {
                            defaultServicePackage = selectedServicePackage
                        }
                    } else {
                        // No rows leaves an empty package and blank labels; submitRecord then
                        // sends no new package id and a null price.
                        selectedServicePackage = AppServicePackageListDTO()
                        findViewById<TextView>(R.id.tv_gpsrecord_select_type).text = ""
                        findViewById<TextView>(R.id.tv_total_num).text = ""
                        if (uploadParams.serviceType == 6) {
                            gpsServicePackage = selectedServicePackage
                        } else {
                            defaultServicePackage = selectedServicePackage
                        }
                    }
                    // With no rows no popup is built, so a type without packages shows the
                    // contact-admin alert; a popup built by an earlier load is kept.
                    if (result.rows.isNullOrEmpty()) return
                    // 构建服务选择弹窗
                    if (uploadParams.serviceType == 6) {
                        // Item clicks read from the same filtered list the adapter was built with,
                        // so position maps straight to a row.
                        gpsServicePopup = PopupUtils.bottomListPopup(
                            this@MainActivity,
                            "选择服务",
                            AppServicePackageAdapter(this@MainActivity, result.rows),
                            object : AdapterView.OnItemClickListener {
                                override fun onItemClick(
                                    parent: AdapterView<*>?,
                                    view: View?,
                                    position: Int,
                                    id: Long
                                ) {
                                    selectedServicePackage =
                                        result.rows[position]
                                    findViewById<TextView>(R.id.tv_gpsrecord_select_type).text =
                                        selectedServicePackage.name
                                    findViewById<TextView>(R.id.tv_total_num).text =
                                        selectedServicePackage.price.toString()
                                    // Dismisses whichever popup is current, which is the one that
                                    // was just shown.
                                    currentPopup!!.dismiss()
                                }
                            })
                        // The freshly built popup becomes current right away, so the next row tap
                        // shows it.
                        currentPopup = gpsServicePopup
                    } else {
                        // Same construction for non-GPS types, kept separately so both popups can
                        // exist at once.
                        normalServicePopup = PopupUtils.bottomListPopup(
                            this@MainActivity,
                            "选择服务",
                            AppServicePackageAdapter(this@MainActivity, result.rows),
                            object : AdapterView.OnItemClickListener {
                                override fun onItemClick(
                                    parent: AdapterView<*>?,
                                    view: View?,
                                    position: Int,
                                    id: Long
                                ) {
                                    selectedServicePackage =
                                        result.rows[position]
                                    findViewById<TextView>(R.id.tv_gpsrecord_select_type).text =
                                        selectedServicePackage.name
                                    findViewById<TextView>(R.id.tv_total_num).text =
                                        selectedServicePackage.price.toString()
                                    currentPopup!!.dismiss()
                                }
                            })
                        currentPopup = normalServicePopup
                    }
                }

                // On failure the spinner stops and the server message is shown; popups and
                // selections from earlier loads are kept.
                override fun onHandleError(code: Int, message: String) {
                    findViewById<SmartRefreshLayout>(R.id.main_refresh_layout).finishRefresh()
                    ToastUtils.showShort(message)
                }
            })
    }

    /**
     * 依据页面模式初化显示
     */
    private fun initByMode() {
        // 初始化上传器
        OSSUpload().init(this)
        // 初始化SharedPreference持久数据
        sp = SPUtils.getInstance("operation_user")

        // Lets the shared progress dialog be dismissed by the user.
        pDialog.setCancelable(true)

        // 获取进入此页面时的参数
        // 获取当前页面模式
        // 默认为记录创建模式
        mode = intent.getIntExtra(TYPE_EXTRA_KEY, MODE_CREATE)

        // 备案机构
        findViewById<TextView>(R.id.tv_record_administration).text = userInfo.depName
        // 授权备案人
        findViewById<TextView>(R.id.tv_authorized_registrant).text = userInfo.name
        // Each mode has its own setup. An unknown mode value runs none of them, but the listeners
        // are still bound.
        when (mode) {
            // 创建记录模式
            MODE_CREATE -> {
                initCreateMode()
            }
            // 有错误信息，重新编辑模式
            MODE_EDIT -> {
                initRemarkMode()
            }
            // 扫码而来
            MODE_SCAN_RECOVER -> {
                initScanRecoverView()
            }
            MODE_VIEW -> {
                initReadOnlyMode()
            }
            MODE_EBIKE_DETAIL -> {
                initEbikeDetail()
            }
        }
    }

    /**
     * 初始化创建模式
     */
    private fun initCreateMode() {
        // windowAttrs is captured here, in initEbikeDetail and in read-only mode. The package
        // selector dims the window through it, and the selector row is hidden in edit and scan
        // modes.
        windowAttrs = window.attributes
        // The toolbar's right-hand text opens the record list, wired in bindListeners.
        setupToolbarWithRightText(this, resources.getString(R.string.vehicle_filing), true, "待审核")
        // Leaving through the toolbar needs confirmation; only the first dialog button finishes
        // the activity.
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            MsgDialog.getInstance(
                "", "是否退出当前备案？", object : DialogListener() {
                    override fun onFirst() {
                        finish()
                    }

                    override fun onSecond() {

                    }
                }
            ).show()
        }
        // The default service type follows the global GPS switch: 6 when isSenior is 1, otherwise
        // 3.
        if (setupParams.isSenior == 1) {
            uploadParams.serviceType = 6
        } else {
            uploadParams.serviceType = 3
        }
        // Runs before bindListeners, so ticking rb_yes here does not fire the GPS radio listener
        // and does not trigger a second package load.
        bindRecordToViews()
        // Loads packages for the default type chosen above.
        loadServicePackages()
        // Fetches the OCR token now so that an ID-card scan can be recognised later.
        initOcrEngine()
    }

    /**
     * 扫码恢复模式，加载记录回填表单
     */
    private fun initScanRecoverView() {
        // Scan-recover mode is opened with a record id and, optionally, a service type; the type
        // defaults to 3.
        uploadParams.recordId = intent.getStringExtra("KEY_ID")
        // The service type from the intent decides whether submitRecord sends the GPS device
        // number.
        uploadParams.serviceType =
            intent.getIntExtra(SERVICE_TYPE_EXTRA_KEY, 3)
        setupToolbar(this, resources.getString(R.string.vehicle_filing), true)
        // Hides verification, ID card, certificates, package choice and total, and shows the plate
        // row and the upload button.
        findViewById<RelativeLayout>(R.id.rl_verification_code).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.rl_carPlateNo).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.rl_id_card).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.rl_three_certificates).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_gpsrecord_select).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.rl_total).visibility = View.GONE
        findViewById<Button>(R.id.btn_upload).visibility = View.VISIBLE

        // 设置只读输入框
        findViewById<EditText>(R.id.et_vin_tag).isEnabled = false
        // Locks the GPS, vehicle-condition and plate-kind radios, plate, phone and VIN, so this
        // mode changes only the fields left enabled.
        findViewById<RadioButton>(R.id.rb_yes).isEnabled = false
        findViewById<RadioButton>(R.id.rb_no).isEnabled = false
        findViewById<RadioButton>(R.id.rb_car_old).isEnabled = false
        findViewById<RadioButton>(R.id.rb_car_new).isEnabled = false
        findViewById<TextView>(R.id.tv_number_plate).isEnabled = false
        findViewById<EditText>(R.id.et_user_phone).isEnabled = false
        findViewById<ImageView>(R.id.iv_vin_scan).isEnabled = false
        findViewById<RadioButton>(R.id.rb_ebicyclePlateNo).isEnabled = false
        findViewById<RadioButton>(R.id.rb_carPlateNo).isEnabled = false
        findViewById<ImageView>(R.id.iv_vin_scan).visibility = View.GONE
        // Fills the form asynchronously from the server copy of the record.
        loadRecordDetail()
    }

    /**
     * 获取验证码
     */
    private fun sendVerificationCode() {
        // Stamps the device IP into the shared client params before asking the server to send a
        // code to the typed number.
        clientParams.ip = CommonUtils.getIpAddress()
        phoneParams.authParams = authParams
        phoneParams.clientParams = clientParams
        phoneParams.phone = findViewById<EditText>(R.id.et_user_phone).text.toString()
        HttpHelper.create(OperaterService::class.java)
            .sendVerifyCode(phoneParams)
            .compose(BaseObservable())
            .subscribe(object : BaseObserver<Boolean>(this) {
                // A false payload or a failed request leaves the button usable so the user can try
                // again.
                override fun onHandleSuccess(data: Boolean) {
                    // The countdown starts only when the payload is true.
                    onSendResult(data)
                }

                fun onSendResult(data: Boolean) {
                    if (data) {
                        countDownTimer.start()
                    } else {
                        ToastUtils.showShort("获取验证码失败")
                    }
                }
            })
    }

    /**
     * 清空表单
     */
    private fun clearForm() {
        // 清空输入栏
        findViewById<EditText>(R.id.et_electronic_tag).setText("")
        // Resets the typed fields after a successful create or re-filing upload, so the next
        // filing starts empty.
        findViewById<EditText>(R.id.et_gps_tag).setText("")
        findViewById<EditText>(R.id.et_user_phone).setText("")
        findViewById<EditText>(R.id.et_verification_code).setText("")
        findViewById<EditText>(R.id.et_vin_tag).setText("")
        findViewById<TextView>(R.id.tv_number_plate).setText("")
        // The owner's name and the ID card fields read by OCR belong to this filing only.
        findViewById<EditText>(R.id.et_real_name).setText("")
        uploadParams.strCardNo = null
        uploadParams.strSex = null
        uploadParams.strBirthday = null
        uploadParams.strAddress = null

        // 重置照片
        ebikeFrontPicUrl = ""
        // The remote photo paths are cleared as well; otherwise the next submitRecord would resend
        // the previous filing's pictures.
        compositePicUrl = ""
        cardFrontPicUrl = ""
        // Puts the send-code button back in its ready state.
        findViewById<TextView>(R.id.tv_get_verification_code).text = "获取验证码"
        findViewById<TextView>(R.id.tv_get_verification_code).isClickable = true
        findViewById<TextView>(R.id.tv_get_verification_code).setBackgroundColor(
            ContextCompat.getColor(applicationContext, R.color.colorPrimary)
        )
        // Hides the three thumbnails and shows the tap-to-add tips again.
        findViewById<ImageView>(R.id.iv_id_card).visibility = View.GONE
        findViewById<ImageView>(R.id.iv_id_card_tip).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_vehicle_photos).visibility = View.GONE
        findViewById<ImageView>(R.id.iv_vehicle_photos_tip).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_three_certificates).visibility = View.GONE
        findViewById<ImageView>(R.id.iv_three_certificates_tip).visibility = View.VISIBLE
    }

    /**
     * 上报记录
     */
    private fun submitRecord() {
        // Copies the operator, the form fields and the uploaded photo paths into uploadParams,
        // then sends it through the endpoint for the current mode.
        uploadParams.authParams = authParams
        uploadParams.psId = userInfo.psId
        uploadParams.psAddress = userInfo.psName
        uploadParams.tagNo = findViewById<EditText>(R.id.et_electronic_tag).text.toString()
        uploadParams.phone = findViewById<EditText>(R.id.et_user_phone).text.toString()
        uploadParams.verifyCode = findViewById<EditText>(R.id.et_verification_code).text.toString()
        uploadParams.ebikeFrontPic = ebikeFrontPicUrl
        uploadParams.compositePic = compositePicUrl
        // The composite photo path is sent both as the composite picture and as the
        // driving-licence picture.
        uploadParams.drivingLicPic = compositePicUrl
        uploadParams.vinNo = findViewById<EditText>(R.id.et_vin_tag).text.toString()
        // An empty cardFrontPicUrl leaves any card photo already set on uploadParams, for example
        // from a loaded record.
        if ("" != cardFrontPicUrl) {
            uploadParams.cardFrontPic = cardFrontPicUrl
        }
        uploadParams.strName = findViewById<EditText>(R.id.et_real_name).text.toString()
        uploadParams.plateNo = findViewById<TextView>(R.id.tv_number_plate).text.toString()
        // The GPS device number is sent only for type 6; for any other type it is set to null.
        if (uploadParams.serviceType == 6) {
            uploadParams.gpsDeviceNo =
                findViewById<EditText>(R.id.et_gps_tag).text.toString()
        } else {
            uploadParams.gpsDeviceNo = null
        }
        // A blank or null package id keeps whatever id uploadParams already holds.
        if ("" != selectedServicePackage.id && null != selectedServicePackage.id) {
            uploadParams.servicePackageId = selectedServicePackage.id
        }
        // The price goes into the order amount even when it is null or zero.
        uploadParams.orderMoney = selectedServicePackage.price
        // MODE_VIEW has no branch, so submitting in view mode sends nothing.
        when (mode) {
            MODE_CREATE -> {
                submitNewRecord()
            }
            MODE_SCAN_RECOVER -> {
                submitScanRecover()
            }
            MODE_EDIT -> {
                submitEditRecord()
            }
            MODE_EBIKE_DETAIL -> {
                submitEbikeRecord()
            }
        }
    }

    /**
     * No-op listener used for the informational contact-admin dialog.
     */
    class DialogButtonListener : DialogListener() {
        override fun onFirst() {

        }

        override fun onSecond() {

        }
    }

    /**
     * 加载备案记录详情并回填表单
     */
    private fun loadRecordDetail() {
        // Fetches the record for uploadParams.recordId, copies it into uploadParams and fills the
        // views from it.
        val params = IdParams()
        params.id = uploadParams.recordId
        params.authParams = authParams
        params.clientParams = clientParams
        HttpHelper.create(EbikeApi::class.java)
            .getEbikeRecordDetail(params)
            .compose(BaseObservable())
            .subscribe(object : BaseObserver<EbikeRecordDTO>(this) {
                override fun onHandleSuccess(data: EbikeRecordDTO) {
                    // If the reply arrives after bindListeners, writing the phone into its field
                    // fires the text watcher, which calls validatePhone again.
                    uploadParams.modelWithEbikeRecordDTO(data)
                    bindRecordToViews()
                }
            })
    }

    /**
     * 重新编辑模式，加载记录回填表单
     */
    private fun initRemarkMode() {
        // Edit mode is opened with a record id. It shows the remark area and hides the GPS,
        // package, total and ID-card rows.
        uploadParams.recordId = intent.getStringExtra("KEY_ID")
        setupToolbar(this, resources.getString(R.string.vehicle_filing), true)
        findViewById<RadioButton>(R.id.rb_yes).isEnabled = false
        findViewById<RadioButton>(R.id.rb_no).isEnabled = false
        findViewById<EditText>(R.id.et_user_phone).isEnabled = false
        findViewById<LinearLayout>(R.id.ll_gpsrecord_select).visibility = View.GONE
        // The remark text itself is filled in by bindRecordToViews from the loaded record.
        findViewById<LinearLayout>(R.id.ll_remark).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.rl_total).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.rl_id_card).visibility = View.GONE
        findViewById<Button>(R.id.btn_upload).visibility = View.VISIBLE
        // The form is filled asynchronously; until the reply arrives the fields stay empty.
        loadRecordDetail()
        // Prepares OCR for any new ID-card scans in this mode.
        initOcrEngine()
    }

    /**
     * 只读模式，加载记录回填表单
     */
    private fun initReadOnlyMode() {
        // Read-only mode still captures window attributes, because its package row stays visible
        // and tapping it dims the window.
        uploadParams.recordId = intent.getStringExtra("KEY_ID")
        // Without these attributes the package-row tap would throw on the non-null assertion.
        windowAttrs = window.attributes
        setupToolbar(this, resources.getString(R.string.vehicle_filing), true)
        findViewById<RadioButton>(R.id.rb_yes).isEnabled = false
        findViewById<RadioButton>(R.id.rb_no).isEnabled = false
        findViewById<EditText>(R.id.et_user_phone).isEnabled = false
        findViewById<TextView>(R.id.tv_number_plate).isEnabled = false
        findViewById<RelativeLayout>(R.id.rl_verification_code).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.rl_id_card).visibility = View.GONE
        findViewById<RadioButton>(R.id.rb_car_old).isEnabled = false
        findViewById<RadioButton>(R.id.rb_car_new).isEnabled = false
        findViewById<EditText>(R.id.et_vin_tag).isEnabled = false
        // In this mode the phone watcher is not attached (see bindListeners), so filling the phone
        // does not call validatePhone.
        loadRecordDetail()
    }

    /**
     * 二次备案，用传入的记录回填表单
     */
    private fun initEbikeDetail() {
        // Re-filing mode receives the whole record as a serializable extra; a missing extra throws
        // on the non-null assertion.
        val recordDTO = (intent.getSerializableExtra("KEY_DATA") as EbikeRecordDTO?)!!
        // Stored before the package load so that loadServicePackages can preselect the record's
        // original package.
        ebikeRecordPackageId = recordDTO.packageId
        // Copies the record into uploadParams before any view binding reads it.
        uploadParams.modelWithEbikeRecordDTO(recordDTO)
        windowAttrs = window.attributes
        setupToolbarWithRightText(this, resources.getString(R.string.vehicle_filing), true, "待审核")
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            MsgDialog.getInstance(
                "", "是否退出当前备案？", object : DialogListener() {
                    override fun onFirst() {
                        finish()
                    }

                    override fun onSecond() {

                    }
                }
            ).show()
        }
        // Hides code entry and the empty ID-card tip, shows both photo views, and locks the phone
        // and plate-kind radios.
        findViewById<RelativeLayout>(R.id.rl_verification_code).visibility = View.GONE
        findViewById<ImageView>(R.id.iv_id_card_tip).visibility = View.GONE
        findViewById<ImageView>(R.id.iv_vehicle_photos).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_three_certificates).visibility = View.VISIBLE
        findViewById<EditText>(R.id.et_user_phone).isEnabled = false
        findViewById<RadioButton>(R.id.rb_ebicyclePlateNo).isEnabled = false
        findViewById<RadioButton>(R.id.rb_carPlateNo).isEnabled = false
        // Re-filing uses service type 3 whatever type the record had.
        uploadParams.serviceType = 3
        // With status 1 (not verified) the stored card photo is shown when present, otherwise the
        // add tip appears; other statuses keep the tip hidden here.
        when (uploadParams.authStatus) {
            1 -> {
                if (uploadParams.cardFrontPic != null) {
                    findViewById<ImageView>(R.id.iv_id_card).visibility = View.VISIBLE
                    Glide.with(this)
                        .load(AvatarUtils.generateImgUrl(uploadParams.cardFrontPic))
                        .into(findViewById<ImageView>(R.id.iv_id_card))
                } else {
                    findViewById<ImageView>(R.id.iv_id_card_tip).visibility = View.VISIBLE
                }
            }
        }
        // Fills the views synchronously, before bindListeners attaches the phone watcher.
        bindRecordToViews()
        // Called directly because the watcher is not yet attached when bindRecordToViews writes
        // the phone.
        validatePhone()
        // Loads type-3 packages, picking the record's package when it is among them.
        loadServicePackages()
        initOcrEngine()
    }

    /**
     * 上传记录
     */
    private fun submitNewRecord() {
        // Stops when the create-mode validation on uploadParams fails; that method is expected to
        // report the problem itself.
        if (!uploadParams.validationRecoverInPage()) {
            return
        }
        // On success the server returns a string that is then used as the order id for payment.
        HttpHelper.create(RecordService::class.java)
            .outlineUploadRecord(uploadParams)
            .compose(BaseObservable())
            .subscribe(object :
                ProgressObserver<String>(this) {

                override fun onHandleSuccess(data: String) {
                    ToastUtils.showShort("上传成功")
                    // Increments a per-day upload counter in shared preferences, keyed by the
                    // stored operator phone followed by today's date string; a missing key starts
                    // from 0.
                    var writeComplete =
                        sp.getInt(sp.getString("phone") + TimeUtils.getNowDateString(), 0)
                    sp.put(
                        sp.getString("phone") + TimeUtils.getNowDateString(), ++writeComplete
                    )
                    clearForm()
                    // Runs after clearForm, which leaves selectedServicePackage untouched, so the
                    // price read here is still the one that was just submitted. A price of 0 or
                    // less skips payment.
                    if (selectedServicePackage.price.toString()
                            .toFloat() <= 0
                    ) {
                        ToastUtils.showShort("信息已上传成功")
                    } else {
                        // When isOnpay is 0 the order is paid at once with payType 4 and the
                        // result screen opens; otherwise the payment-choice screen gets the order
                        // id and price.
                        if (SetupParamsDTO.getInstance().isOnpay == 0) {
                            val payOrderParams = PayOrderParams()
                            payOrderParams.authParams = authParams
                            payOrderParams.clientParams = clientParams
                            // payType and transactType are passed to payOrder as given.
                            payOrderParams.payType = 4
                            payOrderParams.transactType = 0
                            payOrderParams.orderId = data
                            HttpHelper.create(OrderApi::class.java)
                                .payOrder(payOrderParams)
                                .compose(BaseObservable())
                                .subscribe(object : ProgressObserver<String>(this@MainActivity) {
                                    override fun onHandleSuccess(data: String) {
                                        jumpToActivity(PayResultActivity::class.java)
                                    }

                                })
                        } else {
                            // The returned order id and the package price travel to the
                            // payment-choice screen as a serialized OrderDTO.
                            val bundle = Bundle()
                            val orderDTO = OrderDTO()
                            orderDTO.id = data
                            orderDTO.price = selectedServicePackage.price.toString()
                            bundle.putSerializable("KEY_DATA", orderDTO)
                            jumpToActivity(PaySelectActivity::class.java, bundle)
                        }
                    }
                }
            })
    }

    /**
     * 上传记录
     */
    private fun submitEbikeRecord() {
        // Re-filing sends the record id it started from as enregisterRecordId, alongside the rest
        // of the form.
        uploadParams.enregisterRecordId = uploadParams.recordId
        // Uses the re-filing validation, which differs from the create check.
        if (!uploadParams.validationSceneRecoverInPage()) {
            return
        }
        HttpHelper.create(RecordService::class.java)
            .enregisterRecord(uploadParams)
            .compose(BaseObservable())
            .subscribe(object :
                ProgressObserver<String>(this) {

                override fun onHandleSuccess(data: String) {
                    ToastUtils.showShort("上传成功")
                    var writeComplete =
                        sp.getInt(sp.getString("phone") + TimeUtils.getNowDateString(), 0)
                    sp.put(
                        sp.getString("phone") + TimeUtils.getNowDateString(), ++writeComplete
                    )
                    // From here on the flow matches submitNewRecord: clear the form, then pay or
                    // choose a payment method if the package costs more than 0.
                    clearForm()
                    if (selectedServicePackage.price.toString()
                            .toFloat() <= 0
                    ) {
                        ToastUtils.showShort("信息已上传成功")
                    } else {
                        // Same payment split on isOnpay as in submitNewRecord.
                        if (SetupParamsDTO.getInstance().isOnpay == 0) {
                            val payOrderParams = PayOrderParams()
                            payOrderParams.authParams = authParams
                            payOrderParams.clientParams = clientParams
                            payOrderParams.payType = 4
                            payOrderParams.transactType = 0
                            payOrderParams.orderId = data
                            HttpHelper.create(OrderApi::class.java)
                                .payOrder(payOrderParams)
                                .compose(BaseObservable())
                                .subscribe(object : ProgressObserver<String>(this@MainActivity) {
                                    override fun onHandleSuccess(data: String) {
                                        jumpToActivity(PayResultActivity::class.java)
                                    }

                                })
                        } else {
                            val bundle = Bundle()
                            val orderDTO = OrderDTO()
                            orderDTO.id = data
                            orderDTO.price = selectedServicePackage.price.toString()
                            bundle.putSerializable("KEY_DATA", orderDTO)
                            jumpToActivity(PaySelectActivity::class.java, bundle)
                        }
                    }
                }
            })
    }

    /**
     * 编辑备案记录
     */
    private fun submitEditRecord() {
        // Edit mode updates the existing record by id with the corrected fields and photos.
        uploadParams.id = uploadParams.recordId
        if (!uploadParams.validationEditRecoverInPage()) {
            return
        }
        // Both edit and scan-recover modes send the record to updateImgUpload; only their
        // validation differs.
        HttpHelper.create(EbikeApi::class.java)
            .updateImgUpload(uploadParams)
            .compose(BaseObservable())
            .subscribe(object :
                ProgressObserver<String>(this) {

                override fun onHandleSuccess(data: String) {
                    ToastUtils.showShort("上传成功")
                    var writeComplete =
                        sp.getInt(sp.getString("phone") + TimeUtils.getNowDateString(), 0)
                    sp.put(
                        sp.getString("phone") + TimeUtils.getNowDateString(), ++writeComplete
                    )
                    // Broadcasts the record action so that registered receivers can react to the
                    // change, then closes the screen.
                    sendBroadcast(Intent("com.pelnetro.operation.record"))
                    finish()
                }
            })
    }

    /**
     * 提交备案记录
     */
    private fun submitScanRecover() {
        // Scan-recover shares the update endpoint with edit mode but uses its own validation.
        uploadParams.id = uploadParams.recordId
        if (!uploadParams.validationScanRecoverInPage()) {
            return
        }
        // On success it bumps the same daily counter, broadcasts the record action and finishes.
        HttpHelper.create(EbikeApi::class.java)
            .updateImgUpload(uploadParams)
            .compose(BaseObservable())
            .subscribe(object :
                ProgressObserver<String>(this) {

                override fun onHandleSuccess(data: String) {
                    ToastUtils.showShort("上传成功")
                    var writeComplete =
                        sp.getInt(sp.getString("phone") + TimeUtils.getNowDateString(), 0)
                    sp.put(
                        sp.getString("phone") + TimeUtils.getNowDateString(), ++writeComplete
                    )
                    sendBroadcast(Intent("com.pelnetro.operation.record"))
                    finish()
                }
            })
    }

    /**
     * Routes every returned result by request code. Cancelled or failed results are ignored, so no
     * field or upload changes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when {
            // Codes 4, 0 and 2 match the codes the VIN, electronic-tag and GPS scan buttons pass
            // to startActivityForResult; each writes the scanned text into its field.
            requestCode == 4 -> {
                // 处理二维码扫描结果
                findViewById<EditText>(R.id.et_vin_tag).setText(data!!.getStringExtra(ScanActivity.SCAN_RESULT))
            }
            requestCode == 0 -> {
                // 处理二维码扫描结果
                findViewById<EditText>(R.id.et_electronic_tag).setText(data!!.getStringExtra(ScanActivity.SCAN_RESULT))
            }
            requestCode == 2 -> {
                // 处理二维码扫描结果
                findViewById<EditText>(R.id.et_gps_tag).setText(data!!.getStringExtra(ScanActivity.SCAN_RESULT))
            }
            // The camera has written the card image to idCardOutputPath; currentPhotoPath is
            // pointed there so that onUploaded shows the same file after OCR starts the upload.
            requestCode == idCardRequestCode -> {
                currentPhotoPath = idCardOutputPath
                val filePath = currentPhotoPath
                recognizeIdCard("front", filePath)
            }
            // Uploads the fixed card image path as an identity photo.
            requestCode == photoRequestCode -> {
                currentPhotoPath = idCardOutputPath
                OSSUpload().ossUpdate(
                    this,
                    OSSUpload.PhotoType.IDENTITY_PHOTO,
                    idCardOutputPath,
                    this,
                    pDialog
                )
                // 拍照证件照
                passportPhotoPath = idCardOutputPath
            }
            else -> {
                // All other codes, including PictureConfig.CHOOSE_REQUEST, are treated as gallery
                // results; only the first picked item is used.
                val selectList = PictureSelector.obtainMultipleResult(data)
                val media = selectList[0]
                val path = media.path
                currentPhotoPath = path
                // currentPhotoType was set just before the gallery opened and decides what the
                // picture is uploaded as.
                when (currentPhotoType) {
                    // A card picked from the gallery is uploaded as a passport photo; onUploaded
                    // shows both types in the ID-card slot.
                    PhotoType.IDENTITY_PHOTO -> {
                        OSSUpload().ossUpdate(
                            this,
                            OSSUpload.PhotoType.PASSPORT_PHOTOS,
                            currentPhotoPath,
                            this,
                            pDialog
                        )
                        passportPhotoPath = currentPhotoPath
                    }
                    PhotoType.VEHICLE_PHOTOS -> {
                        OSSUpload().ossUpdate(
                            this,
                            OSSUpload.PhotoType.VEHICLE_PHOTOS,
                            currentPhotoPath,
                            this,
                            pDialog
                        )
                        // 车辆照片
                        vehiclePhotoPath = currentPhotoPath
                    }
                    PhotoType.THREE_CERTIFICATES -> {
                        OSSUpload().ossUpdate(
                            this,
                            PhotoType.THREE_CERTIFICATES,
                            currentPhotoPath,
                            this,
                            pDialog
                        )
                        // 三证合照
                        threeCertPhotoPath = currentPhotoPath
                    }
                    PhotoType.PASSPORT_PHOTOS -> {
                        OSSUpload().ossUpdate(
                            this,
                            PhotoType.PASSPORT_PHOTOS,
                            currentPhotoPath,
                            this,
                            pDialog
                        )
                        // 证件照
                        passportPhotoPath = currentPhotoPath
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Handles the click listener set in bindListeners; the cases depend on the tapped view's id.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            // The scan type extra and the request code are both 2, and onActivityResult maps code
            // 2 to the GPS field.
            R.id.iv_gps_scan -> {
                val intent = Intent(this, ScanActivity::class.java)
                val mBundle = Bundle()
                mBundle.putInt("KEY_SCAN_TYPE", 2)
                intent.putExtras(mBundle)
                startActivityForResult(intent, 2)
            }
            // Menu on an existing card photo: item 0 previews it, and items 1 to 4 shift down by
            // one into showPhotoSourcePicker, so item 4 ("护照") becomes picker 3.
            R.id.iv_id_card -> {
                AlertView(null, null, "取消", null,
                    arrayOf("查看原图", "扫描身份证", "上传身份证", "港澳台身份证", "护照"),
                    this, AlertView.Style.ActionSheet,
                    OnItemClickListener { _, position ->
                        if (position == 0) {
                            // With no upload in this session, the preview falls back to the
                            // record's stored card photo path.
                            if (cardFrontPicUrl.isEmpty()) {
                                cardFrontPicUrl = uploadParams.cardFrontPic
                            }
                            val bundle =
                                Bundle()
                            bundle.putString(
                                "photo_path",
                                appSession.getOSSUrl() + cardFrontPicUrl
                            )
                            jumpToActivity(PreviewActivity::class.java, bundle)
                        } else if (position > 0) {
                            // Picker 2 resets the type to identity and picker 3 overrides it with
                            // passport.
                            currentPhotoType = PhotoType.IDENTITY_PHOTO
                            showPhotoSourcePicker(position - 1)
                        }
                    }).show()
            }
            // Menu for an empty card slot; its items map one to one onto showPhotoSourcePicker,
            // and -1 is ignored.
            R.id.iv_id_card_tip -> {
                currentPhotoType = PhotoType.IDENTITY_PHOTO
                AlertView(null, null, "取消", null,
                    arrayOf("扫描身份证", "上传身份证", "港澳台身份证", "护照"),
                    this, AlertView.Style.ActionSheet,
                    OnItemClickListener { _, position ->
                        if (position != -1) {
                            // Position 0 or 1 opens the OCR camera, position 2 or 3 the gallery.
                            showPhotoSourcePicker(position)
                        }
                    }).show()
            }
            // The electronic-tag scan uses type and request code 0.
            R.id.iv_scan -> {
                val intent = Intent(this, ScanActivity::class.java)
                val mBundle = Bundle()
                mBundle.putInt("KEY_SCAN_TYPE", 0)
                intent.putExtras(mBundle)
                startActivityForResult(intent, 0)
            }
            // Item 0 previews the uploaded composite photo; item 1 picks a replacement, which
            // onActivityResult uploads as THREE_CERTIFICATES.
            R.id.iv_three_certificates -> {
                AlertView(null, null, "取消", null,
                    arrayOf("查看原图", "选择图片"),
                    this, AlertView.Style.ActionSheet,
                    OnItemClickListener { _, position ->
                        when (position) {
                            0 -> {
                                val bundle =
                                    Bundle()
                                bundle.putString(
                                    "photo_path",
                                    appSession.getOSSUrl() + compositePicUrl
                                )
                                jumpToActivity(PreviewActivity::class.java, bundle)
                            }
                            // The type has to be set before the gallery opens, because
                            // onActivityResult reads it when the result comes back.
                            1 -> {
                                currentPhotoType = PhotoType.THREE_CERTIFICATES
                                PictureSelector.create(this@MainActivity)
                                    .openGallery(PictureMimeType.ofImage())
                                    .compress(true)
                                    .compressSavePath(FileUtils.createDir(StoragePaths.imagesDir))
                                    .selectionMode(PictureConfig.SINGLE)
                                    .imageSpanCount(3)
                                    .forResult(PictureConfig.CHOOSE_REQUEST)
                            }
                        }
                    }).show()
            }
            // Empty composite slot: opens the gallery straight away, single selection, with
            // compression into the images directory.
            R.id.iv_three_certificates_tip -> {
                currentPhotoType = PhotoType.THREE_CERTIFICATES
                PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .compress(true)
                    .compressSavePath(FileUtils.createDir(StoragePaths.imagesDir))
                    .selectionMode(PictureConfig.SINGLE)
                    .imageSpanCount(3)
                    .forResult(PictureConfig.CHOOSE_REQUEST)
            }
            // Same menu as the composite photo, applied to the vehicle front photo.
            R.id.iv_vehicle_photos -> {
                AlertView(null, null, "取消", null,
                    arrayOf("查看原图", "选择图片"),
                    this, AlertView.Style.ActionSheet,
                    OnItemClickListener { _, position ->
                        when (position) {
                            0 -> {
                                val bundle = Bundle()
                                bundle.putString(
                                    "photo_path",
                                    appSession.getOSSUrl() + ebikeFrontPicUrl
                                )
                                jumpToActivity(PreviewActivity::class.java, bundle)
                            }
                            1 -> {
                                currentPhotoType = PhotoType.VEHICLE_PHOTOS
                                PictureSelector.create(this@MainActivity)
                                    .openGallery(PictureMimeType.ofImage())
                                    .compress(true)
                                    .compressSavePath(FileUtils.createDir(StoragePaths.imagesDir))
                                    .selectionMode(PictureConfig.SINGLE)
                                    .imageSpanCount(3)
                                    .forResult(PictureConfig.CHOOSE_REQUEST)
                            }
                        }
                    }).show()
            }
            // Empty vehicle slot: opens the gallery with the type set to VEHICLE_PHOTOS.
            R.id.iv_vehicle_photos_tip -> {
                currentPhotoType = PhotoType.VEHICLE_PHOTOS
                PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .compress(true)
                    .compressSavePath(FileUtils.createDir(StoragePaths.imagesDir))
                    .selectionMode(PictureConfig.SINGLE)
                    .imageSpanCount(3)
                    .forResult(PictureConfig.CHOOSE_REQUEST)
            }
            // The VIN scan uses type and request code 4.
            R.id.iv_vin_scan -> {
                val intent = Intent(this, ScanActivity::class.java)
                val mBundle = Bundle()
                mBundle.putInt("KEY_SCAN_TYPE", 4)
                intent.putExtras(mBundle)
                startActivityForResult(intent, 4)
            }
            // Picks the popup that belongs to the current service type: 6 selects the GPS popup,
            // any other type the normal one.
            R.id.ll_gpsrecord_select -> {
                when (uploadParams.serviceType) {
                    6 -> {
                        currentPopup = gpsServicePopup
                    }
                    else -> {
                        currentPopup = normalServicePopup
                    }
                }
                // No popup means no rows have loaded yet for this type, so the contact-admin
                // dialog is shown instead.
                if (currentPopup == null) {
                    MsgDialog.getInstance(
                        "", "请联系后台人员配置服务", DialogButtonListener()
                    ).show()
                    return
                }
                // The window is dimmed to 70% before the popup shows. windowAttrs is non-null in
                // every mode that shows this row.
                windowAttrs!!.alpha = 0.7f
                // Writing the attributes back is what makes the 0.7 alpha take effect.
                window.attributes = windowAttrs
                // The popup is anchored at the bottom of the content view's first child.
                currentPopup!!.showAtLocation(
                    (findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0),
                    Gravity.BOTTOM,
                    0,
                    0
                )
            }
            R.id.tv_get_verification_code -> {
                sendVerificationCode()
            }
            // The plate picker depends on the plate-kind radio: e-bicycle plates use
            // PlateSelectDialog, anything else uses CarPlateNoDialog, and both start from the
            // current text.
            R.id.tv_number_plate -> {
                if (findViewById<RadioButton>(R.id.rb_ebicyclePlateNo)
                        .isChecked
                ) {
                    PlateSelectDialog.showDialog(
                        this, findViewById<TextView>(R.id.tv_number_plate).text.toString(),
                        object : PlateSelectDialog.DialogImpl {
                            override fun onConfirm(plateNo: String?) {
                                findViewById<TextView>(R.id.tv_number_plate).text = plateNo
                            }
                        })
                } else {
                    CarPlateNoDialog.showDialog(
                        this, findViewById<TextView>(R.id.tv_number_plate).text.toString(),
                        object : CarPlateNoDialog.DialogImpl {
                            override fun onConfirm(plateNo: String?) {
                                findViewById<TextView>(R.id.tv_number_plate).text = plateNo
                            }
                        })
                }
            }
        }
    }

    /**
     * Views are configured before the mode setup writes into them, and listeners are bound last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Registers the refresh listener that reloads packages.
        initView()
        initByMode()
        // Binding after initByMode keeps the synchronous view filling in create and re-filing
        // modes from firing the radio and text listeners.
        bindListeners()
    }

    /**
     * Cancels the countdown so that its callbacks stop touching this activity's views after it is
     * destroyed.
     */
    override fun onDestroy() {
        // Cancelling before super.onDestroy stops further ticks while the views still exist.
        countDownTimer.cancel()
        super.onDestroy()
    }

    /**
     * Back presses are consumed and replaced by a confirmation dialog; only its first button
     * finishes the activity.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // 本页面阻止后退键反应
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            MsgDialog.getInstance(
                "", "确定退出当前页面？", object : DialogListener() {
                    override fun onFirst() {
                        finish()
                    }

                    override fun onSecond() {
                    }
                }
            ).show()
            // Returning true stops the default back handling, which would otherwise close the
            // activity without asking.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 界面组装数据
     */
    private fun bindRecordToViews() {
        // Copies uploadParams into the views. The GPS tip and GPS input rows show only when
        // isSenior is 1 and the service type is 4, 5 or 6.
        when {
            // 开启GPS备案
            setupParams.isSenior == 1 -> {
                // Types 4, 5 and 6 tick rb_yes; other types hide the GPS rows without changing the
                // radio.
                when (uploadParams.serviceType) {
                    6,
                    5,
                    4 -> {
                        findViewById<RadioButton>(R.id.rb_yes).isChecked = true
                        findViewById<RadioButton>(R.id.rb_no).isChecked = false
                        findViewById<RelativeLayout>(R.id.rl_isupgps_tip).visibility = View.VISIBLE
                        findViewById<RelativeLayout>(R.id.rl_isgps_yesview).visibility =
                            View.VISIBLE
                    }
                    else -> {
                        findViewById<RelativeLayout>(R.id.rl_isupgps_tip).visibility = View.GONE
                        findViewById<RelativeLayout>(R.id.rl_isgps_yesview).visibility = View.GONE
                    }
                }
            }
            // 开关关闭
            else -> {
                findViewById<RelativeLayout>(R.id.rl_isupgps_tip).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.rl_isgps_yesview).visibility = View.GONE
            }
        }
        // bikeType 1 selects the e-bicycle plate kind and 2 the car plate kind; other values leave
        // the radios as they are.
        when (uploadParams.bikeType) {
            1 -> {
                findViewById<RadioButton>(R.id.rb_ebicyclePlateNo).isChecked = true
                findViewById<RadioButton>(R.id.rb_carPlateNo).isChecked = false
            }
            2 -> {
                findViewById<RadioButton>(R.id.rb_ebicyclePlateNo).isChecked = false
                findViewById<RadioButton>(R.id.rb_carPlateNo).isChecked = true
            }
            else -> {}
        }
        // vehicleType 1 is new and 2 is old, matching the values the condition radio listener
        // writes.
        when (uploadParams.vehicleType) {
            1 -> {
                findViewById<RadioButton>(R.id.rb_car_new).isChecked = true
                findViewById<RadioButton>(R.id.rb_car_old).isChecked = false
            }
            2 -> {
                findViewById<RadioButton>(R.id.rb_car_old).isChecked = true
                findViewById<RadioButton>(R.id.rb_car_new).isChecked = false
            }
        }
        // certificateType 0 ticks ID card and 1 ticks the other-card option; every other value
        // ticks passport.
        when (uploadParams.certificateType) {
            0 -> {
                findViewById<RadioButton>(R.id.rb_identityCard).isChecked = true
                findViewById<RadioButton>(R.id.rb_GHTCard).isChecked = false
                findViewById<RadioButton>(R.id.rb_passport).isChecked = false
            }
            1 -> {
                findViewById<RadioButton>(R.id.rb_GHTCard).isChecked = true
                findViewById<RadioButton>(R.id.rb_identityCard).isChecked = false
                findViewById<RadioButton>(R.id.rb_passport).isChecked = false
            }
            else -> {
                // Passport is the fallback, so an unexpected certificate type shows as passport.
                findViewById<RadioButton>(R.id.rb_passport).isChecked = true
                findViewById<RadioButton>(R.id.rb_identityCard).isChecked = false
                findViewById<RadioButton>(R.id.rb_GHTCard).isChecked = false
            }
        }

        // Text fields are overwritten from uploadParams, including with null on a fresh create
        // form.
        findViewById<EditText>(R.id.et_electronic_tag).setText(uploadParams.tagNo)

        // When the phone watcher is attached, this write fires it.
        findViewById<EditText>(R.id.et_user_phone).setText(uploadParams.phone)

        // 设置车牌号
        findViewById<TextView>(R.id.tv_number_plate).text = uploadParams.plateNo
        findViewById<EditText>(R.id.et_vin_tag).setText(uploadParams.vinNo)
        // The GPS number is written only when present, so an existing entry survives a record
        // without one.
        uploadParams.gpsDeviceNo?.let {
            findViewById<EditText>(R.id.et_gps_tag).setText(it)
        }
        // The remark text is shown only in edit mode's remark area.
        uploadParams.remark?.let {
            findViewById<TextView>(R.id.tv_remark).text = it
        }

        // Seeds the remote path from the record so that submitRecord resends the stored photo
        // unless a new one replaces it.
        uploadParams.ebikeFrontPic?.let {
            // 电动自行车照片
            ebikeFrontPicUrl = it
            // Shows the stored photo and hides the tip, loading it from the full URL that
            // generateImgUrl builds.
            findViewById<ImageView>(R.id.iv_vehicle_photos).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_vehicle_photos_tip).visibility = View.GONE
            Glide.with(this)
                .load(
                    AvatarUtils
                        .generateImgUrl(uploadParams.ebikeFrontPic)
                )
                .apply(options)
                .into(findViewById<ImageView>(R.id.iv_vehicle_photos))
        }
        // Same handling for the stored composite photo.
        uploadParams.compositePic?.let {
            // 三证合照
            compositePicUrl = it
            findViewById<ImageView>(R.id.iv_three_certificates).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_three_certificates_tip).visibility = View.GONE
            Glide.with(this)
                .load(
                    AvatarUtils
                        .generateImgUrl(uploadParams.compositePic)
                )
                .apply(options)
                .into(findViewById<ImageView>(R.id.iv_three_certificates))
        }
    }

    /**
     * 绑定监听器
     */
    private fun bindListeners() {
        // Opens the record list with position 3.
        getRightTextView(this).setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("position", 3)
            jumpToActivity(MyRecordActivity::class.java, bundle)
        }
        findViewById<ImageView>(R.id.iv_scan).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_gps_scan).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_vin_scan).setOnClickListener(this)
        // The phone watcher is left off in view mode, so changing the phone there does not
        // re-validate.
        if (mode != MODE_VIEW) {
            findViewById<EditText>(R.id.et_user_phone).addTextChangedListener(phoneTextWatcher)
        }
        findViewById<TextView>(R.id.tv_get_verification_code).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_number_plate).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_id_card_tip).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_id_card).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_vehicle_photos_tip).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_vehicle_photos).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_three_certificates_tip).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_three_certificates).setOnClickListener(this)
        // Writes service type 6 for yes and 3 for no, then either loads that type's packages or
        // restores the popup and package remembered for it.
        findViewById<RadioGroup>(R.id.rg_isgps_select).setOnCheckedChangeListener { _, checkedId -> // 选中的按钮
            when (checkedId) {
                R.id.rb_no -> {
                    findViewById<RelativeLayout>(R.id.rl_isgps_yesview).visibility = View.GONE
                    // Choosing "no" switches to type 3 even if the record had type 4 or 5.
                    uploadParams.serviceType = 3
                }
                R.id.rb_yes -> {
                    findViewById<RelativeLayout>(R.id.rl_isgps_yesview).visibility =
                        View.VISIBLE
                    uploadParams.serviceType = 6
                }
            }
            // Example: the first switch to yes finds gpsServicePopup null and loads; a later
            // switch back to no reuses normalServicePopup and defaultServicePackage without a
            // request.
            when (uploadParams.serviceType) {
                6 -> {
                    // A type whose last load returned no rows still has a null popup, so each
                    // switch to it reloads.
                    if (gpsServicePopup == null) {
                        loadServicePackages()
                    } else {
                        currentPopup = gpsServicePopup
                        selectedServicePackage = gpsServicePackage
                        findViewById<TextView>(R.id.tv_gpsrecord_select_type).text =
                            selectedServicePackage.name
                        // The price is written only when non-null, so a null price leaves the
                        // previous total text showing.
                        selectedServicePackage.price?.let {
                            findViewById<TextView>(R.id.tv_total_num).text = it.toString()
                        }
                    }
                }
                else -> {
                    // Same branch for non-GPS types, using the normal popup and its remembered
                    // package.
                    if (normalServicePopup == null) {
                        loadServicePackages()
                    } else {
                        currentPopup = normalServicePopup
                        selectedServicePackage = defaultServicePackage
                        findViewById<TextView>(R.id.tv_gpsrecord_select_type).text =
                            selectedServicePackage.name
                        selectedServicePackage.price?.let {
                            findViewById<TextView>(R.id.tv_total_num).text = it.toString()
                        }
                    }
                }
            }
        }

        // Switching the plate kind clears the plate, because the two pickers produce different
        // formats; bikeType is then 2 for car and 1 for e-bicycle.
        findViewById<RadioGroup>(R.id.rg_carPlateNo_select).setOnCheckedChangeListener { _, checkedId -> // 选中的按钮
            when (checkedId) {
                R.id.rb_carPlateNo -> {
                    // The cleared text is what submitRecord sends as plateNo unless a new plate is
                    // picked.
                    findViewById<TextView>(R.id.tv_number_plate).text = null
                    uploadParams.bikeType = 2
                }
                R.id.rb_ebicyclePlateNo -> {
                    findViewById<TextView>(R.id.tv_number_plate).text = null
                    uploadParams.bikeType = 1
                }
            }
        }

        // Stores 1 for new and 2 for old, the values bindRecordToViews maps back.
        findViewById<RadioGroup>(R.id.rg_car_degree_of_wear).setOnCheckedChangeListener { _, checkedId -> // 选中的按钮
            when (checkedId) {
                R.id.rb_car_new -> {
                    uploadParams.vehicleType = 1
                }
                R.id.rb_car_old -> {
                    uploadParams.vehicleType = 2
                }
            }
        }

        // Stores 0 for ID card, 1 for the other-card option and 2 for passport.
        findViewById<RadioGroup>(R.id.rg_certificate).setOnCheckedChangeListener { _, checkedId ->

            // 选中的按钮
            when (checkedId) {
                R.id.rb_identityCard -> {
                    // Ticks ID card again explicitly when that button is the one reported as
                    // checked.
                    findViewById<RadioButton>(R.id.rb_identityCard).isChecked = true
                    uploadParams.certificateType = 0
                }
                R.id.rb_GHTCard -> {
                    uploadParams.certificateType = 1
                }
                R.id.rb_passport -> {
                    uploadParams.certificateType = 2
                }
            }
        }
        // The package row goes through onClick, which shows the popup for the current type.
        findViewById<LinearLayout>(R.id.ll_gpsrecord_select).setOnClickListener(this)

        // Both submit buttons call submitRecord through OnMultiClickListener.
        findViewById<Button>(R.id.btn_upload).setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                submitRecord()
            }
        })

        // btn_sure runs the same submit path as btn_upload.
        findViewById<Button>(R.id.btn_sure).setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                submitRecord()
            }
        })
    }

    /**
     * 初始化OCR
     */
    private fun initOcrEngine() {
        // Requests an OCR access token for the application context. Success and failure are both
        // ignored here, so a later recognition depends on the SDK's own token state.
        OCR.getInstance().initAccessToken(object : OnResultListener<AccessToken> {
            override fun onResult(result: AccessToken?) {
            }

            // A token error is not reported to the user at this point.
            override fun onError(error: OCRError?) {
            }
        }, applicationContext)
    }

    /**
     * OSS上传回调
     */
    override fun onUploaded(type: OSSUpload.PhotoType?, ossUploadResult: String) {
        // Called with the type and the remote path of a finished upload. It shows the local file
        // in the matching slot and keeps the remote path for submitRecord.
        try {
            when (type) {
                // The identity and passport branches do the same thing: both fill the ID-card slot
                // and cardFrontPicUrl.
                PhotoType.IDENTITY_PHOTO -> {
                    passportPhotoPath = currentPhotoPath
                    findViewById<ImageView>(R.id.iv_id_card_tip).visibility = View.GONE
                    findViewById<ImageView>(R.id.iv_id_card).visibility = View.VISIBLE
                    // Caching is turned off because camera captures reuse the same idcard.jpg
                    // path; a cached entry for that path would show the previous card.
                    Glide.with(this).load(passportPhotoPath)
                        .apply(RequestOptions().centerCrop().placeholder(R.drawable.icon_pic).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                        .into(findViewById<ImageView>(R.id.iv_id_card))
                    cardFrontPicUrl = ossUploadResult
                }
                // Vehicle photo: shows the local file and keeps the remote path as
                // ebikeFrontPicUrl.
                PhotoType.VEHICLE_PHOTOS -> {
                    // 正面照本地回显
                    vehiclePhotoPath = currentPhotoPath
                    findViewById<ImageView>(R.id.iv_vehicle_photos_tip).visibility = View.GONE
                    findViewById<ImageView>(R.id.iv_vehicle_photos).visibility = View.VISIBLE
                    Glide.with(this).load(vehiclePhotoPath).apply(options)
                        .into(findViewById<ImageView>(R.id.iv_vehicle_photos))
                    // 正面照远程图片地址
                    ebikeFrontPicUrl = ossUploadResult
                }
                // Composite photo: shows the local file and keeps the remote path as
                // compositePicUrl.
                PhotoType.THREE_CERTIFICATES -> {
                    // 三合照本地回显
                    threeCertPhotoPath = currentPhotoPath
                    findViewById<ImageView>(R.id.iv_three_certificates_tip).visibility = View.GONE
                    findViewById<ImageView>(R.id.iv_three_certificates).visibility = View.VISIBLE
                    Glide.with(this).load(threeCertPhotoPath).apply(options)
                        .into(findViewById<ImageView>(R.id.iv_three_certificates))
                    // 三合照远程图片地址
                    compositePicUrl = ossUploadResult
                }
                // Same handling as the identity branch.
                PhotoType.PASSPORT_PHOTOS -> {
                    passportPhotoPath = currentPhotoPath
                    findViewById<ImageView>(R.id.iv_id_card_tip).visibility = View.GONE
                    findViewById<ImageView>(R.id.iv_id_card).visibility = View.VISIBLE
                    Glide.with(this).load(passportPhotoPath)
                        .apply(RequestOptions().centerCrop().placeholder(R.drawable.icon_pic).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                        .into(findViewById<ImageView>(R.id.iv_id_card))
                    cardFrontPicUrl = ossUploadResult
                }
                else -> {}
            }
            // The success toast is skipped if an earlier statement in the try threw.
            ToastUtils.showShort("图片上传成功")
        } catch (exception: Exception) {
            // View or image-loading exceptions are logged and do not reach the upload caller.
            Log.d("Tag", "Exception = " + exception.message)
        }
    }

    /**
     * OSS上传回调
     */
    override fun onUploadError(errorResult: String) {
        // Shows the upload error text from the uploader.
        try {
            ToastUtils.showShort(errorResult)
        } catch (exception: Exception) {

        }
    }

    /**
     * 解析身份证
     */
    private fun recognizeIdCard(idCardSide: String, filePath: String) {
        // Runs OCR on the given image, then uploads the image as an identity photo once the fields
        // have been read.
        val param = IDCardParams()
        param.setImageFile(File(filePath))
        param.setIdCardSide(idCardSide)
        param.setDetectDirection(true)
        // Sends direction detection and image quality 20 with the request.
        param.setImageQuality(20)
        // The progress dialog is shown here and dismissed by the error paths below, or otherwise
        // handed to the uploader.
        pDialog.show()
        OCR.getInstance()
            .recognizeIDCard(param,
                object : OnResultListener<IDCardResult> {
                    // The non-null assertions turn any missing OCR field into a
                    // NullPointerException that the catch below handles.
                    override fun onResult(result: IDCardResult?) {
                        try {
                            // The name is written first, so if a later field is missing the name
                            // stays filled while the remaining card fields keep their previous
                            // values.
                            findViewById<EditText>(R.id.et_real_name).setText(result!!.name!!.words)
                            // ID number, gender, birth date and address are stored for submission
                            // only; they are never shown in the form.
                            uploadParams.strCardNo = result.idNumber!!.words
                            uploadParams.strSex = result.gender!!.words
                            uploadParams.strBirthday = result.birthday!!.words
                            uploadParams.strAddress = result.address!!.words
                            // The upload starts only after every field has been read, so a card
                            // that fails recognition is never uploaded.
                            OSSUpload().ossUpdate(
                                this@MainActivity,
                                OSSUpload.PhotoType.IDENTITY_PHOTO,
                                filePath,
                                this@MainActivity,
                                this@MainActivity.pDialog
                            )
                        } catch (exception: NullPointerException) {
                            // Clears the progress dialog and asks for another scan.
                            pDialog.dismiss()
                            ToastUtils.showShort("身份证识别错误，请重新识别")
                        }
                    }

                    // An OCR error also dismisses the dialog and asks for a new picture.
                    override fun onError(error: OCRError) {
                        ToastUtils.showShort("请重新上传图片")
                        pDialog.dismiss()
                    }
                })
    }

    /**
     * 显示照片来源选择器
     */
    private fun showPhotoSourcePicker(position: Int) {
        // Position 0 opens the card camera with the OCR license and nativeEnable, 1 opens it
        // without them, 2 opens the gallery as an identity photo, and 3 as a passport photo.
        when (position) {
            // The camera writes to idCardOutputPath, and its result under idCardRequestCode goes
            // to recognizeIdCard.
            0 -> {
                val intent1 =
                    Intent(
                        this@MainActivity,
                        CameraActivity::class.java
                    )
                intent1.putExtra("outputFilePath", idCardOutputPath)
                intent1.putExtra("nativeToken", OCR.getInstance().getLicense())
                intent1.putExtra("nativeEnable", true)
                intent1.putExtra(
                    "contentType",
                    "IDCardFront"
                )
                startActivityForResult(intent1, idCardRequestCode)
            }
            // Same camera and output path as position 0, but without the license token and
            // nativeEnable extras.
            1 -> {
                val intent1 =
                    Intent(
                        this@MainActivity,
                        CameraActivity::class.java
                    )
                intent1.putExtra("outputFilePath", idCardOutputPath)
                intent1.putExtra(
                    "contentType",
                    "IDCardFront"
                )
                startActivityForResult(intent1, idCardRequestCode)
            }
            // Gallery pick typed IDENTITY_PHOTO; onActivityResult uploads it as a passport photo,
            // and OCR does not run.
            2 -> {
                currentPhotoType = PhotoType.IDENTITY_PHOTO
                PictureSelector.create(this@MainActivity)
                    .openGallery(PictureMimeType.ofImage())
                    .compress(true)
                    .compressSavePath(
                        FileUtils.createDir(StoragePaths.imagesDir)
                    )
                    .selectionMode(PictureConfig.SINGLE)
                    .imageSpanCount(3)
                    .forResult(PictureConfig.CHOOSE_REQUEST)
            }
            // Gallery pick typed PASSPORT_PHOTOS, uploaded and shown in the ID-card slot.
            3 -> {
                currentPhotoType = PhotoType.PASSPORT_PHOTOS
                PictureSelector.create(this@MainActivity)
                    .openGallery(PictureMimeType.ofImage())
                    .compress(true)
                    .compressSavePath(
                        FileUtils.createDir(StoragePaths.imagesDir)
                    )
                    .selectionMode(PictureConfig.SINGLE)
                    .imageSpanCount(3)
                    .forResult(PictureConfig.CHOOSE_REQUEST)
            }
        }
    }

    /**
     * Intent keys and mode values, exposed through read-only getters so that callers can build
     * intents for this screen.
     */
    companion object {
        /**
         * Extra key for the service type read by scan-recover mode.
         */
        private var SERVICE_TYPE_EXTRA_KEY = "KEY_Service_Type"
        private var TYPE_EXTRA_KEY = "KEY_MainActivity_Type"
        /**
         * Mode values as read from the TYPE_EXTRA_KEY extra: 0 create, 1 edit, 2 scan recover, 3
         * view, 4 re-filing.
         */
        private val MODE_CREATE = 0
        private var MODE_EDIT = 1
        private var MODE_SCAN_RECOVER = 2
        private var MODE_VIEW = 3
        private var MODE_EBIKE_DETAIL = 4

        /**
         * 此页面模式
         */
        val extraTypeKey: String
            get() {
                return TYPE_EXTRA_KEY
            }

        /**
         * 服务类型
         */
        val serviceTypeKey: String
            get() {
                return SERVICE_TYPE_EXTRA_KEY
            }

        /**
         * 创建模式
         */
        val modeCreate: Int
            get() {
                return MODE_CREATE
            }

        /**
         * 二次编辑模式
         */
        val modeEdit
            get() = MODE_EDIT

        /**
         * 二次备案模式
         */
        val modeEbikeDetail
            get() = MODE_EBIKE_DETAIL

        /**
         * 扫码恢复模式
         */
        val modeScanRecover
            get() = MODE_SCAN_RECOVER
    }

    /**
     * 二次备案记录的服务包ID
     */
    private var ebikeRecordPackageId: String = ""

}
