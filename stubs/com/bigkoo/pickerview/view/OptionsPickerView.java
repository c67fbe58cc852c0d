// Stand-in for Android-PickerView OptionsPickerView (not served): up to three linked wheels; confirm hands the three positions to the listener.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final PickerOptions options;
    private final WheelView[] wheels = new WheelView[3];
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(PickerOptions options) {
        super(options.context);
        this.options = options;
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < 3; i++) {
            final int level = i;
            wheels[i] = new WheelView(context);
            wheels[i].setOnItemSelectedListener(index -> onPicked(level, index));
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        setContent(withButtons(row, options.titleText));
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        options1 = options1Items;
        options2 = options2Items;
        options3 = options3Items;
        setSelectOptions(0, 0, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        fill(0, options1, option1);
        fill(1, options2 == null ? null : at(options2, option1), option2);
        fill(2, options3 == null ? null : at(at(options3, option1), option2), option3);
    }

    private static <E> List<E> at(List<List<E>> lists, int index) {
        return index >= 0 && index < lists.size() ? lists.get(index) : Collections.<E>emptyList();
    }

    private void fill(int level, List<?> data, int position) {
        wheels[level].setVisibility(data == null ? View.GONE : View.VISIBLE);
        List<String> texts = new ArrayList<>();
        if (data != null) for (Object item : data) texts.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
        wheels[level].setItems(texts);
        wheels[level].setCurrentItem(position);
    }

    private void onPicked(int level, int index) {
        // Changing the first wheel resets the second and third to 0, and changing the second
        // resets the third. The library by default keeps their positions, clamped to the new
        // lists.
        int a = wheels[0].getCurrentItem(), b = level == 0 ? 0 : wheels[1].getCurrentItem(), c = level < 2 ? 0 : index;
        setSelectOptions(a, b, c);
    }

    @Override
    public void returnData() {
        // The View argument is always null here, whereas the library passes the clicked view.
        if (options.optionsSelectListener != null)
            options.optionsSelectListener.onOptionsSelect(wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), wheels[2].getCurrentItem(), null);
    }
}
