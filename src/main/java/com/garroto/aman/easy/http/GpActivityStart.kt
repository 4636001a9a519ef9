package com.garroto.aman.easy.http

import app.base.BaseActivity
import app.toast.ToastUtils.log

/**
 * Shows the activity's loading dialog; GpActivityEnd dismisses the same dialog.
 */
class GpActivityStart(private val activity: BaseActivity): () -> Unit {
    override fun invoke() {
        log("RxHttp start")
        activity.loadingDialog.show()
    }
}
