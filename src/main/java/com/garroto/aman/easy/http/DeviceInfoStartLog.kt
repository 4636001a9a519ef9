/*
 * Start hook for device info that only logs "RxHttp start" and shows no dialog.
 */
package com.garroto.aman.easy.http

import app.toast.ToastUtils

object DeviceInfoStartLog : () -> Unit {
    override fun invoke() {
        ToastUtils.log("RxHttp start")
    }
}
