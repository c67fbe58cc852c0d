/*
 * Runs the car-owner certification step of the new-car sale flow. The user enters a phone number
 * and SMS code, and the server is asked whether that phone already has certification records; the
 * screen then either reuses a record chosen on IdentitySelectActivity or collects new certificate
 * data. Photos come from the OCR SDK camera (ID card front and back) or from PictureSelector
 * (hand-held, business licence, passport); recognized fields fill the form and each photo goes
 * through OSSUpload, whose onUploaded callback stores the returned key according to picType.
 * Shared fields carry state between these asynchronous steps: submitRecord travels to later
 * screens, certificationParams is the request body, and phoneVerified chooses the submit branch.
 * Submitting either forwards directly to WithBrandCheckCarActivity or posts submitCertification
 * and opens WithBrandApplyResultActivity with a success flag.
 */
package com.pelnetro.operation.activity.withbrand

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat

import com.baidu.ocr.sdk.exception.OCRError
import com.baidu.ocr.sdk.model.AccessToken
import com.baidu.ocr.sdk.model.IDCardParams
import com.baidu.ocr.sdk.model.IDCardResult
import com.baidu.ocr.ui.camera.CameraActivity
import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.pelnetro.common_library.FileUtils
import com.pelnetro.common_library.LogUtils
import com.pelnetro.common_library.StringUtils
import com.pelnetro.common_library.ToastUtils
import com.pelnetro.operation.R
import com.pelnetro.operation.activity.BaseActivity
import com.pelnetro.operation.api.GaRegisterService
import com.pelnetro.operation.api.OperaterService
import com.pelnetro.operation.config.StoragePaths
import com.pelnetro.operation.entity.CheckCertificationParams
import com.pelnetro.operation.entity.PhoneParams
import com.pelnetro.operation.entity.SubmitCertificationParams
import com.pelnetro.operation.entity.UserParams
import com.pelnetro.operation.entity.WithBrandSubmitRecordDTO
import com.pelnetro.operation.entity.result.SubmitCertificationBean
import com.pelnetro.operation.entity.result.SubmitCertificationResult
import com.pelnetro.operation.http.BaseObservable
import com.pelnetro.operation.http.BaseObserver
import com.pelnetro.operation.http.HttpHelper
import com.pelnetro.operation.http.OSSUpload
import com.pelnetro.operation.http.ProgressObserver
import com.pelnetro.operation.listener.UploadCallback
import com.pelnetro.operation.model.TextRecord
import com.pelnetro.operation.util.BitmapUtils
import com.pelnetro.operation.util.CommonUtils
import com.pelnetro.operation.util.JsonObjectGetValueUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.lxj.xpopup.impl.ConfirmPopupView

import java.io.File


import kotlinx.android.synthetic.main.activity_with_brand_car_owner.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the click listener for every interactive view registered in initView, and as the
 * UploadCallback that each OSSUpload().ossUpdate call in this class reports back to.
 */
class WithBrandCarOwnerActivity : BaseActivity(), View.OnClickListener, UploadCallback {

    /**
     * Record handed between screens under the bundle key "WithBrandSubmitRecordDTO"; replaced by
     * the incoming extra in onCreate, then filled field by field from OCR results, form inputs and
     * upload keys before being passed on.
     */
    private var submitRecord: WithBrandSubmitRecordDTO = WithBrandSubmitRecordDTO()
    /**
     * Becomes true only when the user confirms the "already certified" dialog; it is set false by
     * the "no record" dialog and by btn_change_phone. It decides both the submitCertification
     * branch and which layout the type picker shows.
     */
    private var phoneVerified: Boolean = false
    /**
     * Replaced only by onEvent when a TextRecord with count 2 arrives; until then it is a
     * default-constructed bean. Its id is sent with every new submission, and its fields are
     * copied into submitRecord on the verified branch.
     */
    private var certificationBean: SubmitCertificationBean = SubmitCertificationBean()
    /**
     * Request codes for the OCR camera; onActivityResult treats any other code as a
     * PictureSelector result.
     */
    private val frontRequestCode = 1001
    private val backRequestCode = 1002
    /**
     * The starting value makes onActivityResult ignore gallery results until a gallery click sets
     * IDENTITY_PHOTO; nothing resets it afterwards.
     */
    private var photoType: OSSUpload.PhotoType = OSSUpload.PhotoType.VEHICLE_PHOTOS
    /**
     * Local path of the latest captured or picked image; onUploaded copies it into imageUrl for
     * the preview.
     */
    private var currentImagePath = ""
    /**
     * Fixed file names, so each new front or back capture overwrites the previous file at the same
     * path; the path is the directory string and the name joined as-is.
     */
    private val frontImagePath = FileUtils.createDir(StoragePaths.imagesDir).toString() + "idcardfront.jpg"
    private val backImagePath = FileUtils.createDir(StoragePaths.imagesDir).toString() + "idcardback.jpg"
    /**
     * OSS keys returned by onUploaded for the front, back and hand-held photos; they stay empty
     * until an upload succeeds, and submitCertification refuses ID types while front or back is
     * still empty.
     */
    private var cardFrontPic: String = ""
    private var cardBackPic: String = ""
    private var cardHandPic: String = ""
    /**
     * One of "front", "back", "hand", "yingyezhizhao" or "haiwaihuzhao"; it routes both
     * recognition in onActivityResult and result storage in onUploaded. Camera paths set it in
     * recognizeIdCard, gallery paths in the click handlers.
     */
    private var picType: String = ""
    private var imageUrl: String = ""
    /**
     * Body of the submitCertification request; the ID validity dates are written here by back-side
     * OCR, and every other field is written in submitCertification just before sending.
     */
    private var certificationParams: SubmitCertificationParams = SubmitCertificationParams()

    /**
     * Order matters: the layout must be set before initView touches the synthetic view properties,
     * and initView runs after the extra is read, so its default type 1 overrides any type carried
     * in the incoming record.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_with_brand_car_owner)
        BaseActivity.setupToolbarWithRightText(
            this, "新车带牌销售行驶证申领", true, ""
        )
        // Guarded so the subscriber is registered once even if onCreate runs again on the same
        // instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // When extras are present they must hold this key, because a missing value fails the cast
        // to the non-null DTO type.
        intent.extras?.let {
            submitRecord =
                it.getSerializable("WithBrandSubmitRecordDTO") as WithBrandSubmitRecordDTO
        }

        initView()
        // Runs once here, before any click can lead to an ossUpdate call.
        OSSUpload().init(this)

        initOcrService()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops the countdown from writing to tv_get_verification_code after the
        // activity is gone; unregistering pairs with the guarded register in onCreate.
        countDownTimer.cancel()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * 60-second resend lock with one tick per second, started only after sendPhoneCode gets a true
     * result. The property is initialised with the instance, so onDestroy can cancel it even if it
     * never started.
     */
    private val countDownTimer = object :
        CountDownTimer(60000, 1000) {
        // The label uses whole seconds by integer division, for example 42,300 ms left gives "42";
        // the view stays unclickable for the whole countdown so a new code cannot be requested.
        override fun onTick(millisUntilFinished: Long) {
            tv_get_verification_code.isClickable = false
            tv_get_verification_code.setBackgroundColor(
                ContextCompat.getColor(
                    this@WithBrandCarOwnerActivity,
                    R.color.translucent_percent_80
                )
            )
            val str_time = "${(millisUntilFinished / 1000)}秒后可重发"
            tv_get_verification_code.text = str_time
        }

        // Restores the original label, clickability and enabled colour, matching the state set in
        // initView.
        override fun onFinish() {
            tv_get_verification_code.text = "获取验证码"
            tv_get_verification_code.isClickable = true
            tv_get_verification_code.setBackgroundColor(
                ContextCompat.getColor(
                    this@WithBrandCarOwnerActivity,
                    R.color.button_enable_bg_color
                )
            )
        }
    }

