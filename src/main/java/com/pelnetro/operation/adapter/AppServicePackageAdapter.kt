/*
 * Feeds a list of service package records to a list view, one row per record showing only the
 * record's name. The adapter keeps the context and list it was built with and reads them on each
 * call.
 */
package com.pelnetro.operation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.pelnetro.operation.R
import com.pelnetro.operation.entity.result.AppServicePackageListDTO

class AppServicePackageAdapter(context: Context,dataList:List<AppServicePackageListDTO>):BaseAdapter(){
    private val mContext = context
    private val mData = dataList

    override fun getCount(): Int {
        return mData.size
    }

    /**
     * Returns null for every position, so row data is reached only through getView.
     */
    override fun getItem(position: Int): Nothing? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // Inflates a fresh row on each call without using convertView.
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_app_service_package,parent,false)
        view.findViewById<TextView>(R.id.tv_item_title).text = mData[position].name
        return view
    }
}
