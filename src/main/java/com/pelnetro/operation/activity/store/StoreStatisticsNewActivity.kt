/*
 * Shows one of four store or clerk statistics screens for a chosen date range, picked by the
 * KEY_POSITION extra. onCreate sets a default six-day range, fills the titles and asks the
 * presenter for data. The custom time picker later rewrites startTime and endTime and repeats the
 * same position-based load. Results come back through the PersonalStatisticsView callbacks, which
 * fill a list of all rows plus a legend and an annular chart of the positive counts. The picker's
 * two date TextViews, the position field and the two time fields are shared state that the
 * listeners read and write.
 */
package com.pelnetro.operation.activity.store

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import com.pelnetro.operation.widget.AnnularChartView
import java.util.Calendar
import java.util.Date

class StoreStatisticsNewActivity : BaseActivity(), PersonalStatisticsView
{
    // Left empty; this screen draws data only through showSummaryStats and showTimeStats.
    override fun showPersonalStats(list: List<PersonalStatisticsDTO>){}
    override fun showPersonalStatsError(msg: String) {
        ToastUtils.showShort(msg)
    }

    // Created in onCreate and replaceable through setPresenter. Every loader dereferences it with
    // !!, so no load may run before onCreate.
    private var presenter: PersonalStatisticsPresenter? = null

