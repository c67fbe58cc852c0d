package com.pelnetro.operation.entity.result

import java.io.Serializable

//访问配置
class ParamsDTO : Serializable {

    /**
     * 配置编号(唯一)
     */
    var id: String? = null

    /**
     * 配置参数
     */
    var paramName: String? = null

    /**
     * 配置值
     */
    var paramValue: Int = 0

    /**
     * appType
     */
    var appType: Int = 0

    /**
     * remark
     */
    var remark: String? = null

    /**
     * status
     */
    var status: Int = 0

}
