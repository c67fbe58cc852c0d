/*
 * Base fragment that inflates its layout once, fills shared request params, then runs initView and
 * loadData, and reloads data when the fragment becomes visible again. isViewInitialized stops
 * onCreateView from inflating again and keeps onResume and setUserVisibleHint from calling
 * loadData before the view exists. It is reset only in onDestroy. Subclasses supply the layout id,
 * initView and loadData, and may override onInvisible.
 */
package com.pelnetro.operation.fragment

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.request.RequestOptions
import com.pelnetro.common_library.SPUtils
import com.pelnetro.operation.R
import com.pelnetro.operation.entity.AuthParams
import com.pelnetro.operation.entity.ClientParams
import com.pelnetro.operation.util.AppSessionUtils
import com.pelnetro.operation.util.CommonUtils

abstract class LazyLoadFragment : Fragment() {

    /**
     * Set after initView and cleared in onDestroy; while it stays true, onCreateView returns the
     * same contentView instead of inflating again.
     */
    private var isViewInitialized = false

    protected lateinit var contentView: View
    protected abstract fun getLayoutId(): Int

    protected val authParams by lazy {
        AuthParams()
    }
    protected val clientParams by lazy {
        ClientParams()
    }

    protected val appSessionUtils by lazy {
        AppSessionUtils.getInstance()
    }

    protected val requestOptions by lazy {
        RequestOptions().centerCrop()
                .placeholder(R.drawable.icon_avatar)
                .error(R.drawable.icon_avatar)
    }

    /**
     * Returns null when the lookup throws, after printing the stack trace.
     */
    private fun getPackageInfo(context: Context?): PackageInfo? {
        var pi: PackageInfo? = null
        try {
            val pm = context!!.packageManager
            pi = pm.getPackageInfo(context.packageName,
                    PackageManager.GET_CONFIGURATIONS)
            return pi
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return pi
    }

    /**
     * Fills the token from the "operation_user" preferences and the app version from the package
     * versionCode. The other client fields get fixed values.
     */
    private fun fillRequestParams() {
        this.authParams.openId = ""
        val sp = SPUtils.getInstance("operation_user")
        val token = sp.getString("token")
        authParams.token = token
        clientParams.ip = ""
        val version: Int = getPackageInfo(context)!!.versionCode
        clientParams.appVersion = version.toString()
        clientParams.os = "0"
        clientParams.network = ""
        clientParams.deviceId = "android"
        clientParams.browser = ""
    }

    protected fun navigateTo(clazz: Class<*>) {
        startActivity(Intent(context, clazz))
    }

    protected fun navigateWithBundle(clazz: Class<*>, bundle: Bundle) {
        val intent = Intent(context, clazz)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     *  初始化 View
     */
    protected abstract fun initView()

    /**
     * 当当前Fragment不可见时自定义操作
     */
    protected open fun onInvisible() {}

    /**
     * 当前Fragment可见时加载数据
     */
    protected abstract fun loadData()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The params are filled before initView so that requests started there carry the token,
        // and the flag is set before loadData.
        if (!isViewInitialized) {
            contentView = inflater.inflate(getLayoutId(), container, false)
            fillRequestParams()
            initView()
            isViewInitialized = true
            loadData()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                CommonUtils.setStatusBarColor(activity!!, R.color.colorPrimary)
            }
        }
        return contentView
    }

    override fun onDestroy() {
        super.onDestroy()
        isViewInitialized = false
    }

    override fun onResume() {
        super.onResume()
        // A fragment's userVisibleHint defaults to true, so outside a pager this reloads on every
        // resume once the view exists.
        if (userVisibleHint && isViewInitialized) {
            loadData()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // onInvisible runs only once contentView exists, so a pager calling this before
        // onCreateView triggers nothing.
        if (isVisibleToUser && isViewInitialized) {
            loadData()
        } else if (::contentView.isInitialized) {
            //当前页不可见的时候
            onInvisible()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
