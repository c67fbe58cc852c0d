/*
 * Collects a new institution's administrator account, details, photo, location, offered services
 * and payment methods, then posts them with DeptApi.addDept. onCreate sets up the toolbar, the OSS
 * uploader, the progress dialog, the listeners and the picker data, then requests the service
 * list, which builds one checkbox per service in gl_service. Photo picks and map locations come
 * back through onActivityResult. A picked photo is uploaded, and onUploaded stores the returned
 * string in orgPic, which saving requires. Save validates the fields in order, submitInstitution
 * builds the params, and a successful response sets RESULT_OK and finishes.
 */
package com.pelnetro.operation.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox

import com.bigkoo.alertview.AlertView
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bumptech.glide.Glide
import com.pelnetro.common_library.FileUtils
import com.pelnetro.common_library.LogUtils
import com.pelnetro.common_library.MD5Utils
import com.pelnetro.common_library.ToastUtils
import com.pelnetro.operation.R
import com.pelnetro.operation.api.DeptApi
import com.pelnetro.operation.config.StoragePaths
import com.pelnetro.operation.entity.BaseParams
import com.pelnetro.operation.entity.EbikeDepParams
import com.pelnetro.operation.entity.EbikeOperaterParams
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
import kotlinx.android.synthetic.main.activity_add_institution.*
import java.math.BigDecimal

/**
 * ******************功能***********************
 * 添加机构界面
 * *********************************************
 */
class AddInstitutionActivity : BaseActivity(), View.OnClickListener, UploadCallback {
    /**
     * Local path of the last picked image. It is the upload source and the preview source, and it
     * stays empty until an image is chosen.
     */
    private var photoPath = ""
    /**
     * Holds the string returned by the OSS upload callback, not the local path; it stays empty
     * until an upload succeeds, and save refuses to proceed while it is empty.
     */
    private var orgPic = ""
    private var province = ""//省份
    private var city = ""//城市
    private var county = ""//区县
    /**
     * checkBoxes[i] and serviceIds[i] describe the same service; submitInstitution pairs them by
     * index, so both lists must only ever grow together.
     */
    private val checkBoxes = ArrayList<CheckBox>()//服务内容选择框列表
    private val serviceIds = ArrayList<String>()//服务Id列表

    /**
     * Sends authParams to fetch the available services; the checkboxes appear only when the
     * asynchronous response arrives, after onCreate has returned.
     */
    private fun initData() {
        val baseParams = BaseParams()
        baseParams.authParams = authParams

        HttpHelper.create(DeptApi::class.java)
            .getServiceList(baseParams)
            .compose(BaseObservable())
            .subscribe(object : BaseObserver<List<ServiceContentDTO>>(this){
                override fun onHandleSuccess(data: List<ServiceContentDTO>) {
                    for (content in data) {
                        //组装服务内容的选择框
                        val checkBox = CheckBox(this@AddInstitutionActivity)
                        checkBox.text = content.name
                        // The registration service is forced on and made unclickable, so its id is
                        // always part of serviceContent when the server returns it.
                        if (content.name == "备案登记") {
                            checkBox.isChecked = true
                            checkBox.isClickable = false
                        }

                        // This service is skipped after its checkbox is created but before either
                        // list is appended, so it is never shown, never sent, and the two lists
                        // stay aligned.
                        if (content.name == "安装服务") {
                            continue
                        }

                        // 选择框与服务Id保持一一对应
                        checkBoxes.add(checkBox)
                        gl_service.addView(checkBox)
                        //将服务Id加入列表
                        serviceIds.add(content.id)
                    }
                }
            })
    }


