/*
 * Shows a protocol document whose HTML is fetched by type and rendered in web_view. onCreate needs
 * extras: a title, when present, sets up the toolbar, and initData sends "type" as protocolType.
 * Back presses step through the WebView history before leaving the screen, and onDestroy destroys
 * the WebView before the activity goes.
 */
package com.pelnetro.operation.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.pelnetro.operation.R
import com.pelnetro.operation.api.EbikeApi
import com.pelnetro.operation.entity.IdParams
import com.pelnetro.operation.entity.result.ProtocolDTO
import com.pelnetro.operation.http.BaseObservable
import com.pelnetro.operation.http.BaseObserver
import com.pelnetro.operation.http.HttpHelper
import kotlinx.android.synthetic.main.activity_browser.*

class BrowserActivity : BaseActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_browser)
        val bundle = intent.extras
        // The !! throws if the activity was started without extras. A missing title just leaves
        // the toolbar unset.
        var title = bundle!!.getString("title");

        if (title != null) {
            BaseActivity.setupToolbar(this, title, true)
        }

        initData()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // While WebView history exists, back goes to the previous page and consumes the key.
            return if (web_view != null && web_view.canGoBack()) {
                web_view.goBack()
                true
            } else {
                super.onKeyDown(keyCode, event)
            }

        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {

        if(web_view != null)web_view.destroy()

        super.onDestroy()
    }


    private fun initData() {
        var idParams = IdParams()
        var bundle = intent.extras;
        // Only protocolType is set; no auth or client params are attached to this request.
        idParams.protocolType = bundle!!.getString("type")

        var rentApi= HttpHelper.reCreate(EbikeApi::class.java)
        rentApi.selectProtocolByType(idParams).compose(BaseObservable<ProtocolDTO>()).subscribe(object : BaseObserver<ProtocolDTO>(this) {
            override fun onHandleError(code: Int, message: String) {
                // A failed fetch only reveals layout_empty.
                layout_empty.visibility = View.VISIBLE
            }
            override fun onHandleSuccess(data: ProtocolDTO) {
                // The content is loaded as an HTML string with a null base URL and UTF-8 encoding.
                web_view.loadDataWithBaseURL(null, data.content, "text/html", "utf-8", null);
            }
        })
    }

    companion object {

    }
}
