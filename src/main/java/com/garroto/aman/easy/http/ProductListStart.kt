package com.garroto.aman.easy.http

import app.base.BaseFragment
import app.toast.f

/**
 * 开始请求
 */
class ProductListStart(private val hasShowDialog: Boolean, private val activity: BaseFragment) : () -> Unit {
    override fun invoke() {
        f.s("RxHttp start")
        // The helper is shown only when hasShowDialog is set; ProductListEnd needs the same flag
        // to dismiss it.
        if (hasShowDialog) {
            activity.getHelper().show()
        }
    }
}
