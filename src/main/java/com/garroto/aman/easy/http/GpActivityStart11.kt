package com.garroto.aman.easy.http

import app.base.BaseActivity
import app.toast.ToastUtils.log

/**
 * Shows the loading dialog; GpActivityEnd12 dismisses it through the same helper.
 */
class GpActivityStart11(private val activity: BaseActivity): () -> Unit {
    override fun invoke() {
        log("RxHttp start")
        activity.loadingDialog.show()
    }
}
