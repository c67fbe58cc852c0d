/*
 * Shows the signed-in user's counts for today and links to the detailed personal statistics.
 * initData requests the overview once from onCreate through StatisticsService, wrapped by
 * BaseObservable. A BaseObserver writes the two counts into their TextViews or shows the server
 * message as a toast. Both links open PersonalStatisticsActivity and differ only in the
 * KEY_PersonalStatistics_Type extra they pass.
 */
package com.pelnetro.operation.activity.store

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.pelnetro.common_library.ToastUtils
import com.pelnetro.operation.R
import com.pelnetro.operation.activity.BaseActivity
import com.pelnetro.operation.api.StatisticsService
import com.pelnetro.operation.entity.BaseParams
import com.pelnetro.operation.entity.result.PerStaDTO
import com.pelnetro.operation.http.BaseObservable
import com.pelnetro.operation.http.BaseObserver
import com.pelnetro.operation.http.HttpHelper

class PerStaActivity:BaseActivity(), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_personstatis)
        val furTitle: String = "个人统计"
        setupToolbar(this, furTitle, true)
        initView()
        initData()
    }

    private fun initData() {
        val params = BaseParams()
        params.authParams = authParams
        params.clientParams = clientParams
        // A new service proxy is created for this call, and the request carries only the inherited
        // auth and client params.
        val api = HttpHelper.create(StatisticsService::class.java)
        api.getPersonalTodayOverview(params)
            .compose(BaseObservable())
            .subscribe(object : BaseObserver<PerStaDTO>(this) {

                override fun onHandleSuccess(data: PerStaDTO) {
                    // The counts are written as plain integers with toString, so the fields stay
                    // at their layout text until a successful reply arrives.
                    findViewById<TextView>(R.id.tv_fin_chip_num).text=data.todayOutlintRecordCount.toString()
                    findViewById<TextView>(R.id.tv_fin_gps_num).text=data.todayOnlineRecordCount.toString()
                }

                override fun onHandleError(code: Int, message: String) {
                    // On failure only the message is shown, and the count fields keep their
                    // current text.
                    ToastUtils.showShort(message)
                }
            })
    }

    private fun initView() {
        findViewById<TextView>(R.id.tv_fin_per).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_fin_add).setOnClickListener(this)
    }

    /**
     * tv_fin_per passes type 0 and tv_fin_add passes type 1; clicks on any other view do nothing.
     */
    override fun onClick(view: View) {
       when(view.id){
           R.id.tv_fin_per->{
               val bundle = Bundle()
               bundle.putInt("KEY_PersonalStatistics_Type",0)
               jumpToActivity(PersonalStatisticsActivity::class.java,bundle)
           }
           R.id.tv_fin_add->{
               val bundle = Bundle()
               bundle.putInt("KEY_PersonalStatistics_Type",1)
               jumpToActivity(PersonalStatisticsActivity::class.java,bundle)
           }

       }
    }
}
