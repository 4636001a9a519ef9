package com.garroto.aman.easy.http

import app.base.BaseFragment
import app.toast.ToastUtils.log

/**
 * Dismisses through getHelper(), the helper GpFragmentStart showed the dialog with.
 */
class GpFragmentEnd(private val activity: BaseFragment): () -> Unit {
    override fun invoke() {
        log("RxHttp end")
        activity.helper.dismiss()
    }
}
