/*
 * Backs a plain list adapter of bank cards. For each position it inflates item_bank_card and shows
 * the account name followed by a shortened account string from NSStringUtils.
 */
package com.pelnetro.operation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.pelnetro.operation.R
import com.pelnetro.operation.entity.result.BandCardDTO
import com.pelnetro.operation.util.NSStringUtils

class WithdrawalAdapter(context: Context, dataList: List<BandCardDTO>) :
        BaseAdapter() {

    private val mData: List<BandCardDTO>
    private val mContext: Context

    init {
        this.mData = dataList
        this.mContext = context
    }

    /**
     * No item object is returned, so callers must look the card up by position in their own list.
     */
    override fun getItem(position: Int): Nothing? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    override fun getCount(): Int {
        return mData.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val inflate = LayoutInflater.from(mContext).inflate(R.layout.item_bank_card, parent, false)
        // The account is passed to NSStringUtils with length 4. The result is appended directly
        // after accountName, with no separator.
        val s = NSStringUtils.stringAccountShowEndLength(mData.get(position).account, 4)
        inflate.findViewById<TextView>(R.id.tv_item_title).text = mData.get(position).accountName + s
        return inflate
    }
}
