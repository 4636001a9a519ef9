package com.garroto.aman.easy.http

import app.common.support.core.util.extensions.log
import app.common.support.core.util.extensions.show

/**
 * The user sees the error text first; failed receives the same text.
 */
class ProductDetailFailedHandler(private val failed: ((String)->Unit)?): (Throwable)->Unit {
    override fun invoke(it: Throwable) {
        "RxHttp ${it.getErrorMsg()}".log()
        it.getErrorMsg().show()
        failed?.invoke(it.getErrorMsg())
    }
}
