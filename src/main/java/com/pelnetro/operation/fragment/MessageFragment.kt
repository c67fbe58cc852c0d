/*
 * Lists notification messages of one type in a pull-to-refresh list. initView sets up the refresh
 * layout's header and footer, starts an automatic refresh and attaches the listeners. Each refresh
 * calls loadMessages, which fetches the list for the "type" argument and swaps in a new adapter.
 * Load-more never sends a request; it only closes the footer.
 */
package com.pelnetro.operation.fragment

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelnetro.common_library.ToastUtils
import com.pelnetro.operation.R
import com.pelnetro.operation.api.EbikeApi
import com.pelnetro.operation.adapter.MessageAdapter
import com.pelnetro.operation.entity.MessageParams
import com.pelnetro.operation.entity.result.EbikeNotifyMessageDTO
import com.pelnetro.operation.http.BaseObservable
import com.pelnetro.operation.http.BaseObserver
import com.pelnetro.operation.http.HttpHelper
import com.pelnetro.operation.widget.OnRecyclerItemClickListener
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.SpinnerStyle
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.scwang.smartrefresh.layout.footer.BallPulseFooter

class MessageFragment : LazyLoadFragment() {
    private var list = ArrayList<Any>()

    /**
     * Data arrives through the refresh listener set in initView, not through this method.
     */
    override fun loadData() {
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_message
    }

    override fun initView() {
        contentView!!.findViewById<SmartRefreshLayout>(R.id.refresh_message)
            .setRefreshHeader(MaterialHeader(this.activity))
        contentView!!.findViewById<SmartRefreshLayout>(R.id.refresh_message).setRefreshFooter(
            BallPulseFooter(context!!).setSpinnerStyle(
                SpinnerStyle.Scale
            )
        )
        // The refresh requested here reaches loadMessages only through the listener attached
        // below, which is the only caller of loadMessages.
        contentView!!.findViewById<SmartRefreshLayout>(R.id.refresh_message).autoRefresh()
        contentView!!.findViewById<SmartRefreshLayout>(R.id.refresh_message)
            .setOnRefreshListener(object : OnRefreshListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    loadMessages()
                }
            })
        // Everything is loaded at once, so loading more only reports that there is nothing left
        contentView!!.findViewById<SmartRefreshLayout>(R.id.refresh_message)
            .setOnLoadMoreListener(object : OnLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // Closes the load-more footer and marks the list as having no more data; the
                    // toast tells the user the same.
                    requireView().findViewById<SmartRefreshLayout>(R.id.refresh_message)
                        .finishLoadMoreWithNoMoreData()
                    ToastUtils.showLong("没有更多数据")
                }
            })
        contentView!!.findViewById<RecyclerView>(R.id.rl_message_list).addOnItemTouchListener(
            object : OnRecyclerItemClickListener(
                contentView!!.findViewById<RecyclerView>(R.id.rl_message_list)
            ) {
                override fun onItemClick(v: View?, position: Int) {

                }

            })
    }

    /**
     * Sends authParams, clientParams and the "type" argument. arguments!! throws if the fragment
     * has no arguments, and a missing "type" key reads as 0.
     */
    private fun loadMessages() {
        val baseParams = MessageParams()
        baseParams.authParams = authParams
        baseParams.clientParams = clientParams
        val position = arguments!!.getInt("type")
        baseParams.type = position
        HttpHelper.create(EbikeApi::class.java)
            .getNotifyList(baseParams)
            .compose(BaseObservable())
            .subscribe(object :
                BaseObserver<List<EbikeNotifyMessageDTO>>(context!!) {
                // Each success builds a new layout manager and adapter, so a refresh replaces the
                // old rows rather than adding to them. A result of size 0 shows layout_empty and
                // hides the RecyclerView, but an adapter is still set on the hidden view.
                override fun onHandleSuccess(t: List<EbikeNotifyMessageDTO>) {
                    if (t.isEmpty()) {
                        contentView!!.findViewById<View>(R.id.layout_empty).visibility = View.VISIBLE
                        contentView!!.findViewById<RecyclerView>(R.id.rl_message_list).visibility =
                            View.GONE
                    } else {
                        contentView!!.findViewById<View>(R.id.layout_empty).visibility = View.GONE
                        contentView!!.findViewById<RecyclerView>(R.id.rl_message_list).visibility =
                            View.VISIBLE
                    }
                    contentView!!.findViewById<RecyclerView>(R.id.rl_message_list).layoutManager =
                        LinearLayoutManager(activity)
                    contentView!!.findViewById<RecyclerView>(R.id.rl_message_list).adapter =
                        MessageAdapter(activity, t, position)
                    // finishRefresh runs on both success and error, so the header never stays in
                    // its refreshing state.
                    contentView!!.findViewById<SmartRefreshLayout>(R.id.refresh_message).finishRefresh()
                }

                // Only layout_empty is made visible here. The RecyclerView keeps its current
                // visibility, so rows from an earlier success stay on screen with it.
                override fun onHandleError(code: Int, msg: String) {
                    contentView!!.findViewById<View>(R.id.layout_empty).visibility = View.VISIBLE
                    contentView!!.findViewById<SmartRefreshLayout>(R.id.refresh_message).finishRefresh()
                }
            })
    }

}
