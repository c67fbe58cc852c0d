/*
 * Gson target for one province entry: its name labels the picker row, and each city holds its own
 * name and area names.
 */
package com.pelnetro.operation.util

import com.contrarywind.interfaces.IPickerViewData

class JsonBean : IPickerViewData {

    var name: String? = null
    var city: List<CityBean>? = null

    override fun getPickerViewText(): String? {
        return name
    }

    class CityBean {
        var name: String? = null
        var area: List<String>? = null
    }
}
