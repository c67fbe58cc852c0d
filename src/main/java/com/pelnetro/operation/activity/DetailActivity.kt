/*
 * Shows the HTML body of one notice. The "id" extra is sent with the auth and client params to
 * getNoticeDetail, and the returned content is loaded into a web view. The title depends on the
 * "type" extra: 2 selects the industry association title. Any other value, including a missing
 * extra read as 0, selects the dynamic news title.
 */
package com.pelnetro.operation.activity

import android.os.Bundle

import com.pelnetro.common_library.ToastUtils
import com.pelnetro.operation.R
import com.pelnetro.operation.api.AssociationApi
import com.pelnetro.operation.entity.IdParams
import com.pelnetro.operation.entity.result.NoticeListDTO
import com.pelnetro.operation.http.BaseObservable
import com.pelnetro.operation.http.BaseObserver
import com.pelnetro.operation.http.HttpHelper
import kotlinx.android.synthetic.main.activity_detail.*

class DetailActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detail)
        if (intent.getIntExtra("type", 0) == 2) {
            setupToolbar(this, resources.getString(R.string.industry_association), true)
        } else {
            setupToolbar(this, resources.getString(R.string.dynamic_news), true)
        }
        initData()
    }

    private fun initData() {
        val idParams = IdParams()
        idParams.authParams = authParams
        idParams.clientParams = clientParams
        idParams.id = intent.getStringExtra("id")
        HttpHelper.create(AssociationApi::class.java)
            .getNoticeDetail(idParams)
            .compose(BaseObservable<NoticeListDTO>())
            .subscribe(object : BaseObserver<NoticeListDTO>(this@DetailActivity) {
                override fun onHandleSuccess(data: NoticeListDTO) {
                    // The null check means the scroll bar calls run only when the extension object
                    // is present.
                    if (web_detail_content.x5WebViewExtension != null) {
                        web_detail_content.x5WebViewExtension.setHorizontalScrollBarEnabled(false)
                        web_detail_content.x5WebViewExtension.setVerticalScrollBarEnabled(false)
                    }
                    // With a null base URL and history URL, the content is rendered as UTF-8 HTML
                    // with no page origin.
                    web_detail_content.loadDataWithBaseURL(null, data.content, "text/html", "utf-8", null)
                }
                // On error only a toast is shown and the web view stays empty.
                override fun onHandleError(code: Int, msg: String) {
                    ToastUtils.showShort(msg)
                }
            })
    }
}
