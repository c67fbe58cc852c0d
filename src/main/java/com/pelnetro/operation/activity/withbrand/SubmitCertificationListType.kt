/*
 * Gson type token that captures List<SubmitCertificationBean>, so a JSON array can be read back as
 * a list with that element type.
 */
package com.pelnetro.operation.activity.withbrand

import com.google.gson.reflect.TypeToken
import com.pelnetro.operation.entity.result.SubmitCertificationBean

class SubmitCertificationListType internal constructor() : TypeToken<List< SubmitCertificationBean >>()
