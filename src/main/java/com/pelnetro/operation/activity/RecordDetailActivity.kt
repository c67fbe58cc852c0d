/*
 * Fetches one e-bike filing record by the KEY_ID extra and fills a read-only detail screen with
 * it. initData sends IdParams with the base activity's auth and client params to
 * getEbikeRecordDetail and passes the result to fillRecord. fillRecord sets the text fields and
 * shows or hides optional rows. It also fixes the radio buttons to the record's types and loads
 * the vehicle photo with Glide. The photo id stored on a field is read again in onClick, which
 * opens PreviewActivity with appSession.ossUrl prefixed to that id.
 */
package com.pelnetro.operation.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.pelnetro.operation.R
import com.pelnetro.operation.api.EbikeApi
import com.pelnetro.operation.entity.IdParams
import com.pelnetro.operation.entity.result.EbikeRecordDTO
import com.pelnetro.operation.http.BaseObservable
import com.pelnetro.operation.http.BaseObserver
import com.pelnetro.operation.http.HttpHelper

class RecordDetailActivity : BaseActivity(), View.OnClickListener {

    /**
     * Taken from the first picIds segment in fillRecord and prefixed with appSession.ossUrl both
     * for the Glide load and for the preview path.
     */
    private var firstPhotoId = ""
    private var secondPhotoId = ""
    private var thirdPhotoId = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_record_detail)
        val title: String = resources.getString(R.string.record_detail)
        BaseActivity.setupToolbar(this, title, true)
        initData()
    }

    private fun initData() {
        val id = intent.getStringExtra("KEY_ID")
        val params = IdParams()
        params.authParams = authParams
        params.clientParams = clientParams
        params.id = id
        val call = HttpHelper.create(EbikeApi::class.java)
            .getEbikeRecordDetail(params)
        call.compose(BaseObservable<EbikeRecordDTO>())
            .subscribe(object : BaseObserver<EbikeRecordDTO>(this) {
                override fun onHandleSuccess(data: EbikeRecordDTO) {
                    fillRecord(data)
                }
            })
    }

    private fun fillRecord(data: EbikeRecordDTO) {
        var tvRecordAdministration = findViewById<TextView>(R.id.tv_record_administration)
        // The department comes from the logged-in user's info, not from the fetched record.
        tvRecordAdministration.text = userInfo.depName //挂靠单位

        var tvAuthorizedRegistrant = findViewById<TextView>(R.id.tv_authorized_registrant)
        tvAuthorizedRegistrant.text = data.authRegister //登记人

        var tvElectronicTag = findViewById<TextView>(R.id.tv_electronic_tag)
        tvElectronicTag.text = data.tagNo
        // TextUtils.isEmpty treats null and "" alike, so a record without a GPS device number
        // hides the whole GPS row instead of showing a blank value.
        if (TextUtils.isEmpty(data.gpsDeviceNo)) {
            findViewById<LinearLayout>(R.id.ll_gps_tag).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tv_gps_tag).text = data.gpsDeviceNo
        }

        var tvUserPhone = findViewById<TextView>(R.id.tv_user_phone)
        tvUserPhone.text = data.phone
        var tvPlateNo = findViewById<TextView>(R.id.tv_plate_no)
        tvPlateNo.text = data.plateNo

        var tvPriceRange = findViewById<TextView>(R.id.tv_price_range)
        tvPriceRange.text = data.priceRange

        var tvUploadTime = findViewById<TextView>(R.id.tv_upload_time)
        tvUploadTime.text = data.createTime

        var tvVinNo = findViewById<TextView>(R.id.tv_vin_no)
        tvVinNo.text = data.vinNo
        // All four radios are disabled before they are checked, so the screen shows the stored
        // choices but the user cannot change them.
        findViewById<RadioButton>(R.id.rb_ebicyclePlateNo).isEnabled = false
        findViewById<RadioButton>(R.id.rb_carPlateNo).isEnabled = false
        findViewById<RadioButton>(R.id.rb_car_new_details).isEnabled = false
        findViewById<RadioButton>(R.id.rb_car_old_details).isEnabled = false
        // bikeType 1 checks only the e-bicycle plate radio and 2 checks only the car plate radio;
        // any other value leaves both as the layout set them, and vehicleType below works the same
        // way for new and old standard.
        when (data.bikeType) {
            1 -> {
                findViewById<RadioButton>(R.id.rb_ebicyclePlateNo).isChecked = true
                findViewById<RadioButton>(R.id.rb_carPlateNo).isChecked = false
            }
            2 -> {
                findViewById<RadioButton>(R.id.rb_ebicyclePlateNo).isChecked = false
                findViewById<RadioButton>(R.id.rb_carPlateNo).isChecked = true
            }
        }
        when (data.vehicleType) {
    //            1.新标准 2.老标准
            1 -> {
                findViewById<RadioButton>(R.id.rb_car_new_details).isChecked = true
                findViewById<RadioButton>(R.id.rb_car_old_details).isChecked = false
            }
            2 -> {
                findViewById<RadioButton>(R.id.rb_car_old_details).isChecked = true
                findViewById<RadioButton>(R.id.rb_car_new_details).isChecked = false
            }
        }

        // Only recordType 2 changes the phone row's caption, to the enterprise-account label;
        // other types keep the layout's caption.
        if (data.recordType == 2) {
            findViewById<TextView>(R.id.tv_user_phone_tip).text = "企业账号"
        }
        // The remark row is shown only when a remark exists and status is not 1; for example,
        // status 1 with a remark leaves the row as the layout defines it.
        if(data.remark!=null&&data.status!=1){
            findViewById<LinearLayout>(R.id.ll_remark).visibility=View.VISIBLE
            findViewById<TextView>(R.id.tv_remark).text=data.remark
        }
        val picIds = data.picIds
        // picIds holds ids joined by "^_^". The first segment is the vehicle photo id; an empty
        // one shows no photo area.
        val split = picIds!!.split("^_^")
        // For example, "a^_^b" splits into ["a", "b"] and firstPhotoId becomes "a", while ""
        // splits into [""], so the first segment is empty and the photo area is left as the layout
        // set it.
        if (split.isNotEmpty() && split[0].isNotEmpty()) {
            firstPhotoId = split[0]
            findViewById<RelativeLayout>(R.id.rl_vehicle_photos).visibility = View.VISIBLE

            // options comes from the base activity and is shared with the other Glide loads.
            Glide.with(this)
                .load(appSession.ossUrl + firstPhotoId)
                .apply(options)
                .into(findViewById<ImageView>(R.id.iv_vehicle_photos))
            // The click listener is attached only after a photo id was found, so an empty photo
            // area never opens a preview.
            findViewById<ImageView>(R.id.iv_vehicle_photos).setOnClickListener(this)
        }
    }

    /**
     * Each branch opens PreviewActivity with a "photo_path" extra built from ossUrl and the
     * matching stored id; a view id not listed here does nothing.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.iv_vehicle_photos -> {
                val bundle = Bundle()
                bundle.putString("photo_path", (appSession.ossUrl + firstPhotoId))
                jumpToActivity(PreviewActivity::class.java, bundle)
            }
            R.id.iv_driving_license->{
                val bundle = Bundle()
                bundle.putString("photo_path", (appSession.ossUrl + secondPhotoId))
                jumpToActivity(PreviewActivity::class.java, bundle)

            }
            R.id.iv_identity->{
                val bundle = Bundle()
                bundle.putString("photo_path", (appSession.ossUrl + thirdPhotoId))
                jumpToActivity(PreviewActivity::class.java, bundle)
            }
        }
    }
}
