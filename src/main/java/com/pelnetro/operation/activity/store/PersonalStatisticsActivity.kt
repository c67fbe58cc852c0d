/*
 * Shows upload or verification counts over a date range as a three-line chart (rfidCount,
 * advancedCount, gpsPlusCount per entry), a scrolling list and three totals. The type passed in
 * the launching intent picks the toolbar title, the chart heading and which presenter request
 * loadData sends. initView sets a default range ending now and builds the chart and the date-range
 * picker. The presenter answers through the PersonalStatisticsView callbacks; the personal and
 * summary results both go to showStatistics, which fills the list, the totals and the chart. The
 * picker's confirm button rewrites startTime and endTime, the state shared by every request, and
 * then reloads.
 */
package com.pelnetro.operation.activity.store

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.ColorTemplate
import com.pelnetro.common_library.TimeUtils
import com.pelnetro.common_library.ToastUtils
import com.pelnetro.operation.R
import com.pelnetro.operation.activity.BaseActivity
import com.pelnetro.operation.adapter.PersonalStatisticsAdapter
import com.pelnetro.operation.entity.PageTimeParams
import com.pelnetro.operation.entity.PersonalStatisticsParams
import com.pelnetro.operation.entity.result.PersonalStatisticsDTO
import com.pelnetro.operation.presenter2.PersonalStatisticsPresenter
import com.pelnetro.operation.presenter2.PersonalStatisticsPresenterImpl
import com.pelnetro.operation.presenter2.PersonalStatisticsView
import com.pelnetro.operation.widget.MyMarkerView
import kotlinx.android.synthetic.main.activity_personal_statistics.*
import java.util.Calendar
import java.util.Date

/**
 * 个人统计以及分页统计界面
 *
 */
class PersonalStatisticsActivity : BaseActivity(), OnChartValueSelectedListener, PersonalStatisticsView {
    /**
     * Created in onCreate and replaceable through setPresenter; every load uses it with !!, so it
     * must be set before loadData runs.
     */
    private var presenter: PersonalStatisticsPresenter? = null
    /**
     * Read once in onCreate; values other than 0 to 3 leave the title unset and make loadData send
     * nothing.
     */
    private var statisticsType: Int = 0 // 类型:0、个人上传数量统计，1、个人核销数量统计 2、店铺上传数量统计 3、店铺核销数量统计
    /**
     * Assigned only in showStatistics, so it must not be read before the first result arrives.
     */
    private lateinit var personalStatisticsList: List<PersonalStatisticsDTO>
    /**
     * This and the next two data sets are rebuilt from scratch on every renderChart call.
     */
    private lateinit var rfidDataSet: LineDataSet
    private lateinit var advancedDataSet: LineDataSet
    private lateinit var gpsDataSet: LineDataSet
    /**
     * Assigned at the end of setupTimePicker; the range label's click listener and the picker's
     * buttons depend on it.
     */
    private lateinit var timePickerView: TimePickerView
    /**
     * Both date fields are bound inside the picker's customLayout callback and hold TimeUtils date
     * strings that the confirm button parses back into millis.
     */
    private lateinit var etStartDate: TextView
    private lateinit var etEndDate: TextView
    /**
     * Epoch millis; 0 means unset, and the request builders then send no range at all.
     */
    private var startTime: Long = 0
    private var endTime: Long = 0