    /**
     * Registers this activity for every button and upload area, then defaults the certificate type
     * to 1, the value the picker assigns to its first label.
     */
    private fun initView() {
        btn_change_phone.setOnClickListener(this)
        btn_start.setOnClickListener(this)
        btn_check.setOnClickListener(this)
        btn_test_nocheck.setOnClickListener(this)
        btn_confirm_commit.setOnClickListener(this)
        btn_next.setOnClickListener(this)
        rl_upload_front_pic.setOnClickListener(this)
        rl_upload_back_pic.setOnClickListener(this)
        rl_upload_hand_pic.setOnClickListener(this)
        et_certificate_type.setOnClickListener(this)
        rl_upload_yingyezhizhao_pic.setOnClickListener(this)
        rl_upload_haiwaihuzhao_pic.setOnClickListener(this)
        submitRecord.car_owner_idcard_type = 1
        tv_get_verification_code.isClickable = true
        tv_get_verification_code.isEnabled = true
        tv_get_verification_code.setBackgroundColor(
            ContextCompat.getColor(this, R.color.button_enable_bg_color)
        )
        tv_get_verification_code.setOnClickListener(this)
    }

    /**
     * 初始化OCR的访问令牌
     */
    private fun initOcrService() {
        com.baidu.ocr.sdk.OCR.getInstance().initAccessToken(object : com.baidu.ocr.sdk.OnResultListener<AccessToken> {
            override fun onResult(result: AccessToken?) {
            }

            override fun onError(error: OCRError) {
                LogUtils.e(error.message)
            }
        }, applicationContext)
    }

    /**
     * Delivered on the main thread so the views can be updated directly. Only a TextRecord with
     * count 2 is handled: its note is parsed as a JSON list of SubmitCertificationBean and the
     * first element is used, so the list must hold at least one entry.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(record: TextRecord) {
        if (record.count == 2) {
            certificationBean = GsonUtils.fromJson<List<SubmitCertificationBean>>(
                record.note,
                object : TypeToken<List<SubmitCertificationBean>>() {}.type
            )[0]
            // Storing the type on submitRecord makes the later submit and picker logic follow the
            // reused record, before the layout is switched to the read-only reuse form and the
            // fields are filled in.
            submitRecord.car_owner_idcard_type = certificationBean.cardType
            showCertificateLayout(certificationBean.cardType)
            // 回显信息
            fillCertificateInfo(certificationBean.cardType, certificationBean)
        }
    }

    /**
     * 验证手机号码是是否已经认证过，如果认证过，提示认证过，跳转其他界面
     */
    private fun checkPhoneCertification() {
        var checkRequest = CheckCertificationParams()
        checkRequest.phone = et_phone.text.toString()
        checkRequest.verifyCode = et_code.text.toString()
        HttpHelper.create(
            GaRegisterService::class.java
        ).checkCertification(checkRequest)
            .compose(BaseObservable())
            .subscribe(object : BaseObserver<SubmitCertificationResult>(this) {
                override fun onHandleSuccess(data: SubmitCertificationResult) {
                    if (data.list.isNotEmpty()) {
                        // 该手机号已认证过，请选择证件信息
                        val view: ConfirmPopupView = com.lxj.xpopup.XPopup.Builder(this@WithBrandCarOwnerActivity)
                            .asConfirm(
                                "该手机号已认证过",
                                "请确认信息是否为本人",
                                object : com.lxj.xpopup.interfaces.OnConfirmListener {
                                    override fun onConfirm() {
                                        // Set before navigating, so a later submit takes the reuse
                                        // branch even if no record has yet come back through
                                        // onEvent.
                                        phoneVerified = true
                                        val bundle = Bundle()
                                        bundle.putSerializable("KEY_DATA", data)
                                        jumpToActivity(
                                            IdentitySelectActivity::class.java,
                                            bundle
                                        )
                                    }
                                }
                            )
                        view.isHideCancel = true
                        view.show()
                    } else {
                        val view: ConfirmPopupView = com.lxj.xpopup.XPopup.Builder(this@WithBrandCarOwnerActivity)
                            .asConfirm(
                                "该手机号尚未关联认证信息",
                                "请上传相关信息认证",
                                object :
                                    com.lxj.xpopup.interfaces.OnConfirmListener {
                                    override fun onConfirm() {
                                        phoneVerified = false
                                        updateCardTypeLayout()
                                    }
                                }
                            )
                        view.isHideCancel = true
                        view.show()
                    }
                }

                // The base handling runs first; then the server message is shown in a dialog whose
                // confirm does nothing.
                override fun onHandleError(code: Int, message: String) {
                    super.onHandleError(code, message)
                    val view: ConfirmPopupView = com.lxj.xpopup.XPopup.Builder(this@WithBrandCarOwnerActivity)
                        .asConfirm(
                            "系统提示",
                            message,
                            object : com.lxj.xpopup.interfaces.OnConfirmListener {
                                override fun onConfirm() {
                                }
                            }
                        )
                    view.isHideCancel = true
                    view.show()
                }

            })
    }

    /**
     * 验证手机号码和验证码是否都填好
     */
    private fun validatePhoneAndCode(): Boolean {
        if (TextUtils.isEmpty(et_phone.text)) {
            ToastUtils.showShort("请填写联系号码")
            return false
        }
        if (TextUtils.isEmpty(et_code.text)) {
            ToastUtils.showShort("请输入验证码")
            return false
        }
        return true
    }

