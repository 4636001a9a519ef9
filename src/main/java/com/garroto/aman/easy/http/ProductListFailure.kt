package com.garroto.aman.easy.http

import app.toast.ToastUtils

/**
 * 请求出错
 */
class ProductListFailure(private val failed: ((String) -> Unit)?) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        ToastUtils.log("RxHttp ${e.getErrorMsg()}")
        ToastUtils.show(e.getErrorMsg())
        // failed gets the same text that was passed to ToastUtils.show; a null failed skips only this call.
        failed?.invoke(e.getErrorMsg())
    }
}
