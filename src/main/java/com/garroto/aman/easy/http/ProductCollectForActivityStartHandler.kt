/*
 * Logs a request start and shows the activity's loadingDialog until the matching end handler
 * dismisses it.
 */
package com.garroto.aman.easy.http

import app.toast.ToastUtils.log
import app.base.BaseActivity

class ProductCollectForActivityStartHandler(private val activity: BaseActivity): ()->Unit {
    override fun invoke() {
        log("RxHttp start")
        activity.loadingDialog.show()
    }
}
