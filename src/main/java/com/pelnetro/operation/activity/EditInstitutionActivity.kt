/*
 * Lets an operator edit an existing institution's record. On create it fetches the record named by
 * the "id" intent extra, fills the form, and loads the service list to build one checkbox per
 * service. Region, address and coordinates come from either the region picker or the map screen's
 * result. A picked photo is previewed at once and uploaded, and the upload callback stores its key
 * in orgPic. The toolbar's right text validates the form and then saves it; the close button asks
 * for confirmation before closing the institution, and both successful writes set RESULT_OK and
 * finish.
 */
package com.pelnetro.operation.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.gridlayout.widget.GridLayout

import com.bigkoo.alertview.AlertView
import com.bigkoo.alertview.OnItemClickListener
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bumptech.glide.Glide
import com.pelnetro.common_library.FileUtils
import com.pelnetro.common_library.MD5Utils
import com.pelnetro.common_library.ToastUtils
import com.pelnetro.operation.R
import com.pelnetro.operation.api.DeptApi
import com.pelnetro.operation.config.StoragePaths
import com.pelnetro.operation.entity.BaseParams
import com.pelnetro.operation.entity.EbikeDepParams
import com.pelnetro.operation.entity.EbikeOperaterParams
import com.pelnetro.operation.entity.IdParams
import com.pelnetro.operation.entity.result.EbikeDepDetailDTO
import com.pelnetro.operation.entity.result.EbikeDept
import com.pelnetro.operation.entity.result.ServiceContentDTO
import com.pelnetro.operation.http.BaseObservable
import com.pelnetro.operation.http.BaseObserver
import com.pelnetro.operation.http.HttpHelper
import com.pelnetro.operation.http.OSSUpload
import com.pelnetro.operation.listener.UploadCallback
import com.pelnetro.operation.util.PickerUtils
import com.pelnetro.ui_library.dialog.SweetAlertDialog
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType

import java.math.BigDecimal

class EditInstitutionActivity : BaseActivity(), View.OnClickListener, UploadCallback {

