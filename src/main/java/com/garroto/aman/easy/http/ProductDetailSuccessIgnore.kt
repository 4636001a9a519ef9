package com.garroto.aman.easy.http

/**
 * A success callback that drops the detail response string unused.
 */
object ProductDetailSuccessIgnore: (String)->Unit {
    override fun invoke(it:String) {}
}
