/*
 * Serializable holder of temporary OSS upload credentials and target location; every field is
 * nullable but starts as an empty string.
 */
package com.pelnetro.operation.entity.result

import java.io.Serializable

//oss的签名
class TokenDTO : Serializable {
    var accessKeyId: String? = ""
    var accessKeySecret: String? = ""
    var securityToken: String? = ""
    var expireTime: String? = ""
    var bucketName: String? = ""
    var dir: String? = ""
    var url: String? = ""
    var endpoint: String? = ""
}
