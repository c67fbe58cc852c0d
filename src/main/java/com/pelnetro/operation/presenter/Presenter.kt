package com.pelnetro.operation.presenter

/**
 * <p>类描述：MVP之P的最顶层接口 </p>
 */
interface Presenter
