/*
 * Only logs the end of a detail request, with no loading view to dismiss.
 */
package com.garroto.aman.easy.http

import app.toast.ToastUtils.log

object ProductDetailEndHandler: ()->Unit {
    override fun invoke() {
        log("RxHttp end")
    }
}
