package com.garroto.aman.easy.http

/**
 * Message callback for product detail that does nothing with the string.
 */
object ProductDetailMessageIgnore: (String)->Unit {
    override fun invoke(it:String) {}
}
