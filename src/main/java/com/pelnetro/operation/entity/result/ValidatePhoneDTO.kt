package com.pelnetro.operation.entity.result

/**
 * Nothing here ties authStatus to isAuth; each field is set on its own.
 */
class ValidatePhoneDTO {
    /**
     * 是否认证
     */
    var isAuth: Boolean = false

    /**
     * 是否登记成功
     */
    var isRegister: Boolean = false


    /**
     * 认证状态 1未认证 2待审核 3通过 4驳回
     */
    var authStatus: Int = 1

}
