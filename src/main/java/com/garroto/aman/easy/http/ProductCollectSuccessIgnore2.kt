package com.garroto.aman.easy.http

/**
 * Success callback that also ignores the returned response string.
 */
object ProductCollectSuccessIgnore2: (String)->Unit {
    override fun invoke(it:String) {}
}
