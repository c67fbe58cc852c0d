/*
 * Lists the staff of one department, with keyword search and pull-to-refresh, in one of two modes
 * chosen by whether the intent has extras. Without extras the department is the signed-in user's,
 * and the screen offers adding staff, a scan icon that opens QrCodeActivity, and tapping a row to
 * edit it in EditStaffActivity. With extras the department comes from the depId extra, the add row
 * is hidden and rows are not clickable. Every load goes through searchStaff to the
 * SearchPresenter, whose results rebuild the adapter and stop the refresh indicator. The screen
 * listens on EventBus from onCreate to onDestroy and closes after a promotion.
 */
package com.pelnetro.operation.activity.store

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelnetro.common_library.ToastUtils
import com.pelnetro.operation.R
import com.pelnetro.operation.activity.BaseActivity
import com.pelnetro.operation.activity.QrCodeActivity
import com.pelnetro.operation.adapter.StaffManageAdapter
import com.pelnetro.operation.entity.SearchPageParams
import com.pelnetro.operation.entity.result.DepAdminDTO
import com.pelnetro.operation.entity.result.ListResult
import com.pelnetro.operation.model.ManagerUpgradedEvent
import com.pelnetro.operation.presenter2.DepAdminPresenterImpl
import com.pelnetro.operation.presenter2.SearchPresenter
import com.pelnetro.operation.presenter2.SearchView
import com.pelnetro.operation.widget.OnRecyclerItemClickListener
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StaffManageActivity : BaseActivity(), TextView.OnEditorActionListener, SearchView {

    private lateinit var presenter: SearchPresenter
    /**
     * Null means the signed-in user's own department; onCreate, setupViews, searchStaff and
     * showSearchResults all branch on it.
     */
    private var extras: Bundle? = null
    /**
     * A fresh object is built for every search, so no field from an earlier query carries over.
     */
    private var searchParams = SearchPageParams()
    /**
     * Row clicks index into this list by position, and it is the same list the current adapter was
     * built from.
     */
    private var staffList: ArrayList<DepAdminDTO> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_staff_manage)
        presenter = DepAdminPresenterImpl(this, this)
        // The check avoids registering the same instance twice, and onDestroy unregisters behind
        // the same check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        extras = intent.extras
        if (extras != null) {
            findViewById<LinearLayout>(R.id.ll_add_staff).visibility = View.GONE
            var str:String = resources.getString(R.string.personnel_manage)
            setupToolbar(this, str, true)
        } else {
            var str:String = resources.getString(R.string.personnel_manage)
            setupToolbarWithIcon(this, str, true, R.mipmap.icon_sweep)
        }
        setupViews()
    }

    private fun setupViews() {
        findViewById<SmartRefreshLayout>(R.id.refresh_staff).setRefreshHeader(MaterialHeader(this))
        // Starts the first load. The refresh listener attached next runs searchStaff with the
        // current search text, which is empty when the screen first opens.
        findViewById<SmartRefreshLayout>(R.id.refresh_staff).autoRefresh()
        findViewById<SmartRefreshLayout>(R.id.refresh_staff).setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                searchStaff(findViewById<EditText>(R.id.et_staff_search).text.toString())
            }
        })
        if (extras == null) {
            findViewById<RecyclerView>(R.id.rl_staff_list)
                .addOnItemTouchListener(object : OnRecyclerItemClickListener(findViewById<RecyclerView>(R.id.rl_staff_list)) {
                    override fun onItemClick(view: View, position: Int) {
                        try {
                            val bundle = Bundle()
                            // These are the extras EditStaffActivity reads. Request code 102 makes
                            // a RESULT_OK return reload the list.
                            bundle.putString("staff_name_key", staffList[position].name)
                            bundle.putString("staff_phone_key", staffList[position].phone)
                            bundle.putString("staff_id_key", staffList[position].adminId)
                            jumpToActivityForResult(EditStaffActivity::class.java, 102, bundle)
                        } catch (e: NullPointerException) {
                            ToastUtils.showShort("无上传数据")
                        }
                    }
                })
        }
        getRightImageView(this).setOnClickListener {
            jumpToActivity(QrCodeActivity::class.java)

        }
        findViewById<LinearLayout>(R.id.ll_add_staff).setOnClickListener {
            // Request code 101 means a RESULT_OK return from AddStaffActivity reloads the list.
            jumpToActivityForResult(AddStaffActivity::class.java, 101)
        }
        findViewById<EditText>(R.id.et_staff_search).setOnEditorActionListener(this)
    }

    private fun searchStaff(keyword: String) {
        searchParams = SearchPageParams()
        searchParams.authParams = authParams
        searchParams.clientParams = clientParams
        searchParams.keyWord = keyword
        if (extras == null) {
            // userInfo is the inherited signed-in user. In the other mode a missing depId extra
            // leaves depId null.
            searchParams.depId = userInfo.depId
        } else {
            searchParams.depId = extras!!.getString("depId")
        }
        presenter.search(searchParams)
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only the keyboard's search action is consumed, and returning false for other actions
        // keeps the default handling. The search goes through autoRefresh so the indicator shows
        // and onRefresh runs the query.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            //隐藏软键盘
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            findViewById<SmartRefreshLayout>(R.id.refresh_staff).autoRefresh()
            return true
        }
        return false
    }

    override fun showSearchResults(list: ListResult<DepAdminDTO>) {
        staffList.clear()
        // clear empties the previous list object before the reference is swapped for the new rows.
        // When rows is null the list stays empty and an empty adapter is shown.
        if (list.rows != null) staffList = list.rows as ArrayList<DepAdminDTO>
        // The layout manager and adapter are recreated for every result. The flag passed to
        // StaffManageAdapter is true only when the department comes from the extras.
        findViewById<RecyclerView>(R.id.rl_staff_list).layoutManager = LinearLayoutManager(this)
        if (extras == null) {
            findViewById<RecyclerView>(R.id.rl_staff_list).adapter = StaffManageAdapter(this, staffList, false)
        } else {
            findViewById<RecyclerView>(R.id.rl_staff_list).adapter = StaffManageAdapter(this, staffList, true)
        }
        findViewById<SmartRefreshLayout>(R.id.refresh_staff).finishRefresh()
    }

    override fun showSearchError(msg: String) {
        ToastUtils.showShort(msg)
        // Passing false ends the refresh as failed, so the indicator stops without showing
        // success.
        findViewById<SmartRefreshLayout>(R.id.refresh_staff).finishRefresh(false)
    }

    /**
     * General errors are handled like search errors, so the refresh indicator stops on them too.
     */
    override fun showError(message: String) = showSearchError(message)

    override fun setPresenter(presenter: SearchPresenter) {
        this.presenter = presenter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK return from adding (101) or editing (102) reloads the list, and it uses
        // an empty keyword whatever the search field holds. A promotion returns 1111 and is
        // handled by onEvent instead.
        when (resultCode) {
            Activity.RESULT_OK -> when (requestCode) {
                101, 102 -> searchStaff("")
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: ManagerUpgradedEvent) {
        // EditStaffActivity posts this event after a successful promotion, and ThreadMode.MAIN
        // makes finish run on the main thread.
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
