/*
 * Shows the details of one vehicle record. The record id arrives as the "KEY_ID" intent extra, and
 * initData sends it with the session auth and client params to getEbikeRecordDetail. bindRecord
 * then copies the returned EbikeRecordDTO into the detail rows. Only the success callback is
 * overridden, so the rows stay unfilled unless the request succeeds.
 */
package com.pelnetro.operation.activity.withbrand

import android.os.Bundle
import com.pelnetro.operation.R
import com.pelnetro.operation.api.EbikeApi
import com.pelnetro.operation.entity.IdParams
import com.pelnetro.operation.entity.result.EbikeRecordDTO
import com.pelnetro.operation.http.BaseObservable
import com.pelnetro.operation.http.BaseObserver
import com.pelnetro.operation.http.HttpHelper
import kotlinx.android.synthetic.main.activity_my_record_all_detail.*

/**
 * 车辆备案详情
 */
class MyRecordAllDetailActivity : com.pelnetro.operation.activity.BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_record_all_detail)
        setupToolbarWithRightText(this, "备案详情", true, "")
        initData()
    }

    private fun initData() {
        val idParams = IdParams()
        idParams.authParams = authParams
        idParams.clientParams = clientParams
        idParams.id = intent.getStringExtra("KEY_ID")
        HttpHelper.create(EbikeApi::class.java).getEbikeRecordDetail(idParams)
                .compose(BaseObservable()).subscribe(object : BaseObserver<EbikeRecordDTO>(this) {
                    override fun onHandleSuccess(result: EbikeRecordDTO) {
                        bindRecord(result)
                    }

                })
    }

    // Each row shows one DTO field as its right-hand text; the business department row takes
    // depName, and the two owner rows take ownerName and phone.
    private fun bindRecord(dto: EbikeRecordDTO) {
        stv_appointmentNo.setRightString(dto.appointmentNo)
        stv_statusCN.setRightString(dto.statusCN)
        stv_remark.setRightString(dto.remark)
        stv_createTime.setRightString(dto.createTime)
        stv_business_department.setRightString(dto.depName)
        stv_authRegister.setRightString(dto.authRegister)
        stv_car_owner_idcard_name.setRightString(dto.ownerName)
        stv_car_owner_phone.setRightString(dto.phone)

    }
}
