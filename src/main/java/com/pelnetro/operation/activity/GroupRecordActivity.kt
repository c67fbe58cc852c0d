/*
 * Runs the e-bike filing form: the user scans or types an electronic tag, enters an enterprise
 * phone, picks a plate number and attaches a vehicle photo and a registration-form photo, then
 * submits. With no "KEY_DATA" extra it files a new record. With one, that string is used as a
 * record id; the record is fetched, its fields and photos fill the form, and submitting updates
 * that record instead of creating one. Picked photos are previewed locally at once and uploaded to
 * OSS, and the resulting keys arrive later through the UploadCallback methods into frontPhoto and
 * compositePhoto, which upload() sends. photoType must be set before the picker opens, because
 * onActivityResult reads it to decide which slot the image fills.
 */
package com.pelnetro.operation.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.bigkoo.alertview.AlertView
import com.bigkoo.alertview.OnItemClickListener
import com.bumptech.glide.Glide
import com.pelnetro.common_library.FileUtils
import com.pelnetro.common_library.LogUtils
import com.pelnetro.common_library.SPUtils
import com.pelnetro.common_library.TimeUtils
import com.pelnetro.common_library.ToastUtils
import com.pelnetro.operation.R
import com.pelnetro.operation.api.EbikeApi
import com.pelnetro.operation.config.RegionConfig
import com.pelnetro.operation.config.StoragePaths
import com.pelnetro.operation.entity.IdParams
import com.pelnetro.operation.entity.PhoneParams
import com.pelnetro.operation.entity.UploadParams
import com.pelnetro.operation.entity.result.EbikeRecordDTO
import com.pelnetro.operation.entity.result.ValidatePhoneDTO
import com.pelnetro.operation.http.BaseObservable
import com.pelnetro.operation.http.BaseObserver
import com.pelnetro.operation.http.HttpHelper
import com.pelnetro.operation.http.OSSUpload
import com.pelnetro.operation.http.ProgressObserver
import com.pelnetro.operation.listener.UploadCallback
import com.pelnetro.operation.util.GlideEngine
import com.pelnetro.operation.widget.OnMultiClickListener
import com.pelnetro.operation.widget.PlateSelectDialog
import com.pelnetro.operation.widget.ScanActivity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.cyretor.dialogutil.DialogUtil
import com.cyretor.dialogutil.listener.DialogListener
import kotlinx.android.synthetic.main.activity_group_record.*

