/*
 * Shows model statistics. onCreate builds the layout, creates a presenter, sets the toolbar and
 * asks the presenter to load statistics using the authentication and client parameters.
 * showStatistics and showError are the StatisticsView callbacks. showStatistics fills a count
 * chart, a brand list and a tabbed ViewPager from one StatisticsDTO, with a special case for a
 * single empty model.
 */
package com.pelnetro.operation.activity.store

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelnetro.common_library.ToastUtils
import com.pelnetro.operation.R
import com.pelnetro.operation.activity.BaseActivity
import com.pelnetro.operation.adapter.StatisticsBrandAdapter
import com.pelnetro.operation.adapter.StatisticsFragmentAdapter
import com.pelnetro.operation.entity.IdParams
import com.pelnetro.operation.entity.result.StatisticsDTO
import com.pelnetro.operation.presenter2.StatisticsPresenter
import com.pelnetro.operation.presenter2.StatisticsPresenterImpl
import com.pelnetro.operation.presenter2.StatisticsView
import kotlinx.android.synthetic.main.activity_statistics.*

/**
 * description: 统计页面
 */
class StatisticsActivity : BaseActivity(), StatisticsView {
    // Nullable, but initData dereferences it with !!, so it must be assigned before initData runs.
    private var presenter: StatisticsPresenter? = null
    /**
     * 设置ViewPager
     */
    private fun setupViewPager(dto: StatisticsDTO) {
        val adapter = StatisticsFragmentAdapter(supportFragmentManager, this, dto)
        vp_statistics.adapter = adapter
        // Runs after the adapter is set, so the tabs are built from that adapter's pages.
        tab_statistics.setupWithViewPager(vp_statistics)
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        //第一步：封装参数
        val idParams = IdParams()
        //设置认证参数
        idParams.authParams = authParams
        //设置客户端参数
        idParams.clientParams = clientParams
        //第二步：加载统计数据
        presenter!!.loadStatistics(idParams)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_statistics)
        // Must come before initData, which uses this presenter.
        presenter = StatisticsPresenterImpl(this, this)
        //设置标题
        val title = resources.getString(R.string.statistical_analysis)
        setupToolbar(this, title, true)
        //初始化数据
        initData()
    }

    override fun showStatistics(data: StatisticsDTO) {
        //如果只有一个型号且数量为0
        if (data.modelCountList.size == 1 && data.modelCountList[0].count.toInt() == 0) {
            // A single model with count 0 becomes one placeholder slice: it is renamed "未知" and
            // the chart gets [1] in no-data mode.
            data.modelCountList[0].model = "未知"
            val datas = longArrayOf(1L)
            //设置个数
            view_statistics.setNoData(true)
            view_statistics.setData(datas)
            //设置品牌
            rl_brand.layoutManager = LinearLayoutManager(this)
            rl_brand.adapter = StatisticsBrandAdapter(this, data.modelCountList)
            //设置数据
            view_statistics.setData(datas)
            //设置统计
            setupViewPager(data)
            return
        }
        // Holds at least five counts, one per model, and unused slots stay 0 when there are
        // fewer models.
        val datas = LongArray(maxOf(5, data.modelCountList.size))
        //设置品牌
        rl_brand.layoutManager = LinearLayoutManager(this)
        rl_brand.adapter = StatisticsBrandAdapter(this, data.modelCountList)

        //设置默认数据
        for ((i, modelCount) in data.modelCountList.withIndex()) {
            // For example, counts 4, 2 and 7 give [4, 2, 7, 0, 0], and eight models give an array
            // of length eight.
            datas[i] = modelCount.count
        }
        //设置个数
        view_statistics.setData(datas)
        //设置统计
        setupViewPager(data)
    }

    override fun showError(msg: String) {
        // Shows the error message as a short toast.
        ToastUtils.showShort(msg)
    }

    override fun setPresenter(presenter: StatisticsPresenter) {
        // Replaces the presenter created in onCreate when this is called.
        this.presenter = presenter
    }
}
