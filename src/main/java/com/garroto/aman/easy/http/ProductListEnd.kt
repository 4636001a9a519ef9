/*
 * Zero-argument callback that logs the end of a request and calls dismiss on the fragment's helper
 * only when hasShowDialog is true.
 */
package com.garroto.aman.easy.http

import app.base.BaseFragment
import app.toast.ToastUtils

/**
 * 结束请求
 */
class ProductListEnd(private val hasShowDialog: Boolean, private val activity: BaseFragment) : () -> Unit {
    override fun invoke() {
        ToastUtils.log("RxHttp end")
        if (hasShowDialog) {
            activity.helper.dismiss()
        }
    }
}
