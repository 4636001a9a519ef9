package com.garroto.aman.easy.http

import app.common.support.core.util.extensions.log
import app.common.support.core.util.extensions.show

/**
 * Logs and shows the error text, then passes it to failed when set.
 */
class NoticeFailedHandler(private val failed: ((String)->Unit)?): (Throwable)->Unit {
    override fun invoke(it: Throwable) {
        "RxHttp ${it.getErrorMsg()}".log()
        it.getErrorMsg().show()
        failed?.invoke(it.getErrorMsg())
    }
}
