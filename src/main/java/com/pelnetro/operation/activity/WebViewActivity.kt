/*
 * Loads the "url" extra into web_view through CommonUtils.webViewLoadUrl and uses the "title"
 * extra as the toolbar title.
 */
package com.pelnetro.operation.activity

import android.os.Bundle
import com.pelnetro.operation.R
import com.pelnetro.operation.util.CommonUtils
import kotlinx.android.synthetic.main.activity_web_view.*

class WebViewActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        // Without a title the toolbar is not set up at all, though the extras themselves are still
        // required.
        intent.extras!!.getString("title")?.let {
            setupToolbar(this, it, true)
        }
        CommonUtils.webViewLoadUrl(web_view, intent.extras!!.getString("url"))
    }

    companion object {
    }
}
