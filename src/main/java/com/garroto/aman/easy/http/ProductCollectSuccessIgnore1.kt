package com.garroto.aman.easy.http

/**
 * Success callback that does nothing with the returned response string.
 */
object ProductCollectSuccessIgnore1: (String)->Unit {
    override fun invoke(it:String) {}
}
