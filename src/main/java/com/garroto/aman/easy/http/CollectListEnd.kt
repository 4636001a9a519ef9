/*
 * Finish hook for the collect-list request: logs "RxHttp end" and dismisses the activity's loading
 * dialog.
 */
package com.garroto.aman.easy.http

import app.base.BaseActivity
import app.toast.ToastUtils

internal class CollectListEnd(private val activity: BaseActivity) : () -> Unit {
    override fun invoke() {
        ToastUtils.log("RxHttp end")
        activity.loadingDialog.dismiss()
    }
}