    private fun initView() {
        endTime = System.currentTimeMillis()
        // 60000 * 60 * 24 * 6 = 518,400,000 ms, which is six days, so the default range runs from
        // this clock time six days ago up to now.
        startTime = endTime - (60000 * 60 * 24 * 6L)
        tv_personal_select_time.text = TimeUtils.millis2String(startTime) + "~" + TimeUtils.millis2String(endTime)
        // The picker is built later in this method, so by the time a tap can arrive timePickerView
        // is initialised.
        tv_personal_select_time.setOnClickListener{
            timePickerView.show()
        }
        setupChart()
        setupTimePicker()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_personal_statistics)
        // The activity passes itself as the view, so results come back through the override
        // callbacks below.
        presenter = PersonalStatisticsPresenterImpl(this, this@PersonalStatisticsActivity)
        // Runs before the type is read, so the default range is already in place when loadData
        // sends the first request.
        initView()
        val bundle = intent.extras
        // Throws if the intent has no extras; if the key is missing, getInt returns 0, which means
        // personal uploads.
        statisticsType = bundle!!.getInt("KEY_PersonalStatistics_Type")
        when (statisticsType) {
            0 -> {
                setupToolbar(this, "个人上传统计", true)
                tv_personal_statistics.text = "个人上传数量趋势图"
            }
            1 -> {
                setupToolbar(this, "个人核销统计", true)
                tv_personal_statistics.text = "个人核销数量趋势图"
            }
            2 -> {
                setupToolbar(this, "店铺上传统计", true)
                tv_personal_statistics.text = "店铺上传数量趋势图"
            }
            3 -> {
                setupToolbar(this, "店铺核销统计", true)
                tv_personal_statistics.text = "店铺核销数量趋势图"
            }
        }
        // The first request uses the default seven-day range set in initView.
        loadData()
    }

    private fun setupChart() {
        // 配置数据图表
        lc_ps_chart.onChartValueSelectedListener = this
        lc_ps_chart.description.setEnabled(false)

        // 是否可以触摸，如为false，则不能拖动，缩放等
        lc_ps_chart.setTouchEnabled(true)

        // 拖拽
        lc_ps_chart.dragDecelerationFrictionCoef = 0.9f

        // 是否可以拖拽
        lc_ps_chart.setDragEnabled(true)

        // 是否可以缩放，x和y轴
        lc_ps_chart.setScaleEnabled(true)

        lc_ps_chart.setDrawGridBackground(false)
        lc_ps_chart.setHighlightPerDragEnabled(true)

        // 是否两个轴可以一起缩放
        lc_ps_chart.setPinchZoom(true)

        lc_ps_chart.setBackgroundColor(Color.WHITE)

        // 进入动画
        lc_ps_chart.animateX(1500)

        val markerView = MyMarkerView(this, R.layout.custom_marker_view)
        markerView.setChartView(lc_ps_chart)
        lc_ps_chart.marker = markerView

        val l = lc_ps_chart.legend

        // 关于图注的设置
        l.setForm(Legend.LegendForm.LINE)
        l.setTextSize(11f)
        l.setTextColor(Color.DKGRAY)
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM)
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT)
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL)
        l.setDrawInside(false)

        // 配置X坐标轴
        val xAxis = lc_ps_chart.xAxis
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis.setTextSize(6f)
        xAxis.setTextColor(Color.DKGRAY)
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(false)
        // Keeps x labels on whole numbers, which matches renderChart's formatter that reads the
        // list at value.toInt().
        xAxis.setGranularity(1f)


        // axis 值域设置
        val leftAxis = lc_ps_chart.axisLeft
        leftAxis.setTextColor(Color.DKGRAY)
        // Placeholder ceiling; renderChart replaces it with the largest count plus 10.
        leftAxis.setAxisMaximum(10f)
        leftAxis.setAxisMinimum(0f)
        leftAxis.setDrawGridLines(true)
        leftAxis.setGranularityEnabled(true)

        // 右侧Y轴
        val rightAxis = lc_ps_chart.axisRight
        // White labels on the white background set above, with a fixed 0..0 range, so the right
        // axis shows no visible scale.
        rightAxis.setTextColor(Color.WHITE)
        rightAxis.setAxisMaximum(0f)
        rightAxis.setAxisMinimum(0f)
        rightAxis.setDrawGridLines(false)
        rightAxis.setDrawZeroLine(false)
        rightAxis.setGranularityEnabled(false)
    }
    private fun setupTimePicker() {

        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        // Captured by the listeners below: 0 means wheel changes go to the start field, 1 means
        // they go to the end field.
        var pickerMode = 0
        // Calendar months are zero-based, so this is 1 January 2017, the earliest selectable date.
        startDate.set(2017, 0, 1)

        // Today's date string is split on '-' and its first three parts are parsed as year, month
        // and day; the month is reduced by one for Calendar.
        val info= TimeUtils.getNowDateString().split("-")
        // 获取系统的日期
        // 年
        val year = info[0].toInt()
        // 月
        val month = info[1].toInt() - 1
        // 日
        val day = info[2].toInt()
        // Today is both the upper bound and the initial wheel position.
        endDate.set(year, month, day)
        // 时间选择器
        val pvTime = TimePickerBuilder(this, EmptyDateSelectListener)
                // 年月日时分秒 的显示与否
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setLayoutRes(R.layout.pickerview_custom_time, object : CustomListener {
                    // 显示自定义布局
                    override fun customLayout(v: android.view.View) {
                        // Both fields start at today, so with no change the confirmed range is a
                        // single day.
                        etStartDate = v.findViewById<android.widget.TextView>(R.id.tv_start_date)
                        etEndDate = v.findViewById<android.widget.TextView>(R.id.tv_end_date)
                        etStartDate.text = TimeUtils.getNowDateString()
                        etEndDate.text = TimeUtils.getNowDateString()
                        // 取消按钮
                        val tvCancel = v.findViewById<android.widget.TextView>(R.id.tv_cancel)
                        // Cancel closes the picker and keeps the current range.
                        tvCancel.setOnClickListener { timePickerView.dismiss() }
                        // 确定按钮
                        val tvFinish = v.findViewById<android.widget.TextView>(R.id.tv_finish)
                        // Confirm converts both texts to millis, refreshes the label and reloads
                        // with the new range.
                        tvFinish.setOnClickListener {
                            startTime = TimeUtils.string2Millis(etStartDate.text.toString())
                            // Adds 86,399,999 ms so that, when string2Millis gives the start of
                            // that day, the end covers the day up to its last millisecond.
                            endTime = TimeUtils.string2Millis(etEndDate.text.toString()) + (60000 * 60 * 24 - 1)
                            tv_personal_select_time.text = TimeUtils.millis2String(startTime) + "~" + TimeUtils.millis2String(endTime)
                            timePickerView.dismiss()
                            loadData()
                        }
                        // 切换年月日
                        val btnSelectYear = v.findViewById<android.widget.RadioGroup>(R.id.rg_date_select)
                        // Checking the day button shows the day wheel; checking the other button
                        // hides it. The two buttons' text colours swap in both cases.
                        btnSelectYear.setOnCheckedChangeListener { _, checkedId ->
                            if (checkedId == v.findViewById<android.widget.RadioButton>(R.id.rb_day_select).id) {
                                v.findViewById<android.widget.RadioButton>(R.id.rb_day_select).setTextColor(ContextCompat.getColor(this@PersonalStatisticsActivity, R.color.white))
                                v.findViewById<android.widget.RadioButton>(R.id.rb_month_select).setTextColor(ContextCompat.getColor(this@PersonalStatisticsActivity, R.color.base_color))
                                v.findViewById<com.contrarywind.view.WheelView>(R.id.day).visibility = View.VISIBLE
                            } else {
                                v.findViewById<android.widget.RadioButton>(R.id.rb_day_select).setTextColor(ContextCompat.getColor(this@PersonalStatisticsActivity, R.color.base_color))
                                v.findViewById<android.widget.RadioButton>(R.id.rb_month_select).setTextColor(ContextCompat.getColor(this@PersonalStatisticsActivity, R.color.white))
                                v.findViewById<com.contrarywind.view.WheelView>(R.id.day).visibility = View.GONE
                            }
                        }
                        // 前往开始日期page
                        etStartDate.setOnClickListener {
                            pickerMode = 0
                            etStartDate.setTextColor(ContextCompat.getColor(this@PersonalStatisticsActivity, R.color.colorAccent))
                            etEndDate.setTextColor(ContextCompat.getColor(this@PersonalStatisticsActivity, R.color.base_color))
                        }
                        // 前往结束日期page
                        etEndDate.setOnClickListener {
                            etStartDate.setTextColor(ContextCompat.getColor(this@PersonalStatisticsActivity, R.color.base_color))
                            etEndDate.setTextColor(ContextCompat.getColor(this@PersonalStatisticsActivity, R.color.colorAccent))
                            pickerMode = 1
                        }
                    }
                })
                .setTimeSelectChangeListener(object : OnTimeSelectChangeListener {
                    override fun onTimeSelectChanged(date: Date?) {
                        // Both branches pass the end candidate first and the start candidate
                        // second to comparisonDate; when it returns false, the wheel change is
                        // dropped and the field keeps its text.
                        if (pickerMode == 0 && TimeUtils.comparisonDate(etEndDate.text.toString(), TimeUtils.date2String(date))) {
                            etStartDate.text = TimeUtils.date2String(date)
                        } else if (pickerMode == 1 && TimeUtils.comparisonDate(TimeUtils.date2String(date), etStartDate.text.toString())) {
                            etEndDate.text = TimeUtils.date2String(date)
                        }
                    }
                })
                // 设置选中的日期
                .setDate(endDate)
                // 是否循环滚动
                .isCyclic(false)
                .setRangDate(startDate, endDate)
                // 设置空字符串以隐藏单位提示   hide label
                .setLabel("年", "月", "日", "", "", "")
        // Built once and reused; every show reopens the same picker with the fields as last left.
        timePickerView = pvTime.build()
    }

    private fun renderChart(list: List<PersonalStatisticsDTO>) {
        // Integer division before the float conversion: for example, 30 entries give 5f, a
        // horizontal zoom that shows about six points at a time.
        val disLineSize = (list.size / 6).toFloat()
        lc_ps_chart.zoom(disLineSize, 1f, 0f, 0f)
        // Maps each x index back to that entry's dateTime label and returns an empty string
        // outside the list.
        lc_ps_chart.xAxis.setValueFormatter(object : IAxisValueFormatter {
            override fun getFormattedValue(value: Float, axis: AxisBase): String {
                val i = value.toInt()
                return if (list.size > i && i >= 0) list[i].dateTime else ""
            }
        })
        // One maximum shared across all three series, so the left axis fits the highest of them.
        var maxData = 0
        val rfidList = ArrayList<Entry>()
        for (k in list.indices) {
            val rfidCount = list[k].rfidCount
            if (maxData < rfidCount) maxData = rfidCount
            val entry = Entry(k.toFloat(), rfidCount.toFloat())
            rfidList.add(entry)
        }
        val advancedList = ArrayList<Entry>()

        for (k in list.indices) {
            val advancedCount = list[k].advancedCount
            if (maxData < advancedCount) maxData = advancedCount
            val entry = Entry(k.toFloat(), advancedCount.toFloat())
            advancedList.add(entry)
        }
        val gpsList = ArrayList<Entry>()
        for (k in list.indices) {
            val gpsCount = list[k].gpsPlusCount
            if (maxData < gpsCount) maxData = gpsCount
            val entry = Entry(k.toFloat(), gpsCount.toFloat())
            gpsList.add(entry)
        }
        // For example, a largest count of 37 sets the ceiling to 47, leaving headroom above the
        // top point.
        lc_ps_chart.axisLeft.setAxisMaximum(maxData + 10f)

        // A null label means the series has no legend text; the three series differ only by
        // colour: blue, orange and green.
        rfidDataSet = LineDataSet(rfidList, null)
        rfidDataSet.setAxisDependency(YAxis.AxisDependency.LEFT)
        rfidDataSet.setColor(ColorTemplate.getHoloBlue())
        rfidDataSet.setCircleColor(Color.GRAY)
        rfidDataSet.setLineWidth(2f)
        rfidDataSet.setCircleRadius(3f)
        rfidDataSet.setFillAlpha(65)
        rfidDataSet.setFillColor(ColorTemplate.getHoloBlue())
        rfidDataSet.setDrawCircleHole(false)


        advancedDataSet = LineDataSet(advancedList, null)
        advancedDataSet.setAxisDependency(YAxis.AxisDependency.LEFT)
        advancedDataSet.setColor(Color.rgb(249, 137, 40))
        advancedDataSet.setCircleColor(Color.GRAY)
        advancedDataSet.setLineWidth(2f)
        advancedDataSet.setCircleRadius(3f)
        advancedDataSet.setFillAlpha(65)
        advancedDataSet.setFillColor(ColorTemplate.colorWithAlpha(Color.rgb(249, 137, 40), 200))
        advancedDataSet.setDrawCircleHole(false)


        gpsDataSet = LineDataSet(gpsList, null)
        gpsDataSet.setAxisDependency(YAxis.AxisDependency.LEFT)
        gpsDataSet.setColor(Color.GREEN)
        gpsDataSet.setCircleColor(Color.GRAY)
        gpsDataSet.setLineWidth(2f)
        gpsDataSet.setCircleRadius(3f)
        gpsDataSet.setFillAlpha(65)
        gpsDataSet.setFillColor(ColorTemplate.colorWithAlpha(Color.GREEN, 200))
        gpsDataSet.setDrawCircleHole(false)

        // Series order is rfid, advanced, then gps; showStatistics iterates them in this order.
        val data = LineData(rfidDataSet, advancedDataSet, gpsDataSet)
        data.setValueTextColor(Color.GRAY)
        data.setValueTextSize(9f)
        lc_ps_chart.data = data
    }

    /**
     * 分页加载统计
     */
    private fun loadPagedStatistics() {
        // Unlike the personal requests, the paged ones carry authParams and clientParams from
        // BaseActivity.
        val params = PageTimeParams()
        params.setAuthParams(authParams)
        params.setClientParams(clientParams)
        if (startTime != 0L && endTime != 0L) {
            params.setStartTime(startTime)
            params.setEndTime(endTime)
        }
        presenter!!.loadTimeDetails(params)
    }

    /**
     * 加载数据
     */
    private fun loadData() {
        // Types 0 and 1 use the personal parameters; 2 asks for the time summary and 3 for the
        // time details.
        when (statisticsType) {
            0 -> fetchStatistics(0)
            1 -> fetchStatistics(1)
            2 -> loadPagedRecords()
            3 -> loadPagedStatistics()
        }
    }

    /**
     * 显示个人统计数据
     */
    @SuppressLint("SetTextI18n")
    private fun showStatistics(list: List<PersonalStatisticsDTO>) {
        // An empty result is shown too: an empty list, zero totals and an empty chart.
        personalStatisticsList = list

        // The adapter and layout manager are replaced on every result, not updated in place.
        rl_personal_list.layoutManager = LinearLayoutManager(this)
        rl_personal_list.adapter = PersonalStatisticsAdapter(this, personalStatisticsList)

        val values = ArrayList<Entry>()
        var rfidCount = 0
        var advancedCount = 0
        var gpsCount = 0
        for (data in personalStatisticsList) {
            val entry = Entry()
            entry.setY(data.count.toFloat())
            // Totals are summed per series over the whole list; an empty list leaves all three at
            // 0.
            rfidCount += data.rfidCount
            advancedCount += data.advancedCount
            gpsCount += data.gpsPlusCount
            values.add(entry)
        }
        tv_personal_record.text = "普通备案  $rfidCount"
        tv_personal_record_gaoji.text = "高级备案  $advancedCount"
        tv_personal_record_gps.text = "GPS备案  $gpsCount"
        // Must run before the cast below, since it is what assigns the chart data.
        renderChart(personalStatisticsList)

        val set = lc_ps_chart.data as LineData
        set.dataSets.forEach {
            it as LineDataSet
            // renderChart has just built new sets, so each toggle acts on their initial settings
            // and gives the same values and line mode on every load.
            it.setDrawValues(!it.isDrawValuesEnabled)
            it.setMode(if (it.mode == LineDataSet.Mode.CUBIC_BEZIER) {
                LineDataSet.Mode.LINEAR
            } else {
                LineDataSet.Mode.CUBIC_BEZIER
            })
        }
        // Forces a redraw after the settings changed on the existing data sets.
        lc_ps_chart.invalidate()
    }

    /**
     * 获取个人的统计数据
     *       +  0 - 个人上传
     *       +  1 - 个人核销
     */
    private fun fetchStatistics(type: Int) {
        // The range is sent only when both ends are non-zero, as in the paged requests.
        val params = PersonalStatisticsParams()
        if (startTime != 0L && endTime != 0L) {
            params.setStartTime(startTime)
            params.setEndTime(endTime)
        }
        // Type 0 goes to exportPersonalStats; every other value goes to loadPersonalStats.
        if (type == 0) {
            presenter!!.exportPersonalStats(params)
        } else {
            presenter!!.loadPersonalStats(params)
        }
    }

    override fun onNothingSelected() {
        Log.i("Nothing selected", "Nothing selected.")
    }

    /**
     * Only logs the selected entry, the visible x range and the chart's x and y extents; nothing
     * on screen changes.
     */
    override fun onValueSelected(e: Entry?, h: Highlight?) {
        Log.i("Entry selected", e.toString())
        val data = lc_ps_chart.lowestVisibleX
        val data2 = lc_ps_chart.highestVisibleX
        Log.i("LOW HIGH", "low: $data, high: $data2")
        val data3 = lc_ps_chart.xChartMin
        val data4 = lc_ps_chart.xChartMax
        val data5 = lc_ps_chart.yChartMin
        val data6 = lc_ps_chart.yChartMax
        Log.i("MIN MAX", "xMin: $data3, xMax: $data4, yMin: $data5, yMax: $data6")
    }

    /**
     * Replaces the presenter set in onCreate; later loads go to the new one.
     */
    override fun setPresenter(presenter: PersonalStatisticsPresenter) {
        this.presenter = presenter
    }

    /**
     * Personal results, for types 0 and 1, take the same display path as summary results.
     */
    override fun showPersonalStats(list: List<PersonalStatisticsDTO>) {
        showStatistics(list)
    }

    /**
     * Both error callbacks only show a short toast and leave the current chart and list as they
     * are.
     */
    override fun showPersonalStatsError(msg: String) {
        ToastUtils.showShort(msg)
    }

    override fun showError(message: String) {
        ToastUtils.showShort(message)
    }

    /**
     * 分页加载记录
     */
    private fun loadPagedRecords() {
        // Same parameters as loadPagedStatistics; the answer arrives through showSummaryStats.
        val params = PageTimeParams()
        params.setAuthParams(authParams)
        params.setClientParams(clientParams)
        if (startTime != 0L && endTime != 0L) {
            params.setStartTime(startTime)
            params.setEndTime(endTime)
        }
        presenter!!.loadTimeSummary(params)
    }

    /**
     * Summary results use the same list, totals and chart path as personal results.
     */
    override fun showSummaryStats(list: List<PersonalStatisticsDTO>) {
        showStatistics(list)
    }

    override fun showTimeStats(list: List<PersonalStatisticsDTO>) {
    }

    /**
     * The builder requires a select listener, but the range is applied by the custom confirm
     * button, so this one does nothing.
     */
    private object EmptyDateSelectListener : OnTimeSelectListener {
        override fun onTimeSelect(date: Date?, v: View?) {
        }
    }

    companion object
}