    // Screen type 0–3 read from the launching Intent; readable from outside but set only here. The
    // picker's finish handler switches on it again to reload.
    var position: Int = 0
        private set
    // Holds the last list delivered by showSummaryStats or showTimeStats; reading it before either
    // has run throws.
    private lateinit var personalStatisticsList: List<PersonalStatisticsDTO>
    private lateinit var timePickerView: TimePickerView
    // Range bounds in epoch milliseconds, shared by onCreate, the picker's finish handler and the
    // four loaders.
    private var startTime = 0L
    private var endTime = 0L
    // Picker header fields, assigned only in TimePickerViewListener.customLayout; the time-change
    // listener reads them, so it relies on that layout having been built first.
    private lateinit var etStartDate:TextView
    private lateinit var etEndDate:TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_store_statisitcs)
        presenter = PersonalStatisticsPresenterImpl(this, this)
        // The default window starts 3 × 86,400,000 × 2 = 518,400,000 ms, six days, before now.
        endTime = System.currentTimeMillis()
        //默认6天
        startTime = endTime - 3 * 86400000L*2
        // extras!! throws when the Intent has no extras, and a missing key reads as 0, the
        // store-upload screen. Values outside 0–3 match no branch, so no title is set and nothing
        // loads.
        position = intent.extras!!.getInt("KEY_POSITION")
        when (position) {
            0 -> {
                BaseActivity.setupToolbar(this, "店铺上传统计", true)
                loadStoreUploadStatistics()
                findViewById<TextView>(R.id.tv_store_statistics).text = "店铺上传数量图"
                findViewById<TextView>(R.id.tv_name_tip).text = "日期"
            }
            1 -> {
                BaseActivity.setupToolbar(this, "店员上传统计", true)
                loadClerkUploadStatistics()
                findViewById<TextView>(R.id.tv_store_statistics).text = "店员上传数量图"
                findViewById<TextView>(R.id.tv_name_tip).text = "姓名"
            }
            2 -> {
                BaseActivity.setupToolbar(this, "店铺核销统计", true)
                loadStoreVerifyStatistics()
                findViewById<TextView>(R.id.tv_store_statistics).text = "店铺核销数量图"
                findViewById<TextView>(R.id.tv_name_tip).text = "日期"
            }
            3 -> {
                BaseActivity.setupToolbar(this, "店员核销统计", true)
                loadClerkVerifyStatistics()
                findViewById<TextView>(R.id.tv_store_statistics).text = "店员核销数量图"
                findViewById<TextView>(R.id.tv_name_tip).text = "姓名"
            }
        }
        //选择时间
        findViewById<TextView>(R.id.tv_store_select_time).text =
            TimeUtils.millis2String(startTime) + "~" + TimeUtils.millis2String(endTime)
        // timePickerView is lateinit and built only by initTimePicker below, which runs before any
        // click can arrive.
        findViewById<TextView>(R.id.tv_store_select_time).setOnClickListener {
            timePickerView.show()
        }
        //初始化TimePicker
        initTimePicker()
    }

    // Builds a year-month-day picker bounded below by the Calendar value set on startDate and
    // above by today.
    private fun initTimePicker() {
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        // Single-element array so the change listener and TimePickerViewListener share which field
        // is being edited: 0 for start, 1 for end. It shadows the position field inside this
        // method.
        val position = intArrayOf(0)
        startDate[2017, 0] = 1
        val now = TimeUtils.getNowDateString()
        val times = now.split("-").toTypedArray()
        // Today's date string is split on '-' and read as year, month, day; Calendar months are
        // zero-based, so a month part of 3 becomes index 2.
        endDate[Integer.parseInt(times[0]), Integer.parseInt(times[1]) - 1] =
            Integer.parseInt(times[2])
        // The select callback is empty: the range is committed only by the custom layout's finish
        // button.
        val pickerView = TimePickerBuilder(
            this,
            OnTimeSelectListener { date, v -> })
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setLayoutRes(
                R.layout.pickerview_custom_time,
                TimePickerViewListener(position)
            )
            .setTimeSelectChangeListener(object : OnTimeSelectChangeListener {
                // Writes the wheel's date into the field named by position[0], but only when
                // TimeUtils.comparisonDate accepts it against the other field. The end case passes
                // its arguments in the opposite order to the start case. If the check fails, the
                // field keeps its old text.
                override fun onTimeSelectChanged(date: Date) {
                    when {
                        position[0] == 0 && TimeUtils.comparisonDate(
                            etEndDate.text.toString(),
                            TimeUtils.date2String(date)
                        ) -> {
                            etStartDate.text = TimeUtils.date2String(date)
                        }
                        position[0] == 1 && TimeUtils.comparisonDate(
                            TimeUtils.date2String(date),
                            etStartDate.text.toString()
                        ) -> {
                            etEndDate.text = TimeUtils.date2String(date)
                        }
                    }
                }

            })
            .setDate(endDate)
            .isCyclic(false)
            .setRangDate(startDate, endDate)
            .setLabel("年", "月", "日", "", "", "")
            .build()
        timePickerView = pickerView
    }

    // Wires the custom picker layout: date fields, cancel, finish and the day/month toggle. Its
    // position property is the shared array from initTimePicker, so the finish handler has to
    // qualify the activity's own position field.
    private inner class TimePickerViewListener(private val position: IntArray) : CustomListener {
        override fun customLayout(v: View) {
            etStartDate = v.findViewById<TextView>(R.id.tv_start_date)
            etEndDate = v.findViewById<TextView>(R.id.tv_end_date)
            // Both fields start at today's date, and position[0] starts at 0, so wheel changes go
            // to the start field until the end field is tapped.
            etStartDate.text = TimeUtils.getNowDateString()
            etEndDate.text = TimeUtils.getNowDateString()
            v.findViewById<View>(R.id.tv_cancel).setOnClickListener {
                timePickerView.dismiss()
            }
            // Parses both fields, updates the range label, closes the picker and reloads with the
            // same position switch as onCreate. Adding 86,399,999 = 86,400,000 − 1 ms makes the
            // range cover the whole end day.
            v.findViewById<View>(R.id.tv_finish).setOnClickListener {
                //执行刷新
                startTime = TimeUtils.string2Millis(etStartDate.text.toString())
                //结束时间取结束日期的最后一毫秒
                endTime = TimeUtils.string2Millis(etEndDate.text.toString())+86399999L
                //设置选择时间
                findViewById<TextView>(R.id.tv_store_select_time).text =
                    TimeUtils.millis2String(startTime) + "~" + TimeUtils.millis2String(endTime)
                timePickerView.dismiss()
                when (this@StoreStatisticsNewActivity.position) {
                    0 -> {
                        loadStoreUploadStatistics()
                    }
                    1 -> {
                        loadClerkUploadStatistics()
                    }
                    2 -> {
                        loadStoreVerifyStatistics()
                    }
                    3 -> {
                        loadClerkVerifyStatistics()
                    }
                }
            }
            val rgDateSelect = v.findViewById<RadioGroup>(R.id.rg_date_select)
            // Checking the day button shows the day wheel and turns its label white. Any other
            // checked id hides the day wheel, leaving year and month only.
            rgDateSelect.setOnCheckedChangeListener { group, checkedId ->
                if (checkedId == v.findViewById<RadioButton>(R.id.rb_day_select).id) {
                    v.findViewById<RadioButton>(R.id.rb_day_select).setTextColor(
                        ContextCompat.getColor(this@StoreStatisticsNewActivity, R.color.white)
                    )
                    v.findViewById<RadioButton>(R.id.rb_month_select).setTextColor(
                        ContextCompat.getColor(
                            this@StoreStatisticsNewActivity,
                            R.color.color_333
                        )
                    )
                    v.findViewById<WheelView>(R.id.day).visibility = View.VISIBLE
                } else {
                    v.findViewById<RadioButton>(R.id.rb_day_select).setTextColor(
                        ContextCompat.getColor(
                            this@StoreStatisticsNewActivity,
                            R.color.color_333
                        )
                    )
                    v.findViewById<RadioButton>(R.id.rb_month_select).setTextColor(
                        ContextCompat.getColor(this@StoreStatisticsNewActivity, R.color.white)
                    )
                    v.findViewById<WheelView>(R.id.day).visibility = View.GONE
                }
            }
            // Tapping a field sends later wheel changes into it and highlights it in color0A8CFF
            // while dimming the other; the end field's handler mirrors this.
            etStartDate.setOnClickListener {
                position[0] = 0
                etStartDate.setTextColor(
                    ContextCompat.getColor(
                        this@StoreStatisticsNewActivity,
                        R.color.color0A8CFF
                    )
                )
                etEndDate.setTextColor(
                    ContextCompat.getColor(
                        this@StoreStatisticsNewActivity,
                        R.color.color_333
                    )
                )
            }
            etEndDate.setOnClickListener {
                etStartDate.setTextColor(
                    ContextCompat.getColor(
                        this@StoreStatisticsNewActivity,
                        R.color.color_333
                    )
                )
                etEndDate.setTextColor(
                    ContextCompat.getColor(
                        this@StoreStatisticsNewActivity,
                        R.color.color0A8CFF
                    )
                )
                position[0] = 1
            }
        }
    }

    // Sends the current range to loadTimeSummary. The bounds are attached only when both are
    // nonzero; otherwise PageTimeParams keeps its own defaults.
    private fun loadStoreUploadStatistics() {
        val pageTimeParams = PageTimeParams()
        pageTimeParams.authParams = authParams
        pageTimeParams.clientParams = clientParams
        if (startTime != 0L && endTime != 0L) {
            pageTimeParams.startTime = startTime
            pageTimeParams.endTime = endTime
        }
        presenter!!.loadTimeSummary(pageTimeParams)
    }

    // Same as loadStoreUploadStatistics, but calls loadTimeStats.
    private fun loadClerkUploadStatistics() {
        val pageTimeParams = PageTimeParams()
        pageTimeParams.authParams = authParams
        pageTimeParams.clientParams = clientParams
        if (startTime != 0L && endTime != 0L) {
            pageTimeParams.startTime = startTime
            pageTimeParams.endTime = endTime
        }
        presenter!!.loadTimeStats(pageTimeParams)
    }

    // Same as loadStoreUploadStatistics, but calls loadTimeDetails.
    private fun loadStoreVerifyStatistics() {
        val pageTimeParams = PageTimeParams()
        pageTimeParams.authParams = authParams
        pageTimeParams.clientParams = clientParams
        if (startTime != 0L && endTime != 0L) {
            pageTimeParams.startTime = startTime
            pageTimeParams.endTime = endTime
        }
        presenter!!.loadTimeDetails(pageTimeParams)
    }

    // Unlike the other three loaders, this one always copies startTime and endTime, even when
    // zero, then calls exportTimeStats.
    private fun loadClerkVerifyStatistics() {
        val pageTimeParams = PageTimeParams()
        pageTimeParams.authParams = authParams
        pageTimeParams.clientParams = clientParams
        pageTimeParams.startTime = startTime
        pageTimeParams.endTime = endTime
        presenter!!.exportTimeStats(pageTimeParams)
    }

    // Routes generic presenter errors to the same short toast.
    override fun showError(message: String) = showPersonalStatsError(message)

    override fun setPresenter(presenter: PersonalStatisticsPresenter) {
        this.presenter = presenter
    }

    // Lists every row, then sums the rfidCount, advancedCount and gpsPlusCount values into three
    // totals for the legend and chart. Per-row values of zero or below are skipped.
    override fun showSummaryStats(list: List<PersonalStatisticsDTO>) {
        personalStatisticsList = list
        findViewById<RecyclerView>(R.id.rl_store_list).layoutManager =
            LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rl_store_list).adapter =
            StoreStatisticsAdapter(this, personalStatisticsList)
        val rfidModel = ModelCountList()
        rfidModel.model = "普通备案"
        val advancedModel = ModelCountList()
        advancedModel.model = "高级备案"
        val gpsModel = ModelCountList()
        gpsModel.model = "GPS备案"
        for (i in personalStatisticsList.indices) {
            if (personalStatisticsList[i].rfidCount > 0) {
                rfidModel.count =
                    rfidModel.count + personalStatisticsList[i].rfidCount
            }
            if (personalStatisticsList[i].advancedCount > 0) {
                advancedModel.count =
                    advancedModel.count + personalStatisticsList[i].advancedCount
            }
            if (personalStatisticsList[i].gpsPlusCount > 0) {
                gpsModel.count =
                    gpsModel.count + personalStatisticsList[i].gpsPlusCount
            }
        }
        // Only positive totals are packed, in the fixed order rfid, advanced, gps, so slot i of
        // data_ matches legend row i. Example: totals 2, 0, 4 give data_ [2, 4, 0] and two legend
        // rows.
        var index = 0
        val modelList: MutableList<ModelCountList> = ArrayList()
        val data_ = LongArray(3)
        if (rfidModel.count > 0) {
            modelList.add(rfidModel)
            data_[index] = rfidModel.count
            index++
        }
        if (advancedModel.count > 0) {
            modelList.add(advancedModel)
            data_[index] = advancedModel.count
            index++
        }
        if (gpsModel.count > 0) {
            modelList.add(gpsModel)
            data_[index] = gpsModel.count
            index++
        }
        // With every total at zero, the legend and chart are cleared.
        this.findViewById<RecyclerView>(R.id.rl_store_brand).layoutManager =
            LinearLayoutManager(this)
        this.findViewById<RecyclerView>(R.id.rl_store_brand).adapter =
            StatisticsBrandAdapter(this, modelList)
        findViewById<AnnularChartView>(R.id.view_store_statistics).setData(data_)
    }

    // Lists every row, including those with zero counts, then makes one legend entry and chart
    // slot for each row with a positive count, labelled by its name. Example: counts 5, 0, 3 give
    // two legend rows and data_ starting 5, 3, with every other slot 0.
    override fun showTimeStats(list: List<PersonalStatisticsDTO>) {
        personalStatisticsList = list
        findViewById<RecyclerView>(R.id.rl_store_list).layoutManager =
            LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rl_store_list).adapter =
            StoreStatisticsAdapter(this, personalStatisticsList)
        val modelList: MutableList<ModelCountList> = ArrayList()
        // Slots are packed in modelList order, so chart slot i matches legend row i. The array
        // grows past 1000 slots when there are more rows.
        val data_ = LongArray(maxOf(1000, personalStatisticsList.size))
        for (i in personalStatisticsList.indices) {
            if (personalStatisticsList[i].count > 0) {
                val modelCountList = ModelCountList()
                modelCountList.model = personalStatisticsList[i].name
                modelCountList.count = personalStatisticsList[i].count.toLong()
                modelList.add(modelCountList)
                data_[modelList.size - 1] = modelCountList.count
            }
        }
        // As in showSummaryStats, the legend and chart are always replaced, even with an empty
        // list.
        this.findViewById<RecyclerView>(R.id.rl_store_brand).layoutManager =
            LinearLayoutManager(this)
        this.findViewById<RecyclerView>(R.id.rl_store_brand).adapter =
            StatisticsBrandAdapter(this, modelList)
        findViewById<AnnularChartView>(R.id.view_store_statistics).setData(data_)
    }
}
