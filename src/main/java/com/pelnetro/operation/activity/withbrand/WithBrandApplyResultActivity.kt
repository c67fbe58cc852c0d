/*
 * Shows the outcome of a licence application submit, chosen by a boolean in the launching extras,
 * and forwards the submit record to WithBrandCheckCarActivity. onCreate first takes the record
 * from the extras, then initView reads the flag and sets the title, text, button label and image.
 * In both outcomes the button passes the record on and finishes this screen.
 */
package com.pelnetro.operation.activity.withbrand

import android.os.Bundle
import com.pelnetro.operation.R
import com.pelnetro.operation.activity.BaseActivity
import com.pelnetro.operation.entity.WithBrandSubmitRecordDTO
import kotlinx.android.synthetic.main.activity_with_brand_apply_result.*

class WithBrandApplyResultActivity : BaseActivity() {

    companion object {
        /**
         * Callers get this key through getResultKey and put the outcome flag under it.
         */
        private var resultKey = "KEY_Apply_result"

        public fun getResultKey(): String {
            return resultKey
        }

    }

    private var record: WithBrandSubmitRecordDTO = WithBrandSubmitRecordDTO()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_with_brand_apply_result)
        setupToolbarWithRightText(this, "新车牌证申领", true, "")

        var extra = intent.extras;
        if(extra != null){
            // Replaces the default empty record only when the extras carry one (a failed submit
            // passes none). Otherwise an empty record is passed on.
            record = extra.getSerializable("WithBrandSubmitRecordDTO") as? WithBrandSubmitRecordDTO ?: record
        }

        initView()
    }

    private fun initView() {
        // Needs extras to be present or this throws; a missing flag reads as false and shows the
        // failure case.
        val result = intent.extras!!.getBoolean(resultKey)

        if (result) {
            tv_result_title.text = "提交成功"
            tv_result_content.text = "证件信息已上传"
            btn_next.text = "下一步，车辆信息登记"
            img_apply_result.setImageResource(R.drawable.success)
        } else {
            tv_result_title.text = "提交失败"
            tv_result_content.text = "证件信息上传失败"
            btn_next.text = "返回上一步"
            img_apply_result.setImageResource(R.drawable.failure)
        }

        btn_next.setOnClickListener {
            var extra = Bundle()
            extra.putSerializable("WithBrandSubmitRecordDTO", record)
            jumpToActivity(WithBrandCheckCarActivity::class.java,extra)
            finish()
        }
    }
}
