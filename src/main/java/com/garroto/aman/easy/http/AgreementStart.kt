/*
 * Start hook for the agreement request: logs "RxHttp start" and shows the activity's loading
 * dialog until AgreementEnd dismisses it.
 */
package com.garroto.aman.easy.http

import app.base.BaseActivity
import app.toast.ToastUtils

internal class AgreementStart(private val activity: BaseActivity) : () -> Unit {

    override fun invoke() {
        ToastUtils.log("RxHttp start")
        activity.loadingDialog.show()
    }
}
