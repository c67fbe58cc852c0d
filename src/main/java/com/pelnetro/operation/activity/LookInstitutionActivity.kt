/*
 * Shows one institution's details, loaded by the "id" extra from the starting intent. The
 * toolbar's right text opens staff management for that same id. After the response arrives, text
 * fields are filled, services and payment methods are laid out three per row in two grids, and the
 * photo is loaded from the session's OSS base URL and opens full size when tapped.
 */
package com.pelnetro.operation.activity

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.gridlayout.widget.GridLayout
import com.bumptech.glide.Glide
import com.pelnetro.operation.R
import com.pelnetro.operation.activity.store.StaffManageActivity
import com.pelnetro.operation.api.DeptApi
import com.pelnetro.operation.entity.IdParams
import com.pelnetro.operation.entity.result.EbikeDepDetailDTO
import com.pelnetro.operation.http.BaseObservable
import com.pelnetro.operation.http.BaseObserver
import com.pelnetro.operation.http.HttpHelper

class LookInstitutionActivity : BaseActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_look_institution)

        val title = resources.getString(R.string.look_institution)
        val rightText = resources.getString(R.string.personnel_manage)

        BaseActivity.setupToolbarWithRightText(this, title, true, rightText)

        BaseActivity.getRightTextView(this).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val bundle = Bundle()
                // The same "id" extra used to load the details is passed on as depId.
                bundle.putString("depId", intent.getStringExtra("id"))
                jumpToActivity(StaffManageActivity::class.java, bundle)
            }
        })
        initData()

    }


    private fun initData() {
        val params = IdParams()
        // The request carries the activity's auth and client params as well as the institution id.
        params.authParams = authParams
        params.clientParams = clientParams
        params.setId(intent.getStringExtra("id"))



        HttpHelper.create(DeptApi::class.java).getDeptDetail(params).compose(BaseObservable<EbikeDepDetailDTO>()).subscribe(object : BaseObserver<EbikeDepDetailDTO>(this@LookInstitutionActivity) {
            override fun onHandleSuccess(t: EbikeDepDetailDTO) {


                findViewById<TextView>(R.id.tv_institution_name).text = t.name


                findViewById<TextView>(R.id.tv_record_administration).text = t.psName


                findViewById<TextView>(R.id.tv_contact_phone).text = t.contactPhone

                findViewById<TextView>(R.id.tv_business_hours).text = t.officeTime

                // Region is shown as the plain concatenation of province, city and county with no
                // separator.
                findViewById<TextView>(R.id.tv_institution_region).text = t.province + t.city + t.county


                findViewById<TextView>(R.id.tv_detail_address).text = t.contactAddress


                val serviceList = t.serviceList
                // A null service list counts as empty, so no cells are added.
                val listSize = serviceList?.size ?: 0

                for (i in 0 until listSize) {
                    val tv = TextView(this@LookInstitutionActivity)
                    tv.text = t.serviceList!![i].name

                    // Cells fill row by row, three per row: i = 4 gives row 1, column 1; the
                    // weight of 1 shares the width evenly.
                    val rowSpec = GridLayout.spec(i / 3, 1f)
                    val columnSpec = GridLayout.spec(i % 3, 1f)
                    val params = GridLayout.LayoutParams(rowSpec, columnSpec)
                    params.setGravity(Gravity.CENTER_VERTICAL)

                    findViewById<GridLayout>(R.id.gl_service).addView(tv, params)


                }

                val payType = t.payType
                if (payType != null) {
                    // payType is a comma-separated list of codes, e.g. "0,2" puts 现金 at row 0,
                    // column 0 and 支付宝 at row 0, column 1.
                    val splitNum1 = payType.split(",")
                    val splitSize = splitNum1.size

                    for (i in 0 until splitSize) {

                        val tv = TextView(this@LookInstitutionActivity)

                        // A code outside 0 to 4 leaves the TextView empty, but it still takes a
                        // grid cell.
                        when (splitNum1[i]) {
                            "0" -> tv.text = PayType.TYPE1.value
                            "1" -> tv.text = PayType.TYPE2.value
                            "2" -> tv.text = PayType.TYPE3.value
                            "3" -> tv.text = PayType.TYPE4.value
                            "4" -> tv.text = PayType.TYPE5.value
                        }

                        val rowSpec = GridLayout.spec(i / 3, 1f)
                        val columnSpec = GridLayout.spec(i % 3, 1f)
                        val params = GridLayout.LayoutParams(rowSpec, columnSpec)
                        params.setGravity(Gravity.CENTER_VERTICAL)
                        findViewById<GridLayout>(R.id.gl_pay_way).addView(tv, params)
                    }
                }

                // ossUrl is stored with a trailing slash by LoginActivity.initConfig, so orgPic is
                // appended as a relative path.
                Glide.with(this@LookInstitutionActivity).load(appSession.ossUrl + t.orgPic)
                        .apply(options).into(findViewById<ImageView>(R.id.iv_institution_photos))

                findViewById<ImageView>(R.id.iv_institution_photos).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        val bundle = Bundle()
                        bundle.putString("photo_path", appSession.ossUrl + t.orgPic)
                        jumpToActivity(PreviewActivity::class.java, bundle)
                    }
                })

            }
        })
    }

    /**
     * Display labels for payment codes "0" to "4", in the same order as the entries.
     */
    enum class PayType(val value: String) {
        TYPE1("现金"), TYPE2("微信"), TYPE3("支付宝"), TYPE4("银联卡"), TYPE5("信用卡")
    }
}