    /**
     * Local path of the last picked image, used only to start the upload and show the preview.
     */
    private var photoPath = ""
    /**
     * Photo key relative to appSession.ossUrl. It is set from the detail response and replaced by
     * onUploaded, and it must be non-empty before a save is allowed.
     */
    private var orgPic = ""
    /**
     * The region is kept as three parts because the request takes them separately while the screen
     * shows only their concatenation. The detail load, the picker and the map result each set all
     * three.
     */
    private var province = ""
    private var city = ""
    private var county = ""
    /**
     * Parallel to serviceIds: index i here and index i there describe the same service.
     * loadServices fills both lists together and saveInstitution reads them together, so they must
     * only grow in step.
     */
    private val serviceBoxes: ArrayList<CheckBox> = ArrayList()
    private val serviceIds: ArrayList<String> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_institution)
        BaseActivity.setupToolbarWithRightText(this, resources.getString(R.string.editing_institution), true, resources.getString(R.string.save))
        // Initialises upload support before any photo can be picked and uploaded in
        // onActivityResult.
        OSSUpload().init(this)
        // Created before anything can reach the photo branch, which hands this dialog to the
        // upload.
        pDialog = SweetAlertDialog(this, 5)
        setupListeners()
        initData()
    }

    /**
     * Cancelled results are dropped. The map result is read by its request code, and every other
     * RESULT_OK is treated as a picture selection, so the gallery's code 188 is never checked.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (requestCode == MapActivity.getRequestCode()) { //地图定位信息
            // Array read by position: 0 province, 1 city, 2 county, 3 detail address, 4 latitude,
            // 5 longitude.
            val addressData = data!!.getSerializableExtra("map_address") as Array<Any>
            province = addressData[0].toString()
            city = addressData[1].toString()
            county = addressData[2].toString()
            val region = findViewById<TextView>(R.id.tv_institution_region)
            region.text = province + city + county
            findViewById<EditText>(R.id.et_detail_address).setText(addressData[3].toString())
            findViewById<EditText>(R.id.et_latitude).setText(addressData[4].toString())
            findViewById<EditText>(R.id.et_longitude).setText(addressData[5].toString())
        } else { //获取照片信息
            // Only the first item is taken, since the gallery opens in SINGLE mode. orgPic changes
            // only when onUploaded fires, so a save made before then still sends the previous key.
            photoPath = PictureSelector.obtainMultipleResult(data)[0].path
            OSSUpload()
                    .ossUpdate(this, null, photoPath, this, pDialog)
            Glide.with(this)
                    .load(photoPath)
                    .into(findViewById<ImageView>(R.id.iv_institution_photos))
        }
    }

    private fun initData() {
        val params = IdParams()
        params.authParams = authParams
        params.clientParams = clientParams
        // The same "id" extra identifies the record in saveInstitution and deleteInstitution.
        params.id = intent.getStringExtra("id")
        HttpHelper
                .create(DeptApi::class.java)
                .getDeptDetail(params)
                .compose(BaseObservable())
                .subscribe(object : BaseObserver<EbikeDepDetailDTO>(this) {
                    override fun onHandleSuccess(data: EbikeDepDetailDTO) {
                        // Passes the stored comma-separated service ids so matching boxes can be
                        // pre-checked once the list arrives.
                        loadServices(data.serviceContent)
                        findViewById<EditText>(R.id.et_name).setText(data.userName)
                        findViewById<EditText>(R.id.tv_institution_phone).setText(data.account)
                        findViewById<EditText>(R.id.et_institution_name).setText(data.name)
                        findViewById<EditText>(R.id.et_contact_phone).setText(data.contactPhone)
                        findViewById<EditText>(R.id.et_business_hours).setText(data.officeTime)
                        // Null parts keep their current value, which is empty on first load. For
                        // example, province "A", city null and county "C" show as "AC".
                        if (data.province != null) {
                            province = data.province
                        }
                        if (data.city != null) {
                            city = data.city
                        }
                        if (data.county != null) {
                            county = data.county
                        }
                        findViewById<TextView>(R.id.tv_institution_region).text = province + city + county
                        if (data.contactAddress != null) {
                            findViewById<EditText>(R.id.et_detail_address).setText(data.contactAddress.toString())
                        }
                        findViewById<EditText>(R.id.et_longitude).setText(data.lng)
                        findViewById<EditText>(R.id.et_latitude).setText(data.lat)
                        // Comma-separated codes "0" to "4" each check one of five boxes, and
                        // unknown codes are ignored. For example, "0,3" checks the first and
                        // fourth boxes. saveInstitution writes the same mapping back.
                        if (data.payType != null) {
                            val payType = data.payType.split(",")
                            for (value in payType) {
                                when (value) {
                                    "0" -> findViewById<CheckBox>(R.id.cb_pay_way1).isChecked = true
                                    "1" -> findViewById<CheckBox>(R.id.cb_pay_way2).isChecked = true
                                    "2" -> findViewById<CheckBox>(R.id.cb_pay_way3).isChecked = true
                                    "3" -> findViewById<CheckBox>(R.id.cb_pay_way4).isChecked = true
                                    "4" -> findViewById<CheckBox>(R.id.cb_pay_way5).isChecked = true
                                }
                            }
                        }
                        orgPic = data.orgPic
                        // Shows the stored photo from ossUrl plus key, with the shared request
                        // options.
                        Glide.with(this@EditInstitutionActivity)
                                .load(appSession.ossUrl + orgPic)
                                .apply(options)
                                .into(findViewById<ImageView>(R.id.iv_institution_photos))
                    }
                })
    }

    private fun setupListeners() {
        // Checks run in order and stop at the first failure with a toast. The password field is
        // never prefilled, so a password of at least 6 characters must be typed on every save. The
        // phone must be exactly 11 characters.
        BaseActivity.getRightTextView(this).setOnClickListener {
            //登录密码
            if (findViewById<EditText>(R.id.et_institution_password).text.length < 6) {
                ToastUtils.showShort(R.string.login_password_limit)
                return@setOnClickListener
            }
            //登录手机号
            if (findViewById<EditText>(R.id.tv_institution_phone).text.length != 11) {
                ToastUtils.showShort(R.string.login_account_error)
                return@setOnClickListener
            }
            //业主姓名
            if ("" == findViewById<EditText>(R.id.et_name).text.toString()) {
                ToastUtils.showShort(R.string.name_tips)
                return@setOnClickListener
            }
            //机构名称
            if ("" == findViewById<EditText>(R.id.et_institution_name).text.toString()) {
                ToastUtils.showShort(R.string.input_institution_name)
                return@setOnClickListener
            }
            //机构照片
            if ("" == orgPic) {
                ToastUtils.showShort("机构照片不能为空")
                return@setOnClickListener
            }
            //营业时间
            if ("" == findViewById<EditText>(R.id.et_business_hours).text.toString()) {
                ToastUtils.showShort("营业时间不能为空")
                return@setOnClickListener
            }
            //所在地区
            if ("" == findViewById<TextView>(R.id.tv_institution_region).text) {
                ToastUtils.showShort("所在地区不能为空")
                return@setOnClickListener
            }
            //详细地址
            if ("" == findViewById<EditText>(R.id.et_detail_address).text.toString()) {
                ToastUtils.showShort("详细地址不能为空")
                return@setOnClickListener
            }
            //经度
            if (findViewById<EditText>(R.id.et_longitude).text.toString().toBigDecimalOrNull() == null) {
                ToastUtils.showShort("经度不能为空")
                return@setOnClickListener
            }
            //纬度
            if (findViewById<EditText>(R.id.et_latitude).text.toString().toBigDecimalOrNull() == null) {
                ToastUtils.showShort("纬度不能为空")
                return@setOnClickListener
            }
            saveInstitution()
        }
        // These four views route their clicks to onClick.
        findViewById<ImageView>(R.id.iv_institution_photos).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_institution_region).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_location).setOnClickListener(this)
        findViewById<Button>(R.id.btn_close_institution).setOnClickListener(this)
    }

    /**
     * Builds the update request from the form and the region fields, with the owner's login
     * details nested in operatorParams.
     */
    private fun saveInstitution() {
        val params = EbikeDepParams()
        val operatorParams = EbikeOperaterParams()
        operatorParams.name = findViewById<EditText>(R.id.et_name).text.toString()
        operatorParams.phone = findViewById<EditText>(R.id.tv_institution_phone).text.toString()
        // The typed password is sent only as its MD5 encoding.
        operatorParams.password = MD5Utils.encode(findViewById<EditText>(R.id.et_institution_password).text.toString())
        params.id = intent.getStringExtra("id")
        params.authParams = authParams
        params.clientParams = clientParams
        params.ebikeOperaterParams = operatorParams
        params.name = findViewById<EditText>(R.id.et_institution_name).text.toString()
        params.orgPic = orgPic
        params.contactPhone = findViewById<EditText>(R.id.et_contact_phone).text.toString()
        params.officeTime = findViewById<EditText>(R.id.et_business_hours).text.toString()
        params.province = province
        params.city = city
        params.county = county
        params.contactAddress = findViewById<EditText>(R.id.et_detail_address).text.toString()
        params.lng = BigDecimal(findViewById<EditText>(R.id.et_longitude).text.toString())
        params.lat = BigDecimal(findViewById<EditText>(R.id.et_latitude).text.toString())
        var str = ""
        // Collects the ids of checked boxes and then trims the trailing comma. For example,
        // checked ids "7" and "9" give "7,9," and then "7,9". If no box is checked, serviceContent
        // is left unset.
        for (i in serviceBoxes.indices) {
            if (serviceBoxes[i].isChecked) {
                str += serviceIds[i] + ","
            }
        }
        if (str != "") {
            val len = str.length
            str = str.substring(0, len - 1)
            params.serviceContent = str
        }
        // Builds payment codes the same way. For example, checking the second and fifth boxes
        // gives "1,4,", which becomes "1,4". If none is checked, payType is left unset.
        var payType = ""
        if (findViewById<CheckBox>(R.id.cb_pay_way1).isChecked) {
            payType += "0,"
        }
        if (findViewById<CheckBox>(R.id.cb_pay_way2).isChecked) {
            payType += "1,"
        }
        if (findViewById<CheckBox>(R.id.cb_pay_way3).isChecked) {
            payType += "2,"
        }
        if (findViewById<CheckBox>(R.id.cb_pay_way4).isChecked) {
            payType += "3,"
        }
        if (findViewById<CheckBox>(R.id.cb_pay_way5).isChecked) {
            payType += "4,"
        }
        if (payType != "") {
            val len = payType.length
            payType = payType.substring(0, len - 1)
            params.payType = payType
        }
        HttpHelper
                .create(DeptApi::class.java)
                .updateDept(params)
                .compose(BaseObservable())
                .subscribe(object : BaseObserver<EbikeDept>(this) {
                    // Success reports RESULT_OK to the caller and closes the screen.
                    override fun onHandleSuccess(data: EbikeDept) {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                })
    }

    /**
     * Fetches all services and adds a checkbox for each one to a two-column grid.
     */
    private fun loadServices(serviceContent: String?) {
        val params = BaseParams()
        params.authParams = authParams
        params.clientParams = clientParams
        HttpHelper
                .create(DeptApi::class.java)
                .getServiceList(params)
                .compose(BaseObservable())
                .subscribe(object : BaseObserver<List<ServiceContentDTO>>(this) {
                    override fun onHandleSuccess(data: List<ServiceContentDTO>) {
                        for (i in data.indices) {
                            val checkBox = CheckBox(this@EditInstitutionActivity)
                            checkBox.text = data[i].name
                            // A box starts checked when its id is in the stored list. A checked
                            // box named "备案登记" is made unclickable, so the user cannot untick it
                            // by tapping.
                            if ((serviceContent != null) && (serviceContent.split(",").contains(data[i].id))) {
                                checkBox.isChecked = true
                                if (data[i].name == "备案登记") {
                                    checkBox.setClickable(false)
                                }
                            }
                            // Item i goes to row i / 2 and column i % 2. For example, i = 5 gives
                            // row 2, column 1. A weight of 1f shares space evenly between the two
                            // columns.
                            val rowSpec = GridLayout.spec(i / 2, 1f)
                            val columnSpec = GridLayout.spec(i % 2, 1f)
                            val lp = GridLayout.LayoutParams(rowSpec, columnSpec)
                            lp.setGravity(Gravity.CENTER_VERTICAL)
                            // A service named "安装服务" is never added to the grid or the lists, so
                            // it is never submitted. Its index is still counted, so its grid cell
                            // stays empty.
                            if (data[i].name != "安装服务") {
                                findViewById<GridLayout>(R.id.gl_service).addView(checkBox, lp)
                                serviceBoxes.add(checkBox)
                                serviceIds.add(data[i].id)
                            }
                        }
                    }
                })
    }

    /**
     * Sends only the id and authParams. It is reached only after the confirmation at the close
     * button.
     */
    private fun deleteInstitution() {
        val params = IdParams()
        params.id = intent.getStringExtra("id")
        params.authParams = authParams
        HttpHelper
                .create(DeptApi::class.java)
                .closeDept(params)
                .compose(BaseObservable())
                .subscribe(object : BaseObserver<String>(this) {
                    override fun onHandleSuccess(data: String) {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                })
    }

    /**
     * The photo sheet offers a preview (position 0) or a gallery pick (position 1). The gallery
     * returns through the photo branch of onActivityResult.
     */
    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.iv_institution_photos ->
                AlertView(null, null, "取消", null, arrayOf("查看原图", "选择图片"), this, AlertView.Style.ActionSheet, OnItemClickListener { _, position ->
                    if (position == 0) {
                        val bundle = Bundle()
                        // Previews the remote image at ossUrl plus orgPic, which shows a newly
                        // picked photo only after its upload has set orgPic.
                        bundle.putString("photo_path", appSession.ossUrl + orgPic)
                        jumpToActivity(PreviewActivity::class.java, bundle)
                    }
                    if (position == 1) {
                        PictureSelector.create(this@EditInstitutionActivity)
                                .openGallery(PictureMimeType.ofImage())
                                .compress(true)
                                .compressSavePath(FileUtils.createDir(StoragePaths.imagesDir))
                                .selectionMode(PictureConfig.SINGLE)
                                .imageSpanCount(3)
                                .forResult(188)
                    }
                }).show()
            // Picker indices walk nested lists: options1 picks the province, [options1][options2]
            // the city, and [options1][options2][option3] the county.
            R.id.tv_institution_region -> PickerUtils.showOptionsPicker(this, OnOptionsSelectListener { options1, options2, option3, _ ->
                province = PickerUtils.provinceItems[options1].pickerViewText.toString()
                city = PickerUtils.cityItems[options1][options2]
                county = PickerUtils.areaItems[options1][options2][option3]
                findViewById<TextView>(R.id.tv_institution_region).text = province + city + county
            })
            // The map screen returns the six-element array read in onActivityResult.
            R.id.iv_location ->
                jumpToActivityForResult(MapActivity::class.java, MapActivity.getRequestCode())
            // The sheet has a single confirm item at position 0; choosing cancel does nothing.
            R.id.btn_close_institution ->
                AlertView(resources.getString(R.string.close_institution), null, "取消", null, arrayOf("确定"), this, AlertView.Style.ActionSheet, OnItemClickListener { _, position ->
                    if (position == 0) {
                        deleteInstitution()
                    }
                }).show()
        }
    }

    /**
     * The returned key becomes orgPic, which is what a save sends and a preview loads. The photo
     * type is ignored.
     */
    override fun onUploaded(type: OSSUpload.PhotoType?, ossUploadResult: String) {
        orgPic = ossUploadResult
        ToastUtils.showShort("图片上传成功")
    }

    /**
     * Shows the error text and leaves orgPic unchanged, so the previous photo key stays in use. An
     * exception thrown while showing the toast is logged.
     */
    override fun onUploadError(errorResult: String) {
        try {
            Log.d("Tag", "onOSSUploadIFailure")
            ToastUtils.showShort(errorResult)
        } catch (e: Exception) {
            Log.d("Tag", "Exception = " + e.message)
        }
    }
}
