/*
 * Shows a paged, searchable list of client management records that can be narrowed to a date range
 * picked in a custom time picker. initView wires a pull-to-refresh layout: a refresh resets
 * pageNum to 1 and a load-more increments it, and both call loadRecords. loadRecords builds
 * AdminRecordListParams from the stored user's depId, the search text, the page and, when set, the
 * date range, then hands it to the presenter. The presenter answers through showRecords or
 * showRecordsError, which branch on the page carried in the returned params to either rebuild or
 * extend the list. The picker's nested listener classes share the fragment's date fields and a
 * Ref.IntRef that records whether the start or end date is being edited.
 */
package com.pelnetro.operation.fragment

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.pelnetro.common_library.SPUtils
import com.pelnetro.common_library.TimeUtils
import com.pelnetro.common_library.ToastUtils
import com.pelnetro.operation.R
import com.pelnetro.operation.activity.ClientDetailActivity
import com.pelnetro.operation.adapter.ClientManageAdapter
import com.pelnetro.operation.entity.AdminRecordListParams
import com.pelnetro.operation.entity.result.ListResult
import com.pelnetro.operation.entity.result.ManageRecordListDTO
import com.pelnetro.operation.entity.result.UserInfo
import com.pelnetro.operation.presenter.AdminRecordListPresenterImpl
import com.pelnetro.operation.presenter.AdminRecordPresenter
import com.pelnetro.operation.presenter.AdminRecordView
import com.pelnetro.operation.widget.OnRecyclerItemClickListener
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.SpinnerStyle
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.footer.BallPulseFooter
import kotlinx.android.synthetic.main.fragment_client.*
import kotlinx.android.synthetic.main.fragment_client.view.*
import kotlinx.android.synthetic.main.pickerview_custom_time.view.*
import java.util.Calendar
import java.util.Date
import kotlin.jvm.internal.Ref

/**
 * Serves as its own editor-action listener for the search box and as the AdminRecordView that the
 * presenter reports results to.
 */
