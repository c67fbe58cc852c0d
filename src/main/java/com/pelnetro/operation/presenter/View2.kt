package com.pelnetro.operation.presenter

/**
 * <p>类描述：MVP之V的最顶层接口 </p>
 */
interface View2<T> {

    //为view设置presenter
    fun setPresenter(presenter: T)

    //用于错误处理
    fun showError(message: String)
}
