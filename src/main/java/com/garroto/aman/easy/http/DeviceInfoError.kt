/*
 * Failure hook for device info: logs the getErrorMsg text and forwards it to failed, with no
 * toast.
 */
package com.garroto.aman.easy.http

import app.toast.ToastUtils

class DeviceInfoError(private val failed: ((String)->Unit)?) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        ToastUtils.log("RxHttp ${e.getErrorMsg()}")
        failed?.invoke(e.getErrorMsg())
    }
}
