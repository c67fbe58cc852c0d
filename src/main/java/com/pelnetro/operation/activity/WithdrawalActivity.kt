/*
 * Lets the user request a withdrawal: onCreate fetches withdrawal statistics into withdrawal and
 * the three summary TextViews. Typed amounts pass through CashierInputFilter, and afterTextChanged
 * mirrors them into tv_withdrawa_realnum. Tapping the method selector first loads bank cards and
 * builds a bottom list popup, whose item click stores the chosen card in bandCard; later taps dim
 * the window and reopen the cached popup. Tapping submit runs validateInput against bandCard and
 * withdrawal, then submitWithdraw posts the mirrored amount with the card details and finishes the
 * activity on success.
 */
package com.pelnetro.operation.activity

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.pelnetro.common_library.ToastUtils
import com.pelnetro.operation.R
import com.pelnetro.operation.api.WalletApi
import com.pelnetro.operation.adapter.WithdrawalAdapter
import com.pelnetro.operation.entity.BaseParams
import com.pelnetro.operation.entity.PageParams
import com.pelnetro.operation.entity.WithdrawalParams
import com.pelnetro.operation.entity.result.BandCardDTO
import com.pelnetro.operation.entity.result.ListResult
import com.pelnetro.operation.entity.result.WithdrawalDTO
import com.pelnetro.operation.http.BaseObservable
import com.pelnetro.operation.http.BaseObserver
import com.pelnetro.operation.http.HttpHelper
import com.pelnetro.operation.util.PopupUtils
import com.pelnetro.operation.widget.CashierInputFilter

import java.math.BigDecimal


class WithdrawalActivity : BaseActivity(), View.OnClickListener, TextWatcher {

