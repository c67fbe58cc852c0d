/*
 * Request parameters carrying one picture identifier, empty by default, beyond BaseParams.
 */
package com.pelnetro.operation.entity

class PhotoParams: BaseParams() {
    var picId: String = ""
}
