/*
 * Holds one step of a new-vehicle-with-plate flow: it takes a submit record from the launching
 * screen, looks up a vehicle by frame number or plate, and hands the result on. onCreate restores
 * the record before initView runs, so the automatic search in initView can use it. A successful
 * search, or a tap on the toolbar's right-hand text, passes the record to the next screen and
 * closes this one.
 */
package com.pelnetro.operation.activity.withbrand

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import com.pelnetro.common_library.LogUtils
import com.pelnetro.common_library.ToastUtils
import com.pelnetro.operation.R
import com.pelnetro.operation.activity.BaseActivity
import com.pelnetro.operation.api.GaRegisterService
import com.pelnetro.operation.entity.SearchEbikeParams
import com.pelnetro.operation.entity.WithBrandSubmitRecordDTO
import com.pelnetro.operation.entity.result.CarInventoryListDTO
import com.pelnetro.operation.http.BaseObservable
import com.pelnetro.operation.http.HttpHelper
import com.pelnetro.operation.http.ProgressObserver
import com.pelnetro.operation.widget.PlateSelectDialog
import kotlinx.android.synthetic.main.activity_withbrand_check_car.*

class WithBrandCheckCarActivity : BaseActivity() {
    // Starts as an empty record when no extras arrive, so initView can read it without null
    // checks.
    private var submitRecord: WithBrandSubmitRecordDTO = WithBrandSubmitRecordDTO()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_withbrand_check_car)
        BaseActivity.setupToolbarWithRightText(this, "新车带牌销售行驶证申领", true,"扫码")
        val intent = intent
        val bundle = intent.extras
        if (bundle != null) {
            // Any extras bundle must carry this key with a WithBrandSubmitRecordDTO, because the
            // non-null cast throws otherwise.
            submitRecord = bundle.getSerializable("WithBrandSubmitRecordDTO") as WithBrandSubmitRecordDTO
        }
        initView()
    }

    private fun initView() {
        // When the record already holds a frame number, the search runs at once with an empty
        // plate. On success, this screen is replaced before the user types anything.
        if (submitRecord.isHasVinNO) {
            // 有车架号时自动查询，跳转到下一页
            searchEbike(submitRecord.fromVinNo, "")
        }
        findViewById<Button>(R.id.btn_get_car_info).setOnClickListener {
            // The search needs at least one filled field. For example, an empty plate with frame
            // number "A1" goes ahead, while two empty fields show a toast and stop.
            if (com.blankj.utilcode.util.StringUtils.isEmpty(et_check_carplate.text.toString()) && com.blankj.utilcode.util.StringUtils.isEmpty(et_check_carno.text.toString())) {
                ToastUtils.showShort("请选填一项输入查询")
                return@setOnClickListener
            }
            searchEbike(et_check_carno.text.toString(), et_check_carplate.text.toString())

        }
        // The right-hand toolbar text skips the search and opens the car info screen with only the
        // submit record, carrying no inventory data.
        getRightTextView(this).setOnClickListener {
            jumpToActivity(WithBrandCarInfoActivity::class.java, Bundle().apply { putSerializable("WithBrandSubmitRecordDTO", submitRecord) })
            finish()
        }
        // Opens a plate picker seeded with the field's current text, and the confirmed plate
        // replaces that text.
        et_check_carplate.setOnClickListener { v ->
            PlateSelectDialog.showDialog(this, et_check_carplate.text.toString(), object : PlateSelectDialog.DialogImpl {
                override fun onConfirm(plateNumber: String) {
                    (v as TextView).text = plateNumber
                }
            })
        }
    }

    // The frame number comes first and the plate second, and either may be empty.
    private fun searchEbike(carno: String, carplate: String) {
        val carInventoryReq=SearchEbikeParams().apply {
            plateNo = carplate
            vinNo = carno
            authParams = this@WithBrandCheckCarActivity.authParams
            clientParams = this@WithBrandCheckCarActivity.clientParams
        }
        HttpHelper.create(GaRegisterService::class.java).searchEbike(carInventoryReq)
            .compose(BaseObservable<CarInventoryListDTO>())
            .subscribe(object :ProgressObserver<CarInventoryListDTO>(this@WithBrandCheckCarActivity){
                override fun onHandleSuccess(data: CarInventoryListDTO) {
                    //放入bundle做跳转
                    LogUtils.i("searchEbike："+data)
                    val bundle = Bundle()
                    bundle.run {
                        putSerializable("CarInventory", data)
                        putSerializable("WithBrandSubmitRecordDTO", this@WithBrandCheckCarActivity.submitRecord)
                    }
                    // The next screen gets the search result under "CarInventory" plus the
                    // unchanged submit record. Calling finish removes this screen, so Back skips
                    // it.
                    jumpToActivity(WithBrandCarInfoScanResultActivity::class.java, bundle)
                    finish()


                }
            })



    }
}
