/*
 * Shows the payment order result screen, which the selection screen opens when payType 4 is
 * submitted. Both the toolbar navigation button and the back key go to the home screen rather than
 * back to the selection page.
 */
package com.pelnetro.operation.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.pelnetro.operation.R

/**
 *    desc   : 支付订单
 */

class PayResultActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pay_result)
        setupToolbar(this, "支付订单", true)

        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            jumpToActivity(HomeActivity::class.java)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Returning true marks the back press as handled, so the default back behaviour does not
        // run after the jump.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            jumpToActivity(HomeActivity::class.java)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

}
