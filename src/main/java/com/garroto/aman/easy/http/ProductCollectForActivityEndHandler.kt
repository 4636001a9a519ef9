/*
 * Logs the end of a collect request and dismisses the activity's loadingDialog, which
 * ProductCollectForActivityStartHandler showed.
 */
package com.garroto.aman.easy.http

import app.toast.ToastUtils.log
import app.base.BaseActivity

class ProductCollectForActivityEndHandler(private val activity: BaseActivity): ()->Unit {
    override fun invoke() {
        log("RxHttp end")
        activity.loadingDialog.dismiss()
    }
}
