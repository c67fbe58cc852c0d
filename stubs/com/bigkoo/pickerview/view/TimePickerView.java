// Stand-in for Android-PickerView TimePickerView (not served): wheels for year..second inside the app's layout (ids year, month, day, hour, min, second) or a plain one.
package com.bigkoo.pickerview.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] IDS = {"year", "month", "day", "hour", "min", "second"};
    private final PickerOptions options;
    private final WheelView[] wheels = new WheelView[6];
    private final Calendar date = Calendar.getInstance();

    public TimePickerView(PickerOptions options) {
        super(options.context);
        this.options = options;
        if (options.date != null) date.setTimeInMillis(options.date.getTimeInMillis());
        View root;
        if (options.layoutRes != 0) {
            root = LayoutInflater.from(context).inflate(options.layoutRes, null);
            for (int i = 0; i < 6; i++) {
                int id = context.getResources().getIdentifier(IDS[i], "id", context.getPackageName());
                if (id != 0) wheels[i] = root.findViewById(id);
            }
        } else {
            LinearLayout row = new LinearLayout(context);
            for (int i = 0; i < 6; i++) {
                wheels[i] = new WheelView(context);
                row.addView(wheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            }
            root = withButtons(row, "");
        }
        for (int i = 0; i < 6; i++) {
            if (wheels[i] == null) continue;
            final int field = i;
            wheels[i].setCyclic(options.cyclic);
            wheels[i].setLabel(options.labels[i]);
            wheels[i].setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            wheels[i].setOnItemSelectedListener(index -> onPicked(field, index));
        }
        fill();
        setContent(root);
        if (options.customListener != null) options.customListener.customLayout(root);
    }

    private int low(int i) {
        if (i == 0) return options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900;
        return i == 2 ? 1 : 0;
    }

    private int high(int i) {
        if (i == 0) return options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100;
        if (i == 1) return 11;
        if (i == 2) return date.getActualMaximum(Calendar.DAY_OF_MONTH);
        return i == 3 ? 23 : 59;
    }

    private void fill() {
        for (int i = 0; i < 6; i++) {
            if (wheels[i] == null) continue;
            List<String> items = new ArrayList<>();
            for (int v = low(i); v <= high(i); v++) items.add(String.valueOf(i == 1 ? v + 1 : v));
            wheels[i].setItems(items);
            wheels[i].setCurrentItem(date.get(FIELDS[i]) - low(i));
        }
    }

    private void onPicked(int i, int index) {
        int value = low(i) + index;
        if (i < 2) {
            int day = date.get(Calendar.DAY_OF_MONTH);
            date.set(Calendar.DAY_OF_MONTH, 1);
            date.set(FIELDS[i], value);
            date.set(Calendar.DAY_OF_MONTH, Math.min(day, date.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            date.set(FIELDS[i], value);
        }
        // Only the year wheel follows the range. Months and days always span the whole year and
        // month, and a pick outside the range is pulled back to startDate or endDate. The library
        // instead narrows those wheels in the first and last year of the range.
        if (options.startDate != null && date.before(options.startDate)) date.setTimeInMillis(options.startDate.getTimeInMillis());
        if (options.endDate != null && date.after(options.endDate)) date.setTimeInMillis(options.endDate.getTimeInMillis());
        fill();
        if (options.timeSelectChangeListener != null) options.timeSelectChangeListener.onTimeSelectChanged(date.getTime());
    }

    @Override
    public void returnData() {
        // The View argument is always null here, whereas the library passes the clicked view.
        if (options.timeSelectListener != null) options.timeSelectListener.onTimeSelect(date.getTime(), null);
    }
}
