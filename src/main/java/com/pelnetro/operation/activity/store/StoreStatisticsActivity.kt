/*
 * Shows per-clerk statistics for a date window, in either upload mode (position 1) or verification
 * mode (position 3), chosen by the launching intent. onCreate sets a default window ending now,
 * fires the request for the chosen mode and builds a date-picker dialog. The dialog's finish
 * button rewrites startTime and endTime and fires the same request again. Results come back
 * through the view callbacks, and only showTimeStats renders anything: two lists and a chart.
 */
package com.pelnetro.operation.activity.store

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.contrarywind.view.WheelView
import com.pelnetro.common_library.TimeUtils
import com.pelnetro.common_library.ToastUtils
import com.pelnetro.operation.R
import com.pelnetro.operation.activity.BaseActivity
import com.pelnetro.operation.adapter.StatisticsBrandAdapter
import com.pelnetro.operation.adapter.StoreStatisticsAdapter
import com.pelnetro.operation.entity.PageTimeParams
import com.pelnetro.operation.entity.result.ModelCountList
import com.pelnetro.operation.entity.result.PersonalStatisticsDTO
import com.pelnetro.operation.presenter2.PersonalStatisticsPresenter
import com.pelnetro.operation.presenter2.PersonalStatisticsPresenterImpl
import com.pelnetro.operation.presenter2.PersonalStatisticsView

import kotlinx.android.synthetic.main.activity_store_statistics.*

import java.util.Calendar

class StoreStatisticsActivity : BaseActivity(), PersonalStatisticsView {

    /**
     * Created in onCreate with this activity as the view; setPresenter can later replace it.
     */
    private var presenter: PersonalStatisticsPresenter? = null

    private var personalStatisticsList: List<PersonalStatisticsDTO>? = null

    private var timePickerView: TimePickerView? = null

    /**
     * Both date labels are assigned only inside the picker's custom-layout callback, so they stay
     * null until that layout has been inflated.
     */
    private var etStartDate: TextView? = null
    private var etEndDate: TextView? = null

    /**
     * Window bounds in epoch milliseconds; zero means unset, which requestUploadStatistics checks
     * for.
     */
    private var startTime: Long = 0
    private var endTime: Long = 0

