/*
 * Fetches the institution's configuration and copies it into the shared SetupParamsDTO instance.
 * The response is copied field by field into the existing instance, so code already holding that
 * instance sees the new values. The listener is called only after the copy, so it can read the
 * settings straight away.
 */
package com.pelnetro.operation.util

import android.content.Context
import com.pelnetro.operation.api.OperaterService
import com.pelnetro.operation.entity.BaseParams
import com.pelnetro.operation.entity.SetupParamsDTO
import com.pelnetro.operation.http.BaseObservable
import com.pelnetro.operation.http.BaseObserver
import com.pelnetro.operation.http.HttpHelper
import java.lang.reflect.Modifier

/** Loads the institution's settings (ebikeDept-service/getDepConfig) into the SetupParamsDTO singleton. */
object SetupParamsUtils {

    @JvmStatic
    fun getDepConfig(context: Context, listener: SetupParamsHandleSuccessListener) {
        HttpHelper.create(OperaterService::class.java).getDepConfig(BaseParams())
                .compose(BaseObservable())
                .subscribe(object : BaseObserver<SetupParamsDTO>(context) {
                    override fun onHandleSuccess(data: SetupParamsDTO) {
                        val config = SetupParamsDTO.getInstance()
                        // declaredFields holds only SetupParamsDTO's own fields, so fields
                        // inherited from a superclass are not copied.
                        for (field in SetupParamsDTO::class.java.declaredFields) {
                            // Static fields belong to the class rather than to one response, so
                            // they are skipped.
                            if (Modifier.isStatic(field.modifiers)) continue
                            // Private fields need access switched on before get and set work.
                            field.isAccessible = true
                            field.set(config, field.get(data))
                        }
                        // Runs after every field is copied, so the listener never sees a
                        // half-filled config.
                        listener.setupParamsOnHandleSuccess()
                    }
                })
    }
}
