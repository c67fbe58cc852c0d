/*
 * Runs a screen that registers a GPS device number against a vehicle plate, or shows and updates
 * an existing registration, in one of four modes read from the launching intent. In add mode it
 * loads service packages, lets the user pick a plate, a package and a device number, then sends
 * updateGps and hands the returned order id to payment. The other modes load a record by the
 * intent's KEY_ID, and edit and submit send updateGpsOnline for that record. The mode, the loaded
 * record, the chosen package and the package list are shared fields that the network callbacks
 * fill in. The click handlers read these fields later. A scan screen started for result fills the
 * device number field.
 */
package com.pelnetro.operation.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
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

import com.pelnetro.common_library.ToastUtils
import com.pelnetro.operation.R
import com.pelnetro.operation.api.EbikeApi
import com.pelnetro.operation.api.OrderApi
import com.pelnetro.operation.api.RecordService
import com.pelnetro.operation.adapter.AppServicePackageAdapter
import com.pelnetro.operation.entity.CheckPlateNoParams
import com.pelnetro.operation.entity.IdParams
import com.pelnetro.operation.entity.PayOrderParams
import com.pelnetro.operation.entity.ServiceListParams
import com.pelnetro.operation.entity.SetupParamsDTO
import com.pelnetro.operation.entity.UploadParams
import com.pelnetro.operation.entity.result.AppServicePackageListDTO
import com.pelnetro.operation.entity.result.CheckPlateNoDTO
import com.pelnetro.operation.entity.result.EbikeRecordDTO
import com.pelnetro.operation.entity.result.ListResult
import com.pelnetro.operation.entity.result.OrderDTO
import com.pelnetro.operation.http.BaseObservable
import com.pelnetro.operation.http.BaseObserver
import com.pelnetro.operation.http.HttpHelper
import com.pelnetro.operation.http.ProgressObserver
import com.pelnetro.operation.util.NSStringUtils
import com.pelnetro.operation.util.PopupUtils
import com.pelnetro.operation.widget.CarPlateNoDialog
import com.pelnetro.operation.widget.PlateSelectDialog
import com.pelnetro.operation.widget.ScanActivity
import com.cyretor.dialogutil.DialogUtil

class GPSRecordActivity: BaseActivity(),View.OnClickListener{

    /**
     * Set in onCreate from the intent extra and compared against the TYPE_ constants by initView,
     * bindRecordView, onClick and uploadGpsRecord; getInt yields 0 (add) when the key is absent
     * but extras exist.
     */
    private var mode: Int = TYPE_ADD;
    /**
     * Filled from the KEY_ID extra in every mode except add, and sent by loadRecord.
     */
    private var recordId:String =""
    /**
     * 跳转类型
     */
    companion object {
        private val TYPE_ADD = 0
        /**
         * Only the add and submit values are exposed through getters, so callers outside this
         * class can request those two modes by name.
         */
        private var TYPE_EDIT = 1
        private var TYPE_SUBMIT = 2
        private var TYPE_VIEW = 3

        /**
         * Key under which callers put the mode integer in the launching intent's extras.
         */
        val typeExtraKey = "KEY_GPSRecordActivity_Type"
        val typeAdd get() = TYPE_ADD
        val typeSubmit get() = TYPE_SUBMIT
    }

    /**
     * Stays null until loadRecord succeeds; bindRecordView and uploadGpsRecord dereference it with
     * !!, so they depend on that response having arrived.
     */
    private var ebikeRecord: EbikeRecordDTO? = null

    private fun loadRecord() {

        // Requests the record for recordId and, once it arrives, stores it and fills the form
        // through bindRecordView.
        val params = IdParams()
        params.id = recordId
        params.authParams = authParams
        params.clientParams = clientParams
        HttpHelper.create(EbikeApi::class.java).getEbikeRecordDetail(params).compose(BaseObservable())
            .subscribe(object : BaseObserver<EbikeRecordDTO>(this) {
                override fun onHandleSuccess(data: EbikeRecordDTO) {
                    ebikeRecord = data
                    //绑定
                    bindRecordView()
                }
            })
    }

