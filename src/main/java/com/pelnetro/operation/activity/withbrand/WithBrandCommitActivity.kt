/*
 * Shows a read-only summary of a new-vehicle licence application, collects two handwritten
 * signatures and then submits the record. onCreate takes a WithBrandSubmitRecordDTO from the
 * intent extras, fills the views from it and registers for EventBus events. The confirm button
 * opens SignatureDialog. Each CodeLabel event then starts an OSS upload of its label, and
 * signingTarget records which signature is in flight. onUploaded reads signingTarget to store the
 * uploaded path. After the "chehang" upload it opens Signature02Dialog, and after the "chezhu"
 * upload it sends the request. On success, the DTO with both paths goes to
 * WithBrandCommitResultActivity.
 */
package com.pelnetro.operation.activity.withbrand

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View

import com.bumptech.glide.Glide
import com.pelnetro.common_library.LogUtils
import com.pelnetro.common_library.ToastUtils
import com.pelnetro.operation.R
import com.pelnetro.operation.api.GaRegisterService
import com.pelnetro.operation.activity.BaseActivity
import com.pelnetro.operation.model.CodeLabel
import com.pelnetro.operation.entity.SubmitRecordParams
import com.pelnetro.operation.entity.WithBrandSubmitRecordDTO
import com.pelnetro.operation.http.BaseObservable
import com.pelnetro.operation.http.BaseObserver
import com.pelnetro.operation.http.HttpHelper
import com.pelnetro.operation.http.OSSUpload
import com.pelnetro.operation.listener.UploadCallback
import com.pelnetro.operation.util.AppSessionUtils
import com.pelnetro.operation.widget.Signature02Dialog
import com.pelnetro.operation.widget.SignatureDialog
import kotlinx.android.synthetic.main.activity_with_brand_commit.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WithBrandCommitActivity : BaseActivity(), UploadCallback {


    /**
     * Starts empty and is replaced in onCreate by the DTO from the extras. The upload callbacks
     * write the two signature paths into it, and the whole object is forwarded to the result
     * screen.
     */
    private var submitRecord = WithBrandSubmitRecordDTO()

    /**
     * Filled only in postSubmitRecord right before the request. Because it is a field, a second
     * submit overwrites the same object.
     */
    private val submitParams = SubmitRecordParams()

    /**
     * True means the section is hidden. Each header click flips the flag, the arrow icon and the
     * section's visibility together, so the flag decides what the next click does.
     */
    private var carOwnerInfoCollapsed = true
    private var carInfoCollapsed = true

    // "chehang" for the dealer's signature, "chezhu" for the owner's
    private var signingTarget = ""


    /**
     * Sets up only click handling for the two collapsible headers and the confirm button; the data
     * shown is filled later by fillViews.
     */
    private fun initView() {
        stv_car_owner_info.setOnClickListener {
            if (carOwnerInfoCollapsed) {
                stv_car_owner_info.setRightIcon(R.mipmap.ic_open_up)
                carOwnerInfoCollapsed = false
                ll_car_owner_info.setVisibility(View.VISIBLE)
            } else {
                stv_car_owner_info.setRightIcon(R.mipmap.ic_open_down)
                carOwnerInfoCollapsed = true
                ll_car_owner_info.setVisibility(View.GONE)
            }
        }

        stv_car_info.setOnClickListener {
            if (carInfoCollapsed) {
                stv_car_info.setRightIcon(R.mipmap.ic_open_up)
                carInfoCollapsed = false
                ll_car_info.setVisibility(View.VISIBLE)
            } else {
                stv_car_info.setRightIcon(R.mipmap.ic_open_down)
                carInfoCollapsed = true
                ll_car_info.setVisibility(View.GONE)
            }
        }

        // Confirming does not submit anything directly. It only opens the first signature dialog,
        // and the request is sent later from onUploaded.
        btn_sure.setOnClickListener {
            SignatureDialog.showDialog(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_with_brand_commit)

        setupToolbarWithRightText(this, "新车带牌销售行驶证申领", true, "")

        // Checking first avoids the exception EventBus throws when the same subscriber is
        // registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // Without extras the empty default DTO stays, so the screen shows empty values.
        intent.extras?.run {
            submitRecord = getSerializable("WithBrandSubmitRecordDTO") as WithBrandSubmitRecordDTO
        }

        initView()

        // Prepares OSSUpload before any signature event can trigger an upload.
        OSSUpload().init(this)

        // Must run after submitRecord is replaced from the extras, or the views would show the
        // empty default.
        fillViews()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Unregistering here stops EventBus from holding on to and calling into a destroyed
        // activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Delivered on the main thread. The event code picks which signature slot the next upload
     * result fills: 1 sets "chehang", 2 sets "chezhu", and any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CodeLabel) {
        when (event.code) {
            1 -> {
                com.blankj.utilcode.util.LogUtils.e("手写签名：${event.label}")
                // Set before the upload starts because onUploaded has no other way to tell which
                // signature the returned path belongs to.
                signingTarget = "chehang"
                OSSUpload().ossUpdate(
                    this,
                    OSSUpload.PhotoType.IDENTITY_PHOTO,
                    event.label,
                    this,
                    pDialog
                )
            }
            2 -> {
                signingTarget = "chezhu"
                OSSUpload().ossUpdate(
                    this,
                    OSSUpload.PhotoType.IDENTITY_PHOTO,
                    event.label,
                    this,
                    pDialog
                )
            }

        }
    }

    private fun fillViews() {
        stv_car_owner_idcard_name.setRightString(submitRecord.car_owner_idcard_name)


        // Maps the numeric ID type to a display label. Values 5, 6 and 7 have their own labels,
        // and every other value, including null, shows the fallback label.
        when (submitRecord.car_owner_idcard_type) {
            5 -> {
                stv_car_owner_idcard_type.setRightString("海外护照")
            }
            6 -> {
                stv_car_owner_idcard_type.setRightString("港澳台居住证")
            }
            7 -> {
                stv_car_owner_idcard_type.setRightString("企业营业执照")
            }
            else -> {
                stv_car_owner_idcard_type.setRightString("居民身份证")
            }
        }

        stv_car_owner_idcard_number.setRightString(submitRecord.car_owner_idcard_number)

        stv_car_owner_idcard_expiryDate.setRightString(submitRecord.car_owner_idcard_expiryDate)

        stv_car_owner_idcard_address.setRightString(submitRecord.car_owner_idcard_address)

        stv_car_owner_idcard_liveAddress.setRightString(submitRecord.car_owner_idcard_liveAddress)

        stv_car_owner_phone.setRightString(submitRecord.car_owner_phone)

        stv_business_address.setRightString(submitRecord.business_address)

        stv_business_department.setRightString(submitRecord.business_department)

        stv_car_info_carno.setRightString(submitRecord.car_info_carno)

        stv_car_info_brand.setRightString(submitRecord.car_info_brand)

        stv_car_info_model.setRightString(submitRecord.car_info_model)

        stv_car_info_color.setRightString(submitRecord.car_info_color)

        stv_car_info_vinNo.setRightString(submitRecord.car_info_vinNo)

        stv_car_info_engineNo.setRightString(submitRecord.car_info_engineNo)

        stv_car_info_engineModel.setRightString(submitRecord.car_info_engineModel)

        stv_car_info_bikeCertNo.setRightString(submitRecord.car_info_bikeCertNo)

        stv_car_info_cccNo.setRightString(submitRecord.car_info_cccNo)

        stv_car_info_cccVersion.setRightString(submitRecord.car_info_cccVersion)

        stv_car_info_cccIsueDate.setRightString(submitRecord.car_info_cccIsueDate)

        stv_car_info_manufacturer.setRightString(submitRecord.car_info_manufacturer)

        stv_car_info_producer.setRightString(submitRecord.car_info_producer)

        // The dimension and performance fields are shown as raw values with a unit suffix. For
        // example, a length of 1800 is displayed as "1800mm".
        stv_car_info_l.setRightString("${submitRecord.car_info_l}mm")

        stv_car_info_w.setRightString("${submitRecord.car_info_w}mm")

        stv_car_info_h.setRightString("${submitRecord.car_info_h}mm")

        stv_car_info_centerDistance.setRightString("${submitRecord.car_info_centerDistance}mm")

        stv_car_info_weight.setRightString("${submitRecord.car_info_weight}kg")

        stv_car_info_maxSpeed.setRightString("${submitRecord.car_info_maxSpeed}km/h")

        stv_car_info_outputVolume.setRightString("${submitRecord.car_info_outputVolume}W")

        stv_car_info_ratedVolatage.setRightString("${submitRecord.car_info_ratedVolatage}V")

        // The DTO holds object paths, so each image URL is built by prefixing the session's OSS
        // base URL.
        Glide.with(this)
            .load(appSession.ossUrl + submitRecord.car_info_car_pic_qian)
            .apply(options)
            .into(img_car_info_car_pic_qian)

        Glide.with(this)
            .load(appSession.ossUrl + submitRecord.car_info_car_pic_hou)
            .apply(options)
            .into(img_car_info_car_pic_hou)


        Glide.with(this)
            .load(appSession.ossUrl + submitRecord.car_info_car_pic)
            .apply(options)
            .into(img_car_info_car_pic)


        Glide.with(this)
            .load(appSession.ossUrl + submitRecord.car_info_allcar_no)
            .apply(options)
            .into(img_car_info_allcar_no)


        Glide.with(this)
            .load(appSession.ossUrl + submitRecord.car_info_ccc_pic)
            .apply(options)
            .into(img_car_info_ccc_pic)


        Glide.with(this)
            .load(appSession.ossUrl + submitRecord.car_info_buy_pic)
            .apply(options)
            .into(img_car_info_buy_pic)

        // Both the total line and the service row show cost_peitao_server.
        tv_total_num.text = submitRecord.cost_peitao_server

        stv_server_num.setRightString(submitRecord.cost_peitao_server)
        stv_server_name.setRightString(submitRecord.minielec_peitao_server)


    }

    private fun postSubmitRecord() {
        // Read back from the row that fillViews filled with car_owner_phone, so it normally
        // carries the same value.
        submitParams.phone = stv_car_owner_phone.rightString
        submitParams.serviceId = submitRecord.minielec_peitao_server_id
        // The remaining fields are copied straight from the DTO. Both signature paths are set only
        // after both uploads, because this method is called from the second upload's callback.
        submitParams.tagNo = submitRecord.tagNo
        submitParams.vehicleLicRecName = submitRecord.vehicleLicRecName
        submitParams.vehicleLicRecPhone = submitRecord.vehicleLicRecPhone
        submitParams.vehicleLicRecAddress = submitRecord.vehicleLicRecAddress

        submitParams.plateNo = submitRecord.car_info_carno
        submitParams.vinNo = submitRecord.car_info_vinNo
        submitParams.id = submitRecord.car_info_id
        submitParams.ebikeFrontPic = submitRecord.car_info_car_pic
        submitParams.certPicUrl = submitRecord.car_info_buy_pic
        submitParams.cccCertPic = submitRecord.car_info_ccc_pic
        submitParams.vinNoPic = submitRecord.car_info_allcar_no
        submitParams.ebikeFrontPic45 = submitRecord.car_info_car_pic_qian
        submitParams.ebikeBackPic = submitRecord.car_info_car_pic_hou
        submitParams.ownerSignPic = submitRecord.chezhu_pic
        submitParams.dealerSignPic = submitRecord.chehang_pic



        // BaseObservable is applied to the service call, and BaseObserver delivers the result to
        // onHandleSuccess or onHandleError.
        HttpHelper.create(GaRegisterService::class.java)
            .submitGaRecord(submitParams)
            .compose(BaseObservable<String>())
            .subscribe(object : BaseObserver<String>(this) {
                override fun onHandleSuccess(data: String) {
                    val bundle = Bundle()
                    // Passes the same DTO, now carrying both signature paths, so the result screen
                    // can display them.
                    bundle.putSerializable("WithBrandSubmitRecordDTO", submitRecord)
                    jumpToActivity(
                        WithBrandCommitResultActivity::class.java,
                        bundle
                    )
                }

                @SuppressLint("CheckResult")
                override fun onHandleError(errorCode: Int, message: String) {
                    // The base handling runs first. A confirm-only popup with the server message
                    // is then shown, with the cancel button hidden and an empty confirm action.
                    super.onHandleError(errorCode, message)
                    com.lxj.xpopup.XPopup.Builder(this@WithBrandCommitActivity)
                        .asConfirm("系统提示", message) { }
                        .apply {
                            isHideCancel = true
                        }
                        .show()
                }
            })
    }

    /**
     * Only IDENTITY_PHOTO results are routed, by signingTarget. A null or other type skips routing
     * but still logs and shows the success toast.
     */
    override fun onUploaded(type: OSSUpload.PhotoType?, ossUploadResult: String) {
        LogUtils.i("onOSSUploadISuccess:$ossUploadResult")
        try {
            type?.run {
                when (this) {
                    OSSUpload.PhotoType.IDENTITY_PHOTO -> {
                        LogUtils.i("OSSUpload.PhotoType.IDENTITY_PHOTO")
                        // The first signature's path is stored, and the second signature dialog is
                        // opened to continue the flow.
                        if (signingTarget == "chehang") {

                            submitRecord.chehang_pic = ossUploadResult

                            LogUtils.i("chehang图片上传成功:${AppSessionUtils.getInstance().ossUrl}$ossUploadResult")

                            Signature02Dialog.showDialog(this@WithBrandCommitActivity)


                        }

                        // The second signature's path is stored, and its arrival triggers the
                        // submit.
                        if (signingTarget == "chezhu") {
                            submitRecord.chezhu_pic = ossUploadResult

                            LogUtils.i("chezhu图片上传成功:${AppSessionUtils.getInstance().ossUrl}$ossUploadResult")
                            postSubmitRecord()


                        }
                    }
                    else -> {}
                }
            }

            LogUtils.i("图片上传成功")

            ToastUtils.showShort("图片上传成功")
        } catch (e: Exception) {
            // Any exception in routing is logged and swallowed, so neither the toast nor the next
            // step runs.
            LogUtils.e("Exception = ${e.message}")
        }
    }

    /**
     * A failed upload is logged and shown as a toast. The path and signingTarget stay as they
     * were.
     */
    override fun onUploadError(errorResult: String) {
        LogUtils.e(errorResult)
        try {
            ToastUtils.showShort(errorResult)
        } catch (e: Exception) {
            LogUtils.e("$e")
        }
    }
}
