/*
 * Lets the user pick a car dealer from a paged, searchable list and returns the choice to the
 * caller. Pull-to-refresh and the keyboard search action both end in fetchCars(false), which loads
 * page 1 filtered by the search box text, while load-more calls fetchCars(true) for the next page.
 * pageNum, sonList and adapter are shared state: the refresh path replaces the list and the
 * adapter together, and the load-more path appends to that same list. Tapping a row sets RESULT_OK
 * with RESULT_ID and RESULT_NAME extras and finishes the activity.
 */
package com.pelnetro.operation.activity.inventory

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.pelnetro.common_library.ToastUtils
import com.pelnetro.operation.R
import com.pelnetro.operation.activity.BaseActivity
import com.pelnetro.operation.adapter.CarDealerAdapter
import com.pelnetro.operation.api.InventoryApi
import com.pelnetro.operation.entity.CarDealerParams
import com.pelnetro.operation.entity.result.ListResult
import com.pelnetro.operation.http.BaseObservable
import com.pelnetro.operation.http.HttpHelper
import com.pelnetro.operation.http.ProgressObserver
import com.pelnetro.operation.model.inventory.SonListInfo
import com.pelnetro.operation.widget.OnRecyclerItemClickListener
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.SpinnerStyle
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.scwang.smartrefresh.layout.footer.BallPulseFooter
import kotlinx.android.synthetic.main.qzy_activity_car.*

class CarDealerListActivity : BaseActivity(), TextView.OnEditorActionListener {
    companion object CarDealerListCompanion{

    }
    // The 1-based page requested next: refresh resets it to 1 and load-more increments it before
    // the request.
    private var pageNum = 1
    private lateinit var adapter: CarDealerAdapter
    // Must be the same list object the current adapter holds, since load-more appends here and
    // then only calls notifyDataSetChanged.
    private var sonList: MutableList<SonListInfo> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.qzy_activity_car)
        BaseActivity.setupToolbar(this, getString(R.string.select_car_dealer), true)
        initView()
        initListener()
    }

    private fun initListener() {
        rl_car_list.addOnItemTouchListener(object : OnRecyclerItemClickListener(rl_car_list) {
            override fun onItemClick(view: View?, position: Int) {
                val intent = Intent()
                // The position is looked up in the current adapter, which is replaced on every
                // successful non-empty refresh.
                val item = adapter.getItem(position) as SonListInfo
                intent.putExtra("RESULT_ID", item.id)
                intent.putExtra("RESULT_NAME", item.name)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        })
        refresh_car.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNum = 1
                fetchCars(false)
            }
        })
        refresh_car.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pageNum++
                fetchCars(true)
            }
        })
        et_client_search.setOnEditorActionListener(this)
    }


    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The keyboard is hidden first, then refresh_car.autoRefresh() is called, the same call initView
            // makes on start.
            imm.hideSoftInputFromWindow(currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            refresh_car.autoRefresh()
            return true
        }
        return false
    }


    private fun initView() {
        refresh_car.setRefreshHeader(MaterialHeader(this))
        refresh_car.setRefreshFooter(BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale))
        refresh_car.autoRefresh()
        rl_car_list.layoutManager = LinearLayoutManager(this)
        // Starts with an empty list; the first successful refresh with rows replaces both this
        // list and this adapter.
        adapter = CarDealerAdapter(this, sonList)
        rl_car_list.setAdapter(adapter)
    }

    private fun fetchCars(isLoadMore: Boolean) {
        val param = CarDealerParams()
        param.pageNum = pageNum
        // Page size 30 and type 2 go with every request; only pageNum and keyWord vary between
        // calls.
        param.pageSize = 30
        // The keyword is read at request time, so a load-more filters by what the search box holds
        // now, even if it changed since page 1 was loaded.
        param.keyWord = et_client_search.text.toString()
        param.type = 2
        HttpHelper.create(InventoryApi::class.java).getTransferList(param)
                .compose(BaseObservable())
                .subscribe(object : ProgressObserver<ListResult<SonListInfo>>(this) {
                    override fun onHandleSuccess(t: ListResult<SonListInfo>) {
                        // Null and empty rows are treated alike: on refresh they show the empty
                        // layout, on load-more they mean there are no further pages.
                        if (t.rows != null && t.rows!!.size != 0) {
                            if (!isLoadMore) {
                                rl_car_list.visibility = View.VISIBLE
                                layout_empty.visibility = View.GONE
                                // Clears the old list object, which the old adapter still holds,
                                // before sonList is pointed at the new rows.
                                sonList.clear()
                                sonList = t.rows!!.toMutableList()
                                // A new adapter is built because sonList was reassigned; keeping
                                // the old one would leave it showing the cleared list while
                                // load-more appends to the new list.
                                adapter = CarDealerAdapter(applicationContext, sonList)
                                rl_car_list.adapter = adapter
                                refresh_car.finishRefresh()
                            } else {
                                sonList.addAll(t.rows!!)
                                adapter.notifyDataSetChanged()
                                refresh_car.finishLoadMore()
                            }
                        } else {
                            if (!isLoadMore) {
                                rl_car_list.visibility = View.GONE
                                layout_empty.visibility = View.VISIBLE
                                refresh_car.finishRefresh()
                            } else {
                                refresh_car.finishLoadMore()
                                // pageNum is not stepped back here, so a later load-more requests
                                // the page after this empty one.
                                ToastUtils.showShort("没有更多数据")
                            }
                        }
                    }

                    override fun onHandleError(code: Int, msg: String) {
                        // super.onHandleError runs first, then the state is rolled back depending
                        // on which kind of load failed.
                        super.onHandleError(code, msg)
                        if (isLoadMore) {
                            // Undoes the increment from onLoadMore, so retrying load-more asks for
                            // the same page again.
                            pageNum--
                            refresh_car.finishLoadMore()
                            ToastUtils.showShort(msg)
                        } else {
                            // A failed refresh hides the list and shows the empty layout even if
                            // earlier rows were loaded; finishRefresh(false) tells the layout the
                            // refresh did not succeed.
                            rl_car_list.visibility = View.GONE
                            layout_empty.visibility = View.VISIBLE
                            ToastUtils.showShort(msg)
                            refresh_car.finishRefresh(false)
                        }
                    }
                })
    }
}