    /**
     * 处理地图选点和图片选择的返回结果
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results change nothing, neither the location fields nor the photo.
        if (resultCode != Activity.RESULT_OK) return

        if (requestCode == MapActivity.getRequestCode()) {
            // The map screen returns an array whose entries are read in order as province, city,
            // county, detail address, latitude and longitude; a missing intent makes data!! throw.
            val address = data!!.getSerializableExtra("map_address") as Array<Any>
            province = address[0].toString()
            city = address[1].toString()
            county = address[2].toString()
            tv_institution_region.text = province + city + county
            et_detail_address.setText(address[3].toString())
            et_latitude.setText(address[4].toString())
            et_longitude.setText(address[5].toString())
        } else {
            // 选择需要上传的图片
            var images = PictureSelector.obtainMultipleResult(data)
            photoPath = images[0].path
            // 上传图片到OSS  上传成功之后会有回调
            OSSUpload().ossUpdate(this, null, photoPath, this, pDialog)//上传请求
            iv_institution_photos_tip.visibility = View.GONE
            iv_institution_photos.visibility = View.VISIBLE
            Glide.with(this).load(photoPath).into(iv_institution_photos)
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            // 选择机构照片 Action Sheet
            R.id.iv_institution_photos -> {
                AlertView(
                    null,
                    null,
                    "取消",
                    null,
                    arrayOf("查看原图", "选择图片"),
                    this,
                    AlertView.Style.ActionSheet
                ) { o, position ->
                    if (position == 0) {
                        // 查看图片
                        val bundle = Bundle()
                        // Previews the local path; before any pick this passes an empty string.
                        bundle.putString("photo_path", photoPath)
                        jumpToActivity(PreviewActivity::class.java, bundle)
                    }
                    // Same gallery setup as the placeholder image below, so both routes end in the
                    // else branch of onActivityResult.
                    if (position == 1) {
                        // 选择本地图片
                        PictureSelector
                            .create(this@AddInstitutionActivity)
                            .openGallery(PictureMimeType.ofImage())
                            .compress(true)
                            .compressSavePath(FileUtils.createDir(StoragePaths.imagesDir))
                            .selectionMode(PictureConfig.SINGLE)
                            .imageSpanCount(3)
                            .forResult(PictureConfig.CHOOSE_REQUEST)
                    }
                }.show()
            }
            // 选择机构照片 Default Mode
            R.id.iv_institution_photos_tip -> {
                // The placeholder is visible only before the first pick; it opens the gallery
                // directly instead of showing the action sheet.
                PictureSelector
                    .create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .compress(true)
                    .compressSavePath(FileUtils.createDir(StoragePaths.imagesDir))
                    .selectionMode(PictureConfig.SINGLE)
                    .imageSpanCount(3)
                    .forResult(PictureConfig.CHOOSE_REQUEST)
            }
            // 选择所在地区
            R.id.tv_institution_region -> {
                // The picker returns three indices, and city and county are looked up through the
                // nested lists. For example, 2, 0 and 4 give provinceItems[2], cityItems[2][0] and
                // areaItems[2][0][4].
                PickerUtils.showOptionsPicker(this, OnOptionsSelectListener { options1, option2, options3, v ->
                    //返回的分别是三个级别的选中位置
                    province = PickerUtils.provinceItems[options1].pickerViewText.toString()
                    city = PickerUtils.cityItems[options1][option2]
                    //返回的分别是三个级别的选中位置
                    county = PickerUtils.areaItems[options1][option2][options3]

                    // 所在地区
                    tv_institution_region.text = province + city + county
                })
            }
            // 跳转地图页面选择位置
            R.id.iv_location -> {
                // The result is matched in onActivityResult by the same
                // MapActivity.getRequestCode() value.
                jumpToActivityForResult(MapActivity::class.java, MapActivity.getRequestCode())
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_institution)
        // setup toolbar
        val title = resources.getString(R.string.add_institution)
        val toolbarRightText = resources.getString(R.string.save)
        BaseActivity.setupToolbarWithRightText(this, title, true, toolbarRightText)
        // The uploader is initialised and pDialog is created here, before any pick can start an
        // upload that uses them.
        OSSUpload().init(this)//初始化OSS
        pDialog = SweetAlertDialog(this, 5)
        setupListeners()
        // Fills the PickerUtils lists that the region picker indexes into.
        PickerUtils.initJsonData()
        initData()
    }

    /**
     * set all listeners
     */
    private fun setupListeners() {
        // 设置保存按钮的点击事件
        BaseActivity.getRightTextView(this).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // 电话号码的合法性
                if (et_institution_phone.text.length != 11) {
                    ToastUtils.showShort(R.string.error_phone_num)
                    return
                }
                // 密码的合法性
                if (et_institution_password.text.length < 6) {
                    ToastUtils.showShort(R.string.error_password)
                    return
                }
                // 姓名
                if ("" == et_name.text.toString()) {
                    ToastUtils.showShort(R.string.error_name)
                    return
                }
                // 机构名称
                if ("" == et_institution_name.text.toString()) {
                    ToastUtils.showShort(R.string.error_institution_name)
                    return
                }
                // 机构照片
                if ("" == orgPic) {
                    ToastUtils.showShort("机构照片不能为空")
                    return
                }
                // 营业时间
                if ("" == et_business_hours.text.toString()) {
                    ToastUtils.showShort("营业时间不能为空")
                    return
                }
                // 所在地区
                if ("" == tv_institution_region.text) {
                    ToastUtils.showShort("所在地区不能为空")
                    return
                }
                // 详细地址
                if ("" == et_detail_address.text.toString()) {
                    ToastUtils.showShort("详细地址不能为空")
                    return
                }
                // 经度
                if ("" == et_longitude.text.toString()) {
                    ToastUtils.showShort("经度不能为空")
                    return
                }

                // 纬度
                if ("" == et_latitude.text.toString()) {
                    ToastUtils.showShort("纬度不能为空")
                    return
                }

                // 对参数进行服务端交互
                submitInstitution()
            }
        })

        // 选择机构照片
        iv_institution_photos_tip.setOnClickListener(this)
        iv_institution_photos.setOnClickListener(this)
        // 选择所在地区
        tv_institution_region.setOnClickListener(this)
        // 定位
        iv_location.setOnClickListener(this)
    }

    /**
     * 对参数进行服务端交互
     */
    private fun submitInstitution() {
        val institutionParams = EbikeDepParams()
        val ebikeOperaterParams = EbikeOperaterParams()

        // 管理员姓名
        ebikeOperaterParams.name = et_name.text.toString()
        // 管理员联系电话
        ebikeOperaterParams.phone = et_institution_phone.text.toString()
        // 管理员密码
        ebikeOperaterParams.password = MD5Utils.encode(et_institution_password.text.toString())
        // 当前登录用户的机构id
        institutionParams.parentId = userInfo.depId
        // Taken from the launching intent; getStringExtra yields null when no "id" extra was
        // supplied.
        institutionParams.id = intent.getStringExtra("id")
        // AuthParams
        institutionParams.authParams = authParams
        // ClientParams
        institutionParams.clientParams = clientParams
        // 其他关联的属性
        institutionParams.ebikeOperaterParams = ebikeOperaterParams
        // 机构名称
        institutionParams.name = et_institution_name.text.toString()
        // 机构照片
        institutionParams.orgPic = orgPic
        // 机构联系电话
        institutionParams.contactPhone = et_contact_phone.text.toString()
        // 营业时间
        institutionParams.officeTime = et_business_hours.text.toString()
        // 所在地区----省份
        institutionParams.province = province
        // 所在地区----城市
        institutionParams.city = city
        // 所在地区----区县
        institutionParams.county = county
        // 详细地址
        institutionParams.contactAddress = et_detail_address.text.toString()
        // 机构分类
        institutionParams.orgType = userInfo.orgType
        // 经度
        institutionParams.lng = BigDecimal(et_longitude.text.toString())
        // 纬度
        institutionParams.lat = BigDecimal(et_latitude.text.toString())

        //拼接服务内容选择
        if (checkBoxes.size > 0) {
            var serviceContent = ""
            for (index in 0..checkBoxes.size - 1) {
                if (checkBoxes[index].isChecked) {
                    serviceContent += serviceIds[index] + ","
                }
            }
            serviceContent = serviceContent.substring(0, serviceContent.length - 1)
            institutionParams.serviceContent = serviceContent
        }

        //拼接支付方式
        var payType = ""
        // Each checked box appends its code, 0 to 4, with a comma after codes 0 to 3. Checking
        // boxes 2 and 5 gives "1,4".
        if (cb_pay_way1.isChecked) {
            payType += "0,"
        }

        if (cb_pay_way2.isChecked) {
            payType += "1,"
        }

        if (cb_pay_way3.isChecked) {
            payType += "2,"
        }
        if (cb_pay_way4.isChecked) {
            payType += "3,"
        }

        if (cb_pay_way5.isChecked) {
            payType += "4"
        }
        institutionParams.payType = payType

        // Only the success path is handled here. It reports RESULT_OK to the caller and closes the
        // screen.
        HttpHelper.create(DeptApi::class.java)
            .addDept(institutionParams)
            .compose(BaseObservable())
            .subscribe(object : BaseObserver<EbikeDept>(this) {
                override fun onHandleSuccess(data: EbikeDept) {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            })

    }

    /**
     * OSSUpload回调
     */
    override fun onUploaded(type: OSSUpload.PhotoType?, ossUploadResult: String) {
        // This returned string, not photoPath, is what gets sent as orgPic; type is not used.
        orgPic = ossUploadResult
        ToastUtils.showShort("图片上传成功")
    }

    /**
     * OSSUpload回调
     */
    override fun onUploadError(errorResult: String) {
        // Shows the upload error text, and any exception from showing the toast is logged instead
        // of propagated.
        try {
            ToastUtils.showShort(errorResult)
        } catch (e: Exception) {
            LogUtils.d("Exception = " + e.message)
        }
    }
}
