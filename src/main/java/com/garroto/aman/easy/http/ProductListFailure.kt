package com.garroto.aman.easy.http

import app.toast.f

/**
 * 请求出错
 */
class ProductListFailure(private val failed: ((String) -> Unit)?) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        f.s("RxHttp ${e.getErrorMsg()}")
        f.A(e.getErrorMsg())
        // failed gets the same text that was passed to f.A; a null failed skips only this call.
        failed?.invoke(e.getErrorMsg())
    }
}
