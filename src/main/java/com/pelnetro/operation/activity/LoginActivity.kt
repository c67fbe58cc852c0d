/*
 * Runs the operator sign-in screen. setupViews restores the saved phone and region choice and asks
 * for permissions. It then either auto-logs in when a stored token exists, or tries to locate the
 * device to preselect a region. A manual login validates the fields, sends the phone with an
 * MD5-hashed password, and stores the returned user, token and flags in sp. Both login paths,
 * given a non-empty token, call initConfig, which fetches the upload base URL and department
 * config and only then closes this screen for HomeActivity.
 */
package com.pelnetro.operation.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import com.amap.api.maps.model.LatLng
import com.pelnetro.common_library.MD5Utils
import com.pelnetro.common_library.ToastUtils
import com.pelnetro.operation.R
import com.pelnetro.operation.api.EbikeApi
import com.pelnetro.operation.api.OperaterService
import com.pelnetro.operation.config.RegionConfig
import com.pelnetro.operation.entity.BaseParams
import com.pelnetro.operation.entity.OperateLoginParams
import com.pelnetro.operation.entity.result.TokenDTO
import com.pelnetro.operation.entity.result.UserInfo
import com.pelnetro.operation.http.BaseObservable
import com.pelnetro.operation.http.BaseObserver
import com.pelnetro.operation.http.HttpHelper
import com.pelnetro.operation.util.LocationUtils
import com.pelnetro.operation.util.PermissionUtils
import com.pelnetro.operation.util.SetupParamsHandleSuccessListener
import com.pelnetro.operation.util.SetupParamsUtils
import com.pelnetro.operation.widget.InputLinearLayout
import com.pelnetro.operation.widget.ProtocolDialog
import com.cyretor.dialogutil.DialogConfig

class LoginActivity : BaseActivity(), View.OnClickListener, AdapterView.OnItemSelectedListener {

    private lateinit var areaList: List<String>
    /**
     * Spinner position of the chosen region; read from sp under "area_choose" and reset to 0 when
     * it falls outside areaList.
     */
    private var areaIndex: Int = 0

    /**
     * One code for both permission requests (the full set here and the location set in
     * initLocationArea), so onRequestPermissionsResult handles them the same way.
     */
    private val permissionRequestCode = 100
    /**
     * sp flag that keeps ProtocolDialog from showing more than once.
     */
    private val protocolShownKey = "IS_SHOW_PROTOCOL"


    private var loginFailed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(R.style.LoginActivityTheme)
        setContentView(R.layout.activity_login)

        // Order matters: positions 0 to 3 are the values stored under "area_choose" and the
        // indexes chosen by the city mapping in initLocationArea.
        areaList = mutableListOf<String>("泉州地区", "福州地区", "龙岩地区", "琼海地区")

