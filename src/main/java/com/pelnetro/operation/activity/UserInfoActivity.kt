/*
 * Shows the logged-in user's profile and lets them change the avatar, open the password and bank
 * card screens, and bind or unbind WeChat and Alipay accounts. onCreate reads the cached UserInfo
 * from shared preferences, then initData fetches the card list into bandCards and fills the three
 * account labels. An avatar change runs in a fixed order: onClick opens the picker,
 * onActivityResult uploads the chosen file through OSSUpload, and the upload callback calls
 * uploadPhoto with the returned id. Unbinding is confirmed in a dialog and calls the server; on a
 * true result it resets the label and drops the card from bandCards. Binding opens
 * AddBankCardActivity, and onActivityResult shows the account it returns.
 */
package com.pelnetro.operation.activity

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.Glide
import com.pelnetro.common_library.FileUtils
import com.pelnetro.common_library.LogUtils
import com.pelnetro.common_library.SPUtils
import com.pelnetro.common_library.ToastUtils
import com.pelnetro.operation.R
import com.pelnetro.operation.api.OperaterService
import com.pelnetro.operation.api.WalletApi
import com.pelnetro.operation.config.StoragePaths
import com.pelnetro.operation.entity.BaseParams
import com.pelnetro.operation.entity.PageParams
import com.pelnetro.operation.entity.PhotoParams
import com.pelnetro.operation.entity.result.BandCardDTO
import com.pelnetro.operation.entity.result.ListResult
import com.pelnetro.operation.entity.result.UserInfo
import com.pelnetro.operation.http.BaseObservable
import com.pelnetro.operation.http.BaseObserver
import com.pelnetro.operation.http.HttpHelper
import com.pelnetro.operation.http.OSSUpload
import com.pelnetro.operation.listener.UploadCallback
import com.pelnetro.operation.util.AvatarUtils
import com.pelnetro.operation.util.NSStringUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.cyretor.dialogutil.DialogUtil
import kotlinx.android.synthetic.main.activity_user_info.*

