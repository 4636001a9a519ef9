package com.garroto.aman.easy.http

import app.common.support.core.util.extensions.log
import app.common.support.core.util.extensions.show

/**
 * Error text is shown to the user before failed gets it.
 */
class ProductCollectFailedHandler(private val failed: ((String)->Unit)?): (Throwable)->Unit {
    override fun invoke(it: Throwable) {
        "RxHttp ${it.getErrorMsg()}".log()
        it.getErrorMsg().show()
        failed?.invoke(it.getErrorMsg())
    }
}
