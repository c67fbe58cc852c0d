package com.pelnetro.operation.model

/**
 * A car row checked (rank = position, active = checked, tag = car id; level 1 or 3) or the chosen cars
 * as JSON in description (level 2).
 */
class DetailedRecord(var rank: Int = 0, var active: Boolean = false) {
    var level = 0
    var tag: String? = null
    var description = ""
    val isActive get() = active
}