    /**
     * Mode read from the intent: 1 is upload, 3 is verification. Any other value sets no toolbar,
     * sends no request and makes the finish button do nothing.
     */
    var position: Int = 0
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_store_statistics)
        presenter = PersonalStatisticsPresenterImpl(this, this)

        // Default window: the start is exactly six days of milliseconds (518,400,000, which still
        // fits in an Int) before the current instant.
        endTime = System.currentTimeMillis()
        startTime = endTime - 6 * 24 * 60 * 60 * 1000

        // Throws if the intent has no extras at all; a missing key yields 0, which matches neither
        // branch.
        position = intent.extras!!.getInt("KEY_POSITION")
        if (position == 1) { //上传
            BaseActivity.setupToolbar(this, "店员上传统计", true)
            requestUploadStatistics()

            tv_store_statistics.text = "店员上传数量图"

            tv_name_tip.text = "姓名"
        } else if (position == 3) { //核销
            BaseActivity.setupToolbar(this, "店员核销统计", true)
            requestVerifyStatistics()

            tv_store_statistics.text = "店员核销数量图"

            tv_name_tip.text = "姓名"
        }
        tv_store_select_time.text = TimeUtils.millis2String(startTime) + "~" + TimeUtils.millis2String(endTime)
        // The picker is built by initTimePicker below; clicks are only handled after onCreate
        // returns, so the field is set by then.
        tv_store_select_time.setOnClickListener {
            timePickerView!!.show()
        }

        initTimePicker()
    }

    /**
     * Limits the wheels from 2017-01-01 through today. The wheel's changes are copied into the two
     * labels, and the finish button reads those labels back.
     */
    private fun initTimePicker() {
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        //起始时间
        startDate.set(2017, 0, 1)
        //结束时间
        val dStr = TimeUtils.getNowDateString()
        // Splits the date string on "-" into year, month and day; the month is reduced by one
        // because Calendar months start at 0.
        val time = dStr.split("-")
        endDate.set(time[0].toInt(), time[1].toInt() - 1, time[2].toInt())

        // 0: the start date field is being picked, 1: the end date field
        var pickTarget = 0

        // The selection callback is empty; picks take effect only through the change listener and
        // the finish button.
        timePickerView = TimePickerBuilder(this, OnTimeSelectListener { _, _ -> })
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setLayoutRes(R.layout.dialog_select_date, CustomListener { v ->
                    etStartDate = v.findViewById<TextView>(R.id.tv_start_date)
                    etEndDate = v.findViewById<TextView>(R.id.tv_end_date)
                    // Both labels start at today's date each time the layout is inflated.
                    etStartDate!!.text = TimeUtils.getNowDateString()
                    etEndDate!!.text = TimeUtils.getNowDateString()
                    v.findViewById<View>(R.id.tv_cancel).setOnClickListener { timePickerView!!.dismiss() }
                    v.findViewById<View>(R.id.tv_finish).setOnClickListener {
                        // The end gets one day minus 1 ms added (86,400,000 - 1 = 86,399,999), so
                        // it reaches the last millisecond before the next day begins.
                        startTime = TimeUtils.string2Millis(etStartDate!!.text.toString())
                        endTime = TimeUtils.string2Millis(etEndDate!!.text.toString()) + 1000 * 3600 * 24 - 1
                        tv_store_select_time.text = TimeUtils.millis2String(startTime) + "~" + TimeUtils.millis2String(endTime)
                        timePickerView!!.dismiss()

                        // Re-requests using the same mode that onCreate used.
                        when (position) {
                            1 //上传
                            -> {
                                requestUploadStatistics()
                            }
                            3 //核销
                            -> {
                                requestVerifyStatistics()
                            }
                        }
                    }
                    // Only toggles the colours and the visibility of the day wheel; the times that
                    // are sent still come from the label text.
                    v.findViewById<RadioGroup>(R.id.rg_date_select).setOnCheckedChangeListener { group, checkedId ->
                        if (checkedId == v.findViewById<RadioButton>(R.id.rb_day_select).id) {
                            v.findViewById<RadioButton>(R.id.rb_day_select).setTextColor(ContextCompat.getColor(this, R.color.white))
                            v.findViewById<RadioButton>(R.id.rb_month_select).setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                            v.findViewById<WheelView>(R.id.day).visibility = android.view.View.VISIBLE
                        } else {
                            v.findViewById<RadioButton>(R.id.rb_day_select).setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                            v.findViewById<RadioButton>(R.id.rb_month_select).setTextColor(ContextCompat.getColor(this, R.color.white))
                            v.findViewById<WheelView>(R.id.day).visibility = android.view.View.GONE
                        }
                    }
                    // Routes later wheel changes to the start label and highlights it.
                    etStartDate!!.setOnClickListener {
                        pickTarget = 0
                        etStartDate!!.setTextColor(ContextCompat.getColor(this, R.color.colorAccent))
                        etEndDate!!.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                    }
                    // Routes later wheel changes to the end label and highlights it.
                    etEndDate!!.setOnClickListener {
                        etStartDate!!.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                        etEndDate!!.setTextColor(ContextCompat.getColor(this, R.color.colorAccent))
                        pickTarget = 1
                    }
                }
                )
                .setTimeSelectChangeListener(OnTimeSelectChangeListener { date ->
                    if (pickTarget == 0) {//起始时间
                        // The start label changes only when comparisonDate accepts the pair (end
                        // text, picked date); otherwise the pick is silently ignored.
                        if (TimeUtils.comparisonDate(etEndDate!!.text.toString(), TimeUtils.date2String(date))) {
                            etStartDate!!.text = TimeUtils.date2String(date)
                        }
                    } else if (pickTarget == 1) {
                        // The mirror check for the end label uses the pair (picked date, start
                        // text), in the same argument order as the start check.
                        if (TimeUtils.comparisonDate(TimeUtils.date2String(date), etStartDate!!.text.toString())) {
                            etEndDate!!.text = TimeUtils.date2String(date)
                        }
                    }
                })
                .setDate(endDate)
                .isCyclic(false)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "", "", "")
                .build()

    }


    /**
     * Uses loadTimeStats and sends the window only when both bounds are non-zero.
     */
    private fun requestUploadStatistics() {
        val bean = PageTimeParams()
        bean.authParams = authParams
        bean.clientParams = clientParams
        if (startTime != 0L && endTime != 0L) {
            bean.startTime = startTime
            bean.endTime = endTime
        }
        presenter!!.loadTimeStats(bean)
    }

    /**
     * Uses exportTimeStats and always sends both bounds, including zeros.
     */
    private fun requestVerifyStatistics() {
        val bean = PageTimeParams()
        bean.authParams = authParams
        bean.clientParams = clientParams

        bean.startTime = startTime
        bean.endTime = endTime

        presenter!!.exportTimeStats(bean)
    }

    /**
     * Errors from the presenter are shown the same way as statistics errors, as a short toast.
     */
    override fun showError(message: String) = showPersonalStatsError(message)

    override fun setPresenter(presenter: PersonalStatisticsPresenter) {
        this.presenter = presenter
    }

    override fun showPersonalStats(list: List<PersonalStatisticsDTO>) {
    }

    override fun showSummaryStats(list: List<PersonalStatisticsDTO>) {
    }

    /**
     * Fills the clerk list with every row, but only rows with a positive count go into the brand
     * list. The chart array is indexed by the row's position in the original list, so skipped rows
     * leave a 0 there. For counts [3, 0, 5], dataList holds two entries and the chart gets [3, 0,
     * 5, 0, …].
     */
    override fun showTimeStats(list: List<PersonalStatisticsDTO>) {
        personalStatisticsList = list
        rl_store_list.layoutManager = LinearLayoutManager(this)
        rl_store_list.adapter = StoreStatisticsAdapter(this, personalStatisticsList!!)
        val dataList = ArrayList<ModelCountList>()
        // Fixed at 1000 slots, indexed by row position.
        val model = LongArray(1000)
        for (i in personalStatisticsList!!.indices) {
            if (personalStatisticsList!![i].count.toInt() > 0) {
                val modelCountList = ModelCountList()
                modelCountList.model = personalStatisticsList!![i].name
                modelCountList.count = personalStatisticsList!![i].count.toLong()
                dataList.add(modelCountList)
                model[i] = modelCountList.count.toLong()
            }
        }
        rl_store_brand.layoutManager = LinearLayoutManager(this)
        rl_store_brand.adapter = StatisticsBrandAdapter(this, dataList)

        // Passes the whole 1000-slot array, including the trailing zeros.
        view_store_statistics.setData(model)
    }

    /**
     * Shows the presenter's message in a short toast.
     */
    override fun showPersonalStatsError(msg: String) {
        ToastUtils.showShort(msg)
    }
}
