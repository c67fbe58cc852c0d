/*
 * Loads province.json into three parallel lists for the options picker. For each province,
 * initJsonData stores the parsed beans in provinceItems, appends that province's city names to
 * cityItems and appends its per-city area names to areaItems. Index i therefore names the same
 * province in all three lists, and index c inside it names the same city. showOptionsPicker loads
 * the data lazily and passes the three lists to the picker.
 */
package com.pelnetro.operation.util

import android.app.Activity
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.google.gson.Gson
import com.pelnetro.common_library.FileUtils
import org.json.JSONArray

object PickerUtils {

    var provinceItems = arrayListOf<JsonBean>()
    var cityItems = arrayListOf<ArrayList<String>>()
    var areaItems = arrayListOf<ArrayList<ArrayList<String>>>()

    @JvmStatic
    fun initJsonData() {//解析数据
        val json = FileUtils.getJson("province.json") //获取assets目录下的json文件数据
        val provinceBean = parseData(json) //用Gson 转成实体
        provinceItems = provinceBean //添加省数据
        val provinceSize = provinceBean.size
        //循环所有省
        for (i in 0 until provinceSize) {
            val cityList = arrayListOf<String>() //该省的城市列表（第二级）
            val provinceAreaItems =
                arrayListOf<ArrayList<String>>() //该省的所有地区列表（第三极）
            //循环当前省下的所有城市
            for (c in 0 until provinceBean[i].city!!.size) {
                val cityName = provinceBean[i].city!![c].name!!
                cityList.add(cityName)
                val areaItem = arrayListOf<String>() //当前城市的地区列表
                // A city whose area list is null or empty still gets one empty-string entry, so
                // every city has a third-column row. For example, cities c1 with areas [a, b] and
                // c2 with none give cityItems [c1, c2] and areaItems [[a, b], [""]].
                if (provinceBean[i].city!![c].area != null) {
                    //当前城市有地区
                    if (provinceBean[i].city!![c].area!!.size != 0) {
                        //当前地区有数据
                        for (element in provinceBean[i].city!![c].area!!) {
                            areaItem.add(element)
                        }
                    } else areaItem.add("") //当前城市无地区，添加空字符串，以保证数据正常
                } else {
                    areaItem.add("") //当前城市无地区，添加空字符串，以保证数据正常
                }
                provinceAreaItems.add(areaItem) //添加该城市的地区数据
            }
            cityItems.add(cityList) //添加当前省的城市列表数据
            areaItems.add(provinceAreaItems) //添加当前省所有地区数据
        }
    }

    /** The province/city/area picker over these lists; [listener] gets the three picked positions. */
    @JvmStatic
    fun showOptionsPicker(activity: Activity, listener: OnOptionsSelectListener) {
        // Parses only while provinceItems is empty, so loading normally happens on the first show.
        if (provinceItems.isEmpty()) initJsonData()
        val picker = OptionsPickerBuilder(activity, listener).build<Any>()
        picker.setPicker(provinceItems as List<Any>, cityItems as List<List<Any>>, areaItems as List<List<List<Any>>>)
        picker.show()
    }

    /**
     * Reads the top-level JSON array element by element. On any exception it prints the stack
     * trace and returns the beans parsed before the failure, which may be none.
     */
    private fun parseData(result: String): ArrayList<JsonBean> {//Gson 解析
        val detail = arrayListOf<JsonBean>()
        try {
            val data = JSONArray(result)
            val gson = Gson()
            for (i in 0 until data.length()) {
                val entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean::class.java)
                detail.add(entity)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return detail
    }
}
