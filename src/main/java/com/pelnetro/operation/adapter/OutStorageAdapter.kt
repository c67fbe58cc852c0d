/*
 * Binds out-storage records into the shared storage row layout: number, time, success count and a
 * device-type title. The mode given at construction picks the count colour for every row: 1 gives
 * red, and any other value gives green.
 */
package com.pelnetro.operation.adapter

import android.content.Context
import android.graphics.Color
import android.widget.TextView

import com.pelnetro.operation.R
import com.pelnetro.operation.entity.result.OutStorageDTO
import com.pelnetro.operation.widget.CommonAdapter
import com.pelnetro.operation.widget.CommonViewHolder

//租办出库列表Adapter
class OutStorageAdapter(mContext: Context, dataList: List<OutStorageDTO>,mode: Int) : CommonAdapter<OutStorageDTO>(mContext, dataList) {
    /**
     * Copy of the constructor argument, read on every convert call.
     */
    private var mode = mode
    override fun convert(holder: CommonViewHolder, data: OutStorageDTO, position: Int) {
        val putIn_tv_code = holder.getView<TextView>(R.id.tv_putin_code)//出库编号
        val putIn_tv_title = holder.getView<TextView>(R.id.tv_putin_title)//出库展示标题
        val putIn_tv_time = holder.getView<TextView>(R.id.tv_putin_time)//出库时间
        val putIn_tv_num = holder.getView<TextView>(R.id.tv_putin_num)//出库数量
        if (mode == 1 ){
            putIn_tv_num.setTextColor(Color.RED);
        }else{
            putIn_tv_num.setTextColor(Color.GREEN);
        }

        putIn_tv_code.text = data.getOutStorageNo()
        putIn_tv_time.text = data.getOutStorageTimeStr()
        // The count shown is getSuccessCount converted to text, so zero shows as 0.
        putIn_tv_num.text = data.getSuccessCount().toString()
        // Only device types 0 and 4 set the title. Other types, and null, clear the title.
        putIn_tv_title.text = ""
        // Type 0 shows the tag-device label and type 4 the GPS label. For example, type 2 matches
        // no branch and keeps the empty title set just above.
        var devType = data.getDevType()
        devType?.let {
            when (it){
                0 -> {//标签
                    putIn_tv_title.text = "标签设备"
                }
                4 -> {//gps
                    putIn_tv_title.text = "GPS设备"
                }
            }
        }
    }

    override fun getLayoutId(position: Int): Int {
        return R.layout.item_storage
    }
}
