/*
 * Looks up the record status of one tag number and shows the single result in a list. Typing in
 * et_client_search and pressing the search key hides the keyboard and calls search. search sends
 * the text as tagNo to EbikeApi.checkTagRecord. On success, the one returned DTO replaces the
 * contents of records, and a fresh adapter over that list is shown. On error, the list view is
 * hidden.
 */
package com.pelnetro.operation.activity

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelnetro.operation.R
import com.pelnetro.operation.adapter.MyRecordAllAdapter
import com.pelnetro.operation.api.EbikeApi
import com.pelnetro.operation.entity.MyRecordParams
import com.pelnetro.operation.entity.result.MyRecordAllDTO
import com.pelnetro.operation.http.BaseObservable
import com.pelnetro.operation.http.BaseObserver
import com.pelnetro.operation.http.HttpHelper

class MyRecordAllActivity : BaseActivity(), TextView.OnEditorActionListener {

    /**
     * Holds at most one lookup result. It is the same list the adapter is given, and it is rebuilt
     * on each success.
     */
    val records = arrayListOf<MyRecordAllDTO>()

    private fun search(keyword: String) {
        // An empty keyword sends nothing and leaves the current list as it is.
        if (keyword == "") {
            return
        }

        val params = MyRecordParams()
        params.authParams = authParams
        params.clientParams = clientParams
        // The typed text is sent as the tag number, not as a general keyword.
        params.tagNo = keyword

        HttpHelper.create(EbikeApi::class.java).checkTagRecord(params)
                .compose(BaseObservable())
                .subscribe(object : BaseObserver<MyRecordAllDTO>(this@MyRecordAllActivity) {
                    public override fun onHandleSuccess(data: MyRecordAllDTO) {
                        // Clearing first keeps only the latest result, so repeated searches do not
                        // pile up.
                        records.clear()
                        records.add(data)

                        // Visibility is set back to VISIBLE because an earlier error may have
                        // hidden the list.
                        findViewById<RecyclerView>(R.id.rv_search_content).visibility = View.VISIBLE
                        findViewById<RecyclerView>(R.id.rv_search_content).layoutManager = LinearLayoutManager(this@MyRecordAllActivity)
                        findViewById<RecyclerView>(R.id.rv_search_content).adapter = MyRecordAllAdapter(this@MyRecordAllActivity, records)
                    }

                    // Errors hide the previous result, if any, so it is not taken for this lookup.
                    override fun onHandleError(code: Int, message: String) {
                        findViewById<RecyclerView>(R.id.rv_search_content).visibility = View.GONE
                    }
                })
    }

    private fun initView() {
        findViewById<EditText>(R.id.et_client_search).setOnEditorActionListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_record_all)
        BaseActivity.setupToolbar(this, "备案状态查询", true)
        initView()
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only the IME search action is handled. It returns true to consume the event, and false
        // lets the field handle other actions.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            search(v!!.text.toString())
            return true
        }
        return false
    }
}
