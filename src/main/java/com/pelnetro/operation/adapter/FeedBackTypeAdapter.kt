/*
 * Shows feedback types as tappable labels where at most one is highlighted red and the rest are
 * gray. Selection lives in one Boolean per type. A tap updates it, redraws every row and posts the
 * tapped index on the default EventBus. The highlighted index is recorded while rows are drawn and
 * handed out one-based by getSelectedPosition.
 */
package com.pelnetro.operation.adapter

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.pelnetro.operation.R
import com.pelnetro.operation.model.IntHolder
import com.pelnetro.operation.widget.CommonAdapter
import com.pelnetro.operation.widget.CommonViewHolder

import java.util.Vector

import org.greenrobot.eventbus.EventBus

class FeedBackTypeAdapter(context: Context,type:List<String>):CommonAdapter<String>(context,type){
    override fun getLayoutId(position: Int): Int {
        return R.layout.item_feedback_type
    }

    override fun convert(holder: CommonViewHolder, t: String, position: Int) {
        val mTvType = holder.getView<TextView>(R.id.tvType)
        mTvType.text = t
        // selections gets one entry per type from the constructor list in init, so its indexes
        // match the row positions.
        val isSelected  = selections.elementAt(position)
        if(isSelected)
        {
            // Set only while a selected row is drawn, so it holds the pick from the latest redraw
            // and is never reset by unselected rows.
            selectedPosition = position
            mTvType.setTextColor(ContextCompat.getColor(mContext, R.color.tab_fc1e51))
            mTvType.setBackgroundResource(R.drawable.text_feedback_type_red)
        }
        else{
            mTvType.setTextColor(ContextCompat.getColor(mContext,R.color.title_999999))
            mTvType.setBackgroundResource(R.drawable.text_feedback_type_gray)
        }
        mTvType.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                toggleSelection(position)
                EventBus.getDefault().post(IntHolder(position))
            }

        })

    }
    private var selectedPosition = 0
    /**
     * Index cleared on the next tap. It starts at 0, which has no effect at first because all
     * entries start false.
     */
    private var lastPosition:Int = 0
    private val selections = Vector<Boolean>()

    init {
        val j = type.size
        for(i in 0 until j)
            selections.add(false)
    }
    /**
     * Clears the previous pick, then flips the tapped one. Because the clear runs first, tapping
     * the current pick again sets it false and then flips it back to true, so once a type is
     * chosen one always stays chosen. Tapping 2 and then 4 leaves only index 4 true.
     */
    private fun toggleSelection(position:Int){
        selections.setElementAt(false,lastPosition)
        selections.setElementAt(!selections.elementAt(position),position)
        this.lastPosition = position
        notifyDataSetChanged()
    }
    /**
     * One-based, so index 0 gives 1. Before any tap selectedPosition is 0, so this also returns 1.
     */
    fun getSelectedPosition():Int{
        return selectedPosition+1
    }
}
