/*
 * Shows the signed-in user's profile page and handles its actions. initView reads the cached
 * UserInfo from the "operation_user" preferences and fills the avatar, department, name and phone,
 * cache size and version fields. It then routes the seven tappable views to onClick. onClick picks
 * an action by view id: dialing, navigation, an update check, clearing the cache or logging out.
 * Logout goes through exitLogin, which clears the stored credentials only after the server
 * confirms.
 */
package com.pelnetro.operation.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.igexin.sdk.PushManager
import com.pelnetro.common_library.FileUtils
import com.pelnetro.common_library.SPUtils
import com.pelnetro.common_library.SystemUtils
import com.pelnetro.operation.R
import com.pelnetro.operation.api.OperaterService
import com.pelnetro.operation.activity.BaseActivity
import com.pelnetro.operation.activity.BrowserActivity
import com.pelnetro.operation.activity.FeedBackActivity
import com.pelnetro.operation.activity.LoginActivity
import com.pelnetro.operation.activity.UserInfoActivity
import com.pelnetro.operation.config.StoragePaths
import com.pelnetro.operation.entity.BaseParams
import com.pelnetro.operation.entity.result.UserInfo
import com.pelnetro.operation.http.BaseObservable
import com.pelnetro.operation.http.HttpHelper
import com.pelnetro.operation.http.OSSUpload
import com.pelnetro.operation.http.ProgressObserver
import com.pelnetro.operation.util.AvatarUtils
import com.pelnetro.operation.util.UpdateVersionUtils
import com.pelnetro.ui_library.dialog.SweetAlertDialog
import com.pelnetro.ui_library.view.CircleImageView
import com.cyretor.dialogutil.DialogUtil
import com.cyretor.dialogutil.listener.DialogListener

class MeFragment : LazyLoadFragment(), View.OnClickListener {
    /**
     * Read once in initView; exitLogin later uses its phone. The logout button is bound in
     * initView, so this is always set before logout can run.
     */
    private lateinit var userInfo: UserInfo
    private var photoUrl: String = ""
    private lateinit var sp: SPUtils

    /**
     * Nothing loads lazily here; all content is filled in initView.
     */
    override fun loadData() {
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_me
    }

    override fun initView() {
        OSSUpload().init(context)
        SweetAlertDialog(context, 5)
        sp = SPUtils.getInstance("operation_user")
        // The cast throws if nothing is stored under "user_key" or the object is not a UserInfo,
        // so one must already be saved before this view is built.
        userInfo = sp.getObjFromSP("user_key") as UserInfo
        // The photo is kept as an object-storage key. A null key becomes the text "null" rather
        // than a null model for Glide.
        photoUrl = AvatarUtils.generateImgUrl(userInfo.photo)
        Glide.with(this).load(photoUrl)
            .apply(requestOptions)
            .into(contentView!!.findViewById<CircleImageView>(R.id.iv_photo))

        contentView!!.findViewById<TextView>(R.id.tv_shop_name).text = userInfo.depName
        contentView!!.findViewById<TextView>(R.id.tv_user_name).text =
            userInfo.name + " | " + userInfo.phone
        // Shows the current size of the image cache directory as FileUtils formats it. The
        // clear-cache branch of onClick rewrites this label after deleting.
        contentView!!.findViewById<TextView>(R.id.tv_clear_cache).text =
            FileUtils.getDirSize(StoragePaths.imagesDir)
        contentView!!.findViewById<TextView>(R.id.tv_current_version).text =
            SystemUtils.getVersionName()
        bindClickListeners()
    }

