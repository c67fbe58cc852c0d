/*
 * Hosts the main screen: a ViewPager of four fragments kept in step with a bottom navigation bar,
 * plus push setup, an update check and a double-back exit. onCreate starts the push client and
 * binds the user's phone as its alias. initView fills the pager, and setupNavigation wires two
 * listeners that translate between nav positions and page positions, because the nav bar has one
 * extra "more" item with no page. IndexFragment reports its menu clicks back through onMenuAction.
 * EventBus registration in onCreate is paired with unregister in onDestroy, and a LabelHolder
 * event asks for the unknown-sources permission.
 */
package com.pelnetro.operation.activity

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.igexin.sdk.PushManager
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx
import com.pelnetro.common_library.ToastUtils
import com.pelnetro.operation.R
import com.pelnetro.operation.adapter.HomeFragmentAdapter
import com.pelnetro.operation.fragment.ClientFragment
import com.pelnetro.operation.fragment.IndexFragment
import com.pelnetro.operation.fragment.MeFragment
import com.pelnetro.operation.fragment.NewsFragment
import com.pelnetro.operation.model.LabelHolder
import com.pelnetro.operation.push.GetuiIntentService
import com.pelnetro.operation.push.GetuiPushService
import com.pelnetro.operation.util.UpdateVersionUtils
import com.pelnetro.operation.widget.MoreWindow
import com.cyretor.dialogutil.DialogUtil
import com.cyretor.dialogutil.listener.DialogListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.system.exitProcess

class HomeActivity : BaseActivity(), IndexFragment.OnMenuActionListener {

    /**
     * Pages in pager order: 0 index, 1 client, 2 news, 3 me; filled once in initView and handed to
     * the adapter.
     */
    private val fragments = ArrayList<Fragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)
        setContentView(R.layout.activity_index_home)
        PushManager.getInstance().initialize(
            this.applicationContext,
            GetuiPushService::class.java
        )
        PushManager.getInstance().registerPushIntentService(
            this.applicationContext,
            GetuiIntentService::class.java
        )
        // Ties the push client to the current user's phone number as its alias.
        PushManager.getInstance().bindAlias(this.applicationContext, userInfo.phone)
        initView()
        setupNavigation()
        // The isRegistered check avoids a duplicate registration, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)//注册eventbus
        }
        UpdateVersionUtils(this).checkUpdate(false);
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread for each posted LabelHolder. On Android 8.0 (API 26) and up it shows
     * a two-button alert whose first button opens the unknown-sources settings and whose second
     * does nothing further. On older versions nothing is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: LabelHolder) {
        val label = messageEvent.label
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//Android 8.0 需要动态申请权限
            DialogUtil.buildAlert("", "安装应用需要打开未知来源权限，请去设置中开启权限", object : DialogListener() {
                override fun onFirst() {
                    //申请权限
                    requestUnknownSourcesPermission()
                }

                override fun onSecond() {
                }
            }).show()
        }
    }

    /**
     * 初始化导航
     */
    private fun setupNavigation() {
        val bnv = findViewById<BottomNavigationViewEx>(R.id.bnve_home)
        bnv.setOnNavigationItemSelectedListener(object : BottomNavigationView.OnNavigationItemSelectedListener {
            // Last page index this listener pushed to the pager; it starts at -1 so the first
            // selection always moves the pager.
            private var selectedTab = -1
            override fun onNavigationItemSelected(item: MenuItem): Boolean {
                var index = 0
                // Maps nav items to page indexes, and any unmatched item falls back to 0; for
                // example tab_news gives 2, the NewsFragment page, and tab_me gives 3.
                when (item.itemId) {
                    R.id.tab_client -> index = 1
                    R.id.tab_news -> index = 2
                    // The more tab has no page: it opens a MoreWindow anchored on the first child
                    // of the content view, then maps to page 0, so the pager returns home unless
                    // selectedTab is already 0.
                    R.id.tab_more -> {
                        index = 0
                        val moreWindow = MoreWindow(this@HomeActivity)
                        moreWindow.init()
                        val contentView = findViewById<View>(android.R.id.content) as? ViewGroup
                        val mRootView = contentView?.getChildAt(0)
                        moreWindow.showMoreWindow(mRootView)
                    }
                    R.id.tab_me -> index = 3
                }
                // Only moves the pager when the mapped index differs from the last one this
                // listener applied; false turns off the scroll animation.
                if (selectedTab != index) {
                    selectedTab = index
                    findViewById<ViewPager>(R.id.vp_home).setCurrentItem(index, false)
                }
                return true
            }
        })
        findViewById<ViewPager>(R.id.vp_home).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            private var currentPosition = -1
            // Converts a page position to a nav position by skipping the more item: pages 0 and 1
            // keep their number, page 2 becomes item 3, and page 3 becomes item 4.
            override fun onPageSelected(position: Int) {
                currentPosition = position
                // 导航栏第三项是“更多”按钮，没有对应页面
                if (currentPosition > 1) {
                    currentPosition += 1
                }
                findViewById<BottomNavigationViewEx>(R.id.bnve_home).setCurrentItem(currentPosition)
            }

            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        })
    }

    private fun initView() {
        // A null tint list keeps the icons' own colors instead of tinting them.
        findViewById<BottomNavigationView>(R.id.bnve_home).itemIconTintList = null
        // Turns off the library's animation and shifting modes so items do not resize or move when
        // selected.
        findViewById<BottomNavigationViewEx>(R.id.bnve_home).enableAnimation(false)
        findViewById<BottomNavigationViewEx>(R.id.bnve_home).enableShiftingMode(false)
        findViewById<BottomNavigationViewEx>(R.id.bnve_home).enableItemShiftingMode(false)
        // IndexFragment receives this activity, which implements its OnMenuActionListener, so its
        // clicks arrive in onMenuAction.
        fragments.add(IndexFragment(this))
        fragments.add(ClientFragment())
        fragments.add(NewsFragment())
        fragments.add(MeFragment())
        val homeFragmentAdapter = HomeFragmentAdapter(supportFragmentManager, fragments)
        findViewById<ViewPager>(R.id.vp_home).adapter = homeFragmentAdapter
    }

    /**
     * 处理从首页Fragment过来的点击事件
     */
    override fun onMenuAction(index: Int) {
        // The index is a nav position and the page is one lower; for example index 3 selects nav
        // item 3 and page 2, the news page.
        findViewById<BottomNavigationViewEx>(R.id.bnve_home).setCurrentItem(index)
        findViewById<ViewPager>(R.id.vp_home).setCurrentItem(index - 1)
    }

    /**
     * Time of the last back press that showed the exit hint; 0 means none yet, so the first press
     * always shows the hint.
     */
    private var lastBackPressTime = 0L
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // 捕捉返回指令
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            // A second back press within 2000 ms ends the whole process through exitProcess rather
            // than finishing the activity. Otherwise the press is consumed and the 2000 ms window
            // restarts from now.
            if (System.currentTimeMillis() - lastBackPressTime <= 2000) {
                exitProcess(0)
            } else {
                ToastUtils.showShort("再按一次退出程序")
                lastBackPressTime = System.currentTimeMillis()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 该方法需要在Android 8.0（Android Oreo）以上设备中才可执行
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    fun requestUnknownSourcesPermission() {
        // A package: URI with this app's name opens the unknown-sources settings page for this app
        // only.
        val uri = Uri.parse("package:$packageName")
        startActivityForResult(
            Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, uri),
            10086
        )
    }
}
