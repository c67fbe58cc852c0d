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
class BaseObservable<T> : ObservableTransformer<T, T> {

    /**
     * Every emission is delivered on the Android main thread, so observers can touch views
     * directly.
     */
    override fun apply(upstream: Observable<T>): ObservableSource<T> {
        val observable = upstream.subscribeOn(Schedulers.b())
                .observeOn(AndroidSchedulers.mainThread())
        return observable
    }
}
