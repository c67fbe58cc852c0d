package com.pelnetro.operation.entity

/**
 * Paged search. status defaults to -1, which is none of the listed states 1, 3 or 4.
 */
class MyRecordParams : PageParams() {
    //快速搜索关键字
    var keyword: String = ""
    //车牌车架号
    var tagNo: String = ""
    //认领状态 1待确认 3已认领 4已驳回
    var status: Int = -1
}
