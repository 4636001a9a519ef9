/*
 * Logs the end of a request and dismisses the activity's loading dialog, which NewsListStart
 * showed.
 */
package com.garroto.aman.easy.http

import app.base.BaseActivity
import app.toast.ToastUtils

class NewsListEnd(private val activity: BaseActivity) : () -> Unit {
    override fun invoke() {
        ToastUtils.log("RxHttp end")
        activity.loadingDialog.dismiss()
    }
}
