package com.garroto.aman.easy.http

import app.common.support.core.util.extensions.log
import app.base.BaseFragment

/**
 * Dismisses the helper that NoticeStartHandler showed the loading dialog on.
 */
class NoticeEndHandler(private val activity: BaseFragment): ()->Unit {
    override fun invoke() {
        "RxHttp end".log()
        activity.helper.dismiss()
    }
}
