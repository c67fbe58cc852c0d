/*
 * Shows the details of one inspection record whose id arrives in the "KEY_ID" intent extra.
 * onCreate sets the layout and toolbar, then initData requests the detail for that id. On success,
 * bindDetail fills the text rows and calls updateResultStatus, which reveals the progress sections
 * up to the record's stage. Tapping the vehicle-count row passes the record's id on to
 * BrandCarResultActivity.
 */
package com.pelnetro.operation.activity.withbrand

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.allen.library.SuperButton
import com.allen.library.SuperTextView
import com.blankj.utilcode.util.TimeUtils
import com.pelnetro.operation.R
import com.pelnetro.operation.activity.BaseActivity
import com.pelnetro.operation.api.InventoryApi
import com.pelnetro.operation.entity.IdParams
import com.pelnetro.operation.entity.result.BrandCarManageDetailDTO
import com.pelnetro.operation.http.BaseObservable
import com.pelnetro.operation.http.BaseObserver
import com.pelnetro.operation.http.HttpHelper

/**
 * 带牌贴车辆管理--记录详情
 */
class BrandCarManageDetailActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_withbrand_car_manage_detail)
        setupToolbarWithRightText(this, "验车记录详情", true, "")
        initData()
    }

    private fun initData() {
        val params = IdParams()
        params.authParams = authParams
        params.clientParams = clientParams
        // The id is put there by BrandCarManageAdapter when a list row is tapped. If the extra is
        // missing, the request is sent with a null id.
        params.id = intent.getStringExtra("KEY_ID")
        HttpHelper.create(InventoryApi::class.java)
                .inspectionRecordDetail(params)
                .compose(BaseObservable<BrandCarManageDetailDTO>())
                .subscribe(object : BaseObserver<BrandCarManageDetailDTO>(this) {
                    override fun onHandleSuccess(data: BrandCarManageDetailDTO) {
                        bindDetail(data)
                    }
                })
    }

    private fun bindDetail(dto: BrandCarManageDetailDTO) {
        // The listener takes the id from the response dto, not from the intent extra.
        findViewById<SuperTextView>(R.id.stv_car_number).setOnClickListener(View.OnClickListener {
            val bundle = Bundle()
            bundle.putString("KEY_ID", dto?.id)
            jumpToActivity(BrandCarResultActivity::class.java, bundle)
        })

        // status is forced non-null, so a response without a status throws here. Because this runs
        // first, no text field is filled in that case.
        updateResultStatus(dto.status!!)
        findViewById<TextView>(R.id.tv_result_no).text = dto.no
        findViewById<SuperTextView>(R.id.stv_result_no).setRightString(dto.no)
        // Prefixing "" turns the numeric count into the String that setRightString takes.
        findViewById<SuperTextView>(R.id.stv_car_number).setRightString("" + dto.applyNum)
        findViewById<SuperTextView>(R.id.stv_applyDepName).setRightString(dto.applyDepName)
        findViewById<SuperTextView>(R.id.stv_applyOperatorName).setRightString(dto.applyOperatorName)
        findViewById<SuperTextView>(R.id.stv_createTime).setRightString(TimeUtils.millis2String(dto.createTime))
        findViewById<SuperTextView>(R.id.stv_acceptDepName).setRightString(dto.acceptDepName)
        findViewById<SuperTextView>(R.id.stv_acceptOperatorName).setRightString(dto.acceptOperatorName)
        // For example, passNum 3 and failNum 1 give "3辆通过 1辆不通过".
        findViewById<SuperTextView>(R.id.stv_result).setRightString("" + dto.passNum + "辆通过 " + dto.failNum + "辆不通过")
        // This row repeats the accepting department and operator values already set above, for
        // display in a later section.
        findViewById<SuperTextView>(R.id.stv_yanchedanwei).setRightString(dto.acceptDepName)
        findViewById<SuperTextView>(R.id.stv_yanchejingbanren).setRightString(dto.acceptOperatorName)
        findViewById<SuperTextView>(R.id.stv_remark).setRightString(dto.remark)
        com.blankj.utilcode.util.LogUtils.d("updateTime--" + dto.updateTime)
        // An updateTime of 0 is treated as no time set, and the accept and check rows keep their
        // layout text. Otherwise both rows show the same updateTime.
        if (dto.updateTime != 0L) {
            findViewById<SuperTextView>(R.id.stv_accept_time).setRightString(TimeUtils.millis2String(dto.updateTime))
            findViewById<SuperTextView>(R.id.stv_check_time).setRightString(TimeUtils.millis2String(dto.updateTime))
        }
    }

    //待受理,已受理待验车,核验通过,已发放牌照,核验不通过
    private fun updateResultStatus(status: Int) {
        // Each status puts its label in two views and sets the step number to status + 1, so
        // status 2 shows "3". Sections become visible step by step: 0 shows none, 1 adds 02, 2
        // adds 03 and ll_sbts, 3 adds 04. Status 4 shows 02 and 03 but hides 04 and ll_sbts. Any
        // other code changes nothing.
        when (status) {
            0 -> {
                findViewById<TextView>(R.id.tv_result_status).text = "待受理"
                findViewById<SuperTextView>(R.id.stv_result_status).setRightString("待受理")
                findViewById<TextView>(R.id.tv_result_top).text = "1"
                findViewById<LinearLayout>(R.id.ll_brand_car_result02).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_brand_car_result03).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_brand_car_result04).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_sbts).visibility = View.GONE

            }

            1 -> {
                findViewById<TextView>(R.id.tv_result_status).text = "已受理待验车"
                findViewById<SuperTextView>(R.id.stv_result_status).setRightString("已受理待验车")
                findViewById<TextView>(R.id.tv_result_top).text = "2"
                findViewById<LinearLayout>(R.id.ll_brand_car_result02).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_brand_car_result03).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_brand_car_result04).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_sbts).visibility = View.GONE
            }

            2 -> {
                findViewById<TextView>(R.id.tv_result_status).text = "核验通过"
                findViewById<SuperTextView>(R.id.stv_result_status).setRightString("核验通过")
                findViewById<TextView>(R.id.tv_result_top).text = "3"
                findViewById<LinearLayout>(R.id.ll_brand_car_result02).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_brand_car_result03).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_brand_car_result04).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_sbts).visibility = View.VISIBLE
                // sbt_add_brand gets a click action only for statuses 2 and 3, the same cases that
                // make ll_sbts visible.
                findViewById<SuperButton>(R.id.sbt_add_brand).setOnClickListener(View.OnClickListener {
                    jumpToActivity(WithBrandBusinessActivity::class.java)
                })
            }

            3 -> {
                findViewById<TextView>(R.id.tv_result_status).text = "已发放牌照"
                findViewById<SuperTextView>(R.id.stv_result_status).setRightString("已发放牌照")
                findViewById<TextView>(R.id.tv_result_top).text = "4"
                findViewById<LinearLayout>(R.id.ll_brand_car_result02).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_brand_car_result03).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_brand_car_result04).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_sbts).visibility = View.VISIBLE
                findViewById<SuperButton>(R.id.sbt_add_brand).setOnClickListener(View.OnClickListener {
                    jumpToActivity(WithBrandBusinessActivity::class.java)
                })
            }

            // A failed inspection gives sbt_add_brand no click action here, and ll_sbts stays
            // hidden.
            4 -> {
                findViewById<TextView>(R.id.tv_result_status).text = "核验不通过"
                findViewById<SuperTextView>(R.id.stv_result_status).setRightString("核验不通过")
                findViewById<TextView>(R.id.tv_result_top).text = "5"
                findViewById<LinearLayout>(R.id.ll_brand_car_result02).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_brand_car_result03).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_brand_car_result04).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_sbts).visibility = View.GONE
            }
        }
    }


}
