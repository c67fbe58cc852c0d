/*
 * Shows one of four association tabs, chosen by the "position" argument, and inflates only that
 * tab's ViewStub. Tab 0 loads a notice list, tabs 1 and 2 load the introduction and rules pages
 * into web views, and tab 3 shows a contacts search. Each request copies the auth and client
 * params that the base class fills before initView. Results come back through BaseObserver
 * callbacks, which bind a RecyclerView adapter on success and show a toast on error. The contacts
 * tab searches once on setup with an empty keyword, then again each time the keyboard search
 * action fires.
 */
package com.pelnetro.operation.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.ViewStub
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelnetro.common_library.ToastUtils
import com.pelnetro.operation.R
import com.pelnetro.operation.api.AssociationApi
import com.pelnetro.operation.adapter.AssociationContactsAdapter
import com.pelnetro.operation.adapter.AssociationContactsListAdapter
import com.pelnetro.operation.adapter.AssociationNoticeAdapter
import com.pelnetro.operation.config.RegionConfig
import com.pelnetro.operation.entity.AdmissionReviewListParams
import com.pelnetro.operation.entity.EbikeAssociationNoticeListParams
import com.pelnetro.operation.entity.result.AdmissionReviewListDTO
import com.pelnetro.operation.entity.result.ListResult
import com.pelnetro.operation.entity.result.NoticeListDTO
import com.pelnetro.operation.http.BaseObservable
import com.pelnetro.operation.http.BaseObserver
import com.pelnetro.operation.http.HttpHelper
import com.pelnetro.operation.util.CommonUtils
import com.tencent.smtt.sdk.WebView

class IndustryAssociationFragment : LazyLoadFragment(), TextView.OnEditorActionListener {

    /**
     * Read from the arguments in initView and used only to pick the ViewStub; it stays 0 when no
     * position is given.
     */
    private var tabPosition = 0

    /**
     * Holds the rows of the latest contacts search; each successful response replaces the list
     * object rather than refilling it.
     */
    var admissionList: ArrayList<AdmissionReviewListDTO> = arrayListOf()

