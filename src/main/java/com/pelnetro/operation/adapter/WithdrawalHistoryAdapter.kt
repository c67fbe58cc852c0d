/*
 * Binds withdrawal records to item_cash_flow rows with the record number, creation time, amount, a
 * destination title chosen from withdrawType and a status text chosen from status. The amount
 * colour comes from the adapter-wide flowType, not from the record.
 */
package com.pelnetro.operation.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.pelnetro.operation.R
import com.pelnetro.operation.entity.result.WithdrawalHistoryDTO
import com.pelnetro.operation.util.NSDateUtils
import com.pelnetro.operation.widget.CommonAdapter
import com.pelnetro.operation.widget.CommonViewHolder

class WithdrawalHistoryAdapter(
    context: Context,
    dataList: List<WithdrawalHistoryDTO>,
    private val flowType: Int
) :
    CommonAdapter<WithdrawalHistoryDTO>(context, dataList) {

    override fun convert(holder: CommonViewHolder, data: WithdrawalHistoryDTO, position: Int) {
        val tvPutinCode = holder.getView<TextView>(R.id.tv_putin_code)
        val tvPutinNum = holder.getView<TextView>(R.id.tv_putin_num)
        val tvPutinTitle = holder.getView<TextView>(R.id.tv_putin_title)
        val tvPutinTime = holder.getView<TextView>(R.id.tv_putin_time)
        val tvState = holder.getView<TextView>(R.id.tv_state)
        // tv_state is made visible on every bind, so all rows show a status area.
        tvState.visibility = View.VISIBLE
        // flowType 1 colours amounts red. Every other value, including 0, gives green.
        if (flowType == 1) {
            tvPutinNum.setTextColor(Color.RED)
        } else {
            tvPutinNum.setTextColor(Color.GREEN)
        }

        tvPutinCode.text = data.no.toString()


        // createTime reaches NSDateUtils.stampToDate as a string rather than a number.
        tvPutinTime.text = NSDateUtils.stampToDate(data.createTime.toString())

        tvPutinNum.text = data.withdrawMoney.toString()


        // Any withdrawType other than 1, 2 or 3 clears the title text.
        when (data.withdrawType) {
            1 -> tvPutinTitle.text = "提现到银行卡"
            2 -> tvPutinTitle.text = "提现到微信"
            3 -> tvPutinTitle.text = "提现到支付宝"
            else -> tvPutinTitle.text = ""
        }
        // Unlike the title, status has no else branch. Values other than 1, 2 or 3 set no text, so
        // the view keeps what it already shows.
        when (data.status) {
            1 ->
                tvState.text = "提现申请中"
            2 ->
                tvState.text = "已发放"
            3 ->
                tvState.text = "已拒绝"
        }
    }

    override fun getLayoutId(position: Int): Int {
        return R.layout.item_cash_flow
    }
}
