/*
 * Lists news notices by sending type 1, status 1 requests through a NoticePresenter, which reports
 * back through the NoticeView callbacks. Both callbacks read params.pageNum to tell a first-page
 * result, which builds a new adapter, from a later page, which is appended. The first load runs
 * only when the stored login flag is set or a token exists. Later pages carry no such check.
 */
package com.pelnetro.operation.fragment

import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import com.pelnetro.common_library.SPUtils
import com.pelnetro.common_library.ToastUtils
import com.pelnetro.operation.R
import com.pelnetro.operation.adapter.AssociationNoticeAdapter
import com.pelnetro.operation.entity.EbikeAssociationNoticeListParams
import com.pelnetro.operation.entity.result.ListResult
import com.pelnetro.operation.entity.result.NoticeListDTO
import com.pelnetro.operation.presenter.NoticePresenter
import com.pelnetro.operation.presenter.NoticePresenterImpl
import com.pelnetro.operation.presenter.NoticeView

/**
 * @description 新闻界面
 */
class NewsFragment : ListBaseFragment(),NoticeView {
    /**
     * Nullable, but requestData and loadPage expect it to be set by then.
     */
    private var presenter: NoticePresenter? = null
    override fun initView() {
        super.initView()
        setToolbarTitle(context!!.getResources().getString(R.string.dynamic_news))
        // requestData and loadPage dereference presenter with !!, so they must run after this
        // assignment or after setPresenter.
        this.presenter = NoticePresenterImpl(this, context!!)
    }

    private lateinit var mAdapter: AssociationNoticeAdapter

    override fun requestData() {
        // Login state is read from the "operation_user" preferences store.
        val sp = SPUtils.getInstance("operation_user")
        val flag = sp.getBoolean("HAS_LOGIN")
        // If the flag is false and the token is empty, nothing is requested, and the refresh state
        // is not reset here.
        if (flag || !TextUtils.isEmpty(sp.getString("token"))){
            val params = EbikeAssociationNoticeListParams()
            params.type = 1
            params.status = 1
            presenter!!.loadNotices(params)
        }

    }

    override fun showNoticesError(msg: String, params: EbikeAssociationNoticeListParams) {
        // pageNum tells which load failed. requestData leaves it unset, so this branch relies on
        // its default being 1.
        if (params.pageNum == 1) {
            ToastUtils.showShort(msg)
            resetRefreshState()
            showEmpty()
        } else {
            ToastUtils.showShort(msg)
            showNoMoreData()
        }
    }

    /**
     * Example: a result for pageNum 1 with rows builds a new adapter. The same rows with pageNum 2
     * go to addMoreItem.
     */
    override fun showNotices(list: ListResult<NoticeListDTO>, params: EbikeAssociationNoticeListParams) {
        if (params.pageNum == 1) {
            if (list.rows == null || list.rows!!.size == 0) {
                resetRefreshState()
                showEmpty()
            } else {
                // A new adapter on each first page drops the pages appended before it.
                this.mAdapter = AssociationNoticeAdapter(context, 1, list.rows!!)
                this.contentView!!.findViewById<RecyclerView>(R.id.rv_fragment_list).adapter = this.mAdapter
                resetRefreshState()
            }
        } else {
            if (list.rows == null || list.rows!!.size == 0) {
                showNoMoreData()
            } else {
                // This throws if no first page with rows has built mAdapter yet.
                mAdapter.addMoreItem(list.rows!!)
                finishLoadMore()
            }
        }
    }

    /**
     * Replaces the presenter created in initView.
     */
    override fun setPresenter(presenter: NoticePresenter) {
        this.presenter = presenter
    }

    /**
     * Only shows a toast. Neither refresh nor load-more state is changed.
     */
    override fun showError(message: String) {
        ToastUtils.showShort(message)
    }

    override fun loadPage(page: Int) {
        // type and status must match requestData, or later pages come from a different notice set.
        val params = EbikeAssociationNoticeListParams()
        params.type = 1
        params.status = 1
        params.pageNum = page
        presenter!!.loadNotices(params)
    }
}
