/*
 * Lists the registration records passed in the "KEY_DATA" extra. Tapping a record with status 1
 * opens MainActivity in modeEbikeDetail with the record converted to EbikeRecordDTO, while any
 * other status only shows a toast.
 */
package com.pelnetro.operation.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelnetro.common_library.ToastUtils
import com.pelnetro.operation.R
import com.pelnetro.operation.adapter.VerificationRecordAdapter
import com.pelnetro.operation.entity.result.EbikeRecordDTO
import com.pelnetro.operation.entity.result.RegistrationRecordDTO
import com.pelnetro.operation.widget.OnRecyclerItemClickListener
import kotlinx.android.synthetic.main.activity_verification_record.*

class VerificationRecordActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_verification_record)
        setupToolbar(this, "核销记录", true)
        initView()
    }

    private fun initView() {
        // The extras and a serializable list under "KEY_DATA" are required; the element type of
        // the list is not checked by the cast.
        val datas = intent.extras!!.getSerializable("KEY_DATA") as List<RegistrationRecordDTO>
        val adapter = VerificationRecordAdapter(this, datas)
        rv_record_verification.layoutManager = LinearLayoutManager(this)
        rv_record_verification.adapter = adapter

        // The tapped position is used directly as an index into datas, the same list given to the
        // adapter.
        rv_record_verification.addOnItemTouchListener(object : OnRecyclerItemClickListener(rv_record_verification) {
            override fun onItemClick(v: View?, position: Int) {

                // Only status 1 opens the detail screen; every other value is reported as already
                // verified.
                if (datas[position].getStatus() != 1){
                    ToastUtils.showShort("该车辆已核销")
                }else{
                    // Opens MainActivity in second-filing mode with the record converted to
                    // EbikeRecordDTO. The department and registrant are taken from the logged-in
                    // user.
                    val intent = Intent(this@VerificationRecordActivity, MainActivity::class.java)
                    intent.putExtra(MainActivity.extraTypeKey, MainActivity.modeEbikeDetail)
                    val record = EbikeRecordDTO()
                    record.modelWithRegistrationRecordDTO(datas[position])

                    // userInfo is not declared in this class and must already be set when a record
                    // is tapped.
                    record.depName = userInfo.depName
                    record.authRegister = userInfo.name

                    // The outgoing record reuses the "KEY_DATA" key that this screen read its list
                    // from.
                    intent.putExtra("KEY_DATA", record)
                    startActivity(intent)

                }
            }
        })
    }


}
