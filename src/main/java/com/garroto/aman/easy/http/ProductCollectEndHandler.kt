/*
 * Ends a collect request by logging it and dismissing the fragment's helper shown by
 * ProductCollectStartHandler.
 */
package com.garroto.aman.easy.http

import app.toast.ToastUtils.log
import app.base.BaseFragment

class ProductCollectEndHandler(private val activity: BaseFragment): ()->Unit {
    override fun invoke() {
        log("RxHttp end")
        activity.helper.dismiss()
    }
}
