/*
 * Runs on-site registration. It shows a QR code for the registration page and lets the user save
 * it. It also finds registration records by a scanned id or by an 11-digit phone number. initData
 * builds the URL and QR bitmap and puts the image on tv_code. Tapping it offers a save, which goes
 * through the storage-permission flow to saveImage. The registration button opens ScanActivity;
 * its result reaches searchById through onActivityResult. A record opens a detail screen only when
 * its status is 1; other statuses show a written-off toast. When a phone search returns several
 * rows, the whole list goes to VerificationRecordActivity.
 */
package com.pelnetro.operation.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.bigkoo.alertview.AlertView
import com.bigkoo.alertview.OnItemClickListener
import com.pelnetro.common_library.QRCodeUtil
import com.pelnetro.common_library.ToastUtils
import com.pelnetro.operation.R
import com.pelnetro.operation.api.EbikeApi
import com.pelnetro.operation.config.RegionConfig
import com.pelnetro.operation.entity.IdParams
import com.pelnetro.operation.entity.PhoneParams
import com.pelnetro.operation.entity.result.EbikeRecordDTO
import com.pelnetro.operation.entity.result.ListResult
import com.pelnetro.operation.entity.result.RegistrationRecordDTO
import com.pelnetro.operation.http.BaseObservable
import com.pelnetro.operation.http.HttpHelper
import com.pelnetro.operation.http.ProgressObserver
import com.pelnetro.operation.util.ImgUtils
import com.pelnetro.operation.widget.ScanActivity
import pub.devrel.easypermissions.EasyPermissions
import java.io.Serializable

class OnSiteRegistrationActivity : BaseActivity(), View.OnClickListener, EasyPermissions.PermissionCallbacks {

    /**
     * Set once in initData from the regional mobile base URL; the QR code encodes it.
     */
    private var registerUrl: String = ""
    /**
     * Null until initData runs. saveImage passes whatever is held here to ImgUtils.
     */
    private var qrBitmap: Bitmap? = null

    private fun bindListeners() {

        findViewById<TextView>(R.id.tv_write_off_history).setOnClickListener { jumpToActivity(VerificationHistoryActivity::class.java) }
        findViewById<View>(R.id.tv_code).setOnClickListener(this)
        findViewById<Button>(R.id.btn_on_site_registration).setOnClickListener(this)

        findViewById<EditText>(R.id.site_et_search).setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)

