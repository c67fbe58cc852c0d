/*
 * Base for paged list screens built on a shared layout that holds a SmartRefreshLayout around a
 * RecyclerView. initView sets up the refresh header and footer and starts an automatic refresh.
 * Pull-to-refresh resets pageNo to 1 and calls requestData, while load-more increments pageNo and
 * calls loadPage. Subclasses implement those two and, when responses arrive, call
 * resetRefreshState, finishLoadMore, showNoMoreData or showEmpty to end the spinner states.
 * loadData is empty, so loading is driven by the refresh layout rather than the visibility hooks
 * of the base class.
 */
package com.pelnetro.operation.fragment

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelnetro.operation.R
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.constant.SpinnerStyle
import com.scwang.smartrefresh.layout.footer.BallPulseFooter

/**
 * @describe Fragment 基类
 */
abstract class ListBaseFragment : LazyLoadFragment() {

    /**
     * 列表下拉刷新view
     */
    private lateinit var refreshLayout: SmartRefreshLayout

    /**
     * One-based page counter: a refresh resets it to 1 and each load-more adds one before
     * loadPage, so two load-mores after a refresh request page 3.
     */
    protected var pageNo = 1

    override fun getLayoutId(): Int {
        return R.layout.fragment_list_base
    }

    /**
     * 显示Toolbar
     */
    protected fun setToolbarTitle(title: String) {
        setToolbar(title, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 初始化view,包括设置刷新、加载监听
     */
    override fun initView() {
        refreshLayout = contentView.findViewById(R.id.refresh_layout_fragment)
        // Runs once per inflated view, because the base class calls initView only when it first
        // inflates contentView.
        refreshLayout.apply {
            // 添加刷新动画
            setRefreshHeader(MaterialHeader(this@ListBaseFragment.activity))
            setRefreshFooter(BallPulseFooter(this@ListBaseFragment.context!!).setSpinnerStyle(SpinnerStyle.Scale))
            autoRefresh()
            // 刷新/加载控件监听器
            setOnRefreshListener {
                pageNo = 1
                // Exceptions from requestData are printed and swallowed here instead of
                // propagating out of the refresh listener.
                try {
                    requestData()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            setOnLoadMoreListener {
                pageNo++
                loadPage(pageNo)
            }
            val recycleView = contentView.findViewById<RecyclerView>(R.id.rv_fragment_list)
            recycleView.layoutManager = LinearLayoutManager(this@ListBaseFragment.context)
        }
    }

    protected fun refresh() {
        refreshLayout!!.autoRefresh()
    }

    abstract fun loadPage(page: Int)

    abstract fun requestData()

    /**
     * 完成加载
     */
    protected fun finishLoadMore() {
        refreshLayout!!.finishLoadMore()
    }

    /**
     * 重置刷新状态
     */
    protected fun resetRefreshState() {
        refreshLayout!!.finishRefresh()
    }

    /**
     * Hides the whole refresh layout, list included, and shows the empty layout; nothing in this
     * class makes them visible again.
     */
    fun showEmpty() {
        contentView.findViewById<View>(R.id.layout_empty).visibility = View.VISIBLE
        contentView.findViewById<SmartRefreshLayout>(R.id.refresh_layout_fragment).visibility =
            View.GONE
    }

    /**
     * 没有更多数据
     */
    protected fun showNoMoreData() {
        // Ends the current load-more first, then marks the footer as having no more data so
        // further load-more is not offered.
        finishLoadMore()
        refreshLayout!!.finishLoadMoreWithNoMoreData()
    }

    /**
     * 通用方式设置Toolbar文字，是否显示返回按钮
     *
     * @param title
     * @param showBack
     */
    protected fun setToolbar(title: String, showBack: Boolean) {
        setToolbarWithRight(title, showBack, "")
    }

    /**
     * 通用方式设置Toolbar文字，是否显示返回按钮以及右上角文字
     *
     * @param title     标题
     * @param showBack  是否显示返回按钮
     * @param rightStr  右边显示的文字
     */
    protected fun setToolbarWithRight(title: String, showBack: Boolean, rightStr: String) {

        // The views are looked up in contentView, so this works only for layouts that contain
        // toolbar, toolbar_title and tv_reset.
        val toolbar = contentView.findViewById<Toolbar>(R.id.toolbar)
        val toolbarTitle = contentView.findViewById<TextView>(R.id.toolbar_title)
        val tvRight = contentView.findViewById<TextView>(R.id.tv_reset)
        toolbar.visibility = View.VISIBLE
        // The toolbar's own title is cleared so that only the text view shows the title.
        toolbar.title = ""
        toolbarTitle.text = title

        if (showBack) {
            toolbar.setNavigationIcon(R.drawable.icon_back)
            // The back button finishes the host activity rather than popping this fragment.
            toolbar.setNavigationOnClickListener { activity!!.finish() }
        }
        // An empty rightStr leaves tv_reset untouched, so it keeps whatever visibility the layout
        // gives it.
        if (rightStr != "") {
            tvRight.visibility = View.VISIBLE
            tvRight.text = rightStr
        }
    }

    /**
     * Left empty because loading goes through autoRefresh and the refresh listeners set up in
     * initView.
     */
    override fun loadData() {}
}