class UserInfoActivity : BaseActivity(), View.OnClickListener {
    // Server id of the avatar. It starts from the cached user in onCreate, where a null photo
    // becomes the text "null", and is replaced by the OSS upload result before uploadPhoto sends
    // it.
    private var photoId = ""
    // Path of the picked image, kept so that onPhotoChanged can show the local file once the
    // server accepts the new id.
    private var localPhotoPath: String = ""
    // Local copy of the server card list. initData fills it, removeCard shrinks it after an
    // unbind, and findCard reads it.
    private var bandCards = ArrayList<BandCardDTO>()
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // AddBankCardActivity reports which account it bound through the result code itself, the
        // same type value onClick passes as request code and extra; the account text comes back in
        // the "account" extra.
        if (resultCode == AddBankCardActivity.typeWechat) {
            data?.let { intentData ->
                intentData.extras!!.getString("account")?.let {
                    // The bound account is shown through NSStringUtils.stringAccountShowEndLength
                    // with length 3, the same call initData uses for wallet accounts.
                    tv_bankweixin_value.text = NSStringUtils.stringAccountShowEndLength(it,3)
                }
            }
        } else if (resultCode == AddBankCardActivity.typeAlipay) {
            data?.let { intentData ->
                intentData.extras!!.getString("account")?.let {
                    tv_bankalipay_value.text = NSStringUtils.stringAccountShowEndLength(it,3)
                }
            }
        }
        // Picker results are handled apart from the binding results above; only an OK result for
        // CHOOSE_REQUEST starts an upload.
        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    PictureConfig.CHOOSE_REQUEST -> {
                        // onClick asks for PictureConfig.SINGLE selection, so only the first entry
                        // is used.
                        val photos = PictureSelector.obtainMultipleResult(data)
                        photos[0].apply {
                            // This is stored before the upload starts because onPhotoChanged reads
                            // it only after two asynchronous steps have finished.
                            localPhotoPath = photos[0].path
                            OSSUpload().ossUpdate(this@UserInfoActivity, null, localPhotoPath, object : UploadCallback {
                                override fun onUploaded(type: OSSUpload.PhotoType?, ossUploadResult: String) {
                                    // The upload result becomes the id that uploadPhoto sends; the
                                    // avatar on screen does not change until that second call
                                    // succeeds.
                                    photoId = ossUploadResult
                                    uploadPhoto()
                                }

                                override fun onUploadError(errorResult: String) {
                                    // An upload failure only shows the message; photoId and the
                                    // avatar on screen keep their earlier values.
                                    try {
                                        ToastUtils.showShort(errorResult)
                                    } catch (e: Exception) {
                                        LogUtils.e(e)
                                    }
                                }
                            }, pDialog)
                        }
                    }
                }
            }
        }
    }

    // One listener serves the five views registered in bindClickListeners.
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.iv_photo ->{
                // Opens the gallery for one compressed image saved under StoragePaths.imagesDir;
                // the choice comes back to onActivityResult with CHOOSE_REQUEST.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .compress(true)//是否压缩true or false
                        .compressSavePath(FileUtils.createDir(StoragePaths.imagesDir))//压缩图片保存地址
                        .selectionMode(PictureConfig.SINGLE)
                        .imageSpanCount(3)// 每行显示个数 int
                        .forResult(PictureConfig.CHOOSE_REQUEST)
            }
            R.id.rl_change_password -> jumpToActivity(ChangePasswordActivity::class.java)
            R.id.rl_bandcard -> jumpToActivity(BankCardListActivity::class.java)
            R.id.rl_bandalipay -> {
                // The label text decides the action. The unbound text, which unbindAlipay also
                // writes after a successful unbind, leads to AddBankCardActivity. Any other text
                // means an account is shown, so the row offers to unbind it.
                if (tv_bankalipay_value.text != "未绑定") {
                    val dialog = AlertDialog.Builder(this)
                    dialog.setTitle("是否解绑支付宝")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", DialogInterface.OnClickListener { _, _ ->
                                try {
                                    unbindAlipay()
                                } catch (e: NullPointerException) {
                                    ToastUtils.showShort("无删除数据")
                                }

                            })
                    dialog.create()
                    dialog.show()
                } else {
                    val bundle = Bundle()
                    bundle.putInt(AddBankCardActivity.typeExtraKey, AddBankCardActivity.typeAlipay)
                    // The account chosen there returns through onActivityResult under the
                    // typeAlipay result code.
                    jumpToActivityForResult(AddBankCardActivity::class.java, AddBankCardActivity.typeAlipay, bundle)
                }
            }
            R.id.rl_bandweixin ->{
                // This follows the same flow as the Alipay row, using typeWechat and unbindWeixin.
                if (tv_bankweixin_value.text != "未绑定") {
                    val dialog = AlertDialog.Builder(this)
                    dialog.setTitle("是否解绑微信")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", DialogInterface.OnClickListener { _, _ ->
                                try {
                                    unbindWeixin()
                                } catch (e: NullPointerException) {
                                    ToastUtils.showShort("无删除数据")
                                }

                            })
                    dialog.create()
                    dialog.show()
                } else {
                    val bundle = Bundle()
                    bundle.putInt(AddBankCardActivity.typeExtraKey, AddBankCardActivity.typeWechat)
                    jumpToActivityForResult(AddBankCardActivity::class.java, AddBankCardActivity.typeWechat, bundle)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_info)
        setupToolbar(this, "个人信息", true)
        // sp and userInfo are not declared in this class. They are set here and used again by
        // uploadPhoto, which saves under the same "user_key".
        sp = SPUtils.getInstance("operation_user")
        // The cast needs a UserInfo to have been saved under "user_key" before this screen opens.
        userInfo = sp.getObjFromSP("user_key") as UserInfo
        photoId = userInfo.photo.toString()
        tv_name.text = userInfo.name
        tv_cell_phone.text = userInfo.phone
        // The check compares against the text "null" because toString on a null photo yields that
        // string, so a user without an avatar keeps whatever iv_photo already shows.
        if ("null" != photoId) {
            Glide.with(this).load(AvatarUtils.generateImgUrl(photoId)).apply(options).into(iv_photo)
        }
        // OSSUpload is initialised here, before any upload that onActivityResult may start.
        OSSUpload().init(this)
        // Listeners are attached after setContentView because the synthetic view properties look
        // up views in the layout set there.
        bindClickListeners()
        initData()
    }

    /**
     * Returns the first cached card of this type, or null. Types used here are 1 for bank card, 2
     * for WeChat and 3 for Alipay.
     */
    private fun findCard(cardType: Int): BandCardDTO? {
        for (card in bandCards) {
            if (card.cardType == cardType) {
                return card
            }
        }
        return null
    }

    // Removes only the first card of the given type, the one findCard would return. It returns at
    // once so the loop never goes on after the list has changed, and it returns false when no card
    // of that type is cached.
    private fun removeCard(cardType: Int): Boolean {
        for (card in bandCards) {
            if (card.cardType == cardType) {
                bandCards.remove(card)
                return true
            }
        }
        return false
    }

    /**
     * Loads the user's cards and fills the three labels. A null rows leaves bandCards empty and
     * the labels as laid out.
     */
    private fun initData() {
        val param = PageParams()
        param.setAuthParams(authParams)
        param.setClientParams(clientParams)
        HttpHelper.create(WalletApi::class.java).getBankCardList(param)
                .compose(BaseObservable())
                .subscribe(object : BaseObserver<ListResult<BandCardDTO>>(this) {
                    override fun onHandleSuccess(data: ListResult<BandCardDTO>) {
                        data.rows?.let {
                            // Replaces the cache with a copy of the rows, so a card removed
                            // earlier by removeCard comes back if the server still lists it.
                            bandCards = ArrayList(it)
                            // Only the first card of each type fills its label, and a type with no
                            // card leaves its label unchanged. For example, rows holding one bank
                            // card and one Alipay account leave the WeChat label as it was.
                            val bankcards = findCard(1)
                            val bankweixin = findCard(2)
                            val bankalipay = findCard(3)
                            bankcards?.let {
                                // Bank cards are shown with length 4 and the two wallet accounts
                                // with length 3.
                                tv_bankcard_value.text = NSStringUtils.stringAccountShowEndLength(it.account, 4)
                            }
                            bankweixin?.let {
                                tv_bankweixin_value.text = NSStringUtils.stringAccountShowEndLength(it.account, 3)
                            }
                            bankalipay?.let {
                                tv_bankalipay_value.text = NSStringUtils.stringAccountShowEndLength(it.account, 3)
                            }
                        }
                    }

                    // A failed load only shows the message, and bandCards stays as it was.
                    override fun onHandleError(code: Int, message: String) {
                        ToastUtils.showShort(message)
                    }
                })
    }

    private fun unbindWeixin() {
        val param = BaseParams()
        param.setAuthParams(authParams)
        param.setClientParams(clientParams)
        HttpHelper.create(WalletApi::class.java).deleteWechat(param)
                .compose(BaseObservable())
                .subscribe(object : BaseObserver<Any>(this) {
                    override fun onHandleError(code: Int, message: String) {
                        ToastUtils.showShort(message)
                    }

                    // The response body is cast to Boolean; false leaves the label and the cache
                    // as they were.
                    override fun onHandleSuccess(t: Any) {
                        onUnbound(t as Boolean)
                    }

                    fun onUnbound(success: Boolean) {
                        if (!success) return
                        tv_bankweixin_value.text = "未绑定"
                        // Dropping type 2 keeps bandCards in step with the label, so findCard no
                        // longer returns the removed account.
                        removeCard(2)
                    }
                })
    }
    /**
     * Second step of an avatar change. Tells the server the OSS id, then updates the screen, the
     * cached user and listeners of "com.pelnetro.operation.index".
     */
    private fun uploadPhoto(){
        val param = PhotoParams()
        param.setAuthParams(authParams)
        param.setClientParams(clientParams)
        param.picId = photoId
        // The observer is built with DialogUtil.context rather than this activity; otherwise the
        // pipeline matches initData.
        HttpHelper.create(OperaterService::class.java).changePhoto(param).compose(BaseObservable()).subscribe(object : BaseObserver<Boolean>(DialogUtil.context) {
            override fun onHandleSuccess(t: Boolean) {
                onPhotoChanged(t)
            }
            fun onPhotoChanged(success: Boolean) {
                // Shows the picked local file rather than a URL built from photoId.
                Glide.with(this@UserInfoActivity).load(localPhotoPath).apply(options).into(iv_photo)
                userInfo.photo = photoId
                // Saving under "user_key" makes the next onCreate load the new avatar through
                // AvatarUtils.generateImgUrl.
                sp.saveObj2SP("user_key",userInfo)
                // The broadcast carries no extras, so receivers of this action get only the
                // signal.
                sendBroadcast(Intent("com.pelnetro.operation.index"))
                ToastUtils.showShort("上传头像成功")
            }
        })
    }

    private fun unbindAlipay() {
        val param = BaseParams()
        param.setAuthParams(authParams)
        param.setClientParams(clientParams)
        HttpHelper.create(WalletApi::class.java).deleteAlipay(param)
                .compose(BaseObservable())
                .subscribe(object : BaseObserver<Any>(this) {
                    override fun onHandleError(code: Int, message: String) {
                        ToastUtils.showShort(message)
                    }

                    override fun onHandleSuccess(t: Any) {
                        // Same flow as unbindWeixin, applied to type 3 and the Alipay label.
                        onUnbound(t as Boolean)
                    }

                    fun onUnbound(success: Boolean) {
                        if (!success) return
                        tv_bankalipay_value.text = "未绑定"
                        removeCard(3)
                    }
                })
    }

    // Routes taps on the avatar and the four rows to onClick; onCreate calls it once the layout is
    // set.
    private fun bindClickListeners() {
        iv_photo.setOnClickListener(this)
        rl_bandcard.setOnClickListener(this)
        rl_bandweixin.setOnClickListener(this)
        rl_bandalipay.setOnClickListener(this)
        rl_change_password.setOnClickListener(this)
    }
}
