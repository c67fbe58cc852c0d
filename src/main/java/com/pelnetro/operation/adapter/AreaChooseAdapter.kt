/*
 * Lists city names and shows a check box only beside the city equal to the selected one, which is
 * set from outside through setSelectedCity.
 */
package com.pelnetro.operation.adapter

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import com.pelnetro.operation.R
import com.pelnetro.operation.widget.CommonAdapter
import com.pelnetro.operation.widget.CommonViewHolder

class AreaChooseAdapter(context: Context, cityList: List<String>) : CommonAdapter<String>(context, cityList) {
    override fun getLayoutId(position: Int): Int {
        return R.layout.item_choose_area
    }

    override fun convert(holder: CommonViewHolder, city: String, position: Int) {
        val mTvArea = holder.getView<TextView>(R.id.tvArea)
        mTvArea.text = city
        // Compared by string equality, so duplicate names are all checked, and a null selection
        // matches no city.
        if(selectedCity == city)
        {
            val mCheckBox = holder.getView<CheckBox>(R.id.checkbox)
            mCheckBox.visibility = View.VISIBLE
        }
        else
        {
            // Both branches set visibility, so each row's check box depends only on its own city.
            holder.getView<CheckBox>(R.id.checkbox).visibility = View.GONE
        }
    }

    private var selectedCity: String? = null

    /**
     * Does not redraw rows, so the check moves only when rows are bound again.
     */
    fun setSelectedCity(curCity: String) {
        selectedCity = curCity
    }
}
