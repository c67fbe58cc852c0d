package com.pelnetro.operation.model

/** An identity row picked (count 1, title = its id) or the picked list as JSON (count 2, note). */
class TextRecord(var position: Int = 0, var checked: Boolean = false) {
    var count = 0
    var title: String? = null
    var note = ""
}
