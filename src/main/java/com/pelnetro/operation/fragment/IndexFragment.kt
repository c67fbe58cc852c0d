/*
 * Home screen of the operations app, shown as a lazily loaded fragment. It builds a grid of
 * feature entries from the cached user record and the SetupParamsDTO flags, and sends requests for
 * home statistics and the notice list through HomePresenter. The presenter answers through the
 * HomeView callbacks, which fill the header, the notice RecyclerView and the scan-verification
 * result. Menu taps, header taps and result codes from started activities are turned into activity
 * launches. A broadcast receiver reloads the avatar while the fragment is alive; it is registered
 * in initView and unregistered in onDestroy.
 */
package com.pelnetro.operation.fragment

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelnetro.common_library.SPUtils
import com.pelnetro.common_library.SystemUtils
import com.pelnetro.common_library.ToastUtils
import com.pelnetro.operation.R
import com.pelnetro.operation.activity.FinancialActivity
import com.pelnetro.operation.activity.GPSRecordActivity
import com.pelnetro.operation.activity.IndustryAssociationActivity
import com.pelnetro.operation.activity.InstitutionManageActivity
import com.pelnetro.operation.activity.MainActivity
import com.pelnetro.operation.activity.MessageActivity
import com.pelnetro.operation.activity.MyRecordActivity
import com.pelnetro.operation.activity.OnSiteRegistrationActivity
import com.pelnetro.operation.activity.OrderManagementActivity
import com.pelnetro.operation.activity.RegistrationRecordActivity
import com.pelnetro.operation.activity.UserInfoActivity
import com.pelnetro.operation.activity.VerificationHistoryActivity
import com.pelnetro.operation.activity.inventory.InventoryActivity
import com.pelnetro.operation.activity.qualified.QualifiedCheckActivity
import com.pelnetro.operation.activity.store.PerStaActivity
import com.pelnetro.operation.activity.store.StatisticsActivity
import com.pelnetro.operation.activity.store.StoresActivity
import com.pelnetro.operation.activity.withbrand.BrandCarManageActivity
import com.pelnetro.operation.activity.withbrand.WithBrandBusinessActivity
import com.pelnetro.operation.adapter.AssociationNoticeAdapter
import com.pelnetro.operation.presenter.HomePresenter
import com.pelnetro.operation.presenter.HomePresenterImpl
import com.pelnetro.operation.presenter.HomeView
import com.pelnetro.operation.entity.EbikeAssociationNoticeListParams
import com.pelnetro.operation.entity.IdParams
import com.pelnetro.operation.entity.SetupParamsDTO
import com.pelnetro.operation.entity.result.HomeStatisticsDTO
import com.pelnetro.operation.entity.result.NoticeListDTO
import com.pelnetro.operation.entity.result.RegistrationRecordDTO
import com.pelnetro.operation.entity.result.UserInfo
import com.pelnetro.operation.widget.ScanActivity
import com.pelnetro.ui_library.autoflowlayout.AutoFlowLayout
import com.pelnetro.ui_library.autoflowlayout.FlowAdapter
import com.pelnetro.ui_library.view.CircleImageView

/**
 * The constructor takes the host's OnMenuActionListener, which onClick uses to hand the "more
 * news" tap back to the host. The annotation suppresses the lint warning about a fragment that has
 * a constructor with arguments.
 */