    /**
     * Defaults to an empty package until loadServicePackages picks the first row; submitRecord
     * reads its id and price, so a submit before the list loads sends the empty defaults.
     */
    private var selectServicePackage = AppServicePackageListDTO()
    /**
     * Replaced only when a non-empty package list arrives; the popup built in onClick wraps its
     * rows.
     */
    private var models = ListResult<AppServicePackageListDTO>()
    /**
     * 加载服务类型列表
     */
    private fun loadServicePackages(){
        val params = ServiceListParams()
        params.authParams = authParams
        params.clientParams = clientParams
        // Asks for the package list with status 1 and serviceType 4; the result is filtered below
        // according to the global setup flags.
        params.status = 1
        params.serviceType = 4;
        HttpHelper.create(RecordService::class.java).getServicePackageList(params).compose(
            BaseObservable()
        ).subscribe(object: BaseObserver<ListResult<AppServicePackageListDTO>>(DialogUtil.context!!){
            override fun onHandleSuccess(value: ListResult<AppServicePackageListDTO>) {
                if(value.rows == null || value.rows!!.size == 0)return;
                var mParams = SetupParamsDTO.getInstance()
                // When isFree is not 1, including when it is null, packages without an insuranceId
                // are removed. When isFree is 1 they are kept and relabelled with a fixed name.
                if(mParams.isFree == null || mParams.isFree != 1){
                    value.rows!!.removeAll { model -> TextUtils.isEmpty(model.insuranceId) }
                }else{
                    for (model in value.rows!!) {
                        if(TextUtils.isEmpty(model.insuranceId)){
                            model.name="不要服务"
                        }
                    }
                }
                // The removal above can empty the list; returning here leaves the previous
                // selection and models untouched.
                if(value.rows!!.isEmpty())return

                // The first remaining row becomes the default choice, and its name and price are
                // shown at once so the total is visible before the user opens the selector.
                selectServicePackage = value.rows!![0]

                //选中的类型
                val tvType = findViewById<TextView>(R.id.tv_gpsrecord_select_type)
                tvType.text = selectServicePackage.name

                //总价
                val tvTotalNum = findViewById<TextView>(R.id.tv_total_num)
                tvTotalNum.text = selectServicePackage.price.toString()

                models = value
            }
            override fun onHandleError(errorCode: Int, errorMsg: String) {
                ToastUtils.showShort(errorMsg)
            }
        })
    }

