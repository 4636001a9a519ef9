package com.garroto.aman.easy.http

/**
 * Message callback that ignores the string it receives.
 */
object ProductCollectMessageIgnore: (String)->Unit {
    override fun invoke(it:String) {}
}
