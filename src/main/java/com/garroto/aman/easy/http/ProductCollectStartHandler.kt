/*
 * Logs a collect request start and shows the fragment's helper, later dismissed by
 * ProductCollectEndHandler.
 */
package com.garroto.aman.easy.http

import app.toast.ToastUtils.log
import app.base.BaseFragment

class ProductCollectStartHandler(private val activity: BaseFragment): ()->Unit {
    override fun invoke() {
        log("RxHttp start")
        activity.helper.show()
    }
}
