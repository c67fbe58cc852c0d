/*
 * Binds each inspection row to the item_brand_car_list layout. Each row shows the plate number or
 * a placeholder text, the VIN, the brand and model, a photo loaded with Glide, and a coloured
 * status label. The image URL is the OSS base URL from AppSessionUtils with the row's picId
 * appended, loaded with the shared requestOptions. Tapping a row opens BrandCarDetailActivity with
 * the row passed as a Serializable under the key CarInventory.
 */
package com.pelnetro.operation.activity.withbrand

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.request.RequestOptions as f
import com.pelnetro.operation.R
import com.pelnetro.operation.entity.result.InspectionRecordListByRecordDTO
import com.pelnetro.operation.util.AppSessionUtils
import com.pelnetro.operation.widget.CommonAdapter
import com.pelnetro.operation.widget.CommonViewHolder

class BrandCarResultAdapter(context: Context?, layoutId: Int, dataList: List<InspectionRecordListByRecordDTO>) : CommonAdapter<InspectionRecordListByRecordDTO>(context, dataList) {
    override fun convert(holder: CommonViewHolder, data: InspectionRecordListByRecordDTO, position: Int) {
        val brandListLayout = holder.getView<RelativeLayout>(R.id.cl_list)
        val itemBrandTvStatus = holder.getView<TextView>(R.id.item_brand_tv_status)
        val itemBrandTvTitle = holder.getView<TextView>(R.id.item_brand_tv_title)
        val itemBrandTvNo = holder.getView<TextView>(R.id.item_brand_tv_no)
        val itemBrandTvCarName = holder.getView<TextView>(R.id.item_brand_tv_car_name)
        val itemBrandIvHeader = holder.getView<ImageView>(R.id.item_brand_iv_header)
        // An empty plate number shows the unbound-plate text instead of a blank title.
        if (com.blankj.utilcode.util.StringUtils.isEmpty(data.plateNo)) {
            itemBrandTvTitle.text = "车牌尚未绑定"
        } else {
            itemBrandTvTitle.text = data.plateNo
        }
        itemBrandTvNo.text = data.vinNo
        // Brand and model are joined with one space, so brand A and model B give "A B".
        itemBrandTvCarName.text = "${data.brand} " + data.model
        // picId is appended directly to the base URL, so any separator between them must already
        // be part of one of the two values.
        com.bumptech.glide.Glide.with(mContext).load(AppSessionUtils.getInstance().getOSSUrl() + data.picId).apply(requestOptions).into(itemBrandIvHeader)
        // 点击跳转
        brandListLayout.setOnClickListener {
            val intent = Intent(mContext, BrandCarDetailActivity::class.java)
            val bundle: Bundle = Bundle()
            // The row object itself goes into the bundle, so the DTO must stay Serializable and
            // the key must match what the detail screen reads.
            bundle.putSerializable("CarInventory", data)
            intent.putExtras(bundle)
            mContext.startActivity(intent)
        }
        // 设置状态
        when (data.status) {
            0 -> {
                itemBrandTvStatus.text = "已入库"
                itemBrandTvStatus.setTextColor(mContext.resources.getColor(R.color.brand_handle))
            }
            1 -> {
                itemBrandTvStatus.text = "验车中"
                itemBrandTvStatus.setTextColor(mContext.resources.getColor(R.color.brand_validate))
            }
            2 -> {
                // Under status 2, only isPass values 0 and 1 set a label.
                when (data.isPass) {
                    0 -> {
//                        不通过
                        itemBrandTvStatus.text = "验车不通过"
                        itemBrandTvStatus.setTextColor(mContext.resources.getColor(R.color.brand_not_pass))
                    }
                    1 -> {
//                        通过
                        itemBrandTvStatus.text = "验车通过"
                        itemBrandTvStatus.setTextColor(mContext.resources.getColor(R.color.brand_handle))
                    }
                }
            }
            3 -> {
                itemBrandTvStatus.text = "已绑牌"
                itemBrandTvStatus.setTextColor(mContext.resources.getColor(R.color.brand_restrict_rect))
            }
            4 -> {
                itemBrandTvStatus.text = "已出库"
                itemBrandTvStatus.setTextColor(mContext.resources.getColor(R.color.main_blue))
            }
            5 -> {
                itemBrandTvStatus.text = "已核发"
                itemBrandTvStatus.setTextColor(mContext.resources.getColor(R.color.m_yellow))
            }
        }
    }

    /**
     * Every position uses the same row layout.
     */
    override fun getLayoutId(position: Int): Int {
        return R.layout.item_brand_car_list
    }

    /**
     * Built once per adapter. Images are centre-cropped, ic_no_header shows while loading and
     * icon_pic shows when loading fails.
     */
    private val requestOptions = f().centerCrop().placeholder(R.drawable.ic_no_header).error(R.drawable.icon_pic)

}
