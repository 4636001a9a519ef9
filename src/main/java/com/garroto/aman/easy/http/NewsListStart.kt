/*
 * Logs the start of a request and shows the activity's loading dialog, which NewsListEnd
 * dismisses.
 */
package com.garroto.aman.easy.http

import app.base.BaseActivity
import app.toast.ToastUtils

class NewsListStart(private val activity: BaseActivity) : () -> Unit {
    override fun invoke() {
        ToastUtils.log("RxHttp start")
        activity.loadingDialog.show()
    }
}