    /**
     * A cancelled result returns early and leaves picType and photoType as the click set them.
     * Camera codes always use their fixed output path, because the OCR camera was told to write
     * there.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (requestCode == frontRequestCode) {
            currentImagePath = frontImagePath
            recognizeIdCard("front", currentImagePath)
        } else if (requestCode == backRequestCode) {
            currentImagePath = backImagePath
            recognizeIdCard("back", currentImagePath)
        } else {
            // The gallery was opened in SINGLE mode, so only the first entry is read; a result
            // with no entries would fail here.
            val selectList = PictureSelector.obtainMultipleResult(data)
            currentImagePath = selectList[0].path
            // Licence and passport images go through server recognition first and are uploaded
            // only if it succeeds; a hand-held photo ("hand") is uploaded straight away.
            when (photoType) {
                OSSUpload.PhotoType.IDENTITY_PHOTO -> {
                    when (picType) {
                        "yingyezhizhao" -> {
                            recognizeBusinessLicense(currentImagePath)
                        }
                        "haiwaihuzhao" -> {
                            recognizePassport(currentImagePath)
                        }
                        else -> {
                            OSSUpload().ossUpdate(this, OSSUpload.PhotoType.IDENTITY_PHOTO, currentImagePath, this, pDialog)
                            imageUrl = currentImagePath
                        }
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * 识别海外护照并回填信息
     */
    private fun recognizePassport(path: String) {
        val bitmapConvert = BitmapUtils.bitmapToJpegBase64(
            BitmapUtils.createBitmap(this, path, 0),
            100
        )
        val userParams = UserParams()
        userParams.image = bitmapConvert
        HttpHelper.create(
            OperaterService::class.java
        ).recognizePassport(userParams)
            .compose(BaseObservable())
            .subscribe(object : ProgressObserver<String>(this) {
                @SuppressLint("SetTextI18n")
                override fun onHandleSuccess(result: String) {
                    if (result?.contains("error_code") == true) {
                        ToastUtils.showShort("识别失败，请重新上传或手动输入")
                    } else {
                        var jsonObject = JsonObjectGetValueUtils.getJsonObject(
                            GsonUtils.fromJson(result, JsonObject::class.java),
                            "words_result"
                        )
                        et_haiwaihuzhao_name.setText(
                            JsonObjectGetValueUtils.getString(
                                JsonObjectGetValueUtils.getJsonObject(
                                    jsonObject,
                                    "姓名"
                                ), "words", ""
                            )
                        )
                        et_haiwaihuzhao_no.setText(
                            JsonObjectGetValueUtils.getString(
                                JsonObjectGetValueUtils.getJsonObject(
                                    jsonObject,
                                    "护照号码"
                                ), "words", ""
                            )
                        )
                        et_haiwaihuzhao_guoji.setText(
                            JsonObjectGetValueUtils.getString(
                                JsonObjectGetValueUtils.getJsonObject(
                                    jsonObject,
                                    "出生地点"
                                ), "words", ""
                            )
                        )


                        // Issue and expiry dates are joined as "start-end"; for example "20150101"
                        // and "20250101" give "20150101-20250101".
                        val startData = JsonObjectGetValueUtils.getString(
                            JsonObjectGetValueUtils.getJsonObject(
                                jsonObject,
                                "签发日期"
                            ), "words", ""
                        )
                        val endData = JsonObjectGetValueUtils.getString(
                            JsonObjectGetValueUtils.getJsonObject(
                                jsonObject,
                                "有效期至"
                            ), "words", ""
                        )

                        // If either date part contains "*", the date field is cleared rather than
                        // filled with a partial value.
                        if ("$startData-$endData".contains("*")) {
                            et_haiwaihuzhao_date.setText("")
                        } else {
                            et_haiwaihuzhao_date.setText("$startData-$endData")
                        }
                        // The upload starts only after a successful recognition. On any failure
                        // path haiwaihuzhao_pic stays empty, and submitCertification then stops
                        // with its photo prompt.
                        OSSUpload().ossUpdate(
                            this@WithBrandCarOwnerActivity,
                            OSSUpload.PhotoType.IDENTITY_PHOTO,
                            currentImagePath,
                            this@WithBrandCarOwnerActivity,
                            pDialog
                        )
                        imageUrl = currentImagePath
                    }
                }

                override fun onHandleError(code: Int, message: String) {
                    ToastUtils.showShort("识别失败，请重新上传或手动输入")
                }
            })
    }

    /**
     * 识别营业执照并回填信息
     */
    private fun recognizeBusinessLicense(path: String) {
        val bitmapConvert = BitmapUtils.bitmapToJpegBase64(
            BitmapUtils.createBitmap(this, path, 0),
            100
        )
        val userParams = UserParams()
        userParams.image = bitmapConvert
        HttpHelper.create(
            OperaterService::class.java
        ).recognizeBusinessLicense(userParams)
            .compose(BaseObservable())
            .subscribe(object : ProgressObserver<String>(this) {
                @SuppressLint("SetTextI18n")
                override fun onHandleSuccess(result: String) {
                    if (result?.contains("error_code") == true) {
                        ToastUtils.showShort("识别失败，请重新上传或手动输入")
                    } else {
                        var jsonObject = JsonObjectGetValueUtils.getJsonObject(
                            GsonUtils.fromJson(result, JsonObject::class.java),
                            "words_result"
                        )
                        et_yingyezhizhao_qiye_name.setText(
                            JsonObjectGetValueUtils.getString(
                                JsonObjectGetValueUtils.getJsonObject(
                                    jsonObject,
                                    "单位名称"
                                ), "words", ""
                            )
                        )
                        et_yingyezhizhao_no.setText(
                            JsonObjectGetValueUtils.getString(
                                JsonObjectGetValueUtils.getJsonObject(
                                    jsonObject,
                                    "社会信用代码"
                                ), "words", ""
                            )
                        )
                        et_yingyezhizhao_faren_name.setText(
                            JsonObjectGetValueUtils.getString(
                                JsonObjectGetValueUtils.getJsonObject(
                                    jsonObject,
                                    "法人"
                                ), "words", ""
                            )
                        )
                        et_yingyezhizhao_jingying_date.setText(
                            JsonObjectGetValueUtils.getString(
                                JsonObjectGetValueUtils.getJsonObject(
                                    jsonObject,
                                    "有效期"
                                ), "words", ""
                            )
                        )
                        et_yingyezhizhao_address.setText(
                            JsonObjectGetValueUtils.getString(
                                JsonObjectGetValueUtils.getJsonObject(
                                    jsonObject,
                                    "地址"
                                ), "words", ""
                            )
                        )
                        OSSUpload().ossUpdate(
                            this@WithBrandCarOwnerActivity,
                            OSSUpload.PhotoType.IDENTITY_PHOTO,
                            currentImagePath,
                            this@WithBrandCarOwnerActivity,
                            pDialog
                        )
                        imageUrl = currentImagePath
                    }
                }

                override fun onHandleError(code: Int, message: String) {
                    ToastUtils.showShort("识别失败，请重新上传或手动输入")
                }
            })
    }

