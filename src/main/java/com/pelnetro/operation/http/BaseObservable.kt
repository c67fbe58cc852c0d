/*
 * Subscribes an HTTP result stream on the io scheduler and delivers it on the Android main thread,
 * so observers attached after compose(BaseObservable()) can update views directly.
 */
package com.pelnetro.operation.http

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 *  Describe: RxJava接口切换线程转换器
 *
 */
class BaseObservable<T> : ObservableTransformer<HttpResult<T>, HttpResult<T>> {

    override fun apply(upstream: Observable<HttpResult<T>>): ObservableSource<HttpResult<T>> {
        val observable = upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        return observable
    }
}
