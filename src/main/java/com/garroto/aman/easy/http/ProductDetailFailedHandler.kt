/*
 * On a detail request failure, logs and shows the getErrorMsg text, then passes it to the optional
 * failed callback.
 */
package com.garroto.aman.easy.http

import app.toast.ToastUtils.log
import app.toast.ToastUtils.show

class ProductDetailFailedHandler(private val failed: ((String)->Unit)?): (Throwable)->Unit {
    override fun invoke(it: Throwable) {
        log("RxHttp ${it.getErrorMsg()}")
        show(it.getErrorMsg())
        failed?.invoke(it.getErrorMsg())
    }
}
