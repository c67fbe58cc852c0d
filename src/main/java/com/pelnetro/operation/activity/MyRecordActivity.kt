/*
 * Shows the user's records as tabbed pages and lets a keyword search swap those tabs for one list
 * of matching uploads. onCreate sets the layout, then the toolbar with a right-hand text, then
 * calls initView. initView wires the pager, the tabs and the search field. A search action in the
 * field hides the keyboard and calls search, which asks EbikeApi.getImageUploadList and shows the
 * rows in rv_search_content. An empty keyword brings the tabs back without a request. Tapping the
 * toolbar's right text opens MyRecordAllActivity.
 */
package com.pelnetro.operation.activity

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.pelnetro.operation.R
import com.pelnetro.operation.adapter.MyRecordAdapter
import com.pelnetro.operation.adapter.MyRecordFragmentAdapter
import com.pelnetro.operation.api.EbikeApi
import com.pelnetro.operation.entity.MyRecordParams
import com.pelnetro.operation.entity.result.EbikeImageUploadDTO
import com.pelnetro.operation.entity.result.ListResult
import com.pelnetro.operation.http.BaseObservable
import com.pelnetro.operation.http.BaseObserver
import com.pelnetro.operation.http.HttpHelper

class MyRecordActivity : BaseActivity(), TextView.OnEditorActionListener {

    /**
     * The right-hand text view exists only after setupToolbarWithRightText in onCreate, so this
     * runs later, from initView.
     */
    private fun bindListeners() {
        BaseActivity.getRightTextView(this).setOnClickListener {
            jumpToActivity(MyRecordAllActivity::class.java)
        }
    }

    private fun search(keyword: String) {
        // An empty search restores the tab and pager view and hides the result list, with no
        // network call. This is how clearing the field returns to the tabs.
        if (keyword == "") {
            findViewById<TabLayout>(R.id.tab_my_record).visibility = View.VISIBLE
            findViewById<ViewPager>(R.id.vp_my_record).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.rv_search_content).visibility = View.GONE
            return
        }

        // The request carries the activity's auth and client params plus the keyword.
        val params = MyRecordParams()
        params.authParams = authParams
        params.clientParams = clientParams
        params.keyword = keyword

        HttpHelper.create(EbikeApi::class.java).getImageUploadList(params)
                .compose(BaseObservable())
                .subscribe(object : BaseObserver<ListResult<EbikeImageUploadDTO>>(this@MyRecordActivity) {
                    public override fun onHandleSuccess(data: ListResult<EbikeImageUploadDTO>) {
                        // Non-empty rows are copied into a new ArrayList before reaching the
                        // adapter. Null or empty rows are passed on unchanged.
                        if (data.rows != null && data.rows.size != 0) {
                            val rows = arrayListOf<EbikeImageUploadDTO>()
                            for (ebikeImageUploadDTO in data.rows) {
                                rows.add(ebikeImageUploadDTO)
                            }
                            data.rows = rows
                        }

                        // Results replace the tab pager on screen. A new layout manager and
                        // adapter are built on each successful search.
                        findViewById<TabLayout>(R.id.tab_my_record).visibility = View.GONE
                        findViewById<ViewPager>(R.id.vp_my_record).visibility = View.GONE
                        findViewById<RecyclerView>(R.id.rv_search_content).visibility = View.VISIBLE
                        findViewById<RecyclerView>(R.id.rv_search_content).layoutManager = LinearLayoutManager(this@MyRecordActivity)
                        findViewById<RecyclerView>(R.id.rv_search_content).adapter = MyRecordAdapter(this@MyRecordActivity, data.rows)
                    }

                    // Errors still switch to the result list, but give the adapter null in place
                    // of rows, so the tabs stay hidden.
                    override fun onHandleError(code: Int, message: String) {
                        findViewById<TabLayout>(R.id.tab_my_record).visibility = View.GONE
                        findViewById<ViewPager>(R.id.vp_my_record).visibility = View.GONE
                        findViewById<RecyclerView>(R.id.rv_search_content).visibility = View.VISIBLE
                        findViewById<RecyclerView>(R.id.rv_search_content).layoutManager = LinearLayoutManager(this@MyRecordActivity)
                        findViewById<RecyclerView>(R.id.rv_search_content).adapter = MyRecordAdapter(this@MyRecordActivity, null)
                    }
                })
    }

    private fun initView() {
        bindListeners()

        // The adapter must be set before currentItem is chosen and before the tabs are built from
        // the pager.
        findViewById<ViewPager>(R.id.vp_my_record).adapter = MyRecordFragmentAdapter(supportFragmentManager)

        val bundle = intent.extras

        if (bundle != null) {
            // Bundle.getInt returns 0 when "position" is absent, so extras without that key open
            // the first page.
            findViewById<ViewPager>(R.id.vp_my_record).currentItem = bundle.getInt("position")
        }

        findViewById<TabLayout>(R.id.tab_my_record).setupWithViewPager(findViewById(R.id.vp_my_record))

        findViewById<EditText>(R.id.et_client_search).setOnEditorActionListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_record)
        // The fourth argument is the right-hand text that bindListeners makes clickable, so this
        // call must come before initView.
        BaseActivity.setupToolbarWithRightText(this, resources.getString(R.string.my_record), true, "备案状态查询")
        initView()
    }

    /**
     * Only the IME search action is handled and consumed with true. Other actions return false so
     * the field handles them normally.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            search(v!!.text.toString())
            return true
        }
        return false
    }
}
