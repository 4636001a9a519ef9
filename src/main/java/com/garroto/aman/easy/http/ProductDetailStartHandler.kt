/*
 * Only logs the start of a detail request, with no loading view shown.
 */
package com.garroto.aman.easy.http

import app.toast.ToastUtils.log

object ProductDetailStartHandler: ()->Unit {
    override fun invoke() {
        log("RxHttp start")
    }
}
