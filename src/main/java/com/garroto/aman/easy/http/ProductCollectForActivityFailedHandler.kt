package com.garroto.aman.easy.http

import app.common.support.core.util.extensions.log
import app.common.support.core.util.extensions.show

/**
 * Logs, shows, then forwards the error text; failed may be null.
 */
class ProductCollectForActivityFailedHandler(private val failed: ((String)->Unit)?): (Throwable)->Unit {
    override fun invoke(it: Throwable) {
        "RxHttp ${it.getErrorMsg()}".log()
        it.getErrorMsg().show()
        failed?.invoke(it.getErrorMsg())
    }
}