class GroupRecordActivity : BaseActivity(), View.OnClickListener, UploadCallback {
    // Record being edited, or null for a new filing. It is set only when loadRecord's request
    // succeeds, and upload() chooses between create and update by it.
    private var record: EbikeRecordDTO? = null
    // One request body reused by every validatePhone call, which overwrites its auth, client and
    // phone fields before each request.
    private var phoneParams = PhoneParams()
    // OSS key of the vehicle photo, not a local path; previews prefix it with appSession.ossUrl.
    // An empty string means no uploaded photo, which validateInput rejects.
    private var frontPhoto = ""
    // OSS key of the registration-form photo, handled like frontPhoto: empty until an upload or a
    // loaded record sets it.
    private var compositePhoto = ""
    // Photo slot the next picker result belongs to. Each click that opens the picker sets it
    // first, and onActivityResult reads it.
    private var photoType = OSSUpload.PhotoType.VEHICLE_PHOTOS
    private val phoneWatcher = PhoneWatcher()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initData, which reaches the synthetic view references.
        setContentView(R.layout.activity_group_record)
        initData()
    }

    private fun initData() {
        // Sets up OSSUpload with this activity before any photo upload can start.
        OSSUpload().init(this)
        val sp = SPUtils.getInstance("operation_user")
        // Keeps the "operation_user" preferences in the inherited sp field, which upload's success
        // handlers use for the daily submission counter.
        this.sp = sp
        pDialog.setCancelable(true)
        val strData = intent.getStringExtra("KEY_DATA")
        // New filing: the toolbar gets a right-hand text and initView runs at once. Edit mode:
        // initView waits for loadRecord's response.
        if (strData == null) {
            BaseActivity.setupToolbarWithRightText(this, resources.getString(R.string.vehicle_filing), true, "待审核")
            initView()
        } else {
            BaseActivity.setupToolbar(this, resources.getString(R.string.vehicle_filing), true)
            loadRecord(strData)
        }
        // Listeners are bound in both modes, so in edit mode they are attached before the loaded
        // record fills the form.
        bindListeners()
    }

    private fun bindListeners() {
        // The toolbar's right text opens MyRecordActivity with "position" 3 in its bundle.
        BaseActivity.getRightTextView(this).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val bundle = Bundle()
                bundle.putInt("position", 3)
                jumpToActivity(MyRecordActivity::class.java, bundle)
            }
        })
        iv_scan.setOnClickListener(this)
        tv_number_plate.setOnClickListener(this)
        iv_vehicle_photos_tip.setOnClickListener(this)
        iv_vehicle_photos.setOnClickListener(this)
        iv_three_certificates_tip.setOnClickListener(this)
        iv_three_certificates.setOnClickListener(this)
        et_group_phone.addTextChangedListener(phoneWatcher)
        // Submitting runs validateInput first; upload starts only when every check passes.
        btn_upload.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                if (validateInput()) {
                    upload()
                }
            }
        })
    }

    // Clears the form for the next filing after a successful new submission. Emptying
    // et_group_phone fires PhoneWatcher, which hides the phone tip because the length is no longer
    // 11.
    private fun resetForm() {
        et_electronic_tag.setText("")
        et_group_phone.setText("")
        tv_number_plate.setText("")
        iv_vehicle_photos.visibility = View.GONE
        iv_vehicle_photos_tip.visibility = View.VISIBLE
        frontPhoto = ""
        iv_three_certificates.visibility = View.GONE
        iv_three_certificates_tip.visibility = View.VISIBLE
        compositePhoto = ""
    }

    // Fetches the record detail by id. initView runs only on success, so after a failed request
    // the form stays unfilled and record stays null.
    private fun loadRecord(id: String) {
        val params = IdParams()
        params.id = id
        params.authParams = authParams
        params.clientParams = clientParams
        HttpHelper.create(EbikeApi::class.java)
                .getEbikeRecordDetail(params)
                .compose(BaseObservable())
                .subscribe(object : BaseObserver<EbikeRecordDTO>(this) {
                    override fun onHandleSuccess(data: EbikeRecordDTO) {
                        record = data
                        initView()
                    }
                })
    }

    // Fills the form for either mode; the tip line always shows, naming the user's city or, when
    // that is an empty string, RegionConfig's area name.
    private fun initView() {
        if("" != userInfo.city){
            tv_record_tip.text = "本次备案将备案至" +userInfo.city+ "公安局交通警察支队"
        }else{
            tv_record_tip.text = "本次备案将备案至" +RegionConfig.getAreaName()+ "公安局交通警察支队"
        }
        // New filing: department and registrant come from the logged-in user's info.
        if (record == null) {
            tv_record_administration.text = userInfo.depName
            tv_authorized_registrant.text = userInfo.name
        } else {
            // Any exception while filling, including one from the !! on a null picIds, is logged
            // and skips the remaining steps, so later views keep their prior state.
            try {
                tv_record_administration.text = record!!.depName
                tv_authorized_registrant.text = record!!.authRegister
                et_electronic_tag.setText(record!!.tagNo)
                tv_number_plate.text = record!!.plateNo
                et_group_phone.setText(record!!.phone)
                // Refreshes the authorization tip for the loaded phone.
                validatePhone()
                // picIds holds the vehicle photo and the registration form photo, joined by this separator
                val picIds = record!!.picIds!!.split("^_^#^_^")
                // split returns at least one element, so text without the separator becomes
                // frontPhoto alone and compositePhoto stays empty. Example: "a^_^#^_^b" gives
                // frontPhoto "a" and compositePhoto "b".
                if (!picIds.isEmpty()) {
                    frontPhoto = picIds[0]
                }
                if (picIds.size > 1) {
                    compositePhoto = picIds[1]
                }
                iv_vehicle_photos_tip.visibility = View.GONE
                iv_vehicle_photos.visibility = View.VISIBLE
                // Stored values are keys, so the image loads from the OSS base URL plus the key.
                Glide.with(this).load(appSession.ossUrl + frontPhoto).apply(options).into(iv_vehicle_photos)
                iv_three_certificates_tip.visibility = View.GONE
                iv_three_certificates.visibility = View.VISIBLE
                Glide.with(this).load(appSession.ossUrl + compositePhoto).apply(options).into(iv_three_certificates)
                // The remark row shows only when the record carries a remark.
                if (record!!.remark != null) {
                    ll_remark.visibility = View.VISIBLE
                    tv_remark.text = record!!.remark
                } else {
                    ll_remark.visibility = View.GONE
                }
            } catch (e: Exception) {
                LogUtils.e(e.toString())
            }
        }
    }

    // Checks run in order, and the first failure shows its toast and returns false. The tag must
    // be exactly 14 characters, because != 14 rejects longer input too. The phone needs at least
    // 11, and the plate must be non-empty. Photo keys are set only when an OSS upload completes,
    // so a photo still uploading fails here even though its preview is already shown.
    private fun validateInput(): Boolean {
        if (et_electronic_tag.text.length != 14) {
            ToastUtils.showShort("电子标签不能少于14位")
            return false
        } else if (et_group_phone.text.length < 11) {
            ToastUtils.showShort("企业号不能少于11位")
            return false
        } else if (TextUtils.isEmpty(tv_number_plate.text)) {
            ToastUtils.showShort("车牌号不能为空")
            return false
        } else if (TextUtils.isEmpty(frontPhoto)) {
            ToastUtils.showShort("车辆照片不能为空")
            return false
        } else if (TextUtils.isEmpty(compositePhoto)) {
            ToastUtils.showShort("登记表照片不能为空")
            return false
        }
        return true
    }

    private fun upload() {
        // Gathers the form values and the user's station id and name. Photos go as OSS keys, not
        // local paths.
        val params = UploadParams()
        params.authParams = authParams
        params.psId = userInfo.psId
        params.psAddress = userInfo.psName
        params.tagNo = et_electronic_tag.text.toString()
        params.phone = et_group_phone.text.toString()
        params.ebikeFrontPic = frontPhoto
        params.compositePic = compositePhoto
        params.strName = et_real_name.text.toString()
        params.plateNo = tv_number_plate.text.toString()
        // No loaded record: create a new filing. Otherwise the same params plus the record id
        // update the existing one.
        if (record == null) {
            HttpHelper.create(EbikeApi::class.java)
                    .submitEnterpriseRecord(params)
                    .compose(BaseObservable())
                    .subscribe(object : ProgressObserver<String>(this) {
                        override fun onHandleSuccess(data: String) {
                            ToastUtils.showShort("上传成功")
                            // Counts successful submissions per stored "phone" value per day: the
                            // key is that phone plus today's date string, and the count starts
                            // from 0 when absent. Example: a stored count of 2 becomes 3.
                            val count = sp.getInt(sp.getString("phone") + TimeUtils.getNowDateString(), 0)
                            sp.put(sp.getString("phone") + TimeUtils.getNowDateString(), count + 1)
                            // After a new filing the activity stays open with an empty form for
                            // the next vehicle.
                            resetForm()
                        }
                    })
        } else {
            params.id = record!!.recordId
            HttpHelper.create(EbikeApi::class.java)
                    .updateImgUpload(params)
                    .compose(BaseObservable())
                    .subscribe(object : ProgressObserver<String>(this) {
                        override fun onHandleSuccess(data: String) {
                            ToastUtils.showShort("上传成功")
                            val count = sp.getInt(sp.getString("phone") + TimeUtils.getNowDateString(), 0)
                            sp.put(sp.getString("phone") + TimeUtils.getNowDateString(), count + 1)
                            // After an update, a "com.pelnetro.operation.record" broadcast is sent
                            // before the activity closes.
                            sendBroadcast(Intent("com.pelnetro.operation.record"))
                            finish()
                        }
                    })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results, from either the scanner or the picker, leave the form
        // unchanged.
        if (resultCode != RESULT_OK) {
            return
        }
        // request code 0 is the electronic tag scanner
        if (requestCode == 0) {
            // Fills the tag field with the scanner's SCAN_RESULT string.
            et_electronic_tag.setText(data!!.getStringExtra(ScanActivity.SCAN_RESULT))
            return
        }
        // Any other successful request is handled as a picker result. Only the first item is used,
        // matching the single-selection mode the picker opens with.
        val selectList = PictureSelector.obtainMultipleResult(data)
        val media = selectList[0]
        val imgPath = media.path
        // The local image shows at once, while its OSS key arrives later through onUploaded. This
        // activity is passed as both the context and the UploadCallback, together with the
        // progress dialog.
        when (photoType) {
            OSSUpload.PhotoType.VEHICLE_PHOTOS -> {
                OSSUpload().ossUpdate(this, OSSUpload.PhotoType.VEHICLE_PHOTOS, imgPath, this, pDialog)
                iv_vehicle_photos_tip.visibility = View.GONE
                iv_vehicle_photos.visibility = View.VISIBLE
                Glide.with(this).load(imgPath).apply(options).into(iv_vehicle_photos)
            }
            OSSUpload.PhotoType.THREE_CERTIFICATES -> {
                OSSUpload().ossUpdate(this, OSSUpload.PhotoType.THREE_CERTIFICATES, imgPath, this, pDialog)
                iv_three_certificates_tip.visibility = View.GONE
                iv_three_certificates.visibility = View.VISIBLE
                Glide.with(this).load(imgPath).apply(options).into(iv_three_certificates)
            }
            else -> {
            }
        }
    }

    // Stores the returned key in the slot matching the upload's type. A null or other type stores
    // nothing but still shows the success toast.
    override fun onUploaded(type: OSSUpload.PhotoType?, ossUploadResult: String) {
        try {
            when (type) {
                OSSUpload.PhotoType.VEHICLE_PHOTOS -> frontPhoto = ossUploadResult
                OSSUpload.PhotoType.THREE_CERTIFICATES -> compositePhoto = ossUploadResult
                else -> {
                }
            }
            ToastUtils.showShort("图片上传成功")
        } catch (e: Exception) {
            Log.d("Tag", "Exception = " + e.message)
        }
    }

    // Shows the error message; both photo keys keep their previous values.
    override fun onUploadError(msg: String) {
        try {
            ToastUtils.showShort(msg)
        } catch (e: Exception) {
        }
    }

    override fun onClick(v: View?) {
        // A filled image opens an action sheet to view the uploaded original or pick a new image.
        // Its placeholder tip opens the picker directly.
        when (v!!.id) {
            R.id.iv_scan -> {
                // Scan type 0 and request code 0, which onActivityResult matches to fill the tag
                // field.
                val intent = Intent(this, ScanActivity::class.java)
                val bundle = Bundle()
                bundle.putInt("KEY_SCAN_TYPE", 0)
                intent.putExtras(bundle)
                startActivityForResult(intent, 0)
            }
            R.id.tv_number_plate -> {
                // The current plate is passed so the dialog can start from it; confirming writes
                // the chosen text back.
                val oldNo = tv_number_plate.text.toString()
                PlateSelectDialog.showDialog(this, oldNo, object : PlateSelectDialog.DialogImpl {
                    override fun onConfirm(content: String?) {
                        tv_number_plate.text = content
                    }
                })
            }
            R.id.iv_vehicle_photos -> {
                AlertView(null, null, "取消", null, arrayOf("查看原图", "选择图片"),
                        this, AlertView.Style.ActionSheet,
                        object : OnItemClickListener {
                            override fun onItemClick(o: Any?, position: Int) {
                                // Position 0 previews the uploaded key from OSS. A freshly picked
                                // image whose upload has not finished previews the previous key
                                // instead.
                                if (position == 0) {
                                    val bundle = Bundle()
                                    bundle.putString("photo_path", appSession.ossUrl + frontPhoto)
                                    jumpToActivity(PreviewActivity::class.java, bundle)
                                }
                                if (position == 1) {
                                    // photoType is set before the picker opens so the result lands
                                    // in the vehicle slot. this@GroupRecordActivity is needed
                                    // because plain this here is the listener.
                                    photoType = OSSUpload.PhotoType.VEHICLE_PHOTOS
                                    PictureSelector.create(this@GroupRecordActivity)
                                            .openGallery(PictureMimeType.ofImage()).imageEngine(GlideEngine)
                                            .compress(true)
                                            .compressSavePath(FileUtils.createDir(StoragePaths.IMAGES_DIR))
                                            .selectionMode(PictureConfig.SINGLE)
                                            .imageSpanCount(3)
                                            .forResult(PictureConfig.CHOOSE_REQUEST)
                                }
                            }
                        }).show()
            }
            R.id.iv_vehicle_photos_tip -> {
                // Same picker setup as the action sheet's "choose" entry, opened directly from the
                // empty vehicle slot.
                photoType = OSSUpload.PhotoType.VEHICLE_PHOTOS
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage()).imageEngine(GlideEngine)
                        .compress(true)
                        .compressSavePath(FileUtils.createDir(StoragePaths.IMAGES_DIR))
                        .selectionMode(PictureConfig.SINGLE)
                        .imageSpanCount(3)
                        .forResult(PictureConfig.CHOOSE_REQUEST)
            }
            R.id.iv_three_certificates -> {
                AlertView(null, null, "取消", null, arrayOf("查看原图", "选择图片"),
                        this, AlertView.Style.ActionSheet,
                        object : OnItemClickListener {
                            override fun onItemClick(o: Any?, position: Int) {
                                if (position == 0) {
                                    val bundle = Bundle()
                                    bundle.putString("photo_path", appSession.ossUrl + compositePhoto)
                                    jumpToActivity(PreviewActivity::class.java, bundle)
                                }
                                if (position == 1) {
                                    // Routes the picked image to the registration-form slot
                                    // through photoType.
                                    photoType = OSSUpload.PhotoType.THREE_CERTIFICATES
                                    PictureSelector.create(this@GroupRecordActivity)
                                            .openGallery(PictureMimeType.ofImage()).imageEngine(GlideEngine)
                                            .compress(true)
                                            .compressSavePath(FileUtils.createDir(StoragePaths.IMAGES_DIR))
                                            .selectionMode(PictureConfig.SINGLE)
                                            .imageSpanCount(3)
                                            .forResult(PictureConfig.CHOOSE_REQUEST)
                                }
                            }
                        }).show()
            }
            R.id.iv_three_certificates_tip -> {
                // Opens the picker directly from the empty registration-form slot, after setting
                // photoType.
                photoType = OSSUpload.PhotoType.THREE_CERTIFICATES
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage()).imageEngine(GlideEngine)
                        .compress(true)
                        .compressSavePath(FileUtils.createDir(StoragePaths.IMAGES_DIR))
                        .selectionMode(PictureConfig.SINGLE)
                        .imageSpanCount(3)
                        .forResult(PictureConfig.CHOOSE_REQUEST)
            }
            else -> {
            }
        }
    }

    // Asks the server whether the typed phone is authorized. On success the tip shows green or red
    // authorization text; on failure the tip is left as it was.
    private fun validatePhone() {
        phoneParams.authParams = authParams
        phoneParams.clientParams = clientParams
        phoneParams.phone = et_group_phone.text.toString()
        HttpHelper.create(EbikeApi::class.java)
                .checkEnterprisePhone(phoneParams)
                .compose(BaseObservable())
                .subscribe(object : BaseObserver<ValidatePhoneDTO>(this) {
                    override fun onHandleSuccess(data: ValidatePhoneDTO) {
                        tv_group_phone_tip.visibility = View.VISIBLE
                        if (data.isAuth) {
                            tv_group_phone_tip.setTextColor(ContextCompat.getColor(this@GroupRecordActivity,R.color.green))
                            tv_group_phone_tip.text = "已认证"
                        } else {
                            tv_group_phone_tip.setTextColor(ContextCompat.getColor(this@GroupRecordActivity,R.color.red_default))
                            tv_group_phone_tip.text = "未认证"
                        }
                    }
                })
    }

    /**
     * 监听按下返回键
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Handles the press here and returns true, so back never closes the screen directly. It
        // closes only through the dialog's first button, and the second button's handler does
        // nothing.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.action == KeyEvent.ACTION_DOWN) {
            DialogUtil.buildAlert("",
                    "确定退出当前页面？",
                    object : DialogListener() {
                        override fun onFirst() {
                            finish()
                        }

                        override fun onSecond() {}
                    }).show()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    // Validates only once the text is exactly 11 characters starting with '1'. Example: "1" plus
    // ten digits triggers a request, while deleting one digit hides the tip. Each time the text
    // reaches a valid 11 characters again, a new request is sent.
    private inner class PhoneWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            if (s != null) {
                if (s.length == 11 && s[0] == '1') {
                    validatePhone()
                } else {
                    tv_group_phone_tip.visibility = View.GONE
                }
            }
        }

    }
}
