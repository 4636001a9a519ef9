package com.garroto.aman.easy.http

/**
 * Success callback for the activity variant that discards the response.
 */
object ProductCollectForActivitySuccessIgnore1: (String)->Unit {
    override fun invoke(it:String) {}
}
