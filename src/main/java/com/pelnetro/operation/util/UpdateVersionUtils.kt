/*
 * Asks the server for a newer app version and, depending on the reply and on whether the user
 * asked, shows an update dialog that can start a background download. checkUpdate sends either the
 * installed version or the last skipped one, keeps the reply in appUpgradeDTO, then calls
 * showUpdateDialog. The dialog's buttons read that same field. Confirming passes the URL, version
 * and download directory to VersionUpdateService through manualUpdate. Closing either shuts the
 * app or records the version as skipped, and the next automatic check reads that record back.
 */
package com.pelnetro.operation.util

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.pelnetro.common_library.SPUtils
import com.pelnetro.common_library.SystemUtils
import com.pelnetro.common_library.ToastUtils
import com.pelnetro.operation.APP
import com.pelnetro.operation.api.EbikeApi
import com.pelnetro.operation.config.StoragePaths
import com.pelnetro.operation.entity.AppVersionUpdateParams
import com.pelnetro.operation.entity.result.AppUpgradeDTO
import com.pelnetro.operation.http.BaseObservable
import com.pelnetro.operation.http.BaseObserver
import com.pelnetro.operation.http.HttpHelper
import com.pelnetro.operation.service.VersionUpdateService
import com.pelnetro.operation.widget.CommonDialog
import com.pelnetro.ui_library.R
import com.cyretor.dialogutil.DialogUtil

class UpdateVersionUtils(val mContext: Context) {

    /**
     * Set only in onHandleSuccess; showUpdateDialog and manualUpdate read it, so calling either
     * one earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var appUpgradeDTO: AppUpgradeDTO

    private fun manualUpdate() {
        // Without storage permission this requests it, casting mContext to Activity, and returns
        // without starting the download, so the user has to confirm again later.
        if (!PermissionUtils.isWRITE_EXTERNAL_STORAGE(mContext)) {
            PermissionUtils.requestPermission(mContext as Activity, PermissionUtils.WRITE_EXTERNAL_STORAGE, 1)
            ToastUtils.showShort(R.string.permission_external)
            return
        }
        val intent = Intent(mContext, VersionUpdateService::class.java)
        intent.putExtra("APK_URL", appUpgradeDTO.url)
        intent.putExtra("VERSION", appUpgradeDTO.version)
        intent.putExtra("DOWNLOAD_DIR", StoragePaths.UPDATE_DIR)
        mContext.startService(intent)
    }

    fun showUpdateDialog(listener: DialogInterface.OnDismissListener?) {
        //初始化对话框
        val view = LayoutInflater.from(mContext).inflate(R.layout.dialog_update_version, null)
        val mTvVersionName = view.findViewById<TextView>(R.id.tv_version_name)
        val mTvContent = view.findViewById<TextView>(R.id.tv_content)
        val mBtnConfirm = view.findViewById<Button>(R.id.btn_confirm)
        val mClosePopup = view.findViewById<ImageView>(R.id.base_iv_close)
        mTvVersionName.text = appUpgradeDTO.version
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mTvContent.text = Html.fromHtml(appUpgradeDTO.updateContent, Html.FROM_HTML_MODE_LEGACY)
        } else {
            mTvContent.text = Html.fromHtml(appUpgradeDTO.updateContent)
        }
        val updateDialog = CommonDialog.Builder(mContext, R.style.common_dialog)
                .setView(view)
                .setOnCancelListener(listener)
                .show()
        //手动下载事件监听
        mBtnConfirm.setOnClickListener {
            manualUpdate()
            // The dialog closes even when manualUpdate only asked for permission.
            updateDialog.dismiss()
        }
        //右上角关闭
        mClosePopup.setOnClickListener {
            // Upgrade type 2 finishes all activities instead of dismissing. Other types store the
            // shown version under KEY_VERSION, which checkUpdate reads back as the skipped
            // version.
            if (appUpgradeDTO.upgradeType == 2) APP.instance!!.finishAllActivities()//强制升级关闭APP
            else {
                SPUtils.getInstance().put("KEY_VERSION", appUpgradeDTO.version)//记录不更新的版本
                updateDialog.dismiss()
            }
        }
    }

    /**
     * 版本更新检测方式分为强制更新、建议更新（跳过版本后再不检测更新直到版本号变更）和不更新（由用户下次启动或者手动检测更新）
     */
    fun checkUpdate(isCheckUpdate: Boolean) {
        checkUpdate(isCheckUpdate, null)
    }

    fun checkUpdate(isCheckUpdate: Boolean, listener: DialogInterface.OnDismissListener?) {
        val params = AppVersionUpdateParams()
        val versionName = SystemUtils.getVersionName()
        // With no stored skipped version, the default is the installed versionName, so both values
        // match.
        val skipVersion = SPUtils.getInstance().getString("KEY_VERSION", versionName)
        // The skipped version is sent only on automatic checks (isCheckUpdate false) and only when
        // compareVersion returns true for it against the installed version. Manual checks always
        // send the installed version.
        if (SystemUtils.compareVersion(skipVersion, versionName) && !isCheckUpdate) {
            params.currentVersion = skipVersion
        } else {
            params.currentVersion = versionName
        }
        HttpHelper.create(EbikeApi::class.java)
                .getUpdateVersion(params)
                .compose(BaseObservable())
                .subscribe(object : BaseObserver<AppUpgradeDTO>(mContext) {
                    override fun onHandleSuccess(data: AppUpgradeDTO) {
                        appUpgradeDTO = data
                        // Manual checks always show the dialog; automatic checks show it for every
                        // upgrade type except 3.
                        if (isCheckUpdate || data.upgradeType != 3)
                            showUpdateDialog(listener)
                    }

                    override fun onHandleError(code: Int, message: String) {
                        if (code == 0) {//服务器响应成功，但未返回结果，已是最新版本
                            // Only a manual check tells the user that nothing was found. Other
                            // error codes, and automatic checks, give no feedback here.
                            if (isCheckUpdate)
                                DialogUtil.buildAlert(mContext.resources.getString(R.string.app_name),
                                        mContext.resources.getString(R.string.update_tip_no_result), null).show()
                        }
                    }
                })
    }
}
