/*
 * Binds each ebike of a transfer record to one item_transfer_record_list_detail row. A row shows
 * the plate number, with placeholder text when it is empty, the VIN, the brand and model, and a
 * photo. CommonAdapter calls getLayoutId and convert for every position, and convert reads the row
 * views from the holder.
 */
package com.pelnetro.operation.activity.transfer

import android.content.Context
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.pelnetro.operation.R
import com.pelnetro.operation.entity.result.StockRecordDetailEbikeListDTO
import com.pelnetro.operation.util.AppSessionUtils
import com.pelnetro.operation.widget.CommonAdapter
import com.pelnetro.operation.widget.CommonViewHolder

class TransferRecordListDetailAdapter(context: Context?, layoutId: Int, dataList: List<StockRecordDetailEbikeListDTO>) : CommonAdapter<StockRecordDetailEbikeListDTO>(context, dataList) {


    /**
     * Built once in init and shared by every row. It centre-crops the photo and shows icon_pic
     * both while loading and when the load fails.
     */
    private val requestOptions: RequestOptions

    init {
        val options = RequestOptions().centerCrop().placeholder(R.drawable.icon_pic) as RequestOptions
        requestOptions = options.error(R.drawable.icon_pic)
    }

    override fun convert(holder: CommonViewHolder, data: StockRecordDetailEbikeListDTO, position: Int) {

        val rltLayout = holder.getView<RelativeLayout>(R.id.rl_layout)
        val tCarNo = holder.getView<TextView>(R.id.tv_car_no)
        val tPlate = holder.getView<TextView>(R.id.tv_car_no_number)
        val tCarTitle = holder.getView<TextView>(R.id.tv_car_name)
        val tCarName = holder.getView<TextView>(R.id.tv_car_name_number)
        val ivHead = holder.getView<ImageView>(R.id.iv_entrance_record_head)

        // StringUtils.isEmpty treats both null and "" as empty, so either case shows the "none"
        // text instead of a blank field.
        if (StringUtils.isEmpty(data.plateNo)) {
            tPlate.setText("暂无")
        } else {
            tPlate.setText(data.plateNo)
        }

        tCarTitle.setText("整车编号：" + data.vinNo)
        tCarName.setText("车辆型号：" + data.brand + " " + data.model)


        Glide.with(mContext).load(AppSessionUtils.getInstance().ossUrl + data.picId).apply(requestOptions).into(ivHead)

    }

    /**
     * Every position uses the same row layout.
     */
    override fun getLayoutId(position: Int): Int {
        return R.layout.item_transfer_record_list_detail
    }
}
