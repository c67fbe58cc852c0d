/*
 * Shows three fixed city names in a list, marks the saved choice, and on a tap stores the chosen
 * name under "area_choose" in sp and returns it to the caller in an extra of the same name. The
 * click listener is attached before initData fills areaList, which works because it reads the list
 * only when an item is tapped.
 */
package com.pelnetro.operation.activity

import android.app.Activity
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.pelnetro.operation.R
import com.pelnetro.operation.adapter.AreaChooseAdapter
import com.pelnetro.operation.widget.OnRecyclerItemClickListener
import kotlinx.android.synthetic.main.activity_area_choose.*

/**
 * ******************功能***********************
 * 城市选择页面
 * *********************************************
 */
class AreaChooseActivity : BaseActivity() {
    //当前选择的城市
    private var area = ""
    //城市列表
    private val areaList = ArrayList<String>()

    private fun setupViews() {
        // setup toolbar
        val title = resources.getString(R.string.area_choose)
        BaseActivity.setupToolbar(this, title, true)
        rl_area_choose.addOnItemTouchListener(object : OnRecyclerItemClickListener(rl_area_choose) {
            override fun onItemClick(view: View?, position: Int) {
                // Saving here makes the next opening mark this city as selected.
                sp.put("area_choose", areaList[position])
                setResult(Activity.RESULT_OK, intent.putExtra("area_choose", areaList[position]))
                finish()
            }
        })
    }

    private fun initData() {
        areaList.addAll(arrayListOf("泉州", "福州", "琼海"))
        // Falls back to the first city when nothing has been saved.
        area = sp.getString("area_choose", "泉州")
        var adapter = AreaChooseAdapter(this, areaList)
        adapter.setSelectedCity(area)

        rl_area_choose.layoutManager = LinearLayoutManager(this)
        rl_area_choose.adapter = adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_area_choose)
        setupViews()
        initData()
    }
}
