/*
 * Shows the details of one plate, chosen by the id passed in the intent under "PlateNoId".
 * onCreate reads the id, wires the back button and then calls loadDetail. loadDetail requests the
 * detail through a ProgressObserver bound to this activity and hands the result to bindDetail.
 * bindDetail splits the plate string into two views and fills the status, issuing department, VIN,
 * number and creation time.
 */
package com.pelnetro.operation.activity.inventory

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import com.allen.library.SuperTextView
import com.blankj.utilcode.util.TimeUtils
import com.pelnetro.common_library.ToastUtils
import com.pelnetro.operation.R
import com.pelnetro.operation.activity.BaseActivity
import com.pelnetro.operation.api.InventoryApi
import com.pelnetro.operation.entity.IdParams
import com.pelnetro.operation.entity.result.PlateNoDetailDTO
import com.pelnetro.operation.http.BaseObservable
import com.pelnetro.operation.http.HttpHelper
import com.pelnetro.operation.http.ProgressObserver

class PlateInventoryDetailActivity : BaseActivity() {
    /**
     * Stays empty when the intent has no extras or no "PlateNoId" entry. loadDetail still sends
     * the request either way.
     */
    private var plateNoId:String=""
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_plate_detail)
        setupToolbarWithRightText(this, "车牌详情", true, "")
        val budle = intent.extras
        if(budle!=null){
            plateNoId=budle.getString("PlateNoId","")
        }
        initView()
        loadDetail()
    }

    private fun initView(){
        findViewById<Button>(R.id.btn_back).setOnClickListener{
            finish()
        }
    }

    private fun loadDetail(){
        val param=IdParams()
        param.id=plateNoId
        HttpHelper.create(InventoryApi::class.java).getPlateNoDetail(param)
            .compose(BaseObservable())
            .subscribe(object : ProgressObserver<PlateNoDetailDTO>(this) {
                override fun onHandleSuccess(data: PlateNoDetailDTO) {
                    bindDetail(data)
                }

                // The superclass handler runs first, then the server message is shown as a toast.
                override fun onHandleError(code: Int, message: String) {
                    super.onHandleError(code, message)
                    ToastUtils.showShort(message)

                }

            })
    }

    private fun bindDetail(data: PlateNoDetailDTO) {
        // the last five characters are the plate number, the rest is the city prefix
        findViewById<TextView>(R.id.tv_city).text = data.plateNo.substring(0,data.plateNo.length-5)
        findViewById<TextView>(R.id.plate_no).text = data.plateNo.substring(data.plateNo.length-5)
        // Only sellStatus 1, 2 and 3 set the status text. Any other value leaves the field as the
        // layout defines it.
        when
        (data.sellStatus){
            1 -> findViewById<SuperTextView>(R.id.stv_plate_status).setRightString("已入库")
            2 -> findViewById<SuperTextView>(R.id.stv_plate_status).setRightString("登记审核中")
            3 -> findViewById<SuperTextView>(R.id.stv_plate_status).setRightString("已出库")
        }
        findViewById<SuperTextView>(R.id.stv_plate_certDepId).setRightString(data.issueDepName)
        findViewById<SuperTextView>(R.id.stv_car_vinNo).setRightString(data.vinNo)
        findViewById<SuperTextView>(R.id.stv_plate_no).setRightString(data.no)
        // createTime is taken as epoch milliseconds and formatted with TimeUtils' default pattern,
        // yyyy-MM-dd HH:mm:ss.
        findViewById<SuperTextView>(R.id.stv_plate_inTime).setRightString(TimeUtils.millis2String(data.createTime))
    }
}
