/*
 * Logs a request start and shows the fragment's helper, which NoticeEndHandler later dismisses.
 */
package com.garroto.aman.easy.http

import app.toast.ToastUtils.log
import app.base.BaseFragment

class NoticeStartHandler(private val activity: BaseFragment): ()->Unit {
    override fun invoke() {
        log("RxHttp start")
        activity.helper.show()
    }
}