    /**
     * Two paths. A verified phone copies the reused record or form fields into submitRecord and
     * moves to WithBrandCheckCarActivity without a server call. Otherwise the inputs for the
     * chosen type are validated, certificationParams is filled and submitCertification is posted,
     * and WithBrandApplyResultActivity opens with the outcome.
     */
    private fun submitCertification() {
        if (phoneVerified) {
            when (submitRecord.car_owner_idcard_type) {
                // Passport and licence data are taken from the edit texts, which
                // fillCertificateInfo has filled from the reused record.
                5 -> {
                    submitRecord.haiwaihuzhao_name = et_haiwaihuzhao_name.text.toString()
                    submitRecord.haiwaihuzhao_no = et_haiwaihuzhao_no.text.toString()
                    submitRecord.haiwaihuzhao_date = et_haiwaihuzhao_date.text.toString()
                    submitRecord.haiwaihuzhao_guoji = et_haiwaihuzhao_guoji.text.toString()
                    submitRecord.haiwaihuzhao_liveAddress = et_haiwaihuzhao_liveAddress.text.toString()
                }
                6 -> {
                    submitRecord.car_owner_idcard_name = certificationBean.realname
                    submitRecord.car_owner_idcard_number = certificationBean.cardId
                    submitRecord.car_owner_idcard_address = certificationBean.address
                    // Expiry becomes "start-end" from the bean, for example "20150101" and
                    // "20250101" give "20150101-20250101".
                    submitRecord.car_owner_idcard_expiryDate =
                        certificationBean.cardValidStartYmd + "-" + certificationBean.cardValidYmd
                    submitRecord.car_owner_idcard_liveAddress = certificationBean.liveAddress
                }
                7 -> {
                    submitRecord.yingyezhizhao_qiye_name = et_yingyezhizhao_qiye_name.text.toString()
                    submitRecord.yingyezhizhao_no = et_yingyezhizhao_no.text.toString()
                    submitRecord.yingyezhizhao_faren_name = et_yingyezhizhao_faren_name.text.toString()
                    submitRecord.yingyezhizhao_jingying_date = et_yingyezhizhao_jingying_date.text.toString()
                    submitRecord.yingyezhizhao_address = et_yingyezhizhao_address.text.toString()
                    submitRecord.yingyezhizhao_liveAddress = et_yingyezhizhao_liveAddress.text.toString()
                }
                else -> {
                    submitRecord.car_owner_idcard_name = certificationBean.realname
                    submitRecord.car_owner_idcard_number = certificationBean.cardId
                    submitRecord.car_owner_idcard_address = certificationBean.address
                    submitRecord.car_owner_idcard_expiryDate =
                        certificationBean.cardValidStartYmd + "-" + certificationBean.cardValidYmd
                    submitRecord.car_owner_idcard_liveAddress = certificationBean.liveAddress
                }
            }

            // The phone field is disabled by showCertificateLayout on this branch, so its value is
            // the one that passed the server check.
            submitRecord.car_owner_phone = et_phone.text.toString()
            val bundle = Bundle()
            bundle.putBoolean(WithBrandApplyResultActivity.getResultKey(), true)
            bundle.putSerializable("WithBrandSubmitRecordDTO", submitRecord)
            jumpToActivity(
                WithBrandCheckCarActivity::class.java,
                bundle
            )
        } else {
            // Each failing check shows a toast and returns before anything is sent. The picture
            // check and the OCR text check share one message, because both come from the same
            // front or back capture.
            when (submitRecord.car_owner_idcard_type) {
                1 -> {
                    if (StringUtils.isEmpty(cardFrontPic)) {
                        ToastUtils.showShort("请上传有效身份证正面！")
                        return
                    }
                    // The ID number row and the expiry row are filled only by a successful OCR in
                    // recognizeIdCard, so they stay empty if recognition failed even when a
                    // picture key exists.
                    if (StringUtils.isEmpty(stv_idcard_idNumber.getRightString())) {
                        ToastUtils.showShort("请上传有效身份证正面！")
                        return
                    }

                    if (StringUtils.isEmpty(cardBackPic)) {
                        ToastUtils.showShort("请上传有效身份证反面！")
                        return
                    }
                    if (StringUtils.isEmpty(stv_idcard_expiryDate.getRightString())) {
                        ToastUtils.showShort("请上传有效身份证反面！")
                        return
                    }

                    certificationParams.cardType = 1
                    certificationParams.cardId = stv_idcard_idNumber.getRightString()
                    certificationParams.realname = stv_idcard_name.getRightString()
                    certificationParams.address = stv_idcard_address.getRightString()
                    certificationParams.liveAddress = et_idcard_liveAddress.text.toString()
                    certificationParams.cardFrontPic = cardFrontPic
                    certificationParams.cardBackPic = cardBackPic
                    certificationParams.cardHandPic = cardHandPic
                    submitRecord.car_owner_idcard_liveAddress =
                        et_idcard_liveAddress.text.toString()
                }
                // A passport needs only its uploaded picture; the text fields may be sent empty.
                // The form values are sent as cardId, realname, address and liveAddress, with the
                // birthplace field used as address.
                5 -> {
                    if (StringUtils.isEmpty(submitRecord.haiwaihuzhao_pic)) {
                        ToastUtils.showShort("请上传照片！")
                        return
                    }
                    certificationParams.cardType = 5
                    certificationParams.cardId = et_haiwaihuzhao_no.text.toString()
                    certificationParams.realname = et_haiwaihuzhao_name.text.toString()
                    certificationParams.address = et_haiwaihuzhao_guoji.text.toString()
                    certificationParams.liveAddress = et_haiwaihuzhao_liveAddress.text.toString()
                    certificationParams.cardFrontPic = submitRecord.haiwaihuzhao_pic

                    submitRecord.haiwaihuzhao_name = et_haiwaihuzhao_name.text.toString()
                    submitRecord.haiwaihuzhao_no = et_haiwaihuzhao_no.text.toString()
                    submitRecord.haiwaihuzhao_date = et_haiwaihuzhao_date.text.toString()
                    submitRecord.haiwaihuzhao_guoji = et_haiwaihuzhao_guoji.text.toString()
                    submitRecord.haiwaihuzhao_liveAddress = et_haiwaihuzhao_liveAddress.text.toString()
                }
                6 -> {
                    if (StringUtils.isEmpty(cardFrontPic)) {
                        ToastUtils.showShort("请上传有效身份证正面！")
                        return
                    }
                    if (StringUtils.isEmpty(stv_idcard_idNumber.getRightString())) {
                        ToastUtils.showShort("请上传有效身份证正面！")
                        return
                    }

                    if (StringUtils.isEmpty(cardBackPic)) {
                        ToastUtils.showShort("请上传有效身份证反面！")
                        return
                    }
                    if (StringUtils.isEmpty(stv_idcard_expiryDate.getRightString())) {
                        ToastUtils.showShort("请上传有效身份证反面！")
                        return
                    }

                    certificationParams.cardType = 6
                    certificationParams.cardId = stv_idcard_idNumber.getRightString()
                    certificationParams.realname = stv_idcard_name.getRightString()
                    certificationParams.address = stv_idcard_address.getRightString()
                    certificationParams.liveAddress = et_idcard_liveAddress.text.toString()
                    certificationParams.cardFrontPic = cardFrontPic
                    certificationParams.cardBackPic = cardBackPic
                    certificationParams.cardHandPic = cardHandPic
                    submitRecord.car_owner_idcard_liveAddress =
                        et_idcard_liveAddress.text.toString()
                }
                // A licence needs only its uploaded picture. Its credit code goes out as cardId,
                // the legal representative as realname, and the company name as company.
                7 -> {
                    if (StringUtils.isEmpty(submitRecord.yingyezhizhao_pic)) {
                        ToastUtils.showShort("请上传照片！")
                        return
                    }
                    certificationParams.cardType = 7
                    certificationParams.cardId = et_yingyezhizhao_no.text.toString()
                    certificationParams.realname = et_yingyezhizhao_faren_name.text.toString()
                    certificationParams.address = et_yingyezhizhao_address.text.toString()
                    certificationParams.liveAddress = et_yingyezhizhao_liveAddress.text.toString()
                    certificationParams.cardFrontPic = submitRecord.yingyezhizhao_pic
                    certificationParams.company = et_yingyezhizhao_qiye_name.text.toString()

                    submitRecord.yingyezhizhao_qiye_name = et_yingyezhizhao_qiye_name.text.toString()
                    submitRecord.yingyezhizhao_no = et_yingyezhizhao_no.text.toString()
                    submitRecord.yingyezhizhao_faren_name = et_yingyezhizhao_faren_name.text.toString()
                    submitRecord.yingyezhizhao_jingying_date = et_yingyezhizhao_jingying_date.text.toString()
                    submitRecord.yingyezhizhao_address = et_yingyezhizhao_address.text.toString()
                    submitRecord.yingyezhizhao_liveAddress = et_yingyezhizhao_liveAddress.text.toString()
                }
                else -> {
                    if (StringUtils.isEmpty(cardFrontPic)) {
                        ToastUtils.showShort("请上传有效身份证正面！")
                        return
                    }
                    if (StringUtils.isEmpty(stv_idcard_idNumber.getRightString())) {
                        ToastUtils.showShort("请上传有效身份证正面！")
                        return
                    }

                    if (StringUtils.isEmpty(cardBackPic)) {
                        ToastUtils.showShort("请上传有效身份证反面！")
                        return
                    }
                    if (StringUtils.isEmpty(stv_idcard_expiryDate.getRightString())) {
                        ToastUtils.showShort("请上传有效身份证反面！")
                        return
                    }

                    certificationParams.cardType = 6
                    certificationParams.cardId = stv_idcard_idNumber.getRightString()
                    certificationParams.realname = stv_idcard_name.getRightString()
                    certificationParams.address = stv_idcard_address.getRightString()
                    certificationParams.liveAddress = et_idcard_liveAddress.text.toString()
                    certificationParams.cardFrontPic = cardFrontPic
                    certificationParams.cardBackPic = cardBackPic
                    certificationParams.cardHandPic = cardHandPic
                    submitRecord.car_owner_idcard_liveAddress =
                        et_idcard_liveAddress.text.toString()
                }
            }
            // The phone is checked after the certificate fields, so certificate errors are
            // reported first.
            if (com.blankj.utilcode.util.StringUtils.isEmpty(et_phone.text.toString())) {
                ToastUtils.showShort("请填写联系号码")
                return
            }
            submitRecord.car_owner_phone = et_phone.text.toString()
            certificationParams.phone = et_phone.text.toString()
            // On this path certificationBean is usually the default bean, unless an onEvent
            // arrived before phoneVerified was reset.
            certificationParams.id = certificationBean.id
            HttpHelper.create(
                GaRegisterService::class.java
            ).submitCertification(certificationParams)
                .compose(BaseObservable())
                .subscribe(object : BaseObserver<SubmitCertificationResult>(this) {
                    // Success opens the result screen with true and the filled record; an error
                    // opens it with false and no record attached.
                    override fun onHandleSuccess(data: SubmitCertificationResult) {
                        val bundle = Bundle()
                        bundle.putBoolean(WithBrandApplyResultActivity.getResultKey(), true)
                        bundle.putSerializable(
                            "WithBrandSubmitRecordDTO",
                            submitRecord
                        )
                        jumpToActivity(
                            WithBrandApplyResultActivity::class.java, bundle
                        )
                    }

                    override fun onHandleError(code: Int, message: String) {
                        super.onHandleError(code, message)
                        val bundle = Bundle()
                        bundle.putBoolean(WithBrandApplyResultActivity.getResultKey(), false)
                        jumpToActivity(
                            WithBrandApplyResultActivity::class.java, bundle
                        )
                    }
                })
        }

    }

