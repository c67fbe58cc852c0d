/*
 * Styles an MPAndroidChart LineChart as a single white line and feeds it entries with weekday
 * names on the x axis. initChart sets the chart's look and needs no data. notifyDataSetChanged
 * installs an x-axis label formatter and then passes the entries to setChartData, which either
 * reuses the chart's first data set or builds and styles a new one. The labels come from
 * xValuesProcess, which names the seven days ending today, so each entry's x value works as an
 * index from 0 to 6. Apart from three public static ints, the class keeps no state.
 */
package com.pelnetro.operation.util;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.Calendar;
import java.util.List;

public class ChartUtils {

    /**
     * These are codes passed as valueType to notifyDataSetChanged. xValuesProcess does not branch
     * on them, so every code gives the same weekday labels.
     */
    public static int weekValue = 1;
    public static int monthValue = 2;
    public static int dayValue = 0;

    /**
     * 初始化曲线图表
     *
     * @param mLineChart mLineChart
     */
    public static LineChart initChart(LineChart mLineChart) {
        //设置描述文本
        mLineChart.getDescription().setEnabled(false);
        //无数据显示
        mLineChart.setNoDataText("暂无数据");

        //不绘制网格背景
        mLineChart.setDrawGridBackground(false);

        //不可缩放
        mLineChart.setScaleEnabled(false);

        //Y轴右侧样式
        YAxis rightAxis = mLineChart.getAxisRight();
        //隐藏右侧Y轴
        rightAxis.setEnabled(false);

        //图例样式，不显示
        mLineChart.getLegend().setEnabled(false);

        // The negative extra left offset works together with the left axis's 30f X offset below to
        // place the y labels against the plot, so change the two together.
        mLineChart.setExtraLeftOffset(-15);

        //设置x轴
        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setDrawAxisLine(false);
        //设置x轴的位置(默认在上方)
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //设置x的轴字体颜色为白色
        xAxis.setTextColor(Color.WHITE);
        //设置x的轴字体的大小
        xAxis.setTextSize(12f);
        xAxis.setGridColor(Color.parseColor("#30FFFFFF"));
        // A negative Y offset moves the bottom labels upward, closer to the plot area.
        xAxis.setYOffset(-12f);

        YAxis leftAxis = mLineChart.getAxisLeft();
        leftAxis.setDrawAxisLine(false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);//设置y轴的文字在轴外侧
        leftAxis.setDrawGridLines(false);

        leftAxis.setTextColor(Color.WHITE);//Y轴字体颜色
        leftAxis.setTextSize(12f);

        leftAxis.setXOffset(30f);
        leftAxis.setYOffset(-3f);

        // Fixing the minimum at zero keeps the y axis starting at 0 even when every value is
        // large.
        leftAxis.setAxisMinimum(0f);

        mLineChart.invalidate();    // 刷新、重绘
        return mLineChart;
    }


    /**
     * 显示
     *
     * @param mLineChart mLineChart
     * @param entryList  entryList
     * @param valueType 图表的X轴的值枚举值
     */
    public static void notifyDataSetChanged(LineChart mLineChart, List<Entry> entryList, final int valueType) {
        //设置X轴显示的值
        XAxis xAxis = mLineChart.getXAxis();
        // The chart calls the formatter for each label at draw time, and each call rebuilds the
        // weekday array from the current date. value is cut to an int and used as an index, so
        // entry x values must stay within 0 to 6, the seven slots of the array.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return xValuesProcess(valueType)[(int) value];
            }
        });
        mLineChart.invalidate();
        setChartData(mLineChart, entryList);
    }

    /**
     * 初始化数据和样式
     */
    public static void setChartData(LineChart mLineChart, List<Entry> entryList) {
        LineDataSet mLineDataSet;
        // Checking the data set count as well as the data means a LineData with no sets goes to
        // the new-line branch, because there would be no set at index 0 to reuse.
        if (mLineChart.getData() != null && ((LineData) mLineChart.getData()).getDataSetCount() > 0) {
            //如果原来有线，就还用原来线
            mLineDataSet = ((LineDataSet) ((LineData) mLineChart.getData()).getDataSetByIndex(0));
            //替换List中所有的元素
            mLineDataSet.setValues(entryList);

            //通知数据更新
            ((LineData) mLineChart.getData()).notifyDataChanged();
            // Both notifies are needed: LineData recomputes its min and max from the new entries,
            // and the chart then recalculates its axes from those values.
            mLineChart.notifyDataSetChanged();
        } else {
            // On first use the line is created and styled here; later calls keep this styling
            // because they only replace its values.
            mLineDataSet = new LineDataSet(entryList, "");//设置名字

            // 设置线条颜色
            mLineDataSet.setColor(Color.parseColor("#FFFFFF"));

            //贝塞尔曲线
            mLineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);

            mLineDataSet.setDrawCircles(false);
            mLineDataSet.setDrawValues(false);
            mLineDataSet.setHighlightEnabled(false);

            LineData lineData = new LineData(mLineDataSet);
            mLineChart.setData(lineData);//显示线
            //刷新数据
            mLineChart.invalidate();
        }
    }

    /**
     * 图表X轴中X值的逻辑实现，返回以今天结尾的最近七天的星期名称
     * @param valueType 图表的X轴的值枚举值
     * @return 最近七天的星期名称
     */
    private static String[] xValuesProcess(int valueType) {
        String[] weeks = new String[]{"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        String[] values = new String[7];
        Calendar calendar = Calendar.getInstance();
        int currentDay = calendar.get(Calendar.DAY_OF_WEEK);
        // The array is filled from the end, starting with today. For example, if today is
        // Wednesday (DAY_OF_WEEK 4), indexes 6 down to 3 get 周三, 周二, 周一 and 周日. Sunday's value of
        // 1 then wraps to 7, so indexes 2 down to 0 get 周六, 周五 and 周四.
        for (int i = 6; i >= 0; i--) {
            values[i] = weeks[currentDay - 1];
            if (currentDay == 1) {
                currentDay = 7;
            } else {
                currentDay--;
            }
        }
        return values;
    }
}
