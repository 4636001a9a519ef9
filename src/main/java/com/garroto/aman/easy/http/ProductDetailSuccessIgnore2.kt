package com.garroto.aman.easy.http

/**
 * Another success callback for product detail that does nothing.
 */
object ProductDetailSuccessIgnore2: (String)->Unit {
    override fun invoke(it:String) {}
}
