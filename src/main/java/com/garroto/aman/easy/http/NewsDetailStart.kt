/*
 * Logs the start of a request and shows the activity's loading dialog, which NewsDetailEnd
 * dismisses.
 */
package com.garroto.aman.easy.http

import app.base.BaseActivity
import app.toast.ToastUtils

class NewsDetailStart(private val activity: BaseActivity) : () -> Unit {
    override fun invoke() {
        ToastUtils.log("RxHttp start")
        activity.loadingDialog.show()
    }
}
