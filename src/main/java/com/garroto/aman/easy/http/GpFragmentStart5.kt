package com.garroto.aman.easy.http

import app.base.BaseFragment
import app.toast.ToastUtils.log

/**
 * Shows the loading dialog; GpFragmentEnd6 dismisses it through the same helper.
 */
class GpFragmentStart5(private val activity: BaseFragment): () -> Unit {
    override fun invoke() {
        log("RxHttp start")
        activity.helper.show()
    }
}
