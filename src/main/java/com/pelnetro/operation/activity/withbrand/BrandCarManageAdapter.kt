/*
 * Binds each inspection record to a list row. The row shows the record's number, the number of
 * vehicles applied for and a status label whose text and color depend on the status code. Tapping
 * the row opens BrandCarManageDetailActivity for that record. getLayoutId supplies the row layout,
 * and convert fills one row per position.
 */
package com.pelnetro.operation.activity.withbrand

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.request.RequestOptions as f
import com.pelnetro.operation.R
import com.pelnetro.operation.entity.result.InspectionRecordListDTO
import com.pelnetro.operation.widget.CommonAdapter
import com.pelnetro.operation.widget.CommonViewHolder

/**
 * 验车记录列表适配器
 */
class BrandCarManageAdapter(context: Context?,
                            type: Int, dataList: List<InspectionRecordListDTO>) :
        CommonAdapter<InspectionRecordListDTO>(context, dataList) {
    private val options = (f()
            .centerCrop()
            .placeholder(R.drawable.add_btn_bg) as f)
            .error(R.drawable.icon_pic) as f

    override fun getLayoutId(viewType: Int): Int = R.layout.item_myspacehirecar

    override fun convert(holder: CommonViewHolder, data: InspectionRecordListDTO, position: Int) {
        val rl_carinfo = holder.getView<RelativeLayout>(R.id.rl_carinfo)
        val tv_carstatus = holder.getView<TextView>(R.id.tv_carstatus)
        val tv_carnumber = holder.getView<TextView>(R.id.tv_carnumber)
        val tv_cardetail_number = holder.getView<TextView>(R.id.tv_cardetail_number)
        // Concatenating with "" produces a String even when no is null; the text then reads
        // "null".
        tv_carnumber.setText(data.no + "")
        tv_cardetail_number.setText("本次验车数量：" + data.applyNum)
        // The listener captures this row's data, so the id sent is the one bound at this position.
        // BrandCarManageDetailActivity reads it back under "KEY_ID".
        rl_carinfo.setOnClickListener(View.OnClickListener {
            val intent = Intent(mContext, BrandCarManageDetailActivity::class.java)
            val bundle = Bundle()
            bundle.putString("KEY_ID", data?.id)
            intent.putExtras(bundle)
            mContext.startActivity(intent)
        })

        // Codes 0 through 4 each set their own label and color. A null status or any other code
        // leaves tv_carstatus's text and color untouched.
        if (data!!.status != null) {
            when (data!!.status) {
                0 -> {
                    tv_carstatus!!.setText("待受理")
                    tv_carstatus!!.setTextColor(mContext.getResources().getColor(R.color.darkyellow))
                }

                1 -> {
                    tv_carstatus!!.setText("已受理待验车")
                    tv_carstatus!!.setTextColor(mContext.getResources().getColor(R.color.violet))
                }

                2 -> {
                    tv_carstatus!!.setText("核验通过")
                    tv_carstatus!!.setTextColor(mContext.getResources().getColor(R.color.btn_pre))
                }

                3 -> {
                    tv_carstatus!!.setText("已发放牌照")
                    tv_carstatus!!.setTextColor(mContext.getResources().getColor(R.color.purple))
                }

                4 -> {
                    tv_carstatus!!.setText("核验不通过")
                    tv_carstatus!!.setTextColor(mContext.getResources().getColor(R.color.red))
                }
            }
        }
    }
}