    /**
     * picType is set first so the upload result lands in the right slot. Quality 20 compresses the
     * image before it is sent to the OCR service. The progress dialog opened here is dismissed on
     * every failure path; on success it is handed to ossUpdate.
     */
    private fun recognizeIdCard(type: String, path: String) {
        picType = type
        val req = IDCardParams()
        req.imageFile = File(path)
        // 设置身份证正反面
        req.idCardSide = type
        // 设置方向检测
        req.isDetectDirection = true
        // 设置图像压缩质量0-100
        req.imageQuality = 20
        pDialog.show()
        com.baidu.ocr.sdk.OCR.getInstance().recognizeIDCard(
            req,
            object : com.baidu.ocr.sdk.OnResultListener<IDCardResult> {
                override fun onResult(result: IDCardResult?) {
                    try {
                        // Kotlin's nullable toString logs "null" when no result comes back, so
                        // this line cannot throw.
                        LogUtils.i(result.toString())
                        if (result != null) {
                            // Front recognition counts as successful only when a name was read. A
                            // null idNumber or address then throws NullPointerException, which the
                            // catch below turns into a toast and a dismissed dialog.
                            if (picType == "front") {
                                if (result.name != null) {
                                    stv_idcard_name.setRightString(result.name.words)
                                    submitRecord.car_owner_idcard_name = result.name.words
                                    stv_idcard_idNumber.setRightString(result.idNumber.words)
                                    stv_idcard_address.setRightString(result.address.words)

                                    submitRecord.car_owner_idcard_number = result.idNumber.words
                                    submitRecord.car_owner_idcard_address = result.address.words
                                    OSSUpload().ossUpdate(
                                        this@WithBrandCarOwnerActivity,
                                        OSSUpload.PhotoType.IDENTITY_PHOTO,
                                        path,
                                        this@WithBrandCarOwnerActivity,
                                        pDialog
                                    )
                                } else {
                                    pDialog.dismiss()
                                    ToastUtils.showLong("识别失败！请重新上传！")
                                }
                            } else {
                                // Back recognition needs signDate; a null expiryDate also ends in
                                // the catch block.
                                if (result.signDate != null) {
                                    stv_idcard_expiryDate.setRightString(
                                        result.signDate.words + "-" + result.expiryDate.words
                                    )

                                    // The raw dates are stored on certificationParams here,
                                    // because submitCertification never sets them itself.
                                    certificationParams.cardValidStartYmd = result.signDate.words
                                    certificationParams.cardValidYmd = result.expiryDate.words

                                    submitRecord.car_owner_idcard_expiryDate =
                                        result.signDate.words + "-" + result.expiryDate.words

                                    OSSUpload().ossUpdate(
                                        this@WithBrandCarOwnerActivity,
                                        OSSUpload.PhotoType.IDENTITY_PHOTO,
                                        path,
                                        this@WithBrandCarOwnerActivity,
                                        pDialog
                                    )
                                } else {
                                    pDialog.dismiss()
                                    ToastUtils.showLong("识别失败！请重新上传！")
                                }

                            }
                        }
                    } catch (npe: NullPointerException) {
                        LogUtils.i(npe.message)
                        pDialog.dismiss()
                        ToastUtils.showShort("身份证识别错误，请重新识别")
                    }
                }

                override fun onError(error: OCRError) {
                    ToastUtils.showShort("请重新上传图片")
                    pDialog.dismiss()
                }
            })
    }

