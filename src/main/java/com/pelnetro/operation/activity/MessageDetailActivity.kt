/*
 * Shows one feedback message in detail. initData sends the id from the KEY_ID extra to the
 * feedback detail endpoint. On success it fills the type, content, times, state and reply text,
 * turns the attachments into LocalMedia entries in mutableList, and only then calls initView.
 * initView shows that list in a four-column image grid, where tapping an image opens a preview
 * starting at that one.
 */
package com.pelnetro.operation.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelnetro.operation.R
import com.pelnetro.operation.adapter.GridImageAdapter
import com.pelnetro.operation.api.FeedbackApi
import com.pelnetro.operation.entity.IdParams
import com.pelnetro.operation.entity.result.FeedBackDetailDTO
import com.pelnetro.operation.http.BaseObservable
import com.pelnetro.operation.http.BaseObserver
import com.pelnetro.operation.http.HttpHelper
import com.pelnetro.operation.widget.FullyGridLayoutManager
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.cyretor.dialogutil.DialogStyle
import kotlinx.android.synthetic.main.activity_feedback_detail.*

class MessageDetailActivity : BaseActivity() {
    // Filled by the response handler and read by both the grid adapter and the preview click, so
    // it must be complete before initView runs.
    private val mutableList: MutableList<LocalMedia> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback_detail)
        setupToolbar(this, resources.getString(R.string.feedback_detail), true)
        initData()
    }

    private fun initData() {
        val params = IdParams()
        params.authParams = authParams
        params.clientParams = clientParams
        // The launching code must set KEY_ID; getStringExtra returns null when it is missing.
        params.id = intent.getStringExtra("KEY_ID")
        HttpHelper.create(FeedbackApi::class.java)
            .getFeedbackDetail(params)
            .compose(BaseObservable())
            .subscribe(object : BaseObserver<FeedBackDetailDTO>(DialogStyle.context) {
                override fun onHandleSuccess(data: FeedBackDetailDTO) {
                    // Feedback types 1 to 4 map to the FeedBackType labels; any other value leaves
                    // the type text empty.
                    val type = when (data.feedbackType) {
                        1 -> FeedBackActivity.FeedBackType.TYPE1.value
                        2 -> FeedBackActivity.FeedBackType.TYPE2.value
                        3 -> FeedBackActivity.FeedBackType.TYPE3.value
                        4 -> FeedBackActivity.FeedBackType.TYPE4.value
                        else -> ""
                    }
                    tv_msg_type.text = type
                    tv_msg_content.text = data.feedbackContent
                    if (data.feedbackAttach != null && data.feedbackAttach.isNotEmpty()) {
                        // feedbackAttach holds comma-separated paths relative to ossUrl. An empty
                        // string adds no entry.
                        data.feedbackAttach.split(",")
                            .forEach { path ->
                                val media = LocalMedia()
                                // Each path is appended directly to ossUrl, so "a.jpg,b.jpg"
                                // yields ossUrl + "a.jpg" and ossUrl + "b.jpg", and any spaces
                                // around commas are kept.
                                media.path = appSession.ossUrl + path
                                mutableList.add(media)
                            }
                    }
                    tv_msg_time.text = "反馈时间：" + data.createTime
                    // Only status 2 sets the text to 已完结 (finished); for other values the layout's
                    // own text stays.
                    if (data.status == 2) tv_msg_state.text = "已完结"
                    tv_reply_content.text = data.replyContent
                    tv_reply_time.text = "回复时间：" + data.updateTime
                    // Because the grid is built here, after mutableList is filled, a failed
                    // request leaves the grid without an adapter.
                    initView()
                }

            })
    }

    private fun initView() {
        val manager = FullyGridLayoutManager(this, 4, LinearLayoutManager.VERTICAL, false)
        val mAdapter = GridImageAdapter(this, true)
        rv_msg_image.layoutManager = manager
        rv_msg_image.adapter = mAdapter
        mAdapter.setList(mutableList)
        mAdapter.setOnItemClickListener(object : GridImageAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, v: View?) {
                // This check keeps a preview from opening over an empty list.
                if (mutableList.isNotEmpty()) {
                    PictureSelector.create(this@MessageDetailActivity).externalPicturePreview(position, mutableList, 0)
                }
            }
        })
    }
}