    private fun bindRecordView() {
        // Edit and submit take the department and registrant from the signed-in user, while view
        // shows the values stored on the record; the remaining fields are bound the same way in
        // all three.
        if(mode == TYPE_EDIT){
            //备案管理部门
            findViewById<TextView>(R.id.tv_record_administration).text = userInfo.depName
            //授权登记人
            findViewById<TextView>(R.id.tv_authorized_registrant).text = userInfo.name
            //1电动自行车 2四轮车
            if (ebikeRecord!!.bikeType == 1) {
                // The radio buttons are set before the plate text because changing the group's
                // check fires the listener from bindPlateTypeListener, which clears the plate
                // field; the plate value written afterwards therefore survives. A bikeType other
                // than 1 or 2 leaves both buttons as they were.
                findViewById<RadioButton>(R.id.rb_ebicyclePlateNo).setChecked(true)
                findViewById<RadioButton>(R.id.rb_carPlateNo).setChecked(false)
            } else if (ebikeRecord!!.bikeType == 2) {
                findViewById<RadioButton>(R.id.rb_ebicyclePlateNo).setChecked(false)
                findViewById<RadioButton>(R.id.rb_carPlateNo).setChecked(true)
            }
            //车牌号
            findViewById<TextView>(R.id.tv_number_plate).text = ebikeRecord!!.plateNo
            //编号
            findViewById<EditText>(R.id.et_electronic_tag).setText(ebikeRecord!!.gpsDeviceNo)
        }else if (mode == TYPE_SUBMIT){
            //备案管理部门
            findViewById<TextView>(R.id.tv_record_administration).text = userInfo.depName
            //授权登记人
            findViewById<TextView>(R.id.tv_authorized_registrant).text = userInfo.name
            //1电动自行车 2四轮车
            if (ebikeRecord!!.bikeType == 1) {
                findViewById<RadioButton>(R.id.rb_ebicyclePlateNo).setChecked(true)
                findViewById<RadioButton>(R.id.rb_carPlateNo).setChecked(false)
            } else if (ebikeRecord!!.bikeType == 2) {
                findViewById<RadioButton>(R.id.rb_ebicyclePlateNo).setChecked(false)
                findViewById<RadioButton>(R.id.rb_carPlateNo).setChecked(true)
            }
            //车牌号
            findViewById<TextView>(R.id.tv_number_plate).text = ebikeRecord!!.plateNo
            //编号
            findViewById<EditText>(R.id.et_electronic_tag).setText(ebikeRecord!!.gpsDeviceNo)
        }else if (mode == TYPE_VIEW){
            //备案管理部门
            findViewById<TextView>(R.id.tv_record_administration).text = ebikeRecord!!.depName
            //授权登记人
            findViewById<TextView>(R.id.tv_authorized_registrant).text = ebikeRecord!!.authRegister
            //1电动自行车 2四轮车
            if (ebikeRecord!!.bikeType == 1) {
                findViewById<RadioButton>(R.id.rb_ebicyclePlateNo).setChecked(true)
                findViewById<RadioButton>(R.id.rb_carPlateNo).setChecked(false)
            } else if (ebikeRecord!!.bikeType == 2) {
                findViewById<RadioButton>(R.id.rb_ebicyclePlateNo).setChecked(false)
                findViewById<RadioButton>(R.id.rb_carPlateNo).setChecked(true)
            }
            //车牌号
            findViewById<TextView>(R.id.tv_number_plate).text = ebikeRecord!!.plateNo
            //编号
            findViewById<EditText>(R.id.et_electronic_tag).setText(ebikeRecord!!.gpsDeviceNo)
        }
    }

    /**
     * 上传终端信息
     */
    private fun uploadGpsRecord(){
        // Sends the device number typed or scanned into the tag field, keyed by the loaded
        // record's recordId, so loadRecord must have completed first.
        val params = UploadParams()
        params.authParams = authParams
        params.gpsDeviceNo = findViewById<EditText>(R.id.et_electronic_tag).text.toString()
        params.id = ebikeRecord!!.recordId
        HttpHelper.create(EbikeApi::class.java).updateGpsOnline(params).compose(BaseObservable())
            .subscribe(object : ProgressObserver<String>(this) {
                override fun onHandleSuccess(data: String) {
                    // In add mode the outcome depends on the selected package's price; in the
                    // other modes the screen closes only when the server returns the text "true",
                    // and any other reply leaves it open without a message.
                    if(mode == typeAdd){//第一次
                        // The price is compared via its string form, so a price of 0.0 becomes
                        // "0.0", parses to 0.0 and counts as free, which ends the flow with a
                        // toast instead of opening payment.
                        if(selectServicePackage.price.toString().toFloat() <= 0){
                            ToastUtils.showShort("信息已上传成功")
                            finish()
                        }else{
                            //跳转支付
                            val bundle = Bundle()
                            // The response string is used as the order id for the payment screen,
                            // with the package price copied as text.
                            val dto = OrderDTO()
                            dto.id = data
                            dto.price = "${selectServicePackage.price}"
                            bundle.putSerializable("KEY_DATA", dto)
                            jumpToActivity(PaySelectActivity::class.java, bundle)
                        }
                    }else{
                        if(data =="true"){
                            ToastUtils.showShort("信息已上传成功")
                            finish()
                        }
                    }
                }
            })
    }

