/*
 * Displays the certificate data handed over by the scan screen, looks up the matching vehicle by
 * its VIN and submits that vehicle for batch inspection. initView reads the QualifiedCheckResult
 * from the "Qualified_Check" extra, fills the rows and starts searchInventory. A successful search
 * loads the VIN and vehicle photos and stores the vehicle id in idList. The commit button sends
 * idList to batchInspection. On success, the returned BrandCarManageDetailDTO goes to
 * BatchValidateCarResultActivity as "KEY_DATA" and this screen closes.
 */
package com.pelnetro.operation.activity.withbrand

import android.os.Bundle
import com.bumptech.glide.Glide
import com.pelnetro.common_library.LogUtils
import com.pelnetro.common_library.ToastUtils
import com.pelnetro.operation.R
import com.pelnetro.operation.api.GaRegisterService
import com.pelnetro.operation.api.InventoryApi
import com.pelnetro.operation.entity.EbikeBatchInspectionParams
import com.pelnetro.operation.entity.SearchEbikeParams
import com.pelnetro.operation.entity.result.BrandCarManageDetailDTO
import com.pelnetro.operation.entity.result.CarInventoryListDTO
import com.pelnetro.operation.entity.result.QualifiedCheckResult
import com.pelnetro.operation.http.BaseObservable
import com.pelnetro.operation.http.BaseObserver
import com.pelnetro.operation.http.HttpHelper
import kotlinx.android.synthetic.main.activity_scan_validate_car_result.*

/**
 * 展示扫描到的合格证信息，按车架号查询车辆，提交后发起批量查验
 */
class ScanValidateCarResultActivity : com.pelnetro.operation.activity.BaseActivity() {

    // Starts as an empty result so the field is never null; it is replaced only when the intent
    // carries extras.
    private var checkResult = QualifiedCheckResult()
    // Holds at most one id, written by showVehicleInfo. It stays empty until the VIN search
    // succeeds, so a commit before then sends an empty list.
    private val idList = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan_validate_car_result)
        setupToolbarWithRightText(this, "扫描结果", true, "")
        initView()
    }


    private fun initView() {
        val intent = getIntent()
        val bundle = intent.extras
        if (bundle != null) {
            checkResult = bundle.getSerializable("Qualified_Check") as QualifiedCheckResult
            stv_qualified_brand.setRightString(checkResult.brand)
            stv_qualified_model.setRightString(checkResult.model)
            stv_qualified_color.setRightString(checkResult.color)
            stv_qualified_cccNo.setRightString(checkResult.cccNo)
            stv_qualified_cccVersion.setRightString(checkResult.cccVersion)
            stv_qualified_cccIsueDate.setRightString(checkResult.cccIsueDate)
            stv_qualified_producer.setRightString(checkResult.producer)
            stv_qualified_manufacturer.setRightString(checkResult.manufacturer)
            // lhw is split on the multiplication sign, and the three parts are shown in order as
            // length, width and height; for example "1800×700×1100" gives 1800mm, 700mm and
            // 1100mm.
            if (!com.blankj.utilcode.util.StringUtils.isEmpty(checkResult.lhw)) {
                val lists = checkResult.lhw.toString().split("×")
                stv_qualified_l.setRightString(lists[0] + "mm")
                stv_qualified_w.setRightString(lists[1] + "mm")
                stv_qualified_h.setRightString(lists[2] + "mm")
            }
            // Numeric values are shown by appending a unit to their string form, so a weight of 55
            // is shown as 55kg.
            stv_qualified_centerDistance.setRightString(checkResult.centerDistance.toString() + "mm")
            stv_qualified_weight.setRightString(checkResult.weight.toString() + "kg")
            stv_qualified_maxSpeed.setRightString(checkResult.maxSpeed.toString() + "km/h")
            stv_qualified_outputVolume.setRightString(checkResult.outputVolume.toString() + "W")
            stv_qualified_ratedVolatage.setRightString(checkResult.ratedVolatage.toString() + "V")
            stv_qualified_vinNo.setRightString(checkResult.vinNo)
            stv_qualified_engineNo.setRightString(checkResult.engineNo)
            stv_qualified_engineModel.setRightString(checkResult.engineModel)
            stv_qualified_bikeCertNo.setRightString(checkResult.bikeCertNo)

            // The search starts only when extras were present; without them no vehicle is looked
            // up and idList stays empty.
            searchInventory(checkResult)

        }

        btn_commit.setOnClickListener { submitInspection() }
    }

    private fun submitInspection() {
        val params = EbikeBatchInspectionParams()
        params.idList = idList
        HttpHelper.create(InventoryApi::class.java).

                batchInspection(params).compose(BaseObservable())
                .subscribe(object : BaseObserver<BrandCarManageDetailDTO>(this) {
                    override fun onHandleSuccess(result: BrandCarManageDetailDTO) {
                        ToastUtils.showShort("提交成功！")
                        //传参数过去
                        val intent = Bundle()
                        intent.putSerializable("KEY_DATA", result)
                        jumpToActivity(BatchValidateCarResultActivity::class.java, intent)
                        finish()
                    }

                    // After the default error handling the server message is shown as a toast and
                    // the screen stays open, so the user can submit again.
                    override fun onHandleError(code: Int, msg: String) {
                        super.onHandleError(code, msg)
                        ToastUtils.showShort(msg)
                    }
                })
    }

    // Makes the same searchEbikeForInspection request the scan screen made. Only success is
    // overridden, so a failed search leaves the photos unset and idList unchanged.
    private fun searchInventory(result: QualifiedCheckResult) {
        val params = SearchEbikeParams()
        params.vinNo = result.vinNo
        params.authParams = authParams
        params.clientParams = clientParams
        HttpHelper.create(GaRegisterService::class.java).searchEbikeForInspection(params)
                .compose(BaseObservable()).subscribe(object : BaseObserver<CarInventoryListDTO>(this) {
                    override fun onHandleSuccess(result: CarInventoryListDTO) {
                        LogUtils.i("searchEbike：$result")
                        //展示车辆信息
                        showVehicleInfo(result)
                    }

                })
    }

    // Both images load from the session ossUrl followed by the picture id. idList is cleared
    // before the id is added, so a repeated search replaces the id rather than appending a second
    // one.
    private fun showVehicleInfo(dto: CarInventoryListDTO) {
        Glide.with(this).load(appSession.ossUrl + dto.vinNoPic).apply(options)
                .into(img_car_info_vinNoPic)
        Glide.with(this).load(appSession.ossUrl + dto.picId).apply(options)
                .into(img_car_info_car_pic)
        idList.clear()
        idList.add(dto.id)
    }
}
