/*
 * Shows the user's membership state in an industry association and lets them apply to join. The
 * state is an integer held in reviewStatus (-1 not joined, 0 under review, 1 approved, 2
 * rejected), and initView reveals the one matching panel. The state comes from the cached userInfo
 * or from getMemberStatus, whose result is written back to userInfo and saved through sp under
 * user_key. The join and re-apply buttons both go through showNotice, which shows the admission
 * instructions. On confirm it submits the application and switches to the under-review panel.
 */
package com.pelnetro.operation.activity

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.pelnetro.operation.R
import com.pelnetro.operation.adapter.IndustryAssociationFragmentAdapter
import com.pelnetro.operation.api.AssociationApi
import com.pelnetro.operation.entity.BaseParams
import com.pelnetro.operation.entity.IdParams
import com.pelnetro.operation.entity.result.AdmissionInfo
import com.pelnetro.operation.entity.result.NoticeListDTO
import com.pelnetro.operation.http.BaseObservable
import com.pelnetro.operation.http.BaseObserver
import com.pelnetro.operation.http.HttpHelper
import com.pelnetro.operation.widget.TipDialog

class IndustryAssociationActivity : BaseActivity() {

    /**
     * Current membership state; -1 means not joined and is what initView shows until a status is
     * loaded.
     */
    private var reviewStatus: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_industry_association)
        BaseActivity.setupToolbar(this, resources.getString(R.string.industry_association), true)

        // Requests the latest status from the server; its callback renders the view when the
        // response arrives.
        initData()

        val status = userInfo.associationMemberStatus
        // A cached status of 1 or 2 (approved or rejected) is shown at once. A missing, -1 or 0
        // status is requested again, so a review decision made since the last save is picked up.
        if (status != null && status != -1) {
            if (userInfo.associationMemberStatus == null || userInfo.associationMemberStatus != 0) {
                reviewStatus = userInfo.associationMemberStatus!!
                initView()
            } else {
                initData() // 获取最新数据
            }
        } else {
            initData() // 获取最新的申请数据
        }

        bindClickListeners()
    }

    private fun initData() {
        val baseParams = BaseParams()
        baseParams.authParams = authParams
        baseParams.clientParams = clientParams
        HttpHelper.create(AssociationApi::class.java)
                .getMemberStatus(baseParams)
                .compose(BaseObservable<Int>())
                .subscribe(object : BaseObserver<Int>(this) {
                    // On success the status replaces the cached one in userInfo and is saved under
                    // user_key, so a later launch can show an approved or rejected state without
                    // waiting.
                    override fun onHandleSuccess(o: Int) {
                        // 根据申请的状态来显示布局，申请状态：0：待审核， 1：已通过，2：未通过
                        reviewStatus = o
                        // 更新状态
                        userInfo.associationMemberStatus = reviewStatus
                        sp.saveObj2SP("user_key", userInfo)
                        initView()
                    }

                    // On failure the view still renders with the current reviewStatus, which is -1
                    // (join panel) unless a cached value was applied first.
                    override fun onHandleError(code: Int, message: String) {
                        // 根据申请的状态来显示布局，申请状态：0：待审核， 1：已通过，2：未通过
                        initView()
                    }
                })
    }

    /**
     * 初始化视图
     */
    private fun initView() {

        // Values other than -1 to 2 match no branch and change no panel.
        when (reviewStatus) {
            -1 -> { // 未加入
                val rl_join_association = findViewById<RelativeLayout>(R.id.rl_join_association)
                rl_join_association.visibility = View.VISIBLE
            }
            0 -> { // 审核中
                val rl_under_review = findViewById<RelativeLayout>(R.id.rl_under_review)
                rl_under_review.visibility = View.VISIBLE
            }
            1 -> { // 已通过
                val ll_review_passed = findViewById<LinearLayout>(R.id.ll_review_passed)
                ll_review_passed.visibility = View.VISIBLE
                // For approved members the pager gets the association fragments, and the tab
                // layout builds its tabs from that adapter's pages.
                val viewPager = findViewById<ViewPager>(R.id.vp_industry_association)
                viewPager.adapter = IndustryAssociationFragmentAdapter(supportFragmentManager, this)
                val tabLayout = findViewById<TabLayout>(R.id.tab_industry_association)
                tabLayout.setupWithViewPager(findViewById<ViewPager>(R.id.vp_industry_association))
            }
            2 -> { // 未通过
                val rl_review_no_passed = findViewById<RelativeLayout>(R.id.rl_review_no_passed)
                rl_review_no_passed.visibility = View.VISIBLE
                // 加载错误信息内容
                loadAdmissionInfo()
            }
        }
    }

    /**
     * 绑定按钮点击事件
     */
    private fun bindClickListeners() {
        // 点击申请加入
        val btn_join_association = findViewById<Button>(R.id.btn_join_association)
        // Both buttons share one flow: instructions first, then submission on confirm.
        btn_join_association.setOnClickListener { showNotice() }
        // 点击重新申请
        val btn_re_review = findViewById<Button>(R.id.btn_re_review)
        btn_re_review.setOnClickListener { showNotice() }
    }

    /**
     * 加入工作人员端协会之前显示提示说明信息
     */
    private fun showNotice() {
        val idParams = IdParams()
        idParams.authParams = authParams
        idParams.clientParams = clientParams
        // Fixed id of the instructions entry passed to getAdmissionInstructionsDetail.
        idParams.id = "lFykyeq8KWJLDhjIbZWHoH6bjoMl38w9"
        HttpHelper.create(AssociationApi::class.java)
                .getAdmissionInstructionsDetail(idParams)
                .compose(BaseObservable<NoticeListDTO>())
                .subscribe(object : BaseObserver<NoticeListDTO>(this) {
                    // submitJoinApplication runs only from the listener passed to TipDialog; if
                    // this request fails no dialog appears and nothing is submitted.
                    override fun onHandleSuccess(noticeListDTO: NoticeListDTO) {
                        TipDialog.showDialog(this@IndustryAssociationActivity, noticeListDTO.title, noticeListDTO.content,
                                DialogInterface.OnClickListener { _, _ -> submitJoinApplication() })
                    }
                })
    }

    /**
     * 申请提交
     */
    private fun submitJoinApplication() {
        val baseParams = BaseParams()
        baseParams.authParams = authParams
        baseParams.clientParams = clientParams
        HttpHelper.create(AssociationApi::class.java)
                .applyJoin(baseParams)
                .compose(BaseObservable<Int>())
                .subscribe(object : BaseObserver<Int>(this) {
                    // Whatever Int comes back, success hides the join and rejected panels and
                    // shows the under-review one. Only the views change here; reviewStatus and the
                    // cached userInfo keep their old values.
                    override fun onHandleSuccess(o: Int) {
                        val rl_join_association = findViewById<RelativeLayout>(R.id.rl_join_association)
                        rl_join_association.visibility = View.GONE
                        val rl_review_no_passed = findViewById<RelativeLayout>(R.id.rl_review_no_passed)
                        rl_review_no_passed.visibility = View.GONE
                        val rl_under_review = findViewById<RelativeLayout>(R.id.rl_under_review)
                        rl_under_review.visibility = View.VISIBLE
                    }
                })
    }

    /**
     * 加载审核不通过的信息内容
     */
    private fun loadAdmissionInfo() {
        val baseParams = BaseParams()
        baseParams.authParams = authParams
        baseParams.clientParams = clientParams
        HttpHelper.create(AssociationApi::class.java)
                .getAdmissionInfo(baseParams)
                .compose(BaseObservable<AdmissionInfo>())
                .subscribe(object : BaseObserver<AdmissionInfo>(this) {
                    // Puts the remark field of the admission record into the rejected panel's tip
                    // text.
                    override fun onHandleSuccess(admissionInfo: AdmissionInfo) {
                        val tv_review_no_passed_tip = findViewById<TextView>(R.id.tv_review_no_passed_tip)
                        tv_review_no_passed_tip.text = admissionInfo.remark
                    }
                })
    }
}
