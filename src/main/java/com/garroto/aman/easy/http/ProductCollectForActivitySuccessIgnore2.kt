package com.garroto.aman.easy.http

/**
 * Success callback that discards the response string without any action.
 */
object ProductCollectForActivitySuccessIgnore2: (String)->Unit {
    override fun invoke(it:String) {}
}
