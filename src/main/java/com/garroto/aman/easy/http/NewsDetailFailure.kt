/*
 * Logs a failure's error message, shows it to the user as a toast, then forwards it to the
 * optional failed callback.
 */
package com.garroto.aman.easy.http

import app.toast.ToastUtils

class NewsDetailFailure(private val failed: ((String) -> Unit)?) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        ToastUtils.log("RxHttp ${throwable.getErrorMsg()}")
        ToastUtils.show(throwable.getErrorMsg())
        failed?.invoke(throwable.getErrorMsg())
    }
}
