package com.garroto.aman.easy.http

import app.base.BaseActivity
import app.toast.ToastUtils.log

/**
 * Dismisses the activity's loading dialog, the one GpActivityStart11 showed.
 */
class GpActivityEnd12(private val activity: BaseActivity): () -> Unit {
    override fun invoke() {
        log("RxHttp end")
        activity.loadingDialog.dismiss()
    }
}
