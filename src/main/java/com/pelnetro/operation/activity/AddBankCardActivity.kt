/*
 * Collects and submits a withdrawal account (a bank card, a WeChat account or an Alipay account),
 * chosen by an integer extra in the launching Intent. onCreate builds the form through initView,
 * which relabels fields for the chosen type, and then starts OCR token setup, whose success
 * unlocks the card-scan button. The verification-code button calls sendVerificationCode, and a
 * successful send starts a 60-second countdown that locks the button. Submitting runs
 * validateInput and then one of three bind calls. On a non-empty server reply, the activity
 * returns the launching Intent with extras, uses the type value itself as the result code, and
 * finishes.
 */
package com.pelnetro.operation.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import com.baidu.ocr.sdk.OCR
import com.baidu.ocr.sdk.OnResultListener
import com.baidu.ocr.sdk.exception.OCRError
import com.baidu.ocr.sdk.model.AccessToken
import com.baidu.ocr.sdk.model.BankCardParams
import com.baidu.ocr.sdk.model.BankCardResult
import com.baidu.ocr.ui.camera.CameraActivity
import com.pelnetro.common_library.ToastUtils
import com.pelnetro.operation.R
import com.pelnetro.operation.api.OperaterService
import com.pelnetro.operation.api.WalletApi
import com.pelnetro.operation.entity.BindParams
import com.pelnetro.operation.entity.PhoneParams
import com.pelnetro.operation.http.BaseObservable
import com.pelnetro.operation.http.BaseObserver
import com.pelnetro.operation.http.HttpHelper
import com.pelnetro.operation.util.CommonUtils
import com.pelnetro.operation.util.ocr.FileUtil
import kotlinx.android.synthetic.main.activity_addbank.*
import java.io.File

/**
 * 添加银行卡处理类
 */
class AddBankCardActivity : BaseActivity(),View.OnClickListener, TextWatcher{


    companion object {
        /**
         * These three values serve two purposes: they are read from the typeExtraKey extra, and
         * they are passed as the result code to setResult, so a caller sees 0, 1 or 2 rather than
         * Activity.RESULT_OK.
         */
        private val TYPE_BANK_CARD = 0 //银行卡类型
        private val TYPE_WECHAT = 1 //微信类型
        private val TYPE_ALIPAY = 2 //支付宝类型

        /**
         * Intent extra key that initView reads to pick the bind type; callers put typeBankCard,
         * typeWechat or typeAlipay under it.
         */
        val typeExtraKey = "KEY_AddBankCardActivity_Type"
        val typeBankCard:Int get(){
            return TYPE_BANK_CARD
        }
        val typeWechat:Int get(){
            return TYPE_WECHAT
        }
        val typeAlipay:Int get(){
            return TYPE_ALIPAY
        }
    }

