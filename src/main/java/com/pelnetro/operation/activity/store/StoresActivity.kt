/*
 * Shows the store management screen. On creation it builds a StorePresenterImpl and registers with
 * EventBus. It then makes the toolbar's right text open StoresModifyActivity, wires each tile to
 * its target screen, and submits the session's auth and client params to the presenter. The
 * presenter answers through the StoreView methods: showStore fills in the member and report
 * counts, and the error methods show a toast. An EmptyRecordG event posted while the screen is
 * alive closes it; the subscription is taken in onCreate and dropped in onDestroy.
 */
package com.pelnetro.operation.activity.store

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.pelnetro.common_library.ToastUtils
import com.pelnetro.operation.R
import com.pelnetro.operation.activity.BaseActivity
import com.pelnetro.operation.activity.WithdrawalHistoryActivity
import com.pelnetro.operation.entity.BaseParams
import com.pelnetro.operation.model.EmptyRecordG
import com.pelnetro.operation.model.store.StoreInfo
import com.pelnetro.operation.presenter2.ParamsPresenter
import com.pelnetro.operation.presenter2.StorePresenterImpl
import com.pelnetro.operation.presenter2.StoreView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StoresActivity : BaseActivity(), View.OnClickListener,StoreView{

    /**
     * Created in onCreate before initData uses it, so the !! in initData holds; setPresenter can
     * replace it later.
     */
    private var presenter: ParamsPresenter? = null

    /**
     * Routes every tile tap by view id, and each tap gets a fresh Bundle, so no key from one tap
     * reaches the next. Some targets are shared and told apart only by the extra: tv_sto_per sends
     * KEY_PersonalStatistics_Type 2 and tv_sto_pay sends 3, while tv_sto_wit and tv_sto_up3 pick
     * the withdrawal or the income status of WithdrawalHistoryActivity.
     */
    override fun onClick(view: View) {
        val bundle = Bundle()
        when (view.id) {

            R.id.tv_sto_add -> {//添加员工
                jumpToActivityForResult(AddStaffActivity::class.java, 101)
            }
            R.id.tv_sto_per-> {//个人绩效统计
                bundle.putInt("KEY_PersonalStatistics_Type",2)
                jumpToActivity(PersonalStatisticsActivity::class.java,bundle)
            }
            R.id.tv_sto_wit -> {
                bundle.putInt(WithdrawalHistoryActivity.statusKey, WithdrawalHistoryActivity.withdrawStatus)
                jumpToActivity(WithdrawalHistoryActivity::class.java, bundle)
            }
            R.id.tv_sto_pay -> {
                bundle.putInt("KEY_PersonalStatistics_Type",3)
                jumpToActivity(PersonalStatisticsActivity::class.java,bundle)
            }
            R.id.tv_sto_up1 -> {//网点统计
                // tv_sto_up1 opens StoreStatisticsNewActivity at position 1 and tv_sto_up2 at
                // position 3.
                bundle.putInt("KEY_POSITION",1)
                jumpToActivity(StoreStatisticsNewActivity::class.java,bundle)
            }
            R.id.tv_sto_up2 -> {//网点统计
                bundle.putInt("KEY_POSITION",3)
                jumpToActivity(StoreStatisticsNewActivity::class.java,bundle)
            }
            R.id.tv_sto_up3 -> {
                bundle.putInt(WithdrawalHistoryActivity.statusKey, WithdrawalHistoryActivity.incomeStatus)
                jumpToActivity(WithdrawalHistoryActivity::class.java, bundle)
            }
            R.id.tv_sto_up4 -> {//员工管理
                jumpToActivity(StaffManageActivity::class.java)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_stores)
        presenter = StorePresenterImpl(this,this)
        // EventBus throws when the same subscriber registers twice, so the check keeps this
        // instance from a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        setupToolbarWithRightText(this, "门店管理", true,"资料修改")
        getRightTextView(this).setOnClickListener {
            jumpToActivity(StoresModifyActivity::class.java)
        }
        initView()
        initData()

    }

    private fun initData() {
        var datas = BaseParams()
        datas.authParams = authParams
        datas.clientParams = clientParams
        // Sends only the auth and client params; the result comes back through showStore, or
        // through showStoreError or showError.
        presenter!!.submit(datas)

    }

    private fun initView() {
        //门店管理页面
        findViewById<TextView>(R.id.tv_sto_per).setOnClickListener(this)

        findViewById<TextView>(R.id.tv_sto_add).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_sto_up1).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_sto_up2).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_sto_up3).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_sto_up4).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_sto_pay).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_sto_wit).setOnClickListener(this)

    }

    /**
     * 显示门店信息
     */

    override fun showStore(data: StoreInfo) {
        //门店成员数
        val tvSTO_NUM = findViewById<TextView>(R.id.tv_sto_chip_num)
        tvSTO_NUM.text = data.memberNum.toInt().toString()
        //今日上报次数
        val tvSTO_GPS = findViewById<TextView>(R.id.tv_sto_gps_num)
        tvSTO_GPS.text = data.todayRecordCount.toInt().toString()

    }


    override fun showStoreError(msg: String) {
        ToastUtils.showShort(msg)
    }

    /**
     * Sends the generic StoreView error to the same toast as store errors.
     */
    override fun showError(message: String) = showStoreError(message)

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }


    /**
     * Delivered on the main thread, so finish() runs on the UI thread whichever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: EmptyRecordG) {
        finish()
    }

    override fun setPresenter(presenter: ParamsPresenter) {
        this.presenter = presenter
    }
}
