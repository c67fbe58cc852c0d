/*
 * The activity adds the licence pickup method and a bundled service package to a
 * WithBrandSubmitRecordDTO received from the previous screen, then passes it on to
 * WithBrandCommitActivity. onCreate reads the record from the intent, wires click handlers in
 * initView, then starts loadServicePackages. The network callback puts the first package in the
 * service field and builds a bottom popup over the filtered list. The service click handler later
 * shows the popup that matches serviceType. Every handler writes into the same submitRecord, so
 * the next button serialises whatever was last written there.
 */
package com.pelnetro.operation.activity.withbrand

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import com.allen.library.SuperTextView
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.pelnetro.common_library.ToastUtils
import com.pelnetro.operation.R
import com.pelnetro.operation.api.RecordService
import com.pelnetro.operation.activity.BaseActivity
import com.pelnetro.operation.adapter.AppServicePackageAdapter
import com.pelnetro.operation.config.RegionConfig
import com.pelnetro.operation.entity.ServiceListParams
import com.pelnetro.operation.entity.SetupParamsDTO
import com.pelnetro.operation.entity.WithBrandSubmitRecordDTO
import com.pelnetro.operation.entity.result.AppServicePackageListDTO
import com.pelnetro.operation.entity.result.ListResult
import com.pelnetro.operation.http.BaseObservable
import com.pelnetro.operation.http.BaseObserver
import com.pelnetro.operation.http.HttpHelper
import com.pelnetro.operation.util.PickerUtils
import com.pelnetro.operation.util.PopupUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSelectListener
import com.cyretor.dialogutil.DialogUtil
import com.cyretor.dialogutil.listener.DialogClickListener