    /**
     * Set once in initView and then consulted by validateInput and onClick to pick the checks and
     * the request to send.
     */
    private var bindType = TYPE_BANK_CARD //绑定类型，默认为银行卡
    /**
     * Must match the code checked in onActivityResult, which is the only place the scanned image
     * is handled.
     */
    private val scanRequestCode = 111
    /**
     * Becomes true only when the OCR access token is granted; until then onClick ignores taps on
     * the scan icon.
     */
    private var cardScanned = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_addbank)
        initView()
        initOcr()
    }

    //初始化OCR
    private fun initOcr() {
        // The token request is asynchronous, so the scan icon stays inert for a short time after
        // the screen opens, and it stays inert for good if the request fails.
        OCR.getInstance().initAccessToken(object:OnResultListener<AccessToken>{
            override fun onResult(result: AccessToken) {
                cardScanned = true
            }

            override fun onError(error: OCRError) {
                error.printStackTrace()
                ToastUtils.showShort(error.message)
            }
        },applicationContext)
    }

    //添加支付宝
    private fun bindAlipay() {
        // Alipay fills myPhone, like bindWechat, whereas addBankCard fills reservePhone instead.
        val params = BindParams()
        params.authParams = authParams
        params.clientParams = clientParams
        params.userName = et_addbank_name.text.toString()
        params.accountName = et_addbank_bank.text.toString()
        params.account = et_addbank_card.text.toString()
        params.myPhone = et_addbank_phone.text.toString()
        params.verifyCode = et_addbank_code.text.toString()
        HttpHelper.create(WalletApi::class.java).bindAlipay(params).compose(BaseObservable()).subscribe(object:BaseObserver<String>(this@AddBankCardActivity){
            override fun onHandleSuccess(t: String) {
                // An empty reply string leaves the activity open with no message, so the user can
                // only tap submit again.
                if(t.isNotEmpty()){
                    ToastUtils.showShort("绑定支付宝成功")
                    val bundle = Bundle()
                    bundle.putString("account", params.account)
                    // The extras are written into the Intent that launched this activity, and that
                    // same object is handed back as the result data.
                    intent.putExtras(bundle)
                    setResult(typeAlipay,intent)
                    finish()
                }
            }
            override fun onHandleError(code: Int, errorMsg: String) {
               ToastUtils.showShort(errorMsg)
            }
        })
    }

    //添加银行卡
    private fun addBankCard() {
        val params = BindParams()
        params.authParams = authParams
        params.clientParams = clientParams
        params.userName = et_addbank_name.text.toString()
        params.accountName = et_addbank_bank.text.toString()
        params.account = et_addbank_card.text.toString()
        // Bank cards send the phone as reservePhone, while the WeChat and Alipay binds send it as
        // myPhone.
        params.reservePhone = et_addbank_phone.text.toString()
        params.verifyCode = et_addbank_code.text.toString()
        HttpHelper.create(WalletApi::class.java).bindBankCard(params).compose(BaseObservable()).subscribe(object:BaseObserver<String>(this@AddBankCardActivity){
            override fun onHandleSuccess(t: String) {
                if(t.isNotEmpty()){
                    val bundle = Bundle()
                    // The caller gets only a "fresh" flag, not the card number, unlike the WeChat
                    // and Alipay paths, which return "account". No toast is shown here.
                    bundle.putBoolean("fresh",true)
                    intent.putExtras(bundle)
                    setResult(typeBankCard,intent)
                    finish()
                }
            }
            override fun onHandleError(code: Int, errorMsg: String) {
               ToastUtils.showShort(errorMsg)
            }

        })
    }

    //绑定微信
    private fun bindWechat() {
        val params = BindParams()
        params.authParams = authParams
        params.clientParams = clientParams
        params.userName = et_addbank_name.text.toString()
        params.accountName = et_addbank_bank.text.toString()
        params.account = et_addbank_card.text.toString()
        params.myPhone = et_addbank_phone.text.toString()
        params.verifyCode = et_addbank_code.text.toString()
        HttpHelper.create(WalletApi::class.java).bindWechat(params).compose(BaseObservable()).subscribe(object:BaseObserver<String>(this@AddBankCardActivity){
            override fun onHandleSuccess(t: String) {
                if(t.isNotEmpty()){
                    ToastUtils.showShort("绑定微信成功")
                    val bundle = Bundle()
                    bundle.putString("account", params.account)
                    intent.putExtras(bundle)
                    // Result code typeWechat is 1, so the caller distinguishes the outcome by the
                    // result code rather than by RESULT_OK.
                    setResult(typeWechat,intent)
                    finish()
                }
            }

            override fun onHandleError(code: Int, errorMsg: String) {
                ToastUtils.showShort(errorMsg)
            }

        })

    }

    private fun initView() {
        val bundle = intent.extras
        // The extras must be present, or this throws. A missing key yields getInt's default of 0,
        // which selects the bank-card form.
        bindType = bundle!!.getInt(typeExtraKey)
        if (bindType == TYPE_BANK_CARD) {
            setupToolbar(this, "添加银行卡", true)
        } else if (bindType == TYPE_WECHAT) {
            setupToolbar(this, "绑定微信", true)
            tv_addbank_name.text = "用户名"
            tv_addbank_card.text = "微信账号"
            tv_addbank_bank.text = "提现类型"
            iv_scan.visibility = View.GONE
            et_addbank_card.hint = "请输入微信账号"
            // For WeChat and Alipay, the bank field holds fixed text and is disabled, which is why
            // validateInput skips the bank-name check for those types.
            et_addbank_bank.setText("微信")
            et_addbank_bank.isEnabled = false
        } else if (bindType == TYPE_ALIPAY) {
            setupToolbar(this, "绑定支付宝", true)
            tv_addbank_name.text = "用户名"
            tv_addbank_card.text = "支付宝账号"
            tv_addbank_bank.text = "提现类型"
            iv_scan.visibility = View.GONE
            et_addbank_card.hint = "请输入支付宝账号"
            et_addbank_bank.setText("支付宝")
            et_addbank_bank.isEnabled = false
        }
        // The phone comes from the logged-in user and cannot be edited, so the code button is
        // enabled up front rather than waiting for the watcher.
        et_addbank_phone.isEnabled = false
        et_addbank_phone.setText(userInfo.phone)
        tv_get_verification_code.isClickable = true
        tv_get_verification_code.isEnabled = true
        tv_get_verification_code.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_blue))
        // The watcher is attached after setText, so the initial fill does not trigger
        // afterTextChanged.
        et_addbank_phone.addTextChangedListener(this)
        tv_get_verification_code.setOnClickListener(this)
        btn_addbank_upload.setOnClickListener(this)
        iv_scan.setOnClickListener(this)
    }

    //发送验证码
    private fun sendVerificationCode() {
        val params = PhoneParams()
        // The current IP is written into the shared clientParams object, so the bind requests sent
        // later carry it too.
        clientParams.ip =  CommonUtils.getIpAddress()
        params.authParams = authParams
        params.clientParams = clientParams
        params.phone = et_addbank_phone.text.toString()
        HttpHelper.create(OperaterService::class.java).sendVerifyCode(params).compose(BaseObservable()).subscribe(object:BaseObserver<Boolean>(this@AddBankCardActivity){
            override fun onHandleSuccess(t: Boolean) {
                // On failure the timer is not started, so the button stays clickable.
                handleResult(t)
            }

            private fun handleResult(success: Boolean) {
                if(success){
                    countDownTimer.start()
                } else {
                    ToastUtils.showShort("获取验证码失败")
                }
            }

        })
    }

    //校验内容
    private fun validateInput(): Boolean {
        // Checks run top to bottom and stop at the first empty field, so only one toast is shown
        // per tap. The phone is not checked because it is prefilled and locked.
        if (TextUtils.isEmpty(et_addbank_name.text)) {
            ToastUtils.showShort("请输入姓名")
            return false
        }
        // Only bank cards require the bank-name field, since the other types prefill it in
        // initView.
        if (bindType == TYPE_BANK_CARD) {
            if (TextUtils.isEmpty(et_addbank_card.text)) {
                ToastUtils.showShort("请输入卡号")
                return false
            }
            if (TextUtils.isEmpty(et_addbank_bank.text)) {
                ToastUtils.showShort("请输入开户行")
                return false
            }
        } else if (bindType == TYPE_WECHAT) {
            if (TextUtils.isEmpty(et_addbank_card.text)) {
                ToastUtils.showShort("请输入账号")
                return false
            }
        } else if (bindType == TYPE_ALIPAY) {
            if (TextUtils.isEmpty(et_addbank_card.text)) {
                ToastUtils.showShort("请输入账号")
                return false
            }
        }
        if (TextUtils.isEmpty(et_addbank_code.text)) {
            ToastUtils.showShort("请输入验证码")
            return false
        }
        return true
    }

    /**
     * Runs for 60000 ms with a tick every 1000 ms. It is created with the activity but runs only
     * after a successful code send.
     */
    private val countDownTimer = object : CountDownTimer(60000, 1000) {
        override fun onFinish() {
            // Restores clickability and colour but never touches isEnabled, which initView already
            // set to true.
            tv_get_verification_code.text = "获取验证码"
            tv_get_verification_code.isClickable = true
            tv_get_verification_code.setBackgroundColor(ContextCompat.getColor(this@AddBankCardActivity, R.color.bg_blue))
        }

        /**
         * @param millisUntilFinished 剩余毫秒数
         */
        override fun onTick(millisUntilFinished: Long) {
            // Re-applied on every tick, so a re-enable from afterTextChanged during the countdown
            // lasts at most one second.
            tv_get_verification_code.isClickable = false
            tv_get_verification_code.setBackgroundColor(ContextCompat.getColor(this@AddBankCardActivity, R.color.gray))
            // Integer division floors the remainder, for example 42500 ms gives "42秒后可重发".
            val text = (millisUntilFinished / 1000).toString() + "秒后可重发"
            tv_get_verification_code.text = text
        }
    }

    override fun onDestroy() {
        // Cancelling here stops ticks from touching the views after the activity is gone.
        countDownTimer.cancel()
        super.onDestroy()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (s != null) {
            // A mainland-style mobile number is 11 characters starting with '1', so "13800000000"
            // enables the button. Any other text leaves the button state unchanged rather than
            // disabling it.
            if (s.length == 11 && s[0] == '1') {
                tv_get_verification_code.isClickable = true
                tv_get_verification_code.isEnabled = true
                tv_get_verification_code.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_blue))
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == scanRequestCode){
            // The recognised image is read from FileUtil.getSaveFile, which is the same path
            // passed as outputFilePath when the camera was launched in onClick.
            if(resultCode == Activity.RESULT_OK){
                val param = BankCardParams()
                val outputFile = FileUtil.getSaveFile(applicationContext)
                val filePath = outputFile.absolutePath
                param.setImageFile(File(filePath))
                OCR.getInstance().recognizeBankCard(param,object:OnResultListener<BankCardResult>{
                    override fun onResult(result: BankCardResult) {
                        // Spaces are stripped from the recognised number, so "1234 5678" becomes
                        // "12345678". The bank name then fills the bank field.
                        et_addbank_card.setText(result.bankCardNumber.replace(" ", ""))
                        et_addbank_bank.setText(result.bankName)
                    }

                    override fun onError(error: OCRError) {}

                })
            }
        }

    }

    override fun onClick(view: View) {
        when(view.id){
            R.id.btn_addbank_upload -> {
                // Each bind type passes through validateInput first, so a failed check shows its
                // toast and sends nothing.
                if (bindType == TYPE_BANK_CARD) {
                    if(validateInput()){
                        addBankCard()
                    }
                } else if (bindType == TYPE_WECHAT) {
                    if(validateInput()){
                        bindWechat()
                    }
                } else if (bindType == TYPE_ALIPAY) {
                    if(validateInput()){
                        bindAlipay()
                    }
                }
            }
            R.id.iv_scan -> {
                // Taps are ignored until the OCR token has been granted in initOcr.
                if(!cardScanned){
                    return
                }
                val bankIntent = Intent(this@AddBankCardActivity, CameraActivity::class.java)
                bankIntent.putExtra("outputFilePath",
                        FileUtil.getSaveFile(application).absolutePath)
                // The "bankCard" content type asks the camera screen for a bank-card capture, and
                // the result comes back to onActivityResult under scanRequestCode.
                bankIntent.putExtra("contentType",
                        "bankCard")
                startActivityForResult(bankIntent, scanRequestCode)
            }
            R.id.tv_get_verification_code -> {
                sendVerificationCode()
            }
        }
    }
}
