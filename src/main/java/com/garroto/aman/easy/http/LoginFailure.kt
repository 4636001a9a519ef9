/*
 * Logs a failure's error message, then hands that same message to the optional failed callback.
 */
package com.garroto.aman.easy.http

import app.toast.ToastUtils

class LoginFailure(private val failed: ((String) -> Unit)?) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        ToastUtils.log("RxHttp ${throwable.getErrorMsg()}")
        failed?.invoke(throwable.getErrorMsg())
    }
}
