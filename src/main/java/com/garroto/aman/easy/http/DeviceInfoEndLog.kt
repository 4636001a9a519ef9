/*
 * Finish hook for device info that only logs "RxHttp end" and touches no dialog.
 */
package com.garroto.aman.easy.http

import app.toast.ToastUtils

object DeviceInfoEndLog : () -> Unit {
    override fun invoke() {
        ToastUtils.log("RxHttp end")
    }
}
