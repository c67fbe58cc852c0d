/*
 * Opens the new-car licence sale flow by filling the business address, department, position and
 * person fields from userInfo, copying the same values into a fresh submit record, and handing
 * that record to WithBrandCarOwnerActivity on register. A VinNo extra, when present, is stored in
 * the record with isHasVinNO set. The record is filled once in initView, and onClick sends it as
 * it stands.
 */
package com.pelnetro.operation.activity.withbrand

import android.os.Bundle
import android.view.View
import com.pelnetro.operation.R
import com.pelnetro.operation.activity.BaseActivity
import com.pelnetro.operation.entity.WithBrandSubmitRecordDTO
import com.pelnetro.operation.widget.BusinessDialog
import kotlinx.android.synthetic.main.activity_with_brand_business.*

class WithBrandBusinessActivity : BaseActivity(), View.OnClickListener {

    private val record: WithBrandSubmitRecordDTO = WithBrandSubmitRecordDTO()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_with_brand_business)
        setupToolbarWithRightText(this, "新车带牌销售行驶证申领", true, "")

        initView()
    }

    private fun initView() {
        var extra = intent.extras
        extra?.let {
            var vinCode = it.getString("VinNo")
            vinCode?.let { vin ->
                record.isHasVinNO = true
                record.fromVinNo = vin
            }
        }

        btn_register.setOnClickListener(this)

        et_address.setText(userInfo.city)
        // The department is the city followed by a fixed suffix, and the record gets the same
        // derived string below, so field and record agree.
        et_department.setText(userInfo.city + "交警支队车管所")
        et_pos.setText(userInfo.depName)
        et_person.setText(userInfo.name)

        record.business_address = userInfo.city
        record.business_department = userInfo.city + "交警支队车管所"
        record.business_pos = userInfo.depName
        record.business_person = userInfo.name
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_register -> {
                var extra = Bundle()
                extra.putSerializable("WithBrandSubmitRecordDTO", record)
                jumpToActivity(WithBrandCarOwnerActivity::class.java, extra)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the dialog shows again after the user returns from the next
        // screen, which does not finish this one.
        BusinessDialog.showDialog(this)
    }
}
