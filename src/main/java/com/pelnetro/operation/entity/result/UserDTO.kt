/*
 * Basic user profile: nullable nickname, phone and photo, all null by default.
 */
package com.pelnetro.operation.entity.result

class UserDTO {
    var nickname:String? = null
    var phone:String? = null
    var photo:String? = null
}