        setupViews()
    }

    override fun onDestroy() {
        // Releases the shared LocationUtils instance, which initLocationArea may have left holding
        // a listener that refers to this activity.
        LocationUtils.getInstance().release()
        super.onDestroy()
    }

    fun setupViews() {
        // Prefills from sp; both login paths store an empty password after success, so the
        // password field is normally blank.
        findViewById<InputLinearLayout>(R.id.et_username).setText(sp.getString("phone"))
        findViewById<InputLinearLayout>(R.id.et_password).setText(sp.getString("password"))


        areaIndex = sp.getInt("area_choose", 0)
        RegionConfig.areaChoose = areaIndex


        findViewById<Button>(R.id.btn_login).setOnClickListener(this@LoginActivity)
        findViewById<TextView>(R.id.tv_hot_line_phone).setOnClickListener(this@LoginActivity)
        findViewById<TextView>(R.id.tv_service_agreement).setOnClickListener(this@LoginActivity)
        findViewById<TextView>(R.id.tv_privacy_policy).setOnClickListener(this@LoginActivity)


        val spAdapter = ArrayAdapter(this, R.layout.item_spinner_address, areaList)

        // Clamps a stale stored index, e.g. a saved 5 with four areas becomes 0 and is written
        // back, so setSelection below gets a valid position.
        if (areaIndex >= areaList.size) {
            areaIndex = 0
            sp.put("area_choose", areaIndex)
        }

        spAdapter.setDropDownViewResource(R.layout.item_spinner_address_drop_down)
        findViewById<Spinner>(R.id.spinner_address).adapter = spAdapter
        findViewById<Spinner>(R.id.spinner_address).setSelection(areaIndex)
        findViewById<Spinner>(R.id.spinner_address).onItemSelectedListener = this@LoginActivity


        // Runtime permission requests only exist from Android M on; older versions grant them at
        // install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkAndRequestPermissions()
        }

        // Auto-login needs both the HAS_LOGIN flag (set only by a password login) and a non-empty
        // token; otherwise the region is guessed from location instead.
        if (sp.getBoolean("HAS_LOGIN") && !TextUtils.isEmpty(sp.getString("token"))) {
            autoLogin()
        } else {
            initLocationArea()
        }

        // The flag is set as soon as the dialog is shown, whatever the user does in it, so it
        // never appears again.
        if (!sp.getBoolean(protocolShownKey)) {
            ProtocolDialog.showDialog(this@LoginActivity)
            sp.put(protocolShownKey, true)
        }
    }


    override fun onClick(view: View) {

        when (view.id) {
            R.id.btn_login -> {
                if (!validateInputs()) {
                    return
                }
                loginWithPassword()
            }
            R.id.tv_hot_line_phone -> {
                val intent = Intent(Intent.ACTION_DIAL)

                // ACTION_DIAL only opens the dialer with the number from the text view filled in,
                // so no call permission is needed.
                val data = Uri.parse("tel:" + findViewById<TextView>(R.id.tv_hot_line_phone).text)
                intent.data = data
                startActivity(intent)
            }
            R.id.tv_service_agreement -> {
                val bundle = Bundle()
                bundle.putString("title", "服务协议")
                // The type code together with the title is what BrowserActivity receives; the
                // privacy branch below passes its own code.
                bundle.putString("type", "24")
                jumpToActivity(BrowserActivity::class.java, bundle)
            }
            R.id.tv_privacy_policy -> {
                val bundle = Bundle()
                bundle.putString("title", "隐私政策")
                bundle.putString("type", "19")
                jumpToActivity(BrowserActivity::class.java, bundle)
            }
            else -> {

            }
        }
    }


    /**
     * Checks run in order and stop at the first failure, so only one toast is shown per tap:
     * phone, then password, then the agreement checkbox.
     */
    private fun validateInputs(): Boolean {
        if (findViewById<InputLinearLayout>(R.id.et_username).phoneValidStr == "") {
            ToastUtils.showShort(R.string.login_error1)
            return false
        }

        if (findViewById<InputLinearLayout>(R.id.et_password).passwordWithRule == "") {
            ToastUtils.showShort(R.string.login_error2)
            return false
        }

        if (!findViewById<CheckBox>(R.id.cb_service_agreement).isChecked()) {
            ToastUtils.showShort(R.string.login_error3)
            return false
        }
        return true
    }


    private fun loginWithPassword() {
        pDialog.show()
        val params = OperateLoginParams()
        params.phone = findViewById<InputLinearLayout>(R.id.et_username).editTextContent
        // Only the MD5 hash of the typed password is sent, and the plain password is not kept
        // after login.
        params.password = MD5Utils.encode(findViewById<InputLinearLayout>(R.id.et_password).editTextContent)

        HttpHelper.reCreate(OperaterService::class.java).orgLogin(params).compose(BaseObservable<UserInfo>()).subscribe(object : BaseObserver<UserInfo>(this) {
            override fun onHandleSuccess(t: UserInfo) {
                pDialog.dismiss()
                // The token is force-unwrapped, so a success response with a null token throws
                // here instead of reaching initConfig.
                sp.saveObj2SP("user_key", t)
                sp.put("token", t.token!!)
                sp.put("phone", findViewById<InputLinearLayout>(R.id.et_username).editTextContent)
                sp.put("password", "")
                sp.put("HAS_LOGIN", true)
                sp.put("userType", t.userType)

                // With an empty token the dialog is already dismissed and the user stays on this
                // screen.
                if (t.token!!.isNotEmpty()) {
                    initConfig()
                }
            }

            override fun onHandleError(code: Int, message: String) {
                super.onHandleError(code, message)
                pDialog.dismiss()
            }
        })
    }


    private fun initLocationArea() {
        // Runs until the first successful location fix sets ISFirst_SetUp_KEY, so the region is
        // guessed from location only once per install.
        if (!sp.getBoolean("ISFirst_SetUp_KEY", false)) {
            if (!PermissionUtils.isACCESS_COARSE_LOCATION(this@LoginActivity) || ActivityCompat.checkSelfPermission(this@LoginActivity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // Without location access this only asks for it; onRequestPermissionsResult calls
                // back into this method once access is granted.
                ActivityCompat.requestPermissions(this@LoginActivity, arrayOf<String>(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE), permissionRequestCode)
            } else {

                val locationUtils = LocationUtils.getInstance()
                locationUtils.initLocation(this@LoginActivity, null, object : LocationUtils.MyLocationListener {
                    override fun onLocationError(msg: String?) {
                        ToastUtils.showShort(msg)
                    }

                    override fun onLocationSuccess(latLng: LatLng?, cityName: String) {
                        // Map the located city to its spinner index
                        val areaChoose: Int
                        // E.g. "福州市" gives 1, matching "福州地区" in areaList; any city outside the
                        // four falls back to 0.
                        when (cityName) {
                            "泉州市" -> {
                                areaChoose = 0
                            }
                            "福州市" -> {
                                areaChoose = 1
                            }
                            "龙岩市" -> {
                                areaChoose = 2
                            }
                            "琼海市"->{
                                areaChoose = 3
                            }
                            else -> {
                                areaChoose = 0
                            }
                        }

                        sp.put("area_choose", areaChoose)
                        findViewById<Spinner>(R.id.spinner_address).setSelection(areaChoose)

                        // Set only on success, so a failed or missing fix means the lookup runs
                        // again on the next launch.
                        sp.put("ISFirst_SetUp_KEY", true)
                    }
                })
                locationUtils.requestLocation()
            }
        }

    }


    private fun autoLogin() {
        pDialog.show()
        // Sends empty login params; the dialog is not dismissed on success here because initConfig
        // dismisses it after the upload token request.
        HttpHelper.create(OperaterService::class.java).autoLogin(OperateLoginParams()).compose(BaseObservable<UserInfo>()).subscribe(object : BaseObserver<UserInfo>(this) {
            override fun onHandleSuccess(t: UserInfo) {
                sp.saveObj2SP("user_key", t)
                sp.put("token", t.token!!)
                // The phone is taken from the field, which setupViews filled from sp, so it keeps
                // the previously saved number.
                sp.put("phone", findViewById<InputLinearLayout>(R.id.et_username).editTextContent)
                sp.put("password", "")
                sp.put("userType", t.userType)
                if (t.token!!.isNotEmpty()) {
                    initConfig()
                }
            }

            override fun onHandleError(code: Int, message: String) {
                super.onHandleError(code, message)
                pDialog.dismiss()
                loginFailed = true
            }
        })
    }


    private fun checkAndRequestPermissions() {
        // If any one of the six permissions is missing, all six are requested together.
        if (!PermissionUtils.isACCESS_COARSE_LOCATION(this@LoginActivity) || ActivityCompat.checkSelfPermission(this@LoginActivity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || !PermissionUtils.isREAD_PHONE_STATE(this@LoginActivity) || !PermissionUtils.isWRITE_EXTERNAL_STORAGE(this@LoginActivity) ||
                !PermissionUtils.isREAD_EXTERNAL_STORAGE(this@LoginActivity) || !PermissionUtils.isREAD_CAMERA(this@LoginActivity)) {
            ActivityCompat.requestPermissions(this@LoginActivity,
                    arrayOf<String>(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA), permissionRequestCode)
        }
    }


    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Persists every spinner change, including the one from setSelection, so the next launch
        // restores it.
        sp.put("area_choose", position)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    /**
     * 获取权限回调
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == permissionRequestCode) {

            // Only the first result is checked; both requests list ACCESS_COARSE_LOCATION first,
            // so index 0 is coarse location, and a denial shows the error toast.
            if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(applicationContext, R.string.open_permission_error, Toast.LENGTH_SHORT).show()
            } else if (PermissionUtils.isACCESS_COARSE_LOCATION(this@LoginActivity) && ActivityCompat.checkSelfPermission(this@LoginActivity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                initLocationArea()
            }


        }
    }


    private fun initConfig() {
        // The observer gets DialogConfig.context rather than this activity.
        HttpHelper.create(EbikeApi::class.java).getUploadToken(BaseParams()).compose(BaseObservable<TokenDTO>()).subscribe(object : BaseObserver<TokenDTO>(DialogConfig.context) {
            override fun onHandleSuccess(t: TokenDTO) {
                // A trailing slash is added so callers can append a relative path, e.g. url "abc"
                // and path "p.jpg" give "abc/p.jpg".
                appSession.setOSSUrl(t.url + "/")

                pDialog.dismiss()
                // The screen is finished and HomeActivity opened only after the department config
                // loads; a failure there leaves the user on the login screen.
                SetupParamsUtils.getDepConfig(this@LoginActivity, object : SetupParamsHandleSuccessListener {
                    override fun setupParamsOnHandleSuccess() {
                        this@LoginActivity.finish()
                        jumpToActivity(HomeActivity::class.java)
                    }
                })
            }

            override fun onHandleError(code: Int, message: String) {
                super.onHandleError(code, message)
                pDialog.dismiss()
            }
        })

    }

}