    override fun onClick(v: View?) {
        // v!! throws on a null view. Every id handled here is bound in bindClickListeners, and any
        // other id falls through with no effect.
        when (v!!.id) {
            R.id.tv_hot_line_phone -> {
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call.
                val intent = Intent(Intent.ACTION_DIAL)
                // The number is whatever text the hotline view shows at the moment, prefixed with
                // "tel:".
                intent.data =
                    Uri.parse(
                        "tel:" + requireView().findViewById<TextView>(R.id.tv_hot_line_phone).text
                    )
                startActivity(intent)
            }
            R.id.iv_photo -> {
                navigateTo(UserInfoActivity::class.java)
            }
            R.id.rl_feedback -> {
                navigateTo(FeedBackActivity::class.java)
            }
            R.id.rl_privacy_policy -> {
                // BrowserActivity receives a page title and a type string under these keys; the
                // keys must match what it reads.
                val bundle = Bundle()
                bundle.putString("title", "隐私政策")
                bundle.putString("type", "19")
                navigateWithBundle(
                    BrowserActivity::class.java,
                    bundle
                )
            }
            R.id.rl_version -> {
                UpdateVersionUtils(context!!).checkUpdate(true)
            }
            R.id.rl_clear_cache -> {
                // Asks for confirmation first; nothing is deleted unless onFirst fires.
                DialogUtil.buildAlert(
                    resources.getString(R.string.clear_cache),
                    resources.getString(R.string.clear_cache_message),
                    object : DialogListener() {
                        override fun onFirst() {
                            // The label is refreshed only when deletion reports success, so after
                            // a failure it keeps showing the old size.
                            if (FileUtils.deleteFilesInDir(StoragePaths.imagesDir)) {
                                requireView().findViewById<TextView>(R.id.tv_clear_cache).text =
                                    FileUtils.getDirSize(StoragePaths.imagesDir)
                            }
                        }

                        override fun onSecond() {

                        }
                    }
                ).show()
            }
            R.id.btn_exit_login -> {
                DialogUtil.buildAlert(
                    "",
                    "确定退出当前账号？",
                    object : DialogListener() {
                        override fun onFirst() {
                            exitLogin()
                        }

                        override fun onSecond() {

                        }
                    }
                ).show()
            }
        }
    }

    /**
     * Routes each tappable view to onClick. A new row needs both a binding here and a branch in
     * onClick's when.
     */
    private fun bindClickListeners() {
        contentView!!.findViewById<CircleImageView>(R.id.iv_photo).setOnClickListener(this)
        contentView!!.findViewById<RelativeLayout>(R.id.rl_feedback).setOnClickListener(this)
        contentView!!.findViewById<RelativeLayout>(R.id.rl_privacy_policy).setOnClickListener(this)
        contentView!!.findViewById<RelativeLayout>(R.id.rl_version).setOnClickListener(this)
        contentView!!.findViewById<RelativeLayout>(R.id.rl_clear_cache).setOnClickListener(this)
        contentView!!.findViewById<Button>(R.id.btn_exit_login).setOnClickListener(this)
        contentView!!.findViewById<TextView>(R.id.tv_hot_line_phone).setOnClickListener(this)

    }

    /**
     * Sends a logout request with the current authParams and cleans up locally only when the
     * answer is true. A false answer leaves the stored password, token and push alias untouched.
     */
    private fun exitLogin() {
        val baseParams = BaseParams()
        baseParams.authParams = authParams
        HttpHelper.create(OperaterService::class.java)
            .logout(baseParams)
            .compose(BaseObservable())
            .subscribe(object : ProgressObserver<Boolean>(context!!) {
                override fun onHandleSuccess(t: Boolean) {
                    if (t) {
                        // Clear the stored credentials and go back to the login screen
                        val userSp = SPUtils.getInstance("operation_user")
                        // Drops the push alias tied to the cached user's phone before the
                        // credentials are blanked.
                        PushManager.getInstance().unBindAlias(this@MeFragment.context, userInfo.phone, true)
                        // Password and token are overwritten with empty strings, not removed; the
                        // "user_key" object stays stored.
                        userSp.put("password", "")
                        userSp.put("token", "")
                        navigateTo(LoginActivity::class.java)
                        // Finishing every tracked activity closes the screens of the old session;
                        // the login screen was requested just before this.
                        BaseActivity.getApp().finishAllActivities()
                    }
                }
            })
    }

}