    /**
     * btn_next and btn_confirm_commit both call submitCertification; phoneVerified decides what
     * happens next.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_get_verification_code -> {
                // The code is sent only for a non-empty number that passes the strict mobile
                // format check.
                if (!TextUtils.isEmpty(et_phone.text) && com.blankj.utilcode.util.RegexUtils.isMobileExact(et_phone.text.toString())) {
                    sendPhoneCode()
                } else {
                    ToastUtils.showShort("请填写正确联系号码")
                }
            }
            R.id.btn_next -> {
                submitCertification()
            }
            R.id.btn_start -> {
                if (!TextUtils.isEmpty(et_phone.text) && com.blankj.utilcode.util.RegexUtils.isMobileExact(et_phone.text.toString())) {
                    if (validatePhoneAndCode()) {
                        checkPhoneCertification()
                    }
                } else {
                    ToastUtils.showShort("请填写正确联系号码")
                }
            }
            // Reveals the check area and the confirm button and hides the start and change-phone
            // buttons, so the phone-check flow cannot be started again from here.
            R.id.btn_check -> {
                ll_check_info.visibility = View.VISIBLE
                btn_confirm_commit.visibility = View.VISIBLE
                btn_start.visibility = View.GONE
                btn_change_phone.visibility = View.GONE
            }
            R.id.btn_confirm_commit -> {
                submitCertification()
            }
            // Drops any reused record choice and shows the new-upload layout for the current
            // certificate type.
            R.id.btn_change_phone -> {
                phoneVerified = false
                updateCardTypeLayout()
            }
            // The OCR camera writes the photo to frontImagePath, and onActivityResult reads it
            // back from that same path, so the two must stay in step. contentType selects the
            // front-of-card capture mode.
            R.id.rl_upload_front_pic -> {
                val intent = Intent(
                    this,
                    CameraActivity::class.java
                )
                intent.putExtra(
                    "outputFilePath",
                    frontImagePath
                )
                intent.putExtra(
                    "contentType",
                    "IDCardFront"
                )
                startActivityForResult(
                    intent,
                    frontRequestCode
                )
            }
            R.id.rl_upload_back_pic -> {
                val intent = Intent(
                    this,
                    CameraActivity::class.java
                )
                intent.putExtra(
                    "outputFilePath",
                    backImagePath
                )
                intent.putExtra(
                    "contentType",
                    "IDCardBack"
                )
                startActivityForResult(intent, backRequestCode)
            }
            // Opens a single-image gallery with compression into the images directory; the result
            // arrives with CHOOSE_REQUEST and is uploaded without recognition.
            R.id.rl_upload_hand_pic -> {
                picType = "hand"
                photoType = OSSUpload.PhotoType.IDENTITY_PHOTO
                PictureSelector.create(this)
                    .openGallery(
                        PictureMimeType.ofImage()
                    )
                    .compress(true)
                    .compressSavePath(FileUtils.createDir(StoragePaths.imagesDir).toString())
                    .selectionMode(PictureConfig.SINGLE)
                    .imageSpanCount(3)
                    .forResult(PictureConfig.CHOOSE_REQUEST)
            }
            R.id.rl_upload_yingyezhizhao_pic -> {
                picType = "yingyezhizhao"
                photoType = OSSUpload.PhotoType.IDENTITY_PHOTO
                PictureSelector.create(this)
                    .openGallery(
                        PictureMimeType.ofImage()
                    )
                    .compress(true)
                    .compressSavePath(FileUtils.createDir(StoragePaths.imagesDir).toString())
                    .selectionMode(PictureConfig.SINGLE)
                    .imageSpanCount(3)
                    .forResult(PictureConfig.CHOOSE_REQUEST)
            }
            R.id.rl_upload_haiwaihuzhao_pic -> {
                picType = "haiwaihuzhao"
                photoType = OSSUpload.PhotoType.IDENTITY_PHOTO
                PictureSelector.create(this)
                    .openGallery(
                        PictureMimeType.ofImage()
                    )
                    .compress(true)
                    .compressSavePath(FileUtils.createDir(StoragePaths.imagesDir).toString())
                    .selectionMode(PictureConfig.SINGLE)
                    .imageSpanCount(3)
                    .forResult(PictureConfig.CHOOSE_REQUEST)
            }
            // The labels here must match the strings in showCertificateTypePicker, which maps them
            // to type codes 1, 6, 7 and 5.
            R.id.et_certificate_type -> {
                val list = ArrayList<String>()
                list.add("居民身份证")
                list.add("港澳台居住证")
                list.add("企业营业执照")
                list.add("海外护照")
                // 显示证件类型
                showCertificateTypePicker(
                    list,
                    1
                )
            }
        }
    }

    /**
     * Copies the list into an array for the bottom-list popup. The choice is mapped by its text,
     * not its position, so a label not in the when leaves the type unchanged. Only pickerKind 1 is
     * handled.
     */
    private fun showCertificateTypePicker(list: ArrayList<String>, pickerKind: Int) {
        val array = arrayOfNulls<String>(list.size)
        list.forEachIndexed { i, _ ->
            array[i] = list[i]
        }
        com.lxj.xpopup.XPopup.Builder(this)
            .asBottomList("请选择",
                array,
                null, object : com.lxj.xpopup.interfaces.OnSelectListener {
                    override fun onSelect(
                        position: Int,
                        text: String?
                    ) {
                        if (pickerKind == 1) {
                            text?.let {
                                when (it) {
                                    "居民身份证" -> {
                                        submitRecord.car_owner_idcard_type = 1
                                    }
                                    "港澳台居住证" -> {
                                        submitRecord.car_owner_idcard_type = 6
                                    }
                                    "海外护照" -> {
                                        submitRecord.car_owner_idcard_type = 5
                                    }
                                    "企业营业执照" -> {
                                        submitRecord.car_owner_idcard_type = 7
                                    }
                                }
                            }
                            et_certificate_type.text = text
                            // With a verified phone the read-only reuse layout is shown for the
                            // new type; otherwise the upload layout is shown.
                            if (phoneVerified) {
                                showCertificateLayout(submitRecord.car_owner_idcard_type)
                            } else {
                                updateCardTypeLayout()
                            }
                        }
                    }
                })
            .show()
    }

    /**
     * 控制认证的不同item显示
     * 1:大陆身份证
     * 5:海外护照
     * 6:港澳台居住证
     * 7：企业营业执照
     */
    private fun showCertificateLayout(type: Int) {
        when (type) {
            1 -> {
                ll_certificate_type.visibility = View.VISIBLE
                ll_btns_approve.visibility = View.VISIBLE
                btn_next.visibility = View.VISIBLE
                ll_check.visibility = View.VISIBLE
                ll_car_owner_approve_info.visibility = View.VISIBLE
                ll_card_zf.visibility = View.GONE
                btn_start.visibility = View.GONE
                rl_addbank_code.visibility = View.GONE
                ll_btns_no_approve.visibility = View.GONE
                ll_haiwaihuzhao.visibility = View.GONE
                ll_yingyezhizhao.visibility = View.GONE

                rl_upload_front_pic.isEnabled = false
                rl_upload_back_pic.isEnabled = false
                rl_upload_hand_pic.isEnabled = true
                et_phone.isEnabled = false
            }
            5 -> {
                ll_certificate_type.visibility = View.VISIBLE
                ll_btns_approve.visibility = View.VISIBLE
                btn_next.visibility = View.VISIBLE
                ll_haiwaihuzhao.visibility = View.VISIBLE
                ll_check.visibility = View.GONE
                ll_car_owner_approve_info.visibility = View.GONE
                ll_card_zf.visibility = View.GONE
                btn_start.visibility = View.GONE
                rl_addbank_code.visibility = View.GONE
                ll_btns_no_approve.visibility = View.GONE
                ll_yingyezhizhao.visibility = View.GONE

                et_phone.isEnabled = false
            }
            6 -> {
                ll_certificate_type.visibility = View.VISIBLE
                ll_btns_approve.visibility = View.VISIBLE
                btn_next.visibility = View.VISIBLE
                ll_check.visibility = View.VISIBLE
                ll_car_owner_approve_info.visibility = View.VISIBLE
                ll_card_zf.visibility = View.GONE
                btn_start.visibility = View.GONE
                rl_addbank_code.visibility = View.GONE
                ll_btns_no_approve.visibility = View.GONE
                ll_haiwaihuzhao.visibility = View.GONE
                ll_yingyezhizhao.visibility = View.GONE

                rl_upload_front_pic.isEnabled = false
                rl_upload_back_pic.isEnabled = false
                rl_upload_hand_pic.isEnabled = true
                et_phone.isEnabled = false
            }
            7 -> {
                ll_certificate_type.visibility = View.VISIBLE
                ll_btns_approve.visibility = View.VISIBLE
                btn_next.visibility = View.VISIBLE
                ll_yingyezhizhao.visibility = View.VISIBLE
                ll_check.visibility = View.GONE
                ll_car_owner_approve_info.visibility = View.GONE
                ll_card_zf.visibility = View.GONE
                btn_start.visibility = View.GONE
                rl_addbank_code.visibility = View.GONE
                ll_btns_no_approve.visibility = View.GONE
                ll_haiwaihuzhao.visibility = View.GONE

                et_phone.isEnabled = false
            }
            else -> {
                ll_certificate_type.visibility = View.VISIBLE
                ll_btns_approve.visibility = View.VISIBLE
                btn_next.visibility = View.VISIBLE
                ll_check.visibility = View.VISIBLE
                ll_car_owner_approve_info.visibility = View.VISIBLE
                ll_card_zf.visibility = View.GONE
                btn_start.visibility = View.GONE
                rl_addbank_code.visibility = View.GONE
                ll_btns_no_approve.visibility = View.GONE
                ll_haiwaihuzhao.visibility = View.GONE
                ll_yingyezhizhao.visibility = View.GONE

                rl_upload_front_pic.isEnabled = false
                rl_upload_back_pic.isEnabled = false
                rl_upload_hand_pic.isEnabled = true
                et_phone.isEnabled = false
            }
        }
    }

