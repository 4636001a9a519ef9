package com.garroto.aman.easy.http

import app.base.BaseFragment
import app.toast.ToastUtils.log

/**
 * Shows the loading dialog; GpFragmentEnd dismisses it through the same helper.
 */
class GpFragmentStart(private val activity: BaseFragment): () -> Unit {
    override fun invoke() {
        log("RxHttp start")
        activity.helper.show()
    }
}