    /**
     * 加载界面
     */
    private fun initView(){
        // Only add mode wires the plate field, the package selector and the upload button, and it
        // shows the current user's department and name before any request.
        if(mode == TYPE_ADD){
            //备案管理部门
            findViewById<TextView>(R.id.tv_record_administration).text = userInfo.depName
            //授权登记人
            findViewById<TextView>(R.id.tv_authorized_registrant).text = userInfo.name
            findViewById<TextView>(R.id.tv_number_plate).setOnClickListener(this)
            findViewById<LinearLayout>(R.id.ll_gpsrecord_select).setOnClickListener(this)
            findViewById<Button>(R.id.btn_upload).setOnClickListener(this)

            loadServicePackages()
        }else if(mode == TYPE_EDIT){
            // The three record-based modes read KEY_ID with !! on extras; a missing key becomes
            // the text "null" through toString and is still sent to loadRecord.
            recordId = intent.extras!!.getString("KEY_ID").toString()
            loadRecord()
            findViewById<LinearLayout>(R.id.ll_gpsrecord_select).visibility = View.GONE
            findViewById<Button>(R.id.btn_upload).setOnClickListener(this)
        }else if(mode == TYPE_SUBMIT){
            recordId = intent.extras!!.getString("KEY_ID").toString()
            loadRecord()
            findViewById<LinearLayout>(R.id.ll_gpsrecord_select).visibility = View.GONE
            // Submit mode hides the package selector and total, shows the separate submit button
            // and locks the plate type, so the user can change only the device number.
            findViewById<RelativeLayout>(R.id.rl_total).visibility = View.GONE
            findViewById<Button>(R.id.btn_submin).visibility = View.VISIBLE
            findViewById<Button>(R.id.btn_submin).setOnClickListener(this)
            findViewById<RadioButton>(R.id.rb_ebicyclePlateNo).setEnabled(false)
            findViewById<RadioButton>(R.id.rb_carPlateNo).setEnabled(false)
        }else if(mode == TYPE_VIEW){
            recordId = intent.extras!!.getString("KEY_ID").toString()
            loadRecord()
            findViewById<LinearLayout>(R.id.ll_gpsrecord_select).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.rl_total).visibility = View.GONE
        }

