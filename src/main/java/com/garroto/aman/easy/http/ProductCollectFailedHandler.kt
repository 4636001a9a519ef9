/*
 * Reports a collect failure by logging and showing the getErrorMsg text, then forwarding it to the
 * optional failed callback.
 */
package com.garroto.aman.easy.http

import app.toast.ToastUtils.log
import app.toast.ToastUtils.show

class ProductCollectFailedHandler(private val failed: ((String)->Unit)?): (Throwable)->Unit {
    override fun invoke(it: Throwable) {
        log("RxHttp ${it.getErrorMsg()}")
        show(it.getErrorMsg())
        failed?.invoke(it.getErrorMsg())
    }
}