class ClientFragment : LazyLoadFragment(),TextView.OnEditorActionListener,
    AdminRecordView {

    /**
     * Assigned only in TimePickerSetupListener.customLayout, so reading either one before the
     * picker layout has been set up throws.
     */
    private lateinit var etStartDate:TextView
    private lateinit var etEndDate:TextView
    /**
     * Epoch millis; 0 means no range has been chosen. Only FinishClickListener sets these, and
     * loadRecords sends them only when both are non-zero.
     */
    private var startTime:Long = 0
    private var endTime:Long = 0

    override fun getLayoutId(): Int {
        return R.layout.fragment_client
    }

    /**
     * Left empty because the first fetch comes from the autoRefresh call in initView.
     */
    override fun loadData() {

    }

    override fun initView() {
        // The presenter and the picker must exist before the refresh and calendar listeners below
        // can call loadRecords or timePickerView.show.
        presenter = AdminRecordListPresenterImpl(this,context!!)
        initTimePicker()
        contentView!!.refresh_client.setRefreshHeader(MaterialHeader(context))
        contentView!!.refresh_client.setRefreshFooter(BallPulseFooter(context!!).setSpinnerStyle(SpinnerStyle.Scale))
        // Starts the first load through the refresh listener registered next, so the list is
        // fetched once without a manual pull.
        contentView!!.refresh_client.autoRefresh()
        contentView!!.refresh_client.setOnRefreshListener(object :com.scwang.smartrefresh.layout.listener.OnRefreshListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Page 1 makes showRecords replace the list rather than append to it.
                pageNum = 1
                loadRecords(contentView!!.et_client_search.text.toString())
            }
        })
        contentView!!.refresh_client.setOnLoadMoreListener(object :OnLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // pageNum is advanced before the request; showRecordsError rolls it back if that
                // page fails.
                pageNum+=1
                loadRecords(contentView!!.et_client_search.text.toString())
            }
        })
        contentView!!.rl_client_list.addOnItemTouchListener(object :OnRecyclerItemClickListener(contentView!!.rl_client_list){
            override fun onItemClick(view: View, position: Int) {
                try {
                    val bundle = Bundle()
                    // position indexes recordList, which is the same list object the adapter
                    // displays, so rows and positions line up.
                    bundle.putString("client",recordList[position].recordId)
                    navigateWithBundle(ClientDetailActivity::class.java,bundle)
                }catch (e:NullPointerException){
                    ToastUtils.showShort("无上传数据")
                }
            }
        })
        //搜索框点击确认事件
        contentView!!.et_client_search.setOnEditorActionListener(this)
        //日历图标点击事件
        contentView!!.iv_calendar.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // Hides the soft keyboard so it does not cover the picker dialog.
                val imm = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(activity!!.currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                timePickerView.show()
            }
        })
    }

    //监听搜索框点击确认事件
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only the search action is consumed. Returning false for other actions leaves them to
        // default handling. autoRefresh is used instead of loadRecords so that the refresh
        // listener resets pageNum to 1 and reads the current text.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val imm = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(activity!!.currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            refresh_client.autoRefresh()
            return true
        }
        return false;
    }

    //加载数据
    private fun loadRecords(keyword:String){
        // Requires a UserInfo stored under "user_key" in the "operation_user" preferences;
        // anything else makes this cast throw.
        val userInfo = SPUtils.getInstance("operation_user").getObjFromSP("user_key") as UserInfo
        val param = AdminRecordListParams()
        param.authParams = authParams
        param.clientParams = clientParams
        param.id = userInfo.depId
        param.keyword = keyword
        param.pageNum = pageNum
        // The range is sent only as a pair: if the picker was never confirmed, both values are 0
        // and the request has no time filter.
        if (startTime!=0.toLong()&&endTime!=0.toLong()){
            param.startTime = startTime
            param.endTime = endTime
        }
        // The outcome comes back through showRecords or showRecordsError, together with this same
        // param object.
        presenter!!.loadRecords(param)
    }

    /**
     * mvp presenter设置
     */
    override fun setPresenter(presenter: AdminRecordPresenter) {
        this.presenter = presenter
    }

    override fun showError(message: String) {
        ToastUtils.showShort(message)
    }

    //记录列表
    private var recordList = mutableListOf<ManageRecordListDTO>()
    //管理记录列表adapter
    private lateinit var mAdapter:ClientManageAdapter
    //页码
    private var pageNum = 1

    /**
     * 加载数据返回
     */
    override fun showRecords(
        list: ListResult<ManageRecordListDTO>,
        params: AdminRecordListParams
    ) {
        // Branches on the page of the request (params.pageNum), not on the field, which may have
        // changed since the request was sent.
        if (params.pageNum==1){//如果请求第一页数据
            if (list.rows==null||list.rows.size==0){
                contentView!!.rl_client_list.visibility = View.GONE
                contentView!!.layout_empty.visibility = View.VISIBLE
                contentView!!.refresh_client.finishRefresh()
            }else{
                contentView!!.rl_client_list.visibility = View.VISIBLE
                contentView!!.layout_empty.visibility = View.GONE
                recordList.clear()
                // From here on, recordList is the object given to the new adapter, so addAll on
                // later pages followed by notifyDataSetChanged shows the appended rows.
                recordList = list.rows
                mAdapter = ClientManageAdapter(context,recordList)
                contentView!!.rl_client_list.layoutManager = LinearLayoutManager(context)
                contentView!!.rl_client_list.adapter = mAdapter
                contentView!!.refresh_client.finishRefresh()
            }
        } else{//如果请求不是第一页
            // An empty later page ends the load-more with a "no more data" toast and leaves the
            // current rows untouched.
            if (list.rows==null||list.rows.size==0){
                contentView!!.refresh_client.finishLoadMore()
                ToastUtils.showShort("没有更多数据")
            } else{
                recordList.addAll(list.rows)
                // mAdapter is lateinit and is created only by a non-empty first page, so this
                // branch relies on such a page having arrived earlier.
                mAdapter.notifyDataSetChanged()
                contentView!!.refresh_client.finishLoadMore()
            }
        }
    }

    /**
     * 加载数据错误回调
     */
    override fun showRecordsError(msg: String, params: AdminRecordListParams) {
        // finishRefresh(false) ends the refresh animation as failed, and the empty layout is shown
        // in place of the list.
        if (params.pageNum==1){ //如果请求第一页数据失败
            contentView!!.rl_client_list.visibility = View.GONE
            contentView!!.layout_empty.visibility = View.VISIBLE
            ToastUtils.showShort(msg)
            contentView!!.refresh_client.finishRefresh(false)
        } else{//如果请求非第一页数据失败
            // Example: a load-more for page 3 fails while pageNum is 3, so pageNum goes back to 2
            // and the next load-more asks for page 3 again. If pageNum has moved on since the
            // request, it is left alone.
            if (pageNum == params.pageNum) pageNum -= 1
            contentView!!.refresh_client.finishLoadMore()
            ToastUtils.showShort(msg)
        }
    }

    /**
     * 时间选择器
     */
    private lateinit var timePickerView:TimePickerView

    /**
     * 时间选择回调，不做处理
     */
    private class EmptyTimeSelectListener: OnTimeSelectListener {
        override fun onTimeSelect(date: Date?, v: View?) {
        }
    }

    private fun initTimePicker() {
        // The selectable range runs from the first day of 2017 up to today.
        val startDate = Calendar.getInstance()
        startDate.set(2017, 0, 1)
        val endDate = Calendar.getInstance()
        val dateString = TimeUtils.getNowDateString().split("-")
        // Splits the current date string on '-' and expects year, month and day as numbers. The
        // month is reduced by 1 because Calendar months are zero-based.
        endDate.set(dateString[0].toInt(),dateString[1].toInt()-1,dateString[2].toInt())
        //0:正在选择开始日期 1:正在选择结束日期
        val dateSelection = Ref.IntRef()
        timePickerView = TimePickerBuilder(context,EmptyTimeSelectListener())
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setLayoutRes(R.layout.pickerview_custom_time,TimePickerSetupListener(this,dateSelection))
                .setTimeSelectChangeListener(object :OnTimeSelectChangeListener{
                    override fun onTimeSelectChanged(date: Date?) {
                        if (dateSelection.element == 0){//开始日期
                            // The new date is passed as the second argument when editing the start
                            // and as the first when editing the end. In both cases it is checked
                            // against the other field, and it is written only when
                            // TimeUtils.comparisonDate accepts the pair.
                            if (TimeUtils.comparisonDate(etEndDate.text.toString(),TimeUtils.date2String(date))){
                                etStartDate.text = TimeUtils.date2String(date)
                            }
                        }else if (dateSelection.element == 1){
                            if(TimeUtils.comparisonDate(TimeUtils.date2String(date),etStartDate.text.toString())){
                                etEndDate.text = TimeUtils.date2String(date)
                            }
                        }
                    }
                })
                .setDate(endDate)
                .isCyclic(false)
                .setRangDate(startDate,endDate)
                .setLabel("年","月","日","","","")
                .build()
    }

    /**
     * 时间选择配置设置，配置模板
     */
    private class TimePickerSetupListener(
        private val fragment:ClientFragment
        , private val dateSelection: Ref.IntRef
    ):com.bigkoo.pickerview.listener.CustomListener{
        /**
         * Receives the inflated custom layout. It binds the two date views into the fragment and
         * starts both at today's date, so the first range offered is a single day.
         */
        override fun customLayout(v: View?) {
            //开始日期
            fragment.etStartDate = v!!.findViewById(R.id.tv_start_date)
            //结束日期
            fragment.etEndDate = v.findViewById(R.id.tv_end_date)
            fragment.etStartDate.text = TimeUtils.getNowDateString()
            fragment.etEndDate.text = TimeUtils.getNowDateString()
            //取消按钮点击事件
            v.findViewById<TextView>(R.id.tv_cancel).setOnClickListener(CancelClickListener(fragment))
            //完成按钮点击事件
            v.findViewById<TextView>(R.id.tv_finish).setOnClickListener(FinishClickListener(fragment))
            //日期选择切换
            v.findViewById<RadioGroup>(R.id.rg_date_select).setOnCheckedChangeListener(DateSelectCheckListener(fragment,v))
            //开始日期选择
            fragment.etStartDate.setOnClickListener(StartDateClickListener(fragment,dateSelection))
            //结束日期选择
            fragment.etEndDate.setOnClickListener(EndDateClickListener(fragment,dateSelection))
        }
    }

    //取消按钮点击事件
    private class CancelClickListener(private val fragment:ClientFragment):View.OnClickListener{
        override fun onClick(v: View?) {
            // Dismisses the picker without touching startTime or endTime, so any range applied
            // earlier stays in effect.
            fragment.timePickerView.dismiss()
        }
    }

    //完成按钮点击事件
    private class FinishClickListener(private val fragment:ClientFragment):View.OnClickListener{
        override fun onClick(v: View?) {
            //设置开始时间和结束时间
            fragment.startTime = TimeUtils.string2Millis(fragment.etStartDate.text.toString())
            // Adds 86,399,999 ms, one day minus one millisecond, to the end date's millis. If
            // string2Millis yields the start of that day, the range covers the whole end day; for
            // equal start and end dates the window is that single day.
            fragment.endTime = TimeUtils.string2Millis(fragment.etEndDate.text.toString())+24 * 60 * 60 * 1000 - 1
            fragment.timePickerView.dismiss()
            fragment.pageNum = 1
            // autoRefresh goes through the refresh listener, which also sets page 1 and reruns the
            // search with the new range.
            fragment.contentView!!.refresh_client.autoRefresh()
        }
    }

    //日期选择切换点击事件
    private class DateSelectCheckListener(
        private val fragment:ClientFragment
        , private val view:View
    ):RadioGroup.OnCheckedChangeListener{
        /**
         * Swaps the text colours so the checked button is white, and shows the view named day only
         * while rb_day_select is checked.
         */
        override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
            if (checkedId == view.rb_day_select.id){
                view.rb_day_select.setTextColor(ContextCompat.getColor(fragment.context!!,R.color.white))
                view.rb_month_select.setTextColor(ContextCompat.getColor(fragment.context!!,
                    com.pelnetro.loginmodule.R.color.color_m)
                )
                view.day.visibility = View.VISIBLE
            }else{
                view.rb_day_select.setTextColor(ContextCompat.getColor(fragment.context!!,
                    com.pelnetro.loginmodule.R.color.color_m)
                )
                view.rb_month_select.setTextColor(ContextCompat.getColor(fragment.context!!,R.color.white))
                view.day.visibility = View.GONE
            }
        }
    }

    //开始日期选择
    private class StartDateClickListener(
        private val fragment:ClientFragment
        , private val dateSelection:Ref.IntRef
    ):View.OnClickListener{
        override fun onClick(v: View?) {
            // Selection 0 makes the change listener write wheel changes into the start field,
            // which is highlighted while the end field is dimmed.
            dateSelection.element = 0
            fragment.etStartDate.setTextColor(ContextCompat.getColor(fragment.context!!,
                com.pelnetro.loginmodule.R.color.colorPrimary
            )
            )
            fragment.etEndDate.setTextColor(ContextCompat.getColor(fragment.context!!,
                com.pelnetro.loginmodule.R.color.color_m)
            )
        }
    }

    //结束日期选择
    private class EndDateClickListener(
        private val fragment:ClientFragment
        , private val dateSelection:Ref.IntRef
    ):View.OnClickListener{
        override fun onClick(v: View?) {
            fragment.etStartDate.setTextColor(ContextCompat.getColor(fragment.context!!,
                com.pelnetro.loginmodule.R.color.color_m)
            )
            fragment.etEndDate.setTextColor(ContextCompat.getColor(fragment.context!!,
                com.pelnetro.loginmodule.R.color.colorPrimary)
            )
            // Selection 1 sends later wheel changes to the end field.
            dateSelection.element = 1
        }
    }

    /**
     * Set in initView and also replaceable through setPresenter; loadRecords dereferences it with
     * !!.
     */
    private var presenter: AdminRecordPresenter? = null

    /**
     * Only delegates to the superclass; no extra teardown is done here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
