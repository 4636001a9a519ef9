package com.garroto.aman.easy.http

/**
 * The same error message is logged, shown, then passed to failed, if non-null.
 */
class GpFailure4(private val failed:((String)->Unit)?): (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        log("RxHttp " + getErrorMsg(error))
        show(getErrorMsg(error))
        failed?.invoke(getErrorMsg(error))
    }
}
