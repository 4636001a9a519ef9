/*
 * Handles a request error by logging it with an "RxHttp " prefix, showing the getErrorMsg text
 * through ToastUtils.show, and then passing that text to the optional failed callback, which is
 * skipped when null.
 */
package com.garroto.aman.easy.http

import app.toast.ToastUtils.log
import app.toast.ToastUtils.show

class GpActivityFailure(private val failed:((String)->Unit)?):(Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        log("RxHttp " + error.getErrorMsg())
        show(error.getErrorMsg())
        failed?.invoke(error.getErrorMsg())
    }
}