    /**
     * Null until loadBankCards gets a non-null row list; onClick uses null to decide between
     * loading cards and reopening the popup.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * Holds the window's attributes; onClick lowers their alpha and writes them back to dim the
     * screen behind the popup.
     */
    private var layoutParams: WindowManager.LayoutParams? = null
    /**
     * Replaced by the statistics from initData; validateInput compares the typed amount with its
     * withdrawableMoney.
     */
    private var withdrawal = WithdrawalDTO()
    /**
     * validateInput treats a null account here as no selection; the popup's item click replaces
     * this with the chosen card, whose fields submitWithdraw sends.
     */
    private var bandCard = BandCardDTO()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_withdrawal)
        BaseActivity.setupToolbar(this, "申请提现", true)
        layoutParams = window.attributes//获得窗口属性
        initView()
        initData()
    }

    /**
     * 获取用户提现信息
     */
    private fun initData() {
        val params = BaseParams()
        params.authParams = authParams
        params.clientParams = clientParams
        // Sends the auth and client parameters; on success it keeps the DTO and shows its three
        // amounts as plain toString text.
        HttpHelper.create(WalletApi::class.java).getMerchantWithdrawalStatistics(params)
                .compose(BaseObservable<WithdrawalDTO>())
                .subscribe(object : BaseObserver<WithdrawalDTO>(this) {
                    override fun onHandleSuccess(data: WithdrawalDTO) {
                        withdrawal = data
                        findViewById<TextView>(R.id.tv_withdrawa_num).text=data.withdrawableMoney.toString()
                        findViewById<TextView>(R.id.tv_withdrawa_chip_num).text=data.withdrawMoney.toString()
                        findViewById<TextView>(R.id.tv_withdrawa_gps_num).text=data.applyWithdrawMoney.toString()
                    }

                    override fun onHandleError(code: Int, message: String) {
                        ToastUtils.showShort(message)
                    }

                })
    }

    private fun initView() {
        findViewById<TextView>(R.id.tv_withdrawa_type_select).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_withdrawa_smb).setOnClickListener(this)
        findViewById<EditText>(R.id.et_withdrawa_num).addTextChangedListener(this)

        // Assigning a new array replaces any filters already on the field, so CashierInputFilter
        // is the only one applied.
        val filters = arrayOfNulls<InputFilter>(1)
        filters[0] = CashierInputFilter(this)
        findViewById<EditText>(R.id.et_withdrawa_num).filters = filters
    }

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

    }

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

    }

    /**
     * Runs after each edit, so tv_withdrawa_realnum shows the same text as the input;
     * validateInput and submitWithdraw read the amount from that view.
     */
    override fun afterTextChanged(editable: Editable?) {
        if (null != editable) {
            findViewById<TextView>(R.id.tv_withdrawa_realnum).text = findViewById<EditText>(R.id.et_withdrawa_num).text
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The first tap only requests the card list and builds the popup; later taps set
            // window alpha to 0.7 before showing the cached popup at the bottom of the root
            // layout.
            R.id.tv_withdrawa_type_select -> {
                if (popupWindow == null) {
                    loadBankCards()
                } else {
                    layoutParams!!.alpha = 0.7f//设置窗口透明度为 70%
                    window.attributes = layoutParams//设置窗口属性
                    popupWindow!!.showAtLocation(findViewById<View>(R.id.ll_activity_withdrawal), Gravity.BOTTOM, 0, 0)
                }
            }
            R.id.tv_withdrawa_smb -> {
                // submitWithdraw is reached only when every validateInput check passes.
                if (validateInput()) {
                    submitWithdraw()
                }
            }
        }
    }

    /**
     * 加载银行卡列表
     */
    private fun loadBankCards() {
        val params = PageParams()
        params.authParams = authParams
        params.clientParams = clientParams
        HttpHelper.create(WalletApi::class.java).getBankCardList(params).compose(BaseObservable<ListResult<BandCardDTO>>())
                .subscribe(object : BaseObserver<ListResult<BandCardDTO>>(this) {
                    override fun onHandleSuccess(result: ListResult<BandCardDTO>) {
                        // With null rows the user is offered to go bind an account, and
                        // popupWindow stays null so the next tap reloads; a non-null but empty
                        // list still builds a popup with no items.
                        if (null != result.rows) {
                            // On item click, row i becomes bandCard, its accountName labels the
                            // selector and the popup closes; popupWindow is set by then because
                            // clicks can only come after it is built.
                            popupWindow = PopupUtils.bottomListPopup(this@WithdrawalActivity, "选择提现方式", WithdrawalAdapter(this@WithdrawalActivity, result.rows), AdapterView.OnItemClickListener { adapterView, view, i, l ->
                                bandCard = result.rows[i]
                                findViewById<TextView>(R.id.tv_withdrawa_type_select).text = bandCard.accountName
                                popupWindow!!.dismiss()
                            })
                        } else {
                            val builder = AlertDialog.Builder(this@WithdrawalActivity)
                            builder.setTitle("先去绑定账户").setNegativeButton("取消", null)
                                    .setPositiveButton("确定") { _, _ ->
                                        try {
                                            // The positive button opens UserInfoActivity; the
                                            // negative button just closes the dialog.
                                            jumpToActivity(UserInfoActivity::class.java)
                                        } catch (e: NullPointerException) {
                                            ToastUtils.showShort("无删除数据")
                                        }
                                    }.create()
                            builder.show()
                        }
                    }

                    override fun onHandleError(code: Int, message: String) {
                        ToastUtils.showShort(message)
                    }

                })
    }

    /**
     * 提现
     */
    private fun submitWithdraw(){
        val params=WithdrawalParams()
        params.authParams=authParams
        params.clientParams=clientParams
        // The amount comes from the mirrored TextView already checked by validateInput; for
        // example "12.5" becomes BigDecimal 12.5, keeping the exact decimal digits.
        params.withdrawMoney= BigDecimal(findViewById<TextView>(R.id.tv_withdrawa_realnum).text.toString())
        // The remaining fields copy the card picked in the popup, with its cardType sent as
        // withdrawType.
        params.withdrawType=bandCard.cardType
        params.userName=bandCard.userName
        params.accountName=bandCard.accountName
        params.account=bandCard.account
        HttpHelper.create(WalletApi::class.java).createWithdrawal(params).compose(BaseObservable<String>())
                .subscribe(object :BaseObserver<String>(this){
                    override fun onHandleSuccess(data: String) {
                        ToastUtils.showShort("申请提现成功")
                        // Closing the activity on success returns the user to the previous screen.
                        finish()
                    }

                    override fun onHandleError(code: Int, message: String) {
                        ToastUtils.showShort(message)
                    }
                })
    }

    /**
     * Checks run in this order: card chosen, amount present, amount not above withdrawableMoney,
     * amount at least 1. The amount is compared with withdrawableMoney as BigDecimal. Example with
     * 100 withdrawable: "100.01" fails, "0.5" fails, "1" passes.
     */
    private fun validateInput(): Boolean {
        if (null==bandCard.account){
            ToastUtils.showShort("请选择提现方式")
            return false
        }
        // tv_withdrawa_realnum mirrors the input, so this emptiness check matches the EditText
        // text read next.
        val realNum = findViewById<TextView>(R.id.tv_withdrawa_realnum).text
        if (realNum.isEmpty()) {
            ToastUtils.showShort("请输入提现金额")
            return false
        } else {
            val num = findViewById<EditText>(R.id.et_withdrawa_num).text.toString()
            if (num.isEmpty() || BigDecimal(num) > withdrawal.withdrawableMoney) {
                ToastUtils.showShort("提现金额超过可提现金额")
                return false
            } else if (num.toFloat() < 1) {
                ToastUtils.showShort("提现金额不能低于1元")
                return false
            }else{
                return true
            }
        }
    }

}
