/*
 * Message request parameters: one type code, default 1, on top of BaseParams.
 */
package com.pelnetro.operation.entity

class MessageParams: BaseParams()  {
    var type = 1

}
