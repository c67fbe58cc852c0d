/*
 * Shows contact groups as rows labelled with each group's classification and member count. Tapping
 * a row opens ContactsActivity and passes that group's classification as the "classification"
 * extra.
 */
package com.pelnetro.operation.adapter

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.pelnetro.operation.R
import com.pelnetro.operation.activity.ContactsActivity
import com.pelnetro.operation.entity.result.AdmissionReviewListDTO
import com.pelnetro.operation.widget.CommonAdapter
import com.pelnetro.operation.widget.CommonViewHolder

class AssociationContactsAdapter(context: Context,dataList:List<AdmissionReviewListDTO>):CommonAdapter<AdmissionReviewListDTO>(context,dataList){
    override fun getLayoutId(position: Int): Int {
        return R.layout.item_association_contacts
    }

    override fun convert(holder: CommonViewHolder, data: AdmissionReviewListDTO, position: Int) {
        val mRlItem = holder.getView<RelativeLayout>(R.id.rlItem)
        val mTvName = holder.getView<TextView>(R.id.tvClassification)
        // Classification "Drivers" with count 12 gives "Drivers(12)". The leading empty string
        // makes this string concatenation, so a null field prints as "null".
        mTvName.text = "" + data.classification + "(" + data.count + ")"
        mRlItem.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // The listener captures this row's data, so each row launches with its own
                // classification.
                val intent = Intent(mContext,ContactsActivity::class.java)
                intent.putExtra("classification",data.classification)
                mContext.startActivity(intent)
            }

        })
    }
}
