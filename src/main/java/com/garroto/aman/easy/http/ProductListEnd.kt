package com.garroto.aman.easy.http

import app.base.BaseFragment
import app.toast.f

/**
 * 结束请求
 */
class ProductListEnd(private val hasShowDialog: Boolean, private val activity: BaseFragment) : () -> Unit {
    override fun invoke() {
        f.s("RxHttp end")
        // The helper is dismissed only when hasShowDialog is set, matching ProductListStart's
        // show.
        if (hasShowDialog) {
            activity.getHelper().dismiss()
        }
    }
}
