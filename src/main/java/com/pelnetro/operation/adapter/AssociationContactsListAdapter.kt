/*
 * Lists individual contacts with name, job, organization and phone number. A tap on the phone view
 * hands that number to CommonUtils.callPhone.
 */
package com.pelnetro.operation.adapter

import android.content.Context
import android.widget.TextView

import com.pelnetro.operation.R
import com.pelnetro.operation.entity.result.AdmissionReviewListDTO
import com.pelnetro.operation.util.CommonUtils
import com.pelnetro.operation.widget.CommonAdapter
import com.pelnetro.operation.widget.CommonViewHolder

class AssociationContactsListAdapter(context: Context,dataList:List<AdmissionReviewListDTO>):CommonAdapter<AdmissionReviewListDTO>(context,dataList){
    override fun getLayoutId(position: Int): Int {
        return R.layout.item_contacts_list
    }

    override fun convert(holder: CommonViewHolder, data: AdmissionReviewListDTO, position: Int) {
        val mTvName = holder.getView<TextView>(R.id.tvName)
        val mTvJobTitle = holder.getView<TextView>(R.id.tvJobTitle)
        val mTvInstitution = holder.getView<TextView>(R.id.tvInstitution)
        // Despite the ivCall id, this view is read as a TextView; it shows the phone text and is
        // also the tap target.
        val mIvCall = holder.getView<TextView>(R.id.ivCall)
        mTvName.text = data.realName
        mTvJobTitle.text = data.job
        mTvInstitution.text = data.organization
        mIvCall.text = data.phone
        // The lambda closes over this row's data, so the number passed is the one displayed in
        // this row.
        mIvCall.setOnClickListener {
            CommonUtils.callPhone(mContext,data.phone)
        }
    }
}
