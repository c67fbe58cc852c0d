/*
 * Confirms that a car was added and offers two ways on. Each button first posts an EmptyRecordB
 * event on the default EventBus, so registered subscribers are notified before navigation.
 * "Continue" reopens AddCarScanActivity for another scan, and "back" opens InventoryActivity. Both
 * finish this screen, so it is not left on the back stack.
 */
package com.pelnetro.operation.activity.inventory

import android.os.Bundle
import android.view.View

import com.pelnetro.operation.R
import com.pelnetro.operation.activity.BaseActivity
import com.pelnetro.operation.model.EmptyRecordB

import kotlinx.android.synthetic.main.activity_add_car_success.*

import org.greenrobot.eventbus.EventBus

class AddCarSuccessActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_car_success)
        setupToolbarWithRightText(this, "完成添加", true, "")
        initView()
    }

    private fun initView() {

        sbt_continue.setOnClickListener(object:View.OnClickListener{
            override fun onClick(view: View?) {
                EventBus.getDefault().post(EmptyRecordB())
                jumpToActivity(AddCarScanActivity::class.java)
                finish()
            }
        })
        sbt_back.setOnClickListener(object:View.OnClickListener{
            override fun onClick(view: View?) {
                EventBus.getDefault().post(EmptyRecordB())
                jumpToActivity(InventoryActivity::class.java)
                finish()
            }
        })
    }
}
