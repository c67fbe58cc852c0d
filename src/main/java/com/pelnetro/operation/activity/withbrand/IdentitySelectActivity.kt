/*
 * Lets the user pick owner records from a list passed in through the KEY_DATA extra, search them
 * by real name and confirm the choice. allItems keeps every record along with its selected flag.
 * filteredItems is what the adapter shows and is always rebuilt from allItems, so selections
 * survive a new search. Row taps arrive as EventBus TextRecord events with count 1. The confirm
 * button posts the chosen records as a TextRecord with count 2 before closing. The screen is
 * registered on EventBus from onCreate until onDestroy.
 */
package com.pelnetro.operation.activity.withbrand

import android.content.Context
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager

import androidx.recyclerview.widget.LinearLayoutManager

import com.pelnetro.operation.R
import com.pelnetro.operation.activity.BaseActivity
import com.pelnetro.operation.entity.result.SubmitCertificationBean
import com.pelnetro.operation.entity.result.SubmitCertificationResult
import com.pelnetro.operation.model.TextRecord
import kotlinx.android.synthetic.main.activity_visitor_location.*

import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe

class IdentitySelectActivity : BaseActivity() {

    /**
     * This is the search text applied by filterItems, and an empty keyword matches every name.
     */
    private var keyword = ""
    private var adapter: IdentitySelectAdapter? = null
    /**
     * The other two lists hold the same objects, so a selected flag set through one list is seen
     * through all of them.
     */
    private val allItems = mutableListOf<SubmitCertificationBean>()
    private val filteredItems = mutableListOf<SubmitCertificationBean>()
    private val selectedItems = mutableListOf<SubmitCertificationBean>()
    /**
     * Stays the default result when the intent has no extras, which leaves the list empty.
     */
    private var result = SubmitCertificationResult()

    /**
     * 绑定在控件上的事件
     */
    private fun initView() {
        setupSelectAllButton()
        visitor_channel_et_search.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                (this@IdentitySelectActivity.getSystemService(
                    Context.INPUT_METHOD_SERVICE
                ) as InputMethodManager).hideSoftInputFromWindow(
                    this@IdentitySelectActivity.currentFocus!!.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
                this@IdentitySelectActivity.keyword = visitor_channel_et_search.text.toString()
                filterItems()
                return@setOnEditorActionListener true
            }
            false
        }

        // 确定事件
        visitor_channel_sb_sure.setOnClickListener {
            // 选择发给EventBus
            selectedItems.clear()
            // Collected from allItems, not filteredItems, so selections hidden by the current
            // search are still sent.
            allItems.forEach {
                if (it.selected == 1) {
                    selectedItems.add(it)
                }
            }
            // Nothing is sent when no item is selected, but the screen closes either way. The note
            // carries selectedItems as converted by GsonUtils.toJson, and count 2 marks the record as a
            // confirmed selection.
            if (selectedItems.isNotEmpty()) {
                val textRecord = TextRecord()
                textRecord.note = com.blankj.utilcode.util.GsonUtils.toJson(selectedItems)
                textRecord.count = 2
                org.greenrobot.eventbus.EventBus.getDefault().post(textRecord)
            }
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_visitor_location)
        setupToolbarWithRightText(this@IdentitySelectActivity, "选择车主信息", true, "")
        val intent = intent
        val bundle = intent.extras
        if (null != bundle) {
            result = bundle.getSerializable("KEY_DATA") as SubmitCertificationResult
        }
        org.greenrobot.eventbus.EventBus.getDefault().register(this)
        if (result.list.isNotEmpty()) {
            allItems.clear()
            filteredItems.clear()

            allItems.addAll(result.list)
            filteredItems.addAll(result.list)

            if (adapter == null) {
                // The adapter shows filteredItems, so every filter or selection change refills
                // that list in place and then notifies.
                adapter = IdentitySelectAdapter(this@IdentitySelectActivity, 1, filteredItems)
                batch_validate_car_list_rv.layoutManager = LinearLayoutManager(this@IdentitySelectActivity)
                batch_validate_car_list_rv.adapter = adapter
            } else {
                adapter?.notifyDataSetChanged()
            }
        }
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
    }

    /**
     * 单选事件，其他行取消选中
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(textRecord: TextRecord) {
        // Only count 1 is handled. The count 2 record this screen posts on confirm also reaches
        // this subscriber while it is still registered, and it is ignored here.
        when (textRecord.count) {
            1 -> {
                allItems.forEach {
                    it.selected = 0
                }
                allItems.forEach {
                    // All flags are cleared first, so only records whose id equals the title stay
                    // selected, giving single selection.
                    if (it.id == textRecord.title) {
                        it.selected = 1
                    }
                }
                // The view is reset to all records, so the current search result is dropped after
                // a tap.
                filteredItems.clear()
                allItems.forEach {
                    filteredItems.add(it)
                }
                adapter?.notifyDataSetChanged()
            }
        }
    }

    private fun filterItems() {
        filteredItems.clear()
        allItems.forEach {
            // This is a case-sensitive substring match: keyword "an" keeps "Zhang" but not
            // "ZHANG".
            if (it.realname.contains(keyword)) {
                filteredItems.add(it)
            }
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * 设置全选按钮点击事件
     */
    private fun setupSelectAllButton() {
        with(getRightTextView(this)) {
            setOnClickListener {
                // The button label doubles as the state: 全选 selects all records, and any other
                // label clears all of them.
                if (getRightTextView(this@IdentitySelectActivity).text == "全选") {
                    getRightTextView(this@IdentitySelectActivity).text = "全不选"
                    setAllSelection(1)
                } else {
                    getRightTextView(this@IdentitySelectActivity).text = "全选"
                    setAllSelection(0)
                }
            }
        }
    }

    /**
     * Applies to every record, not only the visible ones, and refills the view with all records,
     * so the current search filter is discarded.
     */
    private fun setAllSelection(selection: Int) {
        filteredItems.clear()
        allItems.forEach {
            it.selected = selection
            filteredItems.add(it)
        }
        adapter?.notifyDataSetChanged()
    }
}