    /**
     * 回显认证信息
     */
    private fun fillCertificateInfo(cardType: Int, certificationBean: SubmitCertificationBean) {
        when (cardType) {
            1 -> {
                et_name.setText(certificationBean.realname)
                et_type.setText("居民身份证")
                et_card.setText(certificationBean.cardId)
                Glide.with(this@WithBrandCarOwnerActivity)
                    .load(appSession.ossUrl + certificationBean.cardFrontPic)
                    .apply(options)
                    .into(img_idcard_front_result)
                Glide.with(this@WithBrandCarOwnerActivity)
                    .load(appSession.ossUrl + certificationBean.cardBackPic)
                    .apply(options)
                    .into(img_idcard_back_result)
                Glide.with(this@WithBrandCarOwnerActivity)
                    .load(appSession.ossUrl + certificationBean.cardHandPic)
                    .apply(options)
                    .into(img_idcard_hand_result)
            }
            5 -> {
                // 海外护照
                et_haiwaihuzhao_name.setText(certificationBean.realname)
                et_haiwaihuzhao_no.setText(certificationBean.cardId)
                Glide.with(this@WithBrandCarOwnerActivity)
                    .load(appSession.ossUrl + certificationBean.cardHandPic)
                    .apply(options)
                    .into(img_idcard_hand_result)
                Glide.with(this@WithBrandCarOwnerActivity)
                    .load(appSession.ossUrl + certificationBean.cardFrontPic)
                    .apply(options)
                    .into(img_haiwaihuzhao_result)
            }
            6 -> {
                // 港澳台居住证
                et_name.setText(certificationBean.realname)
                et_type.setText("港澳台居住证")
                et_card.setText(certificationBean.cardId)
                Glide.with(this@WithBrandCarOwnerActivity)
                    .load(appSession.ossUrl + certificationBean.cardFrontPic)
                    .apply(options)
                    .into(img_idcard_front_result)
                Glide.with(this@WithBrandCarOwnerActivity)
                    .load(appSession.ossUrl + certificationBean.cardBackPic)
                    .apply(options)
                    .into(img_idcard_back_result)
                Glide.with(this@WithBrandCarOwnerActivity)
                    .load(appSession.ossUrl + certificationBean.cardHandPic)
                    .apply(options)
                    .into(img_idcard_hand_result)
            }
            7 -> {
                // 企业营业执照
                et_yingyezhizhao_faren_name.setText(certificationBean.realname)
                et_yingyezhizhao_no.setText(certificationBean.cardId)
                Glide.with(this@WithBrandCarOwnerActivity)
                    .load(appSession.ossUrl + certificationBean.cardFrontPic)
                    .apply(options)
                    .into(img_yingyezhizhao_result)
            }
            else -> {
                et_name.setText(certificationBean.realname)
                et_type.setText("港澳台居住证")
                et_card.setText(certificationBean.cardId)
                Glide.with(this@WithBrandCarOwnerActivity)
                    .load(appSession.ossUrl + certificationBean.cardFrontPic)
                    .apply(options)
                    .into(img_idcard_front_result)
                Glide.with(this@WithBrandCarOwnerActivity)
                    .load(appSession.ossUrl + certificationBean.cardBackPic)
                    .apply(options)
                    .into(img_idcard_back_result)
                Glide.with(this@WithBrandCarOwnerActivity)
                    .load(appSession.ossUrl + certificationBean.cardHandPic)
                    .apply(options)
                    .into(img_idcard_hand_result)
            }
        }
    }

    /**
     * 发送手机验证码
     */
    private fun sendPhoneCode() {
        val authRequestBean = PhoneParams()
        clientParams.ip = CommonUtils.getIpAddress()
        authRequestBean.authParams = authParams
        authRequestBean.clientParams = clientParams
        authRequestBean.phone = et_phone.text.toString()
        HttpHelper.create(
            OperaterService::class.java
        ).sendVerifyCode(authRequestBean)
            .compose(BaseObservable())
            .subscribe(object : BaseObserver<Boolean>(this) {
                fun handleSendResult(result: Boolean) {
                    if (result) {
                        countDownTimer.start()
                    } else {
                        ToastUtils.showShort("获取验证码失败")
                    }
                }

                // The value is already Boolean; the call only passes it on to handleSendResult.
                override fun onHandleSuccess(result: Boolean) {
                    handleSendResult(result as Boolean)
                }
            })
    }

