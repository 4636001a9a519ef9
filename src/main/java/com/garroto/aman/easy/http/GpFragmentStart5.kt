package com.garroto.aman.easy.http

import app.base.BaseFragment
import app.ui.helper.LoadingDialog

/**
 * Shows the loading dialog; GpFragmentEnd6 dismisses it through the same helper.
 */
class GpFragmentStart5(private val activity: BaseFragment): () -> Unit {
    override fun invoke() {
        log("RxHttp start")
        LoadingDialog.show(activity.getHelper())
    }
}
