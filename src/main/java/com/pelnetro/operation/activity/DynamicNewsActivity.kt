/*
 * Shows the news list inside a pull-to-refresh layout. Each refresh requests announcements with
 * type 1 and status 1 as a single page of up to 999 rows, then replaces the list's adapter.
 * Load-more never sends a request; it only reports that there is no more data. Both success and
 * error end the refresh so the header stops spinning.
 */
package com.pelnetro.operation.activity

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.pelnetro.common_library.ToastUtils
import com.pelnetro.operation.R
import com.pelnetro.operation.adapter.AssociationNoticeAdapter
import com.pelnetro.operation.api.AssociationApi
import com.pelnetro.operation.entity.EbikeAssociationNoticeListParams
import com.pelnetro.operation.entity.result.ListResult
import com.pelnetro.operation.entity.result.NoticeListDTO
import com.pelnetro.operation.http.BaseObservable
import com.pelnetro.operation.http.BaseObserver
import com.pelnetro.operation.http.HttpHelper
import com.cyretor.dialogutil.DialogUtil
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.constant.SpinnerStyle
import com.scwang.smartrefresh.layout.footer.BallPulseFooter
import kotlinx.android.synthetic.main.activity_dynamic_news.*

class DynamicNewsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dynamic_news)
        setupToolbar(this, resources.getString(R.string.dynamic_news),true)
        initView()
    }

    private fun initView() {
        refresh_news.setRefreshHeader(MaterialHeader(this))
        refresh_news.setRefreshFooter(BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale))
        // initData is called only from the refresh listener, so the list loads only through
        // refresh events such as this one.
        refresh_news.autoRefresh()
        refresh_news.setOnRefreshListener { initData() }
        // Everything arrives in one page of 999, so load-more ends at once and marks the footer as
        // having no more data.
        refresh_news.setOnLoadMoreListener {
            refresh_news.finishLoadMoreWithNoMoreData()
            ToastUtils.showLong("没有更多数据")
        }
    }

    private fun initData() {
        val annParams = EbikeAssociationNoticeListParams()
        annParams.authParams = authParams
        annParams.clientParams = clientParams
        annParams.type = 1
        annParams.status=1
        annParams.pageSize = 999
        HttpHelper.create(AssociationApi::class.java)
                .getAnnouncementList(annParams)
                .compose(BaseObservable<ListResult<NoticeListDTO>>())
                .subscribe(object : BaseObserver<ListResult<NoticeListDTO>>(DialogUtil.context!!) {
                    override fun onHandleSuccess(data: ListResult<NoticeListDTO>) {
                        rl_news_list.layoutManager = LinearLayoutManager(this@DynamicNewsActivity)
                        rl_news_list.adapter = AssociationNoticeAdapter(this@DynamicNewsActivity,1,data.rows)
                        // The refresh finishes only after the adapter is set, so the header stays
                        // until new rows are in place.
                        refresh_news.finishRefresh()
                    }

                    override fun onHandleError(code: Int, msg: String) {
                        ToastUtils.showShort(msg)
                        refresh_news.finishRefresh()
                    }
                })
    }
}