        // The scan icon is wired in every mode, including view.
        findViewById<ImageView>(R.id.iv_scan).setOnClickListener(this)
    }

    /**
     * 提交信息
     */
    private fun submitRecord(){
        // Builds the add-mode request from the current plate text, device number and selected
        // package id; the response string is treated as an order id.
        val params = UploadParams()
        params.authParams = authParams
        params.gpsDeviceNo = findViewById<EditText>(R.id.et_electronic_tag).text.toString()
        params.plateNo = findViewById<TextView>(R.id.tv_number_plate).text.toString()
        params.serviceId = selectServicePackage.id

        HttpHelper.create(EbikeApi::class.java).updateGps(params).compose(BaseObservable())
            .subscribe(object : ProgressObserver<String>(this) {
                override fun onHandleSuccess(data: String) {
                    // A non-positive price ends the flow here; otherwise the isOnpay setup flag
                    // decides between the payment selection screen and paying directly.
                    if(selectServicePackage.price.toString().toFloat() <= 0){
                        ToastUtils.showShort("信息已上传成功")
                        finish()
                    }else{
                        var mParams = SetupParamsDTO.getInstance()
                        // Any isOnpay other than 0, including null, goes to PaySelectActivity.
                        // Only an explicit 0 sends payOrder right away with payType 4 and
                        // transactType 0.
                        if(mParams.isOnpay == null || mParams.isOnpay != 0){
                            //跳转支付
                            var bundle = Bundle()
                            bundle.putSerializable("KEY_DATA",OrderDTO().apply {
                                id = data
                                price = "${selectServicePackage.price}"
                            })
                            jumpToActivity(PaySelectActivity::class.java,bundle)
                        }else{
                            //直接发请求
                            val params = PayOrderParams()
                            params.authParams = authParams
                            params.clientParams = clientParams
                            params.payType = 4
                            params.transactType = 0
                            params.orderId = data
                            HttpHelper.create(OrderApi::class.java).payOrder(params).compose(
                                BaseObservable()
                            ).subscribe(object: ProgressObserver<String>(this@GPSRecordActivity){
                                override fun onHandleSuccess(value: String) {
                                    // Only the success path is handled here, and it opens
                                    // PayResultActivity without closing this screen.
                                    jumpToActivity(PayResultActivity::class.java)
                                }
                            })
                        }
                    }
                }
            })
    }

    /**
     * Captured in onCreate so the popup handler can dim the window by changing its alpha before
     * showing the list.
     */
    private var windowParams: WindowManager.LayoutParams? = null
    /**
     * Created lazily on the first tap of the selector and reused afterwards.
     */
    private var popupWindow: PopupWindow? = null

    /**
     * 验证输入
     */
    private fun validateInput():Boolean{
        //车牌号
        val tvNumberPlate = findViewById<TextView>(R.id.tv_number_plate)
        // Checks lengths only, not format. For example a plate text "AB12" has 4 characters, fails
        // the first test, and the device number is never checked.
        if(tvNumberPlate.text.length < 5){
            ToastUtils.showShort("请输入车牌号")
            return false
        }
        //GPS标签
        val etElectronicTag = findViewById<EditText>(R.id.et_electronic_tag)
        // A device number needs at least 12 characters; 11 characters shows the error toast and
        // blocks the request.
        if(etElectronicTag.text.length < 12){
            ToastUtils.showShort("请输入正确的GPS设备编码")
            return false
        }
        return  true
    }

    private fun bindPlateTypeListener() {
        val rgCarPlateType = findViewById<RadioGroup>(R.id.rg_carPlateNo_select)
        // Switching between bicycle and car plate clears the plate field, so a value picked with
        // one plate dialog is not kept under the other type.
        rgCarPlateType.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                when (checkedId) {
                    R.id.rb_carPlateNo -> {
                        findViewById<TextView>(R.id.tv_number_plate).setText(null)
                    }
                    R.id.rb_ebicyclePlateNo -> {
                        findViewById<TextView>(R.id.tv_number_plate).setText(null)
                    }
                }
            }
        })

    }

    /**
     * 页面创建
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gps_record)
        setupToolbar(this, "设备升级", true)
        // Extras must be present, and the mode has to be known before initView runs because that
        // method branches on it.
        mode = intent.extras!!.getInt(typeExtraKey)
        windowParams = window.getAttributes();
        initView()
        // Bound after initView, so checks made during setup do not fire it, but later changes from
        // bindRecordView and from the user do.
        bindPlateTypeListener()
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.btn_upload -> {  //终端信息上传
                // Add mode creates a new registration through submitRecord, while edit and submit
                // update the existing record through uploadGpsRecord. View mode has no branch, so
                // a tap does nothing there.
                when(mode){
                    TYPE_ADD -> {
                        if (validateInput()) {
                            submitRecord()
                        }
                    }
                    TYPE_EDIT -> {
                        if (validateInput()) {
                            uploadGpsRecord()
                        }
                    }
                    TYPE_SUBMIT -> {
                        if (validateInput()) {
                            uploadGpsRecord()
                        }
                    }
                }
            }
            R.id.btn_submin -> {  //终端信息上传
                // The submit button uses the same mode dispatch as the upload button; initView
                // shows it only in submit mode.
                when(mode){
                    TYPE_ADD -> {
                        if (validateInput()) {
                            submitRecord()
                        }
                    }
                    TYPE_EDIT -> {
                        if (validateInput()) {
                            uploadGpsRecord()
                        }
                    }
                    TYPE_SUBMIT -> {
                        if (validateInput()) {
                            uploadGpsRecord()
                        }
                    }
                }
            }
            R.id.ll_gpsrecord_select -> {
                // The adapter is built over models.rows at first use, so the popup lists whatever
                // rows were loaded when it was first opened.
                if(popupWindow == null){
                    popupWindow = PopupUtils.bottomListPopup(this,"选择服务", AppServicePackageAdapter(
                        this,
                        models!!.rows!!
                    ),object: AdapterView.OnItemClickListener{
                        override fun onItemClick(
                            parent: AdapterView<*>?,
                            view: View?,
                            position: Int,
                            id: Long
                        ) {
                            // A tap in the popup replaces the selection and refreshes the name and
                            // total in the same way as the default chosen in loadServicePackages.
                            selectServicePackage = models!!.rows!![position]
                            //选中的类型
                            val tvType: TextView = findViewById(R.id.tv_gpsrecord_select_type)
                            tvType.setText(selectServicePackage.name)
                            //总价
                            val tvTotalNum: TextView = findViewById(R.id.tv_total_num)
                            tvTotalNum.text = selectServicePackage.price.toString()
                            //消失
                            popupWindow!!.dismiss()
                        }

                    })
                }
                    // The window is dimmed to 0.7 alpha before the popup is shown at the bottom of
                    // the main layout.
                    windowParams!!.alpha = 0.7f;
                    window.setAttributes(windowParams);
                    popupWindow!!.showAtLocation(findViewById<View>(R.id.rl_main), Gravity.BOTTOM, 0, 0);

            }
            R.id.iv_scan -> {  //跳转扫描
                var mIntent = Intent(this, ScanActivity::class.java)
                var bundle = Bundle()
                // Starts the scanner with request code 2; onActivityResult matches that same code
                // to route the result into the device number field.
                bundle.putInt("KEY_SCAN_TYPE", 2)
                mIntent.putExtras(bundle)
                startActivityForResult(mIntent, 2)
            }

            R.id.tv_number_plate -> {
                // The checked state of the bicycle plate button decides which plate dialog opens:
                // PlateSelectDialog when it is checked, CarPlateNoDialog otherwise.
                val rbCarPlateNo = findViewById<RadioButton>(R.id.rb_ebicyclePlateNo)
                if (rbCarPlateNo.isChecked) {
                    PlateSelectDialog.showDialog(this, findViewById<TextView>(R.id.tv_number_plate).text.toString(), object : PlateSelectDialog.DialogImpl{
                        override fun onConfirm(value: String) {
                            // Each confirmed plate is written to the field and immediately checked
                            // against the server to show its owner.
                            findViewById<TextView>(R.id.tv_number_plate).text = value
                            checkPlateNo(value)
                        }

                    })
                }else{
                    CarPlateNoDialog.showDialog(this, findViewById<TextView>(R.id.tv_number_plate).text.toString(), object : CarPlateNoDialog.DialogImpl {
                        override fun onConfirm(value: String) {
                            findViewById<TextView>(R.id.tv_number_plate).text = value
                            checkPlateNo(value)
                        }
                    })
                }
            }

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed scan leaves the device number field unchanged.
        if(resultCode != Activity.RESULT_OK)return

        when(requestCode){
            2 -> {
                // Only request code 2, the scanner, is handled; the scanned string replaces
                // whatever was typed.
                findViewById<EditText>(R.id.et_electronic_tag).setText(data!!.getStringExtra(ScanActivity.SCAN_RESULT))
            }
        }
    }

    /**
     * Looks up the owner of the confirmed plate and shows the name and phone number, formatted by
     * NSStringUtils helpers, then reveals the tip block. On error it shows only a toast and leaves
     * any earlier owner details on screen.
     */
    private fun checkPlateNo(value: String) {
        val params = CheckPlateNoParams()
        params.authParams = authParams
        params.clientParams = clientParams
        params.plateNo = value;
        HttpHelper.create(RecordService::class.java).checkPlateNo(params).compose(BaseObservable())
            .subscribe(object : BaseObserver<CheckPlateNoDTO>(DialogUtil.context!!) {
                override fun onHandleSuccess(value: CheckPlateNoDTO) {
                    findViewById<TextView>(R.id.tv_user_name).text = "姓名：" +
                            NSStringUtils.stringAccountShowCenter(value.name);
                    findViewById<TextView>(R.id.tv_user_phone).text = "手机号码：" +
                            NSStringUtils.stringAccountShowEndLength(value.phone, 3);
                    findViewById<LinearLayout>(R.id.ll_isgps_tip).visibility = View.VISIBLE
                }
                override fun onHandleError(errorCode: Int, errorMsg: String) {
                    ToastUtils.showShort(errorMsg)
                }
            })

    }
}
