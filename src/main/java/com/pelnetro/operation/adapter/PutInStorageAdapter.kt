/*
 * Binds put-in-storage allocation records into the shared storage row layout: allocate number,
 * creation time, allocated amount and a device-type title. The mode given at construction colours
 * the amount on every row: red for 1 and green for any other value.
 */
package com.pelnetro.operation.adapter

import android.content.Context
import android.graphics.Color
import android.widget.TextView

import com.pelnetro.operation.R
import com.pelnetro.operation.entity.result.PutInStorageDTO
import com.pelnetro.operation.widget.CommonAdapter
import com.pelnetro.operation.widget.CommonViewHolder

class PutInStorageAdapter(mContext: Context, dataList: List<PutInStorageDTO>,mode: Int) : CommonAdapter<PutInStorageDTO>(mContext, dataList) {
    /**
     * Copy of the constructor argument, read on every convert call.
     */
    private var mode = mode
    override fun convert(holder: CommonViewHolder, data: PutInStorageDTO, position: Int) {
        val putIn_tv_code = holder.getView<TextView>(R.id.tv_putin_code)//入库编号
        val putIn_tv_title = holder.getView<TextView>(R.id.tv_putin_title)//入库展示标题
        val putIn_tv_time = holder.getView<TextView>(R.id.tv_putin_time)//入库时间
        val putIn_tv_num = holder.getView<TextView>(R.id.tv_putin_num)//入库数量
        if (mode == 1 ){
            putIn_tv_num.setTextColor(Color.RED);
        }else{
            putIn_tv_num.setTextColor(Color.GREEN);
        }

        putIn_tv_code.text = data.getAllocateNo()
        putIn_tv_time.text = data.getCreateTimeStr()
        // The amount comes from getAllocateAmount converted to text.
        putIn_tv_num.text = data.getAllocateAmount().toString()
        // Only device types 1 and 2 set the title. Other types, and null, clear the title.
        putIn_tv_title.text = ""
        // Unlike OutStorageAdapter, tag devices are type 1 and GPS devices type 2 here. Type 0,
        // for example, matches no branch and keeps the empty title.
        var devtype = data.getDeviceType()
        devtype?.let {
            when (it){
                1 -> {//标签
                    putIn_tv_title.text = "标签设备"
                }
                2 -> {//gps
                    putIn_tv_title.text = "GPS设备"
                }
            }
        }
    }

    override fun getLayoutId(position: Int): Int {
        return R.layout.item_storage
    }


}
