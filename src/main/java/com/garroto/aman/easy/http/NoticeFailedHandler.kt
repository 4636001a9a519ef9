/*
 * On a failed request, logs and toasts the getErrorMsg text, then passes the same text to the
 * optional failed callback.
 */
package com.garroto.aman.easy.http

import app.toast.ToastUtils.log
import app.toast.ToastUtils.show

class NoticeFailedHandler(private val failed: ((String)->Unit)?): (Throwable)->Unit {
    override fun invoke(it: Throwable) {
        log("RxHttp ${it.getErrorMsg()}")
        show(it.getErrorMsg())
        failed?.invoke(it.getErrorMsg())
    }
}
