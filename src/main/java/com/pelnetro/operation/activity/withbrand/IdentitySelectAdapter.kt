/*
 * Binds each SubmitCertificationBean to a row of the identity selection list. A row shows the
 * card-front photo, the holder's name, a card type label with the card number, and a check icon
 * driven by the bean's selected flag. Tapping a row does not change selection here. Instead it
 * posts a TextRecord carrying the row position and the bean id on the default EventBus, and
 * whichever subscriber receives it decides what the tap means.
 */
package com.pelnetro.operation.activity.withbrand

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.pelnetro.operation.R
import com.pelnetro.operation.entity.result.SubmitCertificationBean
import com.pelnetro.operation.model.TextRecord
import com.pelnetro.operation.util.AppSessionUtils
import com.pelnetro.operation.widget.CommonAdapter
import com.pelnetro.operation.widget.CommonViewHolder
import org.greenrobot.eventbus.EventBus

class IdentitySelectAdapter : CommonAdapter<SubmitCertificationBean> {

    /**
     * Captures the position and bean at bind time, so the posted record refers to the item the row
     * showed when it was bound.
     */
    private class ItemClickListener(private val position: Int, private val bean: SubmitCertificationBean) : View.OnClickListener {
        override fun onClick(v: View?) {
            val record = TextRecord(position, true)
            record.count = 1
            record.title = bean.id
            EventBus.getDefault().post(record)
        }
    }

    constructor(mContext: Context, layoutId: Int, dataList: List<SubmitCertificationBean>) : super(mContext, dataList)

    override fun getLayoutId(position: Int): Int {
        return R.layout.ic_item_identity_select
    }

    /**
     * Shared by every row: images are center-cropped, and icon_pic is shown when loading fails.
     */
    private val options = RequestOptions().centerCrop().error(R.drawable.icon_pic)

    override fun convert(holder: CommonViewHolder, data: SubmitCertificationBean, position: Int) {
        val relative_identity_card = holder.getView<RelativeLayout>(R.id.relative_identity_card)
        val tx_real_name = holder.getView<TextView>(R.id.tx_real_name)
        val idcard_number = holder.getView<TextView>(R.id.idcard_number)
        val check_iv = holder.getView<ImageView>(R.id.check_iv)
        val idcard_type_tv = holder.getView<TextView>(R.id.idcard_type_tv)
        val front_idcard_iv = holder.getView<ImageView>(R.id.front_idcard_iv)
        Glide.with(mContext).load(AppSessionUtils.getInstance()
                .ossUrl + data.cardFrontPic).apply(options).into(front_idcard_iv);
        // Only a selected value of exactly 1 shows the checked icon; 0, 2 or any other number
        // shows the unchecked one.
        if (1 != data.selected) {
            check_iv.setImageResource(R.mipmap.img_mine_unselect)
        } else {
            check_iv.setImageResource(R.mipmap.img_mine_selected)
        }

        tx_real_name.text = data.realname

        // Types 1, 2, 3, 4 and 6 are labelled as a resident ID card, 5 as a passport and 7 as a
        // unified credit code. For any other type neither TextView is set here, so both keep
        // whatever text they already held.
        when (data.cardType) {
            1 -> {
                idcard_type_tv.text = "居民身份证"
                idcard_number.text = data.cardId
            }
            2 -> {
                idcard_type_tv.text = "居民身份证"
                idcard_number.text = data.cardId
            }
            4 -> {
                idcard_type_tv.text = "居民身份证"
                idcard_number.text = data.cardId
            }
            5 -> {
                idcard_type_tv.text = "护照"
                idcard_number.text = data.cardId
            }
            3 -> {
                idcard_type_tv.text = "居民身份证"
                idcard_number.text = data.cardId
            }
            6 -> {
                idcard_type_tv.text = "居民身份证"
                idcard_number.text = data.cardId
            }
            7 -> {
                idcard_type_tv.text = "统一信用代码"
                idcard_number.text = data.cardId
            }
        }

        relative_identity_card.setOnClickListener(ItemClickListener(position, data))
    }
}
