/*
 * Shows the user's bank cards in a pull-to-refresh list and lets the user add or delete one. Every
 * refresh of refresh_news calls initData, which fetches all cards in a single page and rebuilds
 * the adapter. models keeps the last fetched rows, so the delete dialog can map a tapped position
 * to a card id. Adding a card starts AddBankCardActivity for a result. Both onActivityResult and a
 * successful delete reload by re-triggering the refresh instead of editing the list in place.
 * Request params come from BaseActivity, so the calls rely on its onCreate having filled them.
 */
package com.pelnetro.operation.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelnetro.common_library.ToastUtils
import com.pelnetro.operation.R
import com.pelnetro.operation.adapter.BankCardListAdapter
import com.pelnetro.operation.api.WalletApi
import com.pelnetro.operation.entity.IdParams
import com.pelnetro.operation.entity.PageParams
import com.pelnetro.operation.entity.result.BandCardDTO
import com.pelnetro.operation.entity.result.ListResult
import com.pelnetro.operation.http.BaseObservable
import com.pelnetro.operation.http.BaseObserver
import com.pelnetro.operation.http.HttpHelper
import com.pelnetro.operation.widget.OnRecyclerItemClickListener
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.constant.SpinnerStyle
import com.scwang.smartrefresh.layout.footer.BallPulseFooter
import kotlinx.android.synthetic.main.activity_bank_card_list.*

class BankCardListActivity : BaseActivity(), View.OnClickListener {

    // Rows from the last successful fetch, the same list the adapter shows. It stays uninitialized
    // until initData gets its first non-null result.
    private lateinit var models: List<BandCardDTO>


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bank_card_list)
        // The back arrow set up here finishes with RESULT_OK, and the right-hand text is shown
        // empty.
        BaseActivity.setupToolbar(this, "银行卡", true)
        initView()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A RESULT_OK result, such as the one BaseActivity's toolbar back listener sets, returns
        // here without any reload.
        if (resultCode == Activity.RESULT_OK) {
            return
        }


        // Reload only happens when the child's result code equals AddBankCardActivity.typeBankCard.
        // data.extras must be non-null or the !! below throws. The "fresh" flag defaults to false
        // when absent.
        if (resultCode == AddBankCardActivity.typeBankCard && data!=null) {

            val bundle = data.extras
            val result = bundle!!.getBoolean("fresh")

            if (result) {
                reloadBankCards()
            }

        }

    }


    private fun reloadBankCards() {
        // Reloads by starting the refresh animation, which fires the refresh listener and so
        // initData, instead of calling initData directly.
        this.refresh_news.autoRefresh()
    }


    override fun onClick(view: View) {
        val bundle: Bundle
        when (view.id) {
            R.id.btn_addbank_upload -> {

                bundle = Bundle()
                // The same typeBankCard value goes into the extras under typeExtraKey and is also
                // used as the request code.
                bundle.putInt(AddBankCardActivity.typeExtraKey, AddBankCardActivity.typeBankCard)
                jumpToActivityForResult(AddBankCardActivity::class.java, AddBankCardActivity.typeBankCard, bundle)

            }

        }
    }


    private fun initView() {
        btn_addbank_upload.setOnClickListener(this)
        this.refresh_news.setRefreshHeader(MaterialHeader(this))
        this.refresh_news.setRefreshFooter(BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale))
        // Triggers the first load as soon as the views are set up.
        this.refresh_news.autoRefresh();
        this.refresh_news.setOnRefreshListener {
            initData()
        }
        // Cards are fetched in one page of up to 999 rows, so load-more has nothing to fetch. It
        // only ends the footer spinner and shows a no-more-data toast.
        this.refresh_news.setOnLoadMoreListener {
            this.refresh_news.finishLoadMore()
            ToastUtils.showLong("没有更多数据")
        }

        // Any tap on a row opens a confirmation dialog, and confirming it deletes the card at that
        // position.
        this.rl_news_list.addOnItemTouchListener(object : OnRecyclerItemClickListener(this.rl_news_list) {
            override fun onItemClick(view: View?, position: Int) {
                val builder = AlertDialog.Builder(this@BankCardListActivity)
                builder.setTitle("是否删除银行卡").setNegativeButton("取消", null).setPositiveButton("确定"
                ) { dialog, which ->
                    try {
                        // Maps the tapped position to the card in models. A NullPointerException
                        // here shows a no-data toast instead of deleting.
                        var model = models[position]
                        deleteBankCard(model.id)
                    } catch (e: NullPointerException) {
                        ToastUtils.showShort("无删除数据")
                    }
                }.create();
                builder.show()
            }
        })

    }



    private fun initData() {
        // pageSize 999 asks for all cards at once. authParams and clientParams carry the token and
        // device fields filled by BaseActivity.initParams.
        var idParams = PageParams()
        idParams.authParams = authParams
        idParams.clientParams = clientParams
        idParams.pageSize = 999
        val newsApi = HttpHelper.create(WalletApi::class.java)
        newsApi.getBankList(idParams).compose(BaseObservable<ListResult<BandCardDTO>>()).subscribe(object : BaseObserver<ListResult<BandCardDTO>>(this) {
            override fun onHandleSuccess(data: ListResult<BandCardDTO>) {

                // Non-null rows replace both models and the adapter, and a non-null but empty list
                // still hides the empty view. Null rows show layout_empty and keep the previous
                // adapter and models.
                if (data.rows != null) {
                    layout_empty.visibility = View.GONE
                    models = data.rows
                    rl_news_list.layoutManager = LinearLayoutManager(this@BankCardListActivity)
                    rl_news_list.adapter = BankCardListAdapter(this@BankCardListActivity, data.rows)
                    this@BankCardListActivity.refresh_news.finishRefresh();
                } else {
                    this@BankCardListActivity.refresh_news.finishRefresh();
                    layout_empty.visibility = View.VISIBLE
                }
            }

            override fun onHandleError(code: Int, message: String) {
                ToastUtils.showShort(message)
                // finishRefresh is called on every path so the header spinner always stops.
                this@BankCardListActivity.refresh_news.finishRefresh();
            }
        })
    }


    private fun deleteBankCard(id: String) {
        var idParams = IdParams()
        idParams.authParams = authParams
        idParams.clientParams = clientParams
        idParams.id=id
        val newsApi = HttpHelper.create(WalletApi::class.java)
        newsApi.deleteBankCard(idParams).compose(BaseObservable<Boolean>()).subscribe(object : BaseObserver<Boolean>(this) {
            override fun onHandleSuccess(result: Boolean) {
                // Only a true result reloads, through autoRefresh and the refresh listener. A
                // false result leaves the list as it is.
                if(result) {
                    this@BankCardListActivity.refresh_news.autoRefresh();
                }
            }
            override fun onHandleError(code: Int, message: String) {
                ToastUtils.showShort(message)
                this@BankCardListActivity.refresh_news.finishRefresh();
            }
        })
    }

}
