package com.garroto.aman.easy.http

import app.base.BaseActivity
import app.toast.ToastUtils.log

/**
 * Dismisses the activity's loading dialog, the one GpActivityStart showed.
 */
class GpActivityEnd(private val activity: BaseActivity): () -> Unit {
    override fun invoke() {
        log("RxHttp end")
        activity.loadingDialog.dismiss()
    }
}
