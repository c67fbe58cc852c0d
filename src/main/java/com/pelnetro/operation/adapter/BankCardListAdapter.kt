/*
 * Lists bank cards by account name and an account number masked by
 * NSStringUtils.stringAccountShowEndLength, which is passed 4 as its end length.
 */
package com.pelnetro.operation.adapter

import android.content.Context
import android.widget.TextView

import com.pelnetro.operation.R
import com.pelnetro.operation.entity.result.BandCardDTO
import com.pelnetro.operation.util.NSStringUtils
import com.pelnetro.operation.widget.CommonAdapter
import com.pelnetro.operation.widget.CommonViewHolder

class BankCardListAdapter(context: Context?,dataList:List<BandCardDTO>):CommonAdapter<BandCardDTO>(context,dataList){
    override fun getLayoutId(position: Int): Int {
        return R.layout.item_bank_card
    }

    override fun convert(holder: CommonViewHolder, data: BandCardDTO, position: Int) {
        val mTvBankCardName = holder.getView<TextView>(R.id.tvBankCardName)
        val mTvBankCardId = holder.getView<TextView>(R.id.tvBankCardId)
        mTvBankCardName.text = data.accountName
       val hiddenCardId = NSStringUtils.stringAccountShowEndLength(data.account,4)
        // Prefixing an empty string makes a null result display as "null" instead of clearing the
        // text.
        mTvBankCardId.text = ""+hiddenCardId
    }
}
