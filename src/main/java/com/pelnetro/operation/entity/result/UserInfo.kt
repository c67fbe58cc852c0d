/*
 * Serializable user profile carrying identity, department, association member status, a token and
 * a list of ParamsDTO settings. getAppConfig searches appConfigList by paramName and returns the
 * matching paramValue, so the list must be assigned before that call.
 */
package com.pelnetro.operation.entity.result

import java.io.Serializable

class UserInfo : Serializable {

    //姓名
    var name: String? = null


    //手机号
    var phone: String? = null

    //头像地址
    var photo: String? = null


    //部门编号
    var depId: String? = null

    //部门名称
    var depName: String? = null

    //用户ID
    var operateId: String? = null

    //警务室号
    var psId: String? = null


    var pDepId: String? = null

    var siteId: String? = null

    var areaCode: String? = null


    /**
     * 0-未认证，1-待审批，2-审批通过，3-审批驳回
     */
    var associationMemberStatus: Int? = null
    var associationMemberStatusCN: String? = null

    var authCode: String? = null

    var city: String? = null

    /**
     * 是否已被预约，1: 已被预约
     */
    var isAppoint: Int = 0

    /**
     * 是否巨轮:1-是  0-否
     */
    var isBig: Int = 0

    var countRecord: Int = 0

    var depLevel: Int? = null

    var enableChildren: Int = 0

    var ip: String? = null

    //默认普通用户
    var userType: Int = 4

    /**
     * 密码
     */
    var password: String? = null

    //社会警务室名称
    var psName: String? = null
    //授权 token
    var token: String? = null

    var orgType: Int? = null

    /**
     * Declared lateinit, so any read before assignment, including one from getAppConfig, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appConfigList: List<ParamsDTO>

    //权限判断，未找到配置时返回2
    fun getAppConfig(key: String): Int {
        // The scan returns on the first match, so with duplicate names the earliest entry wins:
        // entries valued 0 then 1 give 0.
        appConfigList.forEach {
            if (it.paramName == key) {
                return it.paramValue
            }
        }
        return 2
    }

    companion object {
        var ASSOC_SWITCH: String = "ASSOC_SWITCH"
    }
}
