/*
 * Fills item_verification_record rows from a RegistrationRecordDTO. It prefixes the number, phone,
 * name and ID card number with labels and turns the status code into verified or not-verified
 * text.
 */
package com.pelnetro.operation.adapter

import android.content.Context
import android.widget.TextView
import com.pelnetro.operation.R
import com.pelnetro.operation.entity.result.RegistrationRecordDTO
import com.pelnetro.operation.widget.CommonAdapter
import com.pelnetro.operation.widget.CommonViewHolder

class VerificationRecordAdapter(context: Context, data: List<RegistrationRecordDTO>) : CommonAdapter<RegistrationRecordDTO>(context, data) {

    override fun convert(holder: CommonViewHolder, result: RegistrationRecordDTO, position: Int) {
        val tvNumber = holder.getView<TextView>(R.id.tv_number)

        val tvPhone = holder.getView<TextView>(R.id.tv_phone)
        val tvName = holder.getView<TextView>(R.id.tv_name)
        val tvCardNo = holder.getView<TextView>(R.id.tv_card_no)
        val tvStatus = holder.getView<TextView>(R.id.tv_status)

        // Fields are concatenated as they are, so a null field would appear as the text null after
        // its label.
        tvNumber.text = "编号：" + result.registerNumber

        tvPhone.text = "电话：" + result.phone
        tvName.text = "姓名：" + result.realName
        tvCardNo.text = "身份证号：" + result.cardNo
        // Only status 1 shows the not-verified text. Null or any other value, such as 0 or 2, is
        // shown as verified.
        if (result.status == null || result.status != 1) {
            tvStatus.text = "状态：已核销"
        } else {
            tvStatus.text = "状态：未核销"
        }
    }

    override fun getLayoutId(position: Int): Int {
        return R.layout.item_verification_record
    }
}
