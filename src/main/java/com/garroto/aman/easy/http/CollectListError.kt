/*
 * Failure hook for the collect-list request: logs the getErrorMsg text and passes it to failed,
 * with no toast, unlike AboutError.
 */
package com.garroto.aman.easy.http

import app.toast.ToastUtils

internal class CollectListError(private val failed: ((String) -> Unit)?) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        ToastUtils.log("RxHttp ${e.getErrorMsg()}")
        failed?.invoke(e.getErrorMsg())
    }
}