    override fun getLayoutId(): Int {
        return R.layout.fragment_industry_association
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * An empty keyword makes the group list visible and requests it, while a null or non-empty
     * keyword hides it; both cases then run the filtered contacts request. For example, initView
     * passes "" so both lists load, while searching "li" hides the group list and loads only the
     * matching contacts.
     */
    private fun searchAdmissionContacts(keyword: String?) {

        val getContactsParams = AdmissionReviewListParams().apply {
            id
            authParams = this@IndustryAssociationFragment.authParams
            clientParams = this@IndustryAssociationFragment.clientParams

        }

        if (keyword == "") {
            contentView.findViewById<RecyclerView>(R.id.rl_association_contacts).apply {
                visibility = View.VISIBLE
            }
            HttpHelper.create(AssociationApi::class.java)
                .listContactsGroup(getContactsParams)
                .compose(BaseObservable())
                .subscribe(object : BaseObserver<ListResult<AdmissionReviewListDTO>>(
                    context!!
                ) {
                    public override fun onHandleSuccess(data: ListResult<AdmissionReviewListDTO>) {
                        requireView().findViewById<RecyclerView>(R.id.rl_association_contacts)
                            .layoutManager =
                            LinearLayoutManager(this@IndustryAssociationFragment.context!!)
                        requireView().findViewById<RecyclerView>(R.id.rl_association_contacts)
                            .adapter = AssociationContactsAdapter(this@IndustryAssociationFragment.context!!, data.rows)
                    }

                    public override fun onHandleError(code: Int, message: String) {
                        ToastUtils.showShort(message)
                    }
                })
        } else {
            contentView.findViewById<RecyclerView>(R.id.rl_association_contacts).apply {
                visibility = View.GONE
            }

        }
        // The same params object is reused, with the search filter (type 2 and the keyword) added
        // for the contacts-list request.
        getContactsParams.apply {
            type = 2
            this.keyword = keyword
        }
        HttpHelper.create(AssociationApi::class.java)
            .getAssociationContacts(getContactsParams)
            .compose(BaseObservable())
            .subscribe(object : BaseObserver<ListResult<AdmissionReviewListDTO>>(
                context!!
            ) {
                public override fun onHandleSuccess(data: ListResult<AdmissionReviewListDTO>) {
                    admissionList.clear()
                    // When rows is null the list stays empty after the clear, so the adapter is
                    // bound with no items.
                    if (data.rows != null) {
                        admissionList = data.rows as ArrayList<AdmissionReviewListDTO>
                    }
                    requireView().findViewById<RecyclerView>(R.id.rl_association_contacts_list)
                        .layoutManager =
                        LinearLayoutManager(this@IndustryAssociationFragment.context!!)
                    requireView().findViewById<RecyclerView>(R.id.rl_association_contacts_list)
                        .adapter = AssociationContactsListAdapter(this@IndustryAssociationFragment.context!!, admissionList)
                }

                public override fun onHandleError(code: Int, message: String) {
                    ToastUtils.showShort(message)
                }
            })
    }

    override fun onInvisible() {}

    override fun loadData() {}

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        try {
            // Without arguments setup stops here and no stub is inflated; a missing "position" key
            // gives getInt's default of 0, the notice tab.
            arguments?.apply {
                tabPosition = getInt("position")
            } ?: return

            // Inflating inside each branch means the views of the other tabs never exist, so
            // lookups for their ids are valid only in their own branch.
            when (tabPosition) {
                0 -> {
                    contentView.findViewById<ViewStub>(R.id.vs_association_notice).inflate()
                    loadNoticeList()
                }
                1 -> {
                    contentView.findViewById<ViewStub>(R.id.vs_association_introduction).inflate()
                    // The page URL is the region's API base URL plus a relative page path, so the
                    // page comes from the same host as the API.
                    CommonUtils.webViewLoadUrl(
                            contentView.findViewById<WebView>(R.id.webview_introduction),
                            RegionConfig.getApiBaseUrl() + "my/association-introduce.html"
                    )
                }
                2 -> {
                    contentView.findViewById<ViewStub>(R.id.vs_association_regulations).inflate()
                    CommonUtils.webViewLoadUrl(
                            contentView.findViewById<WebView>(R.id.webview_regulations),
                            RegionConfig.getApiBaseUrl() + "my/association-rule.html"
                    )
                }
                3 -> {
                    contentView.findViewById<ViewStub>(R.id.vs_contacts).inflate()
                    searchAdmissionContacts("")
                    val et = contentView.findViewById<EditText>(R.id.et_contacts_search)
                    // Routes the keyboard's search action to onEditorAction, which reruns
                    // searchAdmissionContacts with the typed text.
                    et.setOnEditorActionListener(this)
                }
                else -> {
                }
            }
        } catch (e: Exception) {
            // Any exception during inflation or the first request ends setup silently, leaving
            // whatever was inflated so far.
            return
        }
    }

    /**
     * Only IME_ACTION_SEARCH is handled: the keyboard is hidden using the focused view's window
     * token, the search runs, and true consumes the event. Other actions return false so the
     * default handling still applies.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {

        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            //点击搜索的时候隐藏软键盘
            (context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                    activity!!.currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS
            )
            // 在这里写搜索的操作,一般都是网络请求数据
            val et = requireView().findViewById<EditText>(R.id.et_contacts_search)
            searchAdmissionContacts(et.text.toString())
            return true
        }
        return false
    }

    /**
     * 获取公告列表
     *
     */
    private fun loadNoticeList() {

        // Fixed filter values type 2 and status 1 are sent with the notice request, and the same 2
        // is passed to AssociationNoticeAdapter.
        val params = EbikeAssociationNoticeListParams().apply {
            authParams = this@IndustryAssociationFragment.authParams
            clientParams = this@IndustryAssociationFragment.clientParams
            type = 2
            status = 1
        }
        HttpHelper.create(AssociationApi::class.java)
            .getAnnouncementList(params)
            .compose(BaseObservable())
            .subscribe(object : BaseObserver<ListResult<NoticeListDTO>>(context!!) {

                public override fun onHandleSuccess(data: ListResult<NoticeListDTO>) {
                    // An empty result returns before any layout manager or adapter is set, so the
                    // list area shows nothing.
                    if (data.rows.size == 0) {
                        return
                    }
                    requireView().findViewById<RecyclerView>(R.id.rl_association_notice)
                        .layoutManager =
                        LinearLayoutManager(this@IndustryAssociationFragment.context!!)
                    requireView().findViewById<RecyclerView>(R.id.rl_association_notice)
                        .adapter = AssociationNoticeAdapter(this@IndustryAssociationFragment.context!!, 2, data.rows)
                }

                public override fun onHandleError(code: Int, message: String) {
                    ToastUtils.showShort(message)
                }
            })
    }

}
