/*
 * Shows one client record. The id from the intent extra "client" is sent with the base auth and
 * client params to getRecordDetail. The result fills the text views, makes the phone number
 * tappable to place a call, and shows the first vehicle photo. Tapping that photo opens
 * PreviewActivity with its URL under "photo_path". The request starts in onCreate after the layout
 * is set, so the views exist when the result arrives.
 */
package com.pelnetro.operation.activity

import android.os.Bundle
import android.view.View

import com.bumptech.glide.Glide
import com.pelnetro.operation.R
import com.pelnetro.operation.api.RecordApi
import com.pelnetro.operation.entity.IdParams
import com.pelnetro.operation.entity.result.ManageRecordListDTO
import com.pelnetro.operation.http.BaseObservable
import com.pelnetro.operation.http.BaseObserver
import com.pelnetro.operation.http.HttpHelper
import com.pelnetro.operation.util.CommonUtils
import kotlinx.android.synthetic.main.activity_client_detail.*

class ClientDetailActivity : BaseActivity(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_client_detail)
        setupToolbar(this, resources.getString(R.string.client_detail), true)
        initData()
    }

    private fun initData() {
        val idParams = IdParams()
        // The !! throws if the activity was started with no extras at all; a missing "client" key
        // gives a null id instead.
        idParams.id = intent.extras!!.getString("client")
        idParams.authParams = authParams
        idParams.clientParams = clientParams
        HttpHelper.create(RecordApi::class.java)
            .getRecordDetail(idParams)
            .compose(BaseObservable<ManageRecordListDTO>())
            .subscribe(object : BaseObserver<ManageRecordListDTO>(this) {
                override fun onHandleSuccess(data: ManageRecordListDTO) {
                    showRecordDetail(data)
                }

            })
    }

    private fun showRecordDetail(data: ManageRecordListDTO) {
        tv_name.text = data.ownerName
        tv_user_phone.text = data.phone
        tv_plate_no.text = data.plateNo
        tv_brand.text = data.model
        tv_frame_no.text = data.vinNo
        tv_time.text = data.recordTime
        tv_auth_name.text = data.authRegister
        tv_user_phone.setOnClickListener {
            CommonUtils.callPhone(this@ClientDetailActivity,data.phone)
        }
        // picture urls are joined with "^_^"
        val photos = data.picUrls.split("^_^")
        // The bundle is only filled when the photo is tapped, so it carries a single entry.
        val bundle = Bundle()
        // For "a^_^b" photos is ["a", "b"] and only "a" is shown. An empty picUrls splits to [""],
        // which the second check catches, so the photo block keeps its layout visibility.
        if (photos.isNotEmpty() && photos[0].isNotEmpty()){
            rl_vehicle_photos.visibility = View.VISIBLE
            Glide.with(this)
                .load(photos[0])
                .apply(options)
                .into(iv_vehicle_photos)
            rl_vehicle_photos.setOnClickListener {
                bundle.putString("photo_path",photos[0])
                jumpToActivity(PreviewActivity::class.java,bundle)
            }
        }
    }

}
