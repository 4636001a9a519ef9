/*
 * Zero-argument callback that logs the start of a request and calls show on the fragment's helper
 * only when hasShowDialog is true.
 */
package com.garroto.aman.easy.http

import app.base.BaseFragment
import app.toast.ToastUtils

/**
 * 开始请求
 */
class ProductListStart(private val hasShowDialog: Boolean, private val activity: BaseFragment) : () -> Unit {
    override fun invoke() {
        ToastUtils.log("RxHttp start")
        if (hasShowDialog) {
            activity.helper.show()
        }
    }
}