@SuppressLint("ValidFragment")
class IndexFragment(private val listener: OnMenuActionListener) : LazyLoadFragment(), View.OnClickListener,
    HomeView {

    /**
     * Created in onCreate, and can be replaced later by setPresenter. Every request helper
     * dereferences it with !!, so no request may be sent before onCreate has run.
     */
    private var presenter: HomePresenter? = null

    /**
     * Read from the "operation_user" preferences in initView, with 4 as the default. The value 4
     * selects the shorter menu branch.
     */
    private var userType: Int = 0

    /**
     * Loaded from preferences in initView and again in refreshReceiver. renderStatistics reads it,
     * so initView must run before any statistics arrive, or the lateinit access throws.
     */
    private lateinit var userInfo: UserInfo
    /**
     * Labels of the menu entries, in display order. Both the item click handler and the adapter's
     * getView index into this list by position, so its order must match the adapter's order.
     */
    private var menuItems = ArrayList<String>()

    /**
     * 收到广播后重新读取用户信息并刷新头像
     */
    private val refreshReceiver = object : BroadcastReceiver() {
        // Reloads the cached UserInfo from preferences and redraws only the avatar, using the same
        // OSS URL prefix and request options as renderStatistics. The other header text is not
        // refreshed. It assumes contentView is non-null and fails if it is not.
        override fun onReceive(context: Context, intent: Intent) {
            userInfo = SPUtils.getInstance("operation_user").getObjFromSP("user_key") as UserInfo
            Glide.with(this@IndexFragment)
                .load(appSessionUtils.ossUrl + userInfo.photo)
                .apply(requestOptions)
                .into(contentView!!.findViewById<CircleImageView>(R.id.iv_photo))
        }
    }

    /**
     * Passed to SystemUtils.installApk when result code 10086 comes back. It is never assigned in
     * this class.
     */
    private var apkPath: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter gets this fragment as its HomeView, so its results come back through
        // showStatistics, showNotices, showRegistrations and showError.
        presenter = HomePresenterImpl(this, context!!)
    }

    /**
     * Called only at the end of renderStatistics. Until the first statistics response arrives, the
     * header views and the menu grid have no click handling.
     */
    private fun bindClickListeners() {
        contentView!!.findViewById<ImageView>(R.id.iv_message).setOnClickListener(this)
        contentView!!.findViewById<CircleImageView>(R.id.iv_photo).setOnClickListener(this)
        contentView!!.findViewById<LinearLayout>(R.id.ll_record_info).setOnClickListener(this)
        contentView!!.findViewById<AutoFlowLayout>(R.id.afl_index).setOnItemClickListener(object : AutoFlowLayout.OnItemClickListener {
            override fun onItemClick(position: Int, view: View) {
                // Dispatches on the label at the tapped position rather than on the position
                // itself, so entries that are left out of menuItems do not shift the targets. A
                // label with no branch here does nothing.
                when (menuItems[position]) {
                    "报牌登记" -> navigateTo(WithBrandBusinessActivity::class.java)
                    "机构管理" ->navigateTo(InstitutionManageActivity::class.java)
                    "门店管理" ->navigateTo(StoresActivity::class.java)
                    "扫码核销" -> {
                        // The scanner is started for a result with request code 100 and a scan
                        // type of 100. onActivityResult switches on the result code, not on this
                        // request code.
                        val intent = Intent(context,ScanActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("KEY_SCAN_TYPE",100)
                        intent.putExtras(bundle)
                        startActivityForResult(intent, 100)
                    }
                    "查看备案" -> navigateTo(MyRecordActivity::class.java)
                    "核销历史" -> navigateTo(VerificationHistoryActivity::class.java)
                    "验车管理" ->navigateTo(BrandCarManageActivity::class.java)
                    "行业协会" ->navigateTo(IndustryAssociationActivity::class.java)
                    "个人统计" -> navigateTo(PerStaActivity::class.java)
                    "现场登记" -> navigateTo(OnSiteRegistrationActivity::class.java)
                    "合格证检验" -> navigateTo(QualifiedCheckActivity::class.java)
                    "订单管理" -> navigateTo(OrderManagementActivity::class.java)
                    "库存管理"-> navigateTo(InventoryActivity::class.java)
                    "财务管理" -> navigateTo(FinancialActivity::class.java)
                }
            }
        })
        contentView!!.findViewById<TextView>(R.id.tv_news_more).setOnClickListener(this)
    }

    /**
     * Despite its name, this asks the presenter for home statistics. The reply goes to
     * showStatistics and then renderStatistics.
     */
    private fun requestUserInfo() {
        val params = IdParams()
        params.authParams = authParams
        params.clientParams = clientParams
        presenter!!.loadStatistics(params)
    }

    /**
     * 请求首页列表
     */
    private fun requestNoticeList() {
        val spUtils = SPUtils.getInstance("operation_user")
        val hasLogin = spUtils.getBoolean("HAS_LOGIN")
        // The request is skipped only when the HAS_LOGIN flag is false and the stored token is
        // empty. Either a login flag or a token is enough to go ahead.
        if (!hasLogin && TextUtils.isEmpty(spUtils.getString("token"))) {
            return
        }

        val params = EbikeAssociationNoticeListParams()
        params.authParams = authParams
        params.clientParams = clientParams
        presenter!!.loadNotices(params)
    }

    /**
     * Sends both requests one after the other without waiting; each reply arrives on its own
     * HomeView callback.
     */
    private fun requestData() {
        requestUserInfo()
        requestNoticeList()
    }

    override fun getLayoutId(): Int =
        R.layout.fragment_index

    /**
     * Hook from LazyLoadFragment; each call sends the statistics and notice requests again.
     */
    override fun loadData() {
        requestData()
    }

    /**
     * Builds the menu from the stored user type, the UserInfo fields and the SetupParamsDTO flags,
     * then attaches a FlowAdapter that draws each label with its icon.
     */
    override fun initView() {
        // 注册刷新首页的广播接收器
        context!!.registerReceiver(refreshReceiver, IntentFilter("com.pelnetro.operation.index"))
        userInfo = SPUtils.getInstance("operation_user").getObjFromSP("user_key") as UserInfo
        val info = SetupParamsDTO.getInstance()
        // 删除上次的界面数据
        contentView!!.findViewById<AutoFlowLayout>(R.id.afl_index).deleteView(0, menuItems.size)
        menuItems.clear()
        contentView!!.findViewById<AutoFlowLayout>(R.id.afl_index).clearViews()
        userType = SPUtils.getInstance("operation_user").getInt("userType", 4)
        // Branch for a user type other than 4. It can add three extra entries: institution
        // management (only when UserInfo.userType is 3 and enableChildren is 1), and store
        // management and finance (both only when userType is 3). For example, userType 3 with
        // enableChildren 1 and isAppoint 1, and every setup flag and the association switch at 0,
        // gives 10 entries: 验车管理, 合格证检验, 查看备案, 个人统计, 扫码核销, 核销历史, 机构管理, 门店管理, 财务管理, 订单管理.
        if (userType != 4) {
            menuItems.add("验车管理")
            if(info.isGaregister == 1){
                menuItems.add("报牌登记")
            }
            menuItems.add("合格证检验")
            menuItems.add("查看备案")
            menuItems.add("个人统计")
            if (userInfo.isAppoint == 1) {
                menuItems.add("扫码核销")
            }
            if (userInfo.isAppoint == 1) {
                menuItems.add("核销历史")
            }
            if (userInfo.getAppConfig(UserInfo.ASSOC_SWITCH) == 1) {
                menuItems.add("行业协会")
            }
            if(userInfo.userType==3){
                if(userInfo.enableChildren==1){
                    menuItems.add("机构管理")
                }
            }
            if(userInfo.userType==3){
                menuItems.add("门店管理")
            }
            if(info.isStock==1){
                menuItems.add("库存管理")
            }
            if(userInfo.userType==3){
                menuItems.add("财务管理")
            }
            if(info.isEnregister == 1){
                menuItems.add("现场登记")
            }
            menuItems.add("订单管理")
            contentView!!.findViewById<AutoFlowLayout>(R.id.afl_index).adapter = object :
                FlowAdapter<String>(menuItems.toList()) {
                override fun getView(position: Int): View {
                    val view = LayoutInflater.from(context)
                        .inflate(R.layout.flow_menu_item, null)
                    val title = view.findViewById<TextView>(R.id.tv_title)
                    title.text = menuItems[position]
                    // icon_add_brand is the default icon, used for any label that the when below
                    // does not match.
                    var drawable: Drawable? = ContextCompat.getDrawable(context!!, R.drawable.icon_add_brand)
                    when (menuItems[position]) {
                        "报牌登记" -> {
                            drawable = ContextCompat.getDrawable(context!!, R.mipmap.icon_bpdj)
                        }
                        "机构管理" -> {
                            drawable = ContextCompat.getDrawable(context!!, R.drawable.icon_organization)
                        }
                        "门店管理" -> {
                            drawable = ContextCompat.getDrawable(context!!, R.drawable.icon_member_manager)
                        }
                        "扫码核销" -> {
                            drawable = ContextCompat.getDrawable(context!!, R.drawable.icon_scan)
                        }
                        "查看备案" -> {
                            drawable = ContextCompat.getDrawable(context!!, R.drawable.icon_my_check)
                        }
                        "核销历史" -> {
                            drawable =
                                ContextCompat.getDrawable(context!!, R.drawable.icon_verification_history)
                        }
                        "验车管理" -> {
                            drawable = ContextCompat.getDrawable(context!!, R.mipmap.icon_yanche)
                        }
                        "行业协会" -> {
                            drawable = ContextCompat.getDrawable(context!!, R.drawable.icon_xxzx_hy)
                        }
                        "个人统计" -> {
                            drawable = ContextCompat.getDrawable(context!!, R.drawable.icon_push_down)
                        }
                        "现场登记" -> {
                            drawable = ContextCompat.getDrawable(context!!, R.drawable.icon_crdj)
                        }
                        "合格证检验" -> {
                            drawable = ContextCompat.getDrawable(context!!, R.mipmap.icon_hgzjy)
                        }
                        "订单管理" -> {
                            drawable = ContextCompat.getDrawable(context!!, R.drawable.icon_ddgl)
                        }
                        "库存管理" -> {
                            drawable = ContextCompat.getDrawable(context!!, R.drawable.icon_add_brand)
                        }
                        "财务管理" -> {
                            drawable = ContextCompat.getDrawable(context!!, R.drawable.icon_caiwu)
                        }
                    }
                    title.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
                    return view
                }
            }
            contentView!!.findViewById<AutoFlowLayout>(R.id.afl_index).invalidate()
        } else {
            // Branch for user type 4, including the default when the preference is missing. It
            // builds the same sequence as the other branch but leaves out institution management,
            // store management and finance.
            menuItems.add("验车管理")
            if(info.isGaregister == 1){
                menuItems.add("报牌登记")
            }
            menuItems.add("合格证检验")
            menuItems.add("查看备案")
            menuItems.add("个人统计")
            if (userInfo.isAppoint == 1) {
                menuItems.add("扫码核销")
            }
            if (userInfo.isAppoint == 1) {
                menuItems.add("核销历史")
            }
            if (userInfo.getAppConfig(UserInfo.ASSOC_SWITCH) == 1) {
                menuItems.add("行业协会")
            }
            if(info.isStock==1){
                menuItems.add("库存管理")
            }
            if(info.isEnregister == 1){
                menuItems.add("现场登记")
            }
            menuItems.add("订单管理")
            contentView!!.findViewById<AutoFlowLayout>(R.id.afl_index).adapter = object :
                FlowAdapter<String>(menuItems.toList()) {
                override fun getView(position: Int): View {
                    val view = LayoutInflater.from(context)
                        .inflate(R.layout.flow_menu_item, null)
                    val title = view.findViewById<TextView>(R.id.tv_title)
                    title.text = menuItems[position]
                    // This adapter's when has no entries for institution management or finance,
                    // because this branch never adds those labels.
                    var drawable: Drawable? = ContextCompat.getDrawable(context!!, R.drawable.icon_add_brand)
                    when (menuItems[position]) {
                        "报牌登记" -> {
                            drawable = ContextCompat.getDrawable(context!!, R.mipmap.icon_bpdj)
                        }
                        "门店管理" -> {
                            drawable = ContextCompat.getDrawable(context!!, R.drawable.icon_member_manager)
                        }
                        "扫码核销" -> {
                            drawable = ContextCompat.getDrawable(context!!, R.drawable.icon_scan)
                        }
                        "查看备案" -> {
                            drawable = ContextCompat.getDrawable(context!!, R.drawable.icon_my_check)
                        }
                        "核销历史" -> {
                            drawable =
                                ContextCompat.getDrawable(context!!, R.drawable.icon_verification_history)
                        }
                        "验车管理" -> {
                            drawable = ContextCompat.getDrawable(context!!, R.mipmap.icon_yanche)
                        }
                        "行业协会" -> {
                            drawable = ContextCompat.getDrawable(context!!, R.drawable.icon_xxzx_hy)
                        }
                        "个人统计" -> {
                            drawable = ContextCompat.getDrawable(context!!, R.drawable.icon_push_down)
                        }
                        "现场登记" -> {
                            drawable = ContextCompat.getDrawable(context!!, R.drawable.icon_crdj)
                        }
                        "合格证检验" -> {
                            drawable = ContextCompat.getDrawable(context!!, R.mipmap.icon_hgzjy)
                        }
                        "订单管理" -> {
                            drawable = ContextCompat.getDrawable(context!!, R.drawable.icon_ddgl)
                        }
                        "库存管理" -> {
                            drawable = ContextCompat.getDrawable(context!!, R.drawable.icon_add_brand)
                        }
                    }
                    title.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
                    return view
                }
            }
            contentView!!.findViewById<AutoFlowLayout>(R.id.afl_index).invalidate()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The switch is on the result code the started activity sets, whatever the request code.
        // Branches 11, 1 and 13 use data!!, so they need a non-null result Intent. Branch 3 skips
        // the step when there is no data or no scan result.
        when (resultCode) {
            11 -> {
                val bundle2 = Bundle()
                // The scanned string is passed as KEY_ID to GPSRecordActivity, opened in its add
                // mode.
                bundle2.putInt(GPSRecordActivity.typeExtraKey, GPSRecordActivity.typeAdd)
                bundle2.putString("KEY_ID", data!!.getStringExtra(ScanActivity.SCAN_RESULT))
                navigateWithBundle(GPSRecordActivity::class.java, bundle2)
            }
            10086 -> {
                SystemUtils.installApk(
                    activity,
                    apkPath,
                    "com.pelnetro.operation.provider"
                )
            }
            3 -> {
                val urlToJump = data?.getStringExtra(ScanActivity.SCAN_RESULT)
                if (urlToJump != null) {
                    // The scanned value is sent as a registration id. The answer comes back in
                    // showRegistrations.
                    verifyScannedId(urlToJump)
                }
            }
            1 -> {
                val intent = Intent()
                intent.setClass(context!!, MainActivity::class.java)
                intent.putExtra(MainActivity.extraTypeKey, MainActivity.modeCreate)
                intent.putExtra(
                    "KEY_ID",
                    data!!.getStringExtra(ScanActivity.SCAN_RESULT)
                )
                // Result codes 1 and 13 both open MainActivity in create mode with the scanned
                // KEY_ID. They differ only in the service type passed: 3 here, 6 in the next
                // branch.
                intent.putExtra(MainActivity.serviceTypeKey, 3)
                context!!.startActivity(intent)
            }
            13 -> {
                val intent = Intent()
                intent.setClass(context!!, MainActivity::class.java)
                intent.putExtra(MainActivity.extraTypeKey, MainActivity.modeCreate)
                intent.putExtra(
                    "KEY_ID",
                    data!!.getStringExtra(ScanActivity.SCAN_RESULT)
                )
                intent.putExtra(MainActivity.serviceTypeKey, 6)
                context!!.startActivity(intent)
            }
        }
    }

    override fun onClick(v: View?) {
        // v!! means a null view throws. Ids that are not matched here are ignored.
        when (v!!.id) {
            R.id.tv_news_more -> {
                // The "more" link does not navigate by itself. It passes menu value 3 to the host,
                // which decides what to show.
                listener.onMenuAction(3)
            }
            R.id.iv_message -> {//消息
                navigateTo(MessageActivity::class.java)
            }
            R.id.iv_photo -> {//个人信息
                navigateTo(UserInfoActivity::class.java)
            }
            R.id.ll_record_info -> {//个人统计
                navigateTo(StatisticsActivity::class.java)
            }
        }
    }

    /**
     * Implemented by the host that creates this fragment. It receives menu switch requests, such
     * as value 3 from the "more news" link.
     */
    interface OnMenuActionListener {
        fun onMenuAction(menu: Int)
    }

    override fun showStatistics(info: HomeStatisticsDTO) {
        renderStatistics(info)
    }

    override fun showRegistrations(info: RegistrationRecordDTO) {
        // Only status 1 opens the record screen. Any other status shows a toast saying the vehicle
        // has already been verified.
        if(info.status != 1){
            ToastUtils.showShort("该车辆已核销")
        }else{
            // 跳转到结果页
            val bundle = Bundle()
            // The whole DTO is passed as a Serializable under KEY_DATA, so
            // RegistrationRecordActivity receives it without making another request.
            bundle.putSerializable("KEY_DATA", info)
            navigateWithBundle(RegistrationRecordActivity::class.java, bundle)
        }
    }

    override fun showNotices(list: List<NoticeListDTO>) {
        // Each response sets a new layout manager and a new adapter, so the last notice list
        // received replaces the one shown before.
        contentView!!.findViewById<RecyclerView>(R.id.rl_latest_news).layoutManager =
            LinearLayoutManager(context)

        contentView!!.findViewById<RecyclerView>(R.id.rl_latest_news).adapter = AssociationNoticeAdapter(context,0,list)
    }

    override fun showError(msg: String) {
        ToastUtils.showShort(msg)
    }

    override fun setPresenter(presenter: HomePresenter) {
        this.presenter = presenter
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the registration in initView. If this unregistration is skipped, the receiver
        // stays registered after the fragment is destroyed.
        context!!.unregisterReceiver(refreshReceiver)
    }

    private fun verifyScannedId(scannedId: String) {
        val params = IdParams()
        params.authParams = authParams
        // Only authParams and the scanned id are set on the request; clientParams is not set here.
        params.id = scannedId
        presenter!!.loadRegistrations(params)
    }

    private fun renderStatistics(dto: HomeStatisticsDTO) {
        // A value is written only when its string form is non-empty; otherwise the text from the
        // layout stays. The champion name is also checked for null first.
        if ("" != dto.newlyAdded.toString()) {
            contentView!!.findViewById<TextView>(R.id.tv_today_add_filling).text = dto.newlyAdded.toString()
        }
        if ("" != dto.allAdded.toString()) {
            contentView!!.findViewById<TextView>(R.id.tv_total_filling).text = dto.allAdded.toString()
        }
        if (dto.maxName != null && "" != dto.maxName.toString()) {
            contentView!!.findViewById<TextView>(R.id.tv_month_filing_champion).text = dto.maxName.toString()
        }
        contentView!!.findViewById<TextView>(R.id.tv_user_name).text = userInfo.name
        // The VIP badge is only ever made visible here, never hidden again, so a later status
        // other than 1 leaves an earlier badge showing.
        if (userInfo.associationMemberStatus == 1) {
            contentView!!.findViewById<ImageView>(R.id.iv_vip).visibility = View.VISIBLE
        }
        contentView!!.findViewById<TextView>(R.id.tv_authorization_code).text =
            "公安备案网点授权编码：" + userInfo.authCode
        contentView!!.findViewById<TextView>(R.id.tv_shop_name).text = userInfo.depName
        // As in the broadcast path, the photo path is loaded with the ossUrl prefix.
        Glide.with(this)
            .load(appSessionUtils.ossUrl + userInfo.photo)
            .apply(requestOptions)
            .into(contentView!!.findViewById<CircleImageView>(R.id.iv_photo))
        // Binding the listeners here means each statistics response sets the same handlers again.
        // The order guarantees that menuItems, built in initView, already exists when a tap
        // arrives.
        bindClickListeners()
    }
}
