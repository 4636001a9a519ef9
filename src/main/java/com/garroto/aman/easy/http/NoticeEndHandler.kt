/*
 * Logs the end of a request and dismisses the fragment's helper, pairing with NoticeStartHandler's
 * show.
 */
package com.garroto.aman.easy.http

import app.toast.ToastUtils.log
import app.base.BaseFragment

class NoticeEndHandler(private val activity: BaseFragment): ()->Unit {
    override fun invoke() {
        log("RxHttp end")
        activity.helper.dismiss()
    }
}
