/*
 * Shows a registration record passed in as a Serializable and lets the user confirm it to continue
 * in MainActivity. onCreate must read the record before initView runs, because initView
 * dereferences it to fill the text fields and to build the photo URLs. Confirming hands a
 * converted record to MainActivity. Tapping either thumbnail opens PreviewActivity with the same
 * URL that Glide loaded into it.
 */
package com.pelnetro.operation.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.pelnetro.operation.R
import com.pelnetro.operation.entity.result.EbikeRecordDTO
import com.pelnetro.operation.entity.result.RegistrationRecordDTO
import com.pelnetro.operation.widget.OnMultiClickListener

class RegistrationRecordActivity : BaseActivity() {
    /**
     * The field is nullable but is assigned in onCreate before any use; the !! on extras throws
     * when the intent has no extras, and the cast throws when KEY_DATA is missing or holds another
     * type.
     */
    private var record: RegistrationRecordDTO? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_registration_record)
        BaseActivity.setupToolbar(this, "登记记录", true)
        val intent = intent
        val extras = intent.extras
        record = extras!!.getSerializable("KEY_DATA") as RegistrationRecordDTO
        initView()
    }

    private fun initView() {
        findViewById<TextView>(R.id.tv_record_tip).text = "请确认基本信息"
        findViewById<Button>(R.id.btn_sure).setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                // The null check guards only this confirm path; the photo listeners and the text
                // fields below dereference record directly.
                if (record != null) {
                    var intent = Intent(this@RegistrationRecordActivity, MainActivity::class.java)
                    intent.putExtra(MainActivity.extraTypeKey, MainActivity.modeEbikeDetail)
                    var ebikeRecordDTO = EbikeRecordDTO()
                    // The record is converted to an EbikeRecordDTO, with department and registrant
                    // taken from the logged-in user. MainActivity receives it under KEY_DATA
                    // in the second-filing mode.
                    ebikeRecordDTO.modelWithRegistrationRecordDTO(record!!)
                    ebikeRecordDTO.depName = userInfo.depName
                    // The registrant name is overwritten with the logged-in user's name after the
                    // conversion, so whatever the conversion set for it is replaced.
                    ebikeRecordDTO.authRegister = userInfo.name
                    intent.putExtra("KEY_DATA" ,ebikeRecordDTO)
                    startActivity(intent)
                }
            }

        })

        findViewById<ImageView>(R.id.iv_id_card_tip).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                val url = appSession.ossUrl + record!!.cardPic
                val bundle = Bundle()
                bundle.putString("photo_path", url)
                jumpToActivity(PreviewActivity::class.java, bundle)
            }
        })
        // Despite this view's id, it both shows and previews drivingLicPic, the same URL as
        // drivingUrl below.
        findViewById<ImageView>(R.id.iv_vehicle_photos_tip).
            setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                val url = appSession.ossUrl + record!!.drivingLicPic
                val bundle = Bundle()
                bundle.putString("photo_path", url)
                jumpToActivity(PreviewActivity::class.java, bundle)
            }
        })

        findViewById<TextView>(R.id.tv_user_phone).text = record!!.phone
        findViewById<TextView>(R.id.tv_real_name).text = record!!.realName
        findViewById<TextView>(R.id.tv_carid).text = record!!.cardNo
        findViewById<TextView>(R.id.tv_plate_no).text = record!!.plateNo
        findViewById<TextView>(R.id.tv_vin).text = record!!.vinNo

        // These are plain concatenations of ossUrl and the stored path, matching the click
        // handlers, so the preview always opens the image the thumbnail shows.
        val idImageUrl = appSession.ossUrl + record!!.cardPic
        val drivingUrl = appSession.ossUrl + record!!.drivingLicPic

        Glide.with(this).load(idImageUrl).apply(options)
                .into(findViewById<ImageView>(R.id.iv_id_card_tip))
        Glide.with(this).load(drivingUrl).apply(options)
                .into(findViewById<ImageView>(R.id.iv_vehicle_photos_tip))
    }
}
