/*
 * Shared setup for the activities that extend this class. onCreate locks portrait and registers
 * the activity with the APP singleton, which onDestroy undoes. It then opens the operation_user
 * preferences, restores the saved UserInfo when logged in, and fills authParams and clientParams
 * for API requests. Order inside onCreate matters: sp must be assigned before initParams reads the
 * token from it. Subclasses see filled params only after calling super.onCreate. The companion's
 * helpers set up the shared toolbar layout on any AppCompatActivity, and the jumpTo methods wrap
 * Intent creation with optional extras.
 */
package com.pelnetro.operation.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.bumptech.glide.request.RequestOptions
import com.pelnetro.common_library.SPUtils
import com.pelnetro.operation.APP
import com.pelnetro.operation.entity.AuthParams
import com.pelnetro.operation.entity.ClientParams
import com.pelnetro.operation.entity.result.UserInfo
import com.pelnetro.operation.util.AppSessionUtils
import com.pelnetro.operation.util.CommonUtils
import com.pelnetro.ui_library.dialog.SweetAlertDialog
import com.pelnetro.operation.R

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Assigned only when HAS_LOGIN is true and user_key casts to UserInfo. Otherwise it stays
     * uninitialized, and reading it throws.
     */
    lateinit var userInfo: UserInfo
    val appSession: AppSessionUtils
    /**
     * Glide options for image loads: center crop, with icon_pic as both the placeholder and the
     * error image.
     */
    var options: RequestOptions

    lateinit var sp: SPUtils


    /**
     *  请求参数
     */
    var authParams: AuthParams
    /**
     * Both parameter objects are created empty in init and filled by initParams during onCreate.
     */
    var clientParams: ClientParams

    /**
     * Created in onCreate, so using it earlier throws.
     */
    lateinit var pDialog: SweetAlertDialog
    companion object {
        /**
         * Single APP instance, read once when the companion loads; onCreate and onDestroy use it
         * to track open activities.
         */
        private val app: APP = APP.getInstance()

        fun getApp(): APP {
           return app
        }

        /**
         * findViewById returns null when the current layout lacks the view, and the cast to a
         * non-null type then throws. The same holds for getRightTextView.
         */
        fun getRightImageView(activity: AppCompatActivity): ImageView {
            return activity.findViewById(R.id.iv_get_settings) as ImageView
        }

        fun getRightTextView(activity: AppCompatActivity): TextView {
            return activity.findViewById(R.id.tv_get_settings) as TextView
        }

        fun setupToolbar(activity: AppCompatActivity, title: String, hasNavigationIcon: Boolean) {
            // Passes an empty right text, so tv_get_settings is still made visible but shows
            // nothing.
            setupToolbarWithRightText(activity, title, hasNavigationIcon, "")
        }

        fun setupToolbarWithRightText(activity: AppCompatActivity, title: String, hasNavigationIcon: Boolean, rightStr: String) {
            val toolbar = activity.findViewById(R.id.toolbar) as Toolbar
            val textTitle = activity.findViewById(R.id.toolbar_title) as TextView
            val textRight = activity.findViewById(R.id.tv_get_settings) as TextView
            toolbar.title = ""
            textTitle.text = title
            activity.setSupportActionBar(toolbar)
            if (hasNavigationIcon) {
                toolbar.setNavigationIcon(R.drawable.ic_back)
                // This back arrow finishes with RESULT_OK. The arrow from setupToolbarWithIcon
                // finishes without setting a result.
                toolbar.setNavigationOnClickListener(ToolbarFinishWithResultListener(activity))
            }
            textRight.visibility = View.VISIBLE
            textRight.text = rightStr
        }

        fun setupToolbarWithIcon(activity: AppCompatActivity, title: String, hasNavigationIcon: Boolean, iconResId: Int) {
            val toolbar = activity.findViewById(R.id.toolbar) as Toolbar
            val textTitle = activity.findViewById(R.id.toolbar_title) as TextView
            val iconSettings = activity.findViewById(R.id.iv_get_settings) as ImageView
            toolbar.title = ""
            textTitle.text = title
            activity.setSupportActionBar(toolbar)
            if (hasNavigationIcon) {
                toolbar.setNavigationIcon(R.drawable.ic_back)
                toolbar.setNavigationOnClickListener(ToolbarCloseListener(activity))
            }
            iconSettings.visibility = View.VISIBLE
            iconSettings.setImageResource(iconResId)
        }

        private class ToolbarCloseListener(
                private val activity: AppCompatActivity) : View.OnClickListener {

            override fun onClick(v: View) {
                activity.finish()
            }
        }

        private class ToolbarFinishWithResultListener(
                private val activity: AppCompatActivity) : View.OnClickListener {

            override fun onClick(v: View) {
                // Returns the activity's own launching Intent as the result data, so the caller
                // gets back the extras it started the activity with.
                activity.setResult(Activity.RESULT_OK, activity.intent)

                activity.finish()
            }
        }


    }
    init {

        appSession = AppSessionUtils.getInstance()!!
        options = RequestOptions().centerCrop().placeholder(R.drawable.icon_pic).error(R.drawable.icon_pic) as RequestOptions

        authParams = AuthParams()
        clientParams = ClientParams()

    }

    private fun getVersionCode(ctx: Context): String? {
        // The !! throws when getPackageInfo caught an exception and returned null.
        return getPackageInfo(ctx)!!.versionCode.toString()
    }

    private fun getPackageInfo(context: Context): PackageInfo? {
        var pi: PackageInfo? = null

        try {
            val pm = context.packageManager
            pi = pm.getPackageInfo(context.packageName,
                    PackageManager.GET_CONFIGURATIONS)

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return pi
    }


    private fun initParams() {

        // openId, ip, network and browser are sent empty, os and deviceId are fixed values, and
        // the token comes from the operation_user preferences.
        authParams?.openId="";
        authParams?.token = sp.getString("token");


        clientParams?.ip="";
        clientParams?.appVersion = getVersionCode(this);
        clientParams?.os = "0";
        clientParams?.network = "";
        clientParams?.deviceId = "android";
        clientParams?.browser = "";


    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every subclass is locked to portrait and pans the window for the soft keyboard instead
        // of resizing it.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        this.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The status bar is tinted only on Lollipop and later.
            CommonUtils.setStatusBarColor(this, R.color.colorPrimary)
        }
        app.addActivity(this)
        pDialog = SweetAlertDialog(this, 5)
        //初始化
        sp= SPUtils.getInstance("operation_user");

        // A failed read or cast is only logged, which leaves userInfo uninitialized.
        if (sp.getBoolean("HAS_LOGIN", false)) {
             try {
                var obj = sp.getObjFromSP("user_key")
                userInfo = obj as UserInfo
            }catch (e:Exception){
                 e.printStackTrace();
             }
        }
        // Must run after sp is assigned, because initParams reads the token from it.
        initParams();
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the addActivity call made in onCreate.
        app.removeActivity(this)
    }

    fun jumpToActivity(clazz: Class<out Activity>) {
        val intent = Intent(this, clazz)
        startActivity(intent)
    }

    fun jumpToActivity(clazz: Class<out Activity>, bundle: Bundle) {
        val intent = Intent(this, clazz)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    fun jumpToActivityForResult(clazz: Class<out Activity>, requestCode: Int) {
        jumpToActivityForResult(clazz, requestCode, null)
    }

    /**
     * A null bundle starts the activity with no extras. requestCode comes back to this activity's
     * onActivityResult.
     */
    fun jumpToActivityForResult(clazz: Class<out Activity>, requestCode: Int, bundle: Bundle?) {
        val intent = Intent(this, clazz)
        if (bundle != null)
            intent.putExtras(bundle)
        startActivityForResult(intent, requestCode)
    }
}
