/*
 * Lists association contacts. On open it searches with the "classification" intent extra as
 * keyword, and the keyboard search action reruns the same request with whatever is typed. Each
 * search sends type 2 with the keyword to getAssociationContacts. It then replaces the list's
 * layout manager and adapter with the new rows. The observer and adapter are built on
 * DialogUtil.context rather than the activity, so that context must be set before a search runs.
 */
package com.pelnetro.operation.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.pelnetro.common_library.KeyboardUtils
import com.pelnetro.common_library.ToastUtils
import com.pelnetro.operation.R
import com.pelnetro.operation.adapter.AssociationContactsListAdapter
import com.pelnetro.operation.api.AssociationApi
import com.pelnetro.operation.entity.AdmissionReviewListParams
import com.pelnetro.operation.entity.result.AdmissionReviewListDTO
import com.pelnetro.operation.entity.result.ListResult
import com.pelnetro.operation.http.BaseObservable
import com.pelnetro.operation.http.BaseObserver
import com.pelnetro.operation.http.HttpHelper
import com.cyretor.dialogutil.DialogUtil
import kotlinx.android.synthetic.main.activity_contacts.*

class ContactsActivity : BaseActivity(), TextView.OnEditorActionListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contacts)
        setupToolbar(this, resources.getString(R.string.member_list), true)
        initView()
        val classification = intent.getStringExtra("classification")
        searchContacts(classification)
    }

    private fun initView() {
        et_contacts_search.setOnEditorActionListener(this)
    }

    // Each call builds fresh params but writes the token into the shared authParams, so the token
    // is reread from sp on every search.
    private fun searchContacts(classification: String?) {
        val listParams = AdmissionReviewListParams()
        authParams.token = sp.getString("token")
        // the id is read but not used
        listParams.id
        listParams.authParams = authParams
        listParams.clientParams = clientParams
        listParams.type = 2
        // The !! throws when the activity is launched without the extra; typed searches always
        // pass a non-null string, which may be empty.
        listParams.keyword = classification!!
        HttpHelper.create(AssociationApi::class.java)
            .getAssociationContacts(listParams)
            .compose(BaseObservable<ListResult<AdmissionReviewListDTO>>())
            .subscribe(object : BaseObserver<ListResult<AdmissionReviewListDTO>>(DialogUtil.context!!) {
                override fun onHandleSuccess(data: ListResult<AdmissionReviewListDTO>) {
                    // Null rows fall back to an empty list, so the adapter is still replaced and
                    // any earlier results are cleared.
                    var rows = ArrayList<AdmissionReviewListDTO>()
                    if (data.rows != null) {
                        rows = data.rows as ArrayList<AdmissionReviewListDTO>
                    }
                    rl_contacts_list.layoutManager = LinearLayoutManager(DialogUtil.context!!)
                    rl_contacts_list.adapter = AssociationContactsListAdapter(DialogUtil.context!!,rows)
                }
                override fun onHandleError(code: Int, msg: String) {
                    ToastUtils.showShort(msg)
                }
            })
    }

    // Only IME_ACTION_SEARCH is consumed; returning false for other actions leaves them to the
    // editor's default handling.
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardUtils.hideSoftInput(this)
            searchContacts(et_contacts_search.text.toString())
            return true
        }
        return false
    }
}