    /**
     * Routes the returned OSS key by picType into the field that submitCertification checks. The
     * preview is the local file. Any PhotoType still gives the success toast, and any exception is
     * logged without a message to the user.
     */
    override fun onUploaded(type: OSSUpload.PhotoType?, ossUploadResult: String) {
        LogUtils.i("onOSSUploadISuccess:$ossUploadResult")
        try {
            when (type) {
                OSSUpload.PhotoType.IDENTITY_PHOTO -> {
                    LogUtils.i("OSSUpload.PhotoType.IDENTITY_PHOTO")
                    imageUrl = currentImagePath
                    if (picType == "front") {
                        LogUtils.i("cardFrontPic图片上传成功")
                        img_idcard_front_take.visibility = View.GONE
                        img_idcard_front_result.visibility = View.VISIBLE

                        // Caching is turned off because front and back captures reuse the same
                        // file path; a cached image would show the earlier photo after a retake.
                        Glide.with(this)
                            .load(imageUrl)
                            .apply(
                                com.bumptech.glide.request.RequestOptions().centerCrop()
                                    .placeholder(R.drawable.default_img)
                                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                                    .skipMemoryCache(true)
                            )
                            .into(img_idcard_front_result)
                        cardFrontPic = ossUploadResult
                    } else if (picType == "back") {
                        LogUtils.i("cardBackPic图片上传成功")
                        img_idcard_back_take.visibility = View.GONE
                        img_idcard_back_result.visibility = View.VISIBLE
                        Glide.with(this)
                            .load(imageUrl)
                            .apply(
                                com.bumptech.glide.request.RequestOptions().centerCrop()
                                    .placeholder(R.drawable.default_img)
                                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                                    .skipMemoryCache(true)
                            )
                            .into(img_idcard_back_result)
                        cardBackPic = ossUploadResult
                    } else if (picType == "hand") {
                        img_idcard_hand_take.visibility = View.GONE
                        img_idcard_hand_result.visibility = View.VISIBLE
                        LogUtils.i("cardHandPic图片上传成功")
                        Glide.with(this)
                            .load(imageUrl)
                            .apply(
                                com.bumptech.glide.request.RequestOptions().centerCrop()
                                    .placeholder(R.drawable.default_img)
                                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                                    .skipMemoryCache(true)
                            )
                            .into(img_idcard_hand_result)
                        cardHandPic = ossUploadResult
                    } else if (picType == "yingyezhizhao") {
                        LogUtils.i("yingyezhizhao图片上传成功")
                        img_yingyezhizhao_take.visibility = View.GONE
                        img_yingyezhizhao_result.visibility = View.VISIBLE
                        Glide.with(this)
                            .load(imageUrl)
                            .apply(
                                com.bumptech.glide.request.RequestOptions().centerCrop()
                                    .placeholder(R.drawable.default_img)
                                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                                    .skipMemoryCache(true)
                            )
                            .into(img_yingyezhizhao_result)
                        submitRecord.yingyezhizhao_pic = ossUploadResult
                    } else if (picType == "haiwaihuzhao") {
                        LogUtils.i("haiwaihuzhao图片上传成功")
                        img_haiwaihuzhao_take.visibility = View.GONE
                        img_haiwaihuzhao_result.visibility = View.VISIBLE
                        Glide.with(this)
                            .load(imageUrl)
                            .apply(
                                com.bumptech.glide.request.RequestOptions().centerCrop()
                                    .placeholder(R.drawable.default_img)
                                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                                    .skipMemoryCache(true)
                            )
                            .into(img_haiwaihuzhao_result)
                        submitRecord.haiwaihuzhao_pic = ossUploadResult
                    }
                }
                else -> {}
            }
            LogUtils.i("图片上传成功")
            ToastUtils.showShort("图片上传成功")
        } catch (e: Exception) {
            LogUtils.e("Exception = ${e.message}")
        }
    }

    /**
     * Shows the raw error text from the upload; cardFrontPic and the other keys stay unchanged, so
     * submit checks still block.
     */
    override fun onUploadError(errorResult: String) {
        LogUtils.e(errorResult)
        try {
            ToastUtils.showShort(errorResult)
        } catch (e: Exception) {
            LogUtils.e(e.toString())
        }
    }

    /**
     * 根据选中的证件类型切换显示控件
     */
    private fun updateCardTypeLayout() {

        when (submitRecord.car_owner_idcard_type) {
            1 -> {
                rl_addbank_code.visibility = View.GONE
                ll_btns_no_approve.visibility = View.GONE
                ll_car_owner_approve_info.visibility = View.GONE
                btn_next.visibility = View.GONE
                btn_start.visibility = View.GONE
                btn_change_phone.visibility = View.GONE
                ll_haiwaihuzhao.visibility = View.GONE
                ll_yingyezhizhao.visibility = View.GONE
                ll_certificate_type.visibility = View.VISIBLE
                ll_check.visibility = View.VISIBLE
                ll_card_zf.visibility = View.VISIBLE
                ll_check_info.visibility = View.VISIBLE
                ll_btns_approve.visibility = View.VISIBLE
                btn_confirm_commit.visibility = View.VISIBLE

                rl_upload_front_pic.isEnabled = true
                rl_upload_back_pic.isEnabled = true
                rl_upload_hand_pic.isEnabled = true
            }
            5 -> {
                rl_addbank_code.visibility = View.GONE
                ll_btns_no_approve.visibility = View.GONE
                ll_car_owner_approve_info.visibility = View.GONE
                btn_next.visibility = View.GONE
                btn_start.visibility = View.GONE
                btn_change_phone.visibility = View.GONE
                ll_check.visibility = View.GONE
                ll_card_zf.visibility = View.GONE
                ll_check_info.visibility = View.GONE
                ll_yingyezhizhao.visibility = View.GONE
                ll_certificate_type.visibility = View.VISIBLE
                ll_haiwaihuzhao.visibility = View.VISIBLE
                ll_btns_approve.visibility = View.VISIBLE
                btn_confirm_commit.visibility = View.VISIBLE

            }
            6 -> {
                rl_addbank_code.visibility = View.GONE
                ll_btns_no_approve.visibility = View.GONE
                ll_car_owner_approve_info.visibility = View.GONE
                btn_next.visibility = View.GONE
                btn_start.visibility = View.GONE
                btn_change_phone.visibility = View.GONE
                ll_haiwaihuzhao.visibility = View.GONE
                ll_yingyezhizhao.visibility = View.GONE
                ll_certificate_type.visibility = View.VISIBLE
                ll_check.visibility = View.VISIBLE
                ll_card_zf.visibility = View.VISIBLE
                ll_check_info.visibility = View.VISIBLE
                ll_btns_approve.visibility = View.VISIBLE
                btn_confirm_commit.visibility = View.VISIBLE

                rl_upload_front_pic.isEnabled = true
                rl_upload_back_pic.isEnabled = true
                rl_upload_hand_pic.isEnabled = true
            }
            7 -> {
                rl_addbank_code.visibility = View.GONE
                ll_btns_no_approve.visibility = View.GONE
                ll_car_owner_approve_info.visibility = View.GONE
                btn_next.visibility = View.GONE
                btn_start.visibility = View.GONE
                btn_change_phone.visibility = View.GONE
                ll_haiwaihuzhao.visibility = View.GONE
                ll_check.visibility = View.GONE
                ll_card_zf.visibility = View.GONE
                ll_check_info.visibility = View.GONE
                ll_certificate_type.visibility = View.VISIBLE
                ll_yingyezhizhao.visibility = View.VISIBLE
                ll_btns_approve.visibility = View.VISIBLE
                btn_confirm_commit.visibility = View.VISIBLE
            }
            else -> {
                rl_addbank_code.visibility = View.GONE
                ll_btns_no_approve.visibility = View.GONE
                ll_car_owner_approve_info.visibility = View.GONE
                btn_next.visibility = View.GONE
                btn_start.visibility = View.GONE
                btn_change_phone.visibility = View.GONE
                ll_haiwaihuzhao.visibility = View.GONE
                ll_yingyezhizhao.visibility = View.GONE
                ll_certificate_type.visibility = View.VISIBLE
                ll_check.visibility = View.VISIBLE
                ll_card_zf.visibility = View.VISIBLE
                ll_check_info.visibility = View.VISIBLE
                ll_btns_approve.visibility = View.VISIBLE
                btn_confirm_commit.visibility = View.VISIBLE

                rl_upload_front_pic.isEnabled = true
                rl_upload_back_pic.isEnabled = true
                rl_upload_hand_pic.isEnabled = true
            }
        }
    }

}
