/*
 * Shows a dialog for entering an e-bicycle plate: a spinner of prefixes beside a text field that
 * keeps at most eight upper-case characters. On confirm, the callback gets the selected prefix
 * joined to the trimmed text. showDialog supplies a single prefix taken from the region, and show
 * also splits an existing plate back into its prefix and the rest.
 */
package com.pelnetro.operation.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.InputFilter;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.pelnetro.operation.config.RegionConfig;

/** Picks an e-bicycle plate number: the region's prefix and the characters typed after it. */
public class PlateSelectDialog {

    /**
     * Called only from the positive button; cancelling calls nothing.
     */
    public interface DialogImpl {
        void onConfirm(String value);
    }

    public static void showDialog(Activity activity, String currentPlate, DialogImpl impl) {
        // The prefix is the area name without "市", so an area "福州市" offers the single prefix "福州".
        show(activity, new String[]{RegionConfig.getAreaName().replace("市", "")}, currentPlate, impl);
    }

    static void show(Activity activity, String[] prefixes, String currentPlate, DialogImpl impl) {
        Spinner prefix = new Spinner(activity);
        prefix.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item, prefixes));
        EditText number = new EditText(activity);
        number.setSingleLine();
        number.setHint("车牌号码");
        // AllCaps runs before LengthFilter, so typed letters come out upper case and any ninth
        // character is dropped.
        number.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(8)});
        // The null check in the loop condition leaves both views at their defaults for a null
        // plate. The first matching prefix wins. If no prefix matches, the field stays empty.
        for (int i = 0; currentPlate != null && i < prefixes.length; i++) {
            if (currentPlate.startsWith(prefixes[i])) {
                prefix.setSelection(i);
                number.setText(currentPlate.substring(prefixes[i].length()));
                break;
            }
        }
        LinearLayout row = new LinearLayout(activity);
        row.addView(prefix);
        // Zero width with weight 1 gives the field all the width the spinner leaves.
        row.addView(number, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        new AlertDialog.Builder(activity).setTitle("请输入车牌号").setView(row)
                .setPositiveButton("确定", (dialog, which) ->
                        impl.onConfirm(prefix.getSelectedItem() + number.getText().toString().trim()))
                .setNegativeButton("取消", null)
                .show();
    }
}