class WithBrandMinielecActivity : BaseActivity() {
    /**
     * Last chosen package for each service type; both start as empty DTO instances rather than
     * null.
     */
    private var defaultSelectedPackage: AppServicePackageListDTO? = AppServicePackageListDTO()
    private var typeSixSelectedPackage: AppServicePackageListDTO? = AppServicePackageListDTO()
    /**
     * The service popups stay null until loadServicePackages succeeds; currentPopup is the one
     * that item listeners dismiss.
     */
    private var defaultServicePopup: PopupWindow? = null
    private var typeSixPopup: PopupWindow? = null
    private var currentPopup: PopupWindow? = null
    /**
     * Window attributes whose alpha is lowered to dim the screen while a service popup is open.
     */
    private var windowParams: WindowManager.LayoutParams? = null
    private var submitRecord =WithBrandSubmitRecordDTO()
    /**
     * The picker's three levels, concatenated into the address text view.
     */
    private var province = ""
    private var city = ""
    private var area = ""
    private var selectedPackage = AppServicePackageListDTO()
    /**
     * Chooses which popup and which selected-package field are used; it starts at 3.
     */
    private var serviceType=3
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_withbrand_minielec)
        BaseActivity.setupToolbarWithRightText(this, "新车带牌销售行驶证申领", true, "")
        // Extras that are not null must carry this key with a WithBrandSubmitRecordDTO, because
        // the non-null cast throws on a missing or differently typed value; without extras the
        // fresh record is kept.
        val bundle = intent.extras
        if (bundle != null) {
            submitRecord = bundle.getSerializable("WithBrandSubmitRecordDTO") as WithBrandSubmitRecordDTO
        }

        // initView sets the default pickup method on the record; the package list arrives
        // asynchronously and fills the service field later.
        initView()
        loadServicePackages()
    }

    private fun initView() {
        // Loads the region lists that showOptionsPicker and the index lookups below read.
        PickerUtils.initJsonData()
        findViewById<RelativeLayout>(R.id.rl_select_address).setOnClickListener {
            // The three positions index nested lists: options1=2, option2=0, options3=5 reads
            // provinceItems[2], cityItems[2][0] and areaItems[2][0][5].
            PickerUtils.showOptionsPicker(this@WithBrandMinielecActivity, OnOptionsSelectListener { options1, option2, options3, v ->
                //返回的分别是三个级别的选中位置
                 province = PickerUtils.provinceItems[options1].pickerViewText.toString()
                 city = PickerUtils.cityItems[options1][option2]
                 area = PickerUtils.areaItems[options1][option2][options3]
                val address = findViewById<TextView>(R.id.et_withbrand_minielec_address)
                // Parts are joined with no separator; validateInputs later reads this text view
                // back.
                address.text = province+city+area
            })
        }
        // Matches the first bottom-list entry, so the record has a method even if the list is
        // never opened.
        submitRecord.minielec_get_type = "线下定点领取"
        findViewById<SuperTextView>(R.id.stv_get_type).setOnClickListener {
            XPopup.Builder(this)
                .asBottomList("请选择领取方式", arrayOf("线下定点领取", "邮政速递"), OnSelectListener { i, s ->
                    findViewById<SuperTextView>(R.id.stv_get_type).setRightString(s)
                    submitRecord.minielec_get_type = s
                    // Index 1 is the second entry, which shows the block of recipient fields.
                    if (i == 1) {
                        findViewById<LinearLayout>(R.id.ll_youzhengsudi).visibility = View.VISIBLE
                    } else {
                        findViewById<LinearLayout>(R.id.ll_youzhengsudi).visibility = View.GONE
                    }
                }).show()
        }
        findViewById<Button>(R.id.btn_minielec_next).setOnClickListener {
            // Branches on the displayed text, not a stored index; only the postal choice runs
            // validateInputs, which also writes the recipient name, phone and address.
            if (findViewById<SuperTextView>(R.id.stv_get_type).rightString=="邮政速递") {
                if (validateInputs()) {
                    submitRecord.minielec_get_type =
                        findViewById<SuperTextView>(R.id.stv_get_type).rightString
                    // Stores the service's display name; its id and cost were written when the
                    // package was chosen.
                    submitRecord.minielec_peitao_server =
                        findViewById<SuperTextView>(R.id.stv_peitao_server).rightString
                    val bundle = Bundle().apply {
                        putSerializable("WithBrandSubmitRecordDTO", submitRecord)
                    }
                    jumpToActivity(WithBrandCommitActivity::class.java, bundle)
                }
            } else {
                submitRecord.minielec_get_type =
                    findViewById<SuperTextView>(R.id.stv_get_type).rightString
                submitRecord.minielec_peitao_server =
                    findViewById<SuperTextView>(R.id.stv_peitao_server).rightString
                val bundle = Bundle().apply {
                    putSerializable("WithBrandSubmitRecordDTO", submitRecord)
                }
                jumpToActivity(WithBrandCommitActivity::class.java, bundle)
            }

        }

        findViewById<SuperTextView>(R.id.stv_peitao_server).setOnClickListener {
            // Resolved on every tap because the popups are created only after the asynchronous
            // load.
            currentPopup = if (serviceType == 6) typeSixPopup else defaultServicePopup
            
            if (currentPopup == null) {
                // Shown when no popup exists yet, either before the response arrives or after a
                // failed or empty-null load; both buttons do nothing.
                DialogUtil.buildAlert(
                    "", "请联系后台人员配置服务",
                    object : DialogClickListener() {
                        override fun onFirst() {}
                        override fun onSecond() {}
                    }
                ).show()
                return@setOnClickListener
            }
            
            // 设置背景透明度
            windowParams = getWindow().getAttributes()
            windowParams!!.alpha = 0.7f
            getWindow().setAttributes(windowParams)
            
            // Anchored to the first child of the content view at the bottom with zero offsets.
            currentPopup!!.showAtLocation(
                (findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0),
                Gravity.BOTTOM,
                0,
                0
            )   
        }
    }
    
    /**
     * 验证输入信息
     */
    private fun validateInputs(): Boolean {
        // Checks run in order, and the first empty field shows its toast and returns false before
        // anything is written to the record.
        val etName = findViewById<EditText>(R.id.et_withbrand_minielec_name)
        if (TextUtils.isEmpty(etName.text)) {
            ToastUtils.showShort("请填写收件人姓名")
            return false
        }
        
        val etPhone = findViewById<EditText>(R.id.et_withbrand_minielec_phone)
        if (TextUtils.isEmpty(etPhone.text)) {
            ToastUtils.showShort("请填写收件人手机号")
            return false
        }
        
        val etAddress = findViewById<TextView>(R.id.et_withbrand_minielec_address)
        if (TextUtils.isEmpty(etAddress.text)) {
            ToastUtils.showShort("请填写收件地址")
            return false
        }
        
        val etLocation = findViewById<EditText>(R.id.et_withbrand_minielec_location)
        if (TextUtils.isEmpty(etLocation.text)) {
            ToastUtils.showShort("请填写收件地址")
            return false
        }
        
        // 填充 submitRecord
        submitRecord.vehicleLicRecName = findViewById<EditText>(R.id.et_withbrand_minielec_name).text.toString()
        // Record fields are written only after all four checks have passed.
        submitRecord.vehicleLicRecPhone = findViewById<EditText>(R.id.et_withbrand_minielec_phone).text.toString()
        // The picker's province, city and area text is followed by the typed location to form the
        // stored address.
        submitRecord.vehicleLicRecAddress = etAddress.text.toString() + findViewById<EditText>(R.id.et_withbrand_minielec_location).text.toString()
        
        return true
    }
    
    /**
     * 加载服务包列表
     */
    private fun loadServicePackages() {


        // Status and service type are fixed literals here; auth and client params come from the
        // base activity.
        val serviceListParams= ServiceListParams()
        serviceListParams.authParams=authParams
        serviceListParams.clientParams=clientParams
        serviceListParams.status=1
        serviceListParams.serviceType=3

        // BaseObservable is applied before subscribing, and DialogUtil.context must be non-null at
        // this point, since the !! throws otherwise.
        HttpHelper.create(RecordService::class.java)
            .getServicePackageList(serviceListParams)
            .compose(BaseObservable())
            .subscribe(object :
                BaseObserver<ListResult<AppServicePackageListDTO>>(DialogUtil.context!!) {
                override fun onHandleSuccess(result: ListResult<AppServicePackageListDTO>) {
                    // When isFree is 1, all rows are kept and those without an insurance id are
                    // renamed, unless RegionConfig.areaChoose is 1. Otherwise rows without an
                    // insurance id are dropped. Example: with A (has insurance) and B (none), the
                    // free case keeps A and renames B; the non-free case keeps only A.
                    val setupParamsDTO = SetupParamsDTO.getInstance()
                    val isFree: Int? = setupParamsDTO.isFree
                    if (isFree != null && isFree == 1) {
                        // 免费时，将没有保险的服务显示为“不要服务”
                        if (result.getRows() != null) {
                            for (packageItem in result.getRows()) {
                                if (TextUtils.isEmpty(packageItem.insuranceId) && RegionConfig.areaChoose != 1){
                                    packageItem.name = "不要服务"
                                }

                            }
                        }
                    }else{
                        // 非免费时，只保留有保险的服务
                        val filteredList: ArrayList<AppServicePackageListDTO> = ArrayList<AppServicePackageListDTO>()
                        if (result.getRows() != null) {
                            for (packageItem in result.getRows()) {
                                if (!TextUtils.isEmpty(packageItem.insuranceId)) {
                                    filteredList.add(packageItem)
                                }
                            }
                        }
                        // 替换原列表
                        result.setRows(filteredList)
                    }

                    // The first remaining row becomes the default selection, and its price text
                    // and id are written to the record.
                    if (result.rows!= null && result.getRows().size > 0) {
                        selectedPackage = result.getRows().get(0)
                        findViewById<SuperTextView>(R.id.stv_peitao_server).setRightString(selectedPackage.name)
                        // 保存到 submitRecord
                        submitRecord.cost_peitao_server = selectedPackage.price.toString()
                        submitRecord.minielec_peitao_server_id = selectedPackage.id
                        if (serviceType == 6) {
                            typeSixSelectedPackage = selectedPackage
                        } else {
                            defaultSelectedPackage = selectedPackage
                        }
                    } else {
                        // An empty result clears the selection and blanks both record fields and
                        // the displayed service.
                        selectedPackage = AppServicePackageListDTO()
                        submitRecord.cost_peitao_server =""
                        submitRecord.minielec_peitao_server_id =""
                        findViewById<SuperTextView>(R.id.stv_peitao_server).setRightString("")
                        if (serviceType == 6) {
                            typeSixSelectedPackage = selectedPackage
                        } else {
                            defaultSelectedPackage = selectedPackage
                        }
                    }

                    // With null rows no popup is built, so any earlier popup, or null, stays in
                    // place.
                    if (result.rows== null) return

                    if (serviceType == 6) {
                        // The item listener captures this response's rows and writes name, cost
                        // and id for the tapped position. It leaves typeSixSelectedPackage
                        // unchanged.
                        typeSixPopup = PopupUtils.bottomListPopup(
                            this@WithBrandMinielecActivity,
                            "选择服务",
                            AppServicePackageAdapter(this@WithBrandMinielecActivity,result.getRows()),
                            AdapterView.OnItemClickListener { parent, view, position, id ->
                                selectedPackage =result.getRows()[position]
                                findViewById<SuperTextView>(R.id.stv_peitao_server).setRightString(selectedPackage.name)
                                submitRecord.cost_peitao_server = selectedPackage.price.toString()
                                submitRecord.minielec_peitao_server_id = selectedPackage.id
                                // Dismisses through currentPopup, which is set to this popup right
                                // after creation and again by the click handler before showing.
                                currentPopup!!.dismiss()
                            }
                        )
                        currentPopup = typeSixPopup
                    } else {
                        // Same as the other branch, but the popup is stored for every service type
                        // other than 6.
                        defaultServicePopup = PopupUtils.bottomListPopup(
                            this@WithBrandMinielecActivity,
                            "选择服务",
                            AppServicePackageAdapter(this@WithBrandMinielecActivity,result.getRows()),
                            AdapterView.OnItemClickListener { parent, view, position, id ->
                                selectedPackage =result.getRows()[position]
                                findViewById<SuperTextView>(R.id.stv_peitao_server).setRightString(selectedPackage.name)
                                submitRecord.cost_peitao_server = selectedPackage.price.toString()
                                submitRecord.minielec_peitao_server_id = selectedPackage.id
                                currentPopup!!.dismiss()
                            }
                        )
                        currentPopup = defaultServicePopup
                    }
                }

                override fun onHandleError(code: Int, msg: String) {
                    // The server message is shown as a toast; existing popups and the selection
                    // stay as they were.
                    ToastUtils.showShort(msg)
                }
            })
    }
}
