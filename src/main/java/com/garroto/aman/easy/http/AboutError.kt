/*
 * Failure hook for the about request: logs and toasts the getErrorMsg text, then passes it to
 * failed if that is non-null.
 */
package com.garroto.aman.easy.http

import app.toast.ToastUtils

internal class AboutError(private val failed: ((String) -> Unit)?) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        ToastUtils.log("RxHttp ${e.getErrorMsg()}")
        ToastUtils.show(e.getErrorMsg())
        failed?.invoke(e.getErrorMsg())
    }
}
