/*
 * Lists institutions with their name and a manager line that holds the user name and account, and
 * gives each row view and edit actions. Edit opens EditInstitutionActivity through
 * startActivityForResult with InstitutionManageActivity.addRequestCode, so the result returns to
 * the hosting activity. View opens LookInstitutionActivity with no result. Both actions pass the
 * institution id as "id". Rows with status 2 hide the edit action.
 */
package com.pelnetro.operation.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView

import com.pelnetro.operation.R
import com.pelnetro.operation.activity.EditInstitutionActivity
import com.pelnetro.operation.activity.InstitutionManageActivity
import com.pelnetro.operation.activity.LookInstitutionActivity
import com.pelnetro.operation.entity.result.EbikeDepDTO
import com.pelnetro.operation.widget.CommonAdapter
import com.pelnetro.operation.widget.CommonViewHolder
import com.cyretor.dialogutil.ContextHolder

class InstitutionManageAdapter(context: Context,dataList:List<EbikeDepDTO>):CommonAdapter<EbikeDepDTO>(context,dataList){
    companion object {
    }
    /**
     * Cast with as when the adapter is built, so a context that is not an Activity throws
     * ClassCastException there.
     */
    private val activity = context as Activity
    override fun getLayoutId(position: Int): Int {
        return R.layout.item_institution_manage
    }
    override fun convert(holder: CommonViewHolder, data: EbikeDepDTO, position: Int) {
        val mTvName = holder.getView<TextView>(R.id.tvInstitutionName)
        val mTvManageInfo = holder.getView<TextView>(R.id.tvManageInfo)
        // The format string is read through ContextHolder.context rather than mContext.
        val strUserInfo  = ContextHolder.context.resources.getString(R.string.institution_user_name_account)
        val mTvModify = holder.getView<TextView>(R.id.tvModify)
        val mLine = holder.getView<View>(R.id.line)

        // String.format fills the resource with userName first and account second, in that order.
        val userInfo = String.format(strUserInfo,data.userName,data.account)
        mTvName.text = data.name
        mTvManageInfo.text = userInfo
        val status = data.status
        // Both views are set visible on every bind before the status check, so each row's look
        // depends only on its own status.
        mTvModify.visibility = View.VISIBLE
        mLine.visibility = View.VISIBLE
        // Status 2 hides both the edit button and its divider. Null or any other status shows
        // them.
        if(status!=null) {
            if (status == 2) {
                mTvModify.visibility = View.GONE
                mLine.visibility = View.GONE
            }
        }
        // The listener is attached even when the button is hidden; a GONE view receives no taps.
        holder.getView<TextView>(R.id.tvModify).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // The intent is built on ContextHolder.context but launched from activity, so the
                // result is delivered to that activity.
                val intent = Intent(ContextHolder.context, EditInstitutionActivity::class.java)
                intent.putExtra("id",data.id)
                activity.startActivityForResult(intent, InstitutionManageActivity.addRequestCode)
            }
        })
        holder.getView<TextView>(R.id.tvLook).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                val intent = Intent(ContextHolder.context, LookInstitutionActivity::class.java)
                intent.putExtra("id",data.id)
                // A plain start, so nothing comes back from the view screen.
                activity.startActivity(intent)
            }

        })
    }

}