                    val text = findViewById<EditText>(R.id.site_et_search).text.toString()
                    // Only the length is checked, not digits. For example, a 10-character entry
                    // shows the toast and sends no request.
                    if (text.length == 11) {
                        searchByPhone(text)
                    } else {
                        ToastUtils.showShort("请输入11位手机号码")
                    }
                    return true
                }
                return false
            }
        })
    }

    private fun requestSaveImage() {
        // Storage permissions are requested at runtime from API 23. Below that, the save goes
        // straight ahead.
        if (Build.VERSION.SDK_INT >= 23) {
            val perms = arrayOf(
                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            )

            if (EasyPermissions.hasPermissions(baseContext, *perms)) {
                saveImage()
            } else {
                // Request code 1 is the one onPermissionsGranted checks before saving.
                EasyPermissions.requestPermissions(this, "保存图片需要读取sd卡的权限", 1, *perms)
            }

        } else {
            saveImage()
        }
    }

    private fun saveImage() {
        // ImgUtils reports success as a boolean, which picks the toast shown.
        val result = ImgUtils.saveImageToGallery(baseContext, qrBitmap)

        if (result) {
            Toast.makeText(baseContext, "保存图片成功", Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(baseContext, "保存图片失败，请稍后重试", Toast.LENGTH_SHORT).show()
        }
    }

    private fun searchById(code: String) {
        val params = IdParams()
        params.authParams = authParams
        params.id = code

        HttpHelper.create(EbikeApi::class.java).getRegistrationDetail(params)
                .compose(BaseObservable())
                .subscribe(object : ProgressObserver<RegistrationRecordDTO>(this@OnSiteRegistrationActivity) {
                    public override fun onHandleSuccess(data: RegistrationRecordDTO) {
                        val status = data.status
                        // Only status 1 counts as still open. Null or any other value, such as 2,
                        // shows the already-written-off toast and stops.
                        if (status == null || status != 1) {
                            ToastUtils.showShort("该车辆已核销")
                        } else {
                            val bundle = Bundle()
                            // The whole DTO is passed under KEY_DATA for
                            // RegistrationRecordActivity.
                            bundle.putSerializable("KEY_DATA", data)
                            jumpToActivity(RegistrationRecordActivity::class.java, bundle)
                        }
                    }
                })
    }

    private fun searchByPhone(phone: String) {
        val params = PhoneParams()
        params.authParams = authParams
        params.phone = phone

        HttpHelper.create(EbikeApi::class.java).getRegistrationDetailList(params)
                .compose(BaseObservable())
                .subscribe(object : ProgressObserver<ListResult<RegistrationRecordDTO>>(this@OnSiteRegistrationActivity) {
                    public override fun onHandleSuccess(data: ListResult<RegistrationRecordDTO>) {
                        val rows = data.rows

                        // Null and empty results are treated the same: a not-found toast and no
                        // navigation.
                        if (rows == null || rows.size == 0) {
                            ToastUtils.showShort("查无此数据")
                            return
                        }

                        // With a single match, the status check is the same as in searchById. An
                        // open record opens MainActivity in ebike detail mode, with an
                        // EbikeRecordDTO built from the row plus the current user's department and
                        // name.
                        if (rows.size == 1) {
                            val status = rows[0].status
                            if (status == null || status != 1) {
                                ToastUtils.showShort("该车辆已核销")
                            } else {
                                val intent = Intent(this@OnSiteRegistrationActivity, MainActivity::class.java)
                                intent.putExtra(MainActivity.extraTypeKey, MainActivity.modeEbikeDetail)
                                val record = EbikeRecordDTO()
                                record.modelWithRegistrationRecordDTO(rows[0])
                                record.depName = userInfo.depName
                                record.authRegister = userInfo.name
                                intent.putExtra("KEY_DATA", record)
                                startActivity(intent)
                            }
                        } else {
                            // With more than one row, no per-row status check is made here; the
                            // full list goes to VerificationRecordActivity under KEY_DATA.
                            val bundle = Bundle()
                            bundle.putSerializable("KEY_DATA", rows as Serializable)
                            jumpToActivity(VerificationRecordActivity::class.java, bundle)
                        }
                    }

                    // Every error code and message leads to the same toast.
                    override fun onHandleError(code: Int, message: String) {
                        ToastUtils.showShort("暂未开通")
                    }
                })
    }

    private fun initData() {
        findViewById<ImageView>(R.id.site_iv_back).setOnClickListener { finish() }

        // The QR code's content is the base URL plus the fixed page path; 600 is passed as the
        // size argument.
        registerUrl = RegionConfig.getMobileBaseUrl() + "spotRegister/enterRegister.html"
        qrBitmap = QRCodeUtil.createQRCodeBitmap(registerUrl, 600)

        val drawable = ImgUtils.bitmap2Drawable(qrBitmap)
        // The QR image is drawn above the text of tv_code, the same view whose tap offers the
        // save.
        findViewById<TextView>(R.id.tv_code).setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_on_site_registration)

        bindListeners()
        initData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // This branches on resultCode, not requestCode, so any screen returning code 3 is read as
        // a scan result.
        if (resultCode == 3) {
            // result of the scan screen
            val result: String? = data!!.getStringExtra(ScanActivity.SCAN_RESULT)
            if (result != null) {
                searchById(result)
            }
        } else if (resultCode == 16061) {
            // Result code 16061 calls saveImage directly, without checking permissions again.
            saveImage()
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {

            R.id.btn_on_site_registration -> {
                val bundle = Bundle()
                // Scan type 3 goes to ScanActivity in the bundle, and 3 is also used as the
                // request code.
                bundle.putInt("KEY_SCAN_TYPE", 3)
                jumpToActivityForResult(ScanActivity::class.java, 3, bundle)
            }

            R.id.tv_code -> {
                // The sheet has one option, so any position other than cancel means save.
                val view = AlertView(null, null, "取消", null,
                        arrayOf("保存二维码"),
                        this, AlertView.Style.ActionSheet, object : OnItemClickListener {
                    override fun onItemClick(o: Any?, position: Int) {
                        // -1 is the cancel button
                        if (position != -1) {
                            requestSaveImage()
                        }
                    }
                })
                view.show()
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding lets EasyPermissions call onPermissionsGranted or onPermissionsDenied on this
        // activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // Only request code 1 is acted on; it matches the request in requestSaveImage.
        if (requestCode == 1) {
            saveImage()
        }
    }

    /**
     * A denial is ignored: no save and no message.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
    }
}
