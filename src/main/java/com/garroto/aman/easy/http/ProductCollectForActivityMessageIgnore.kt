package com.garroto.aman.easy.http

/**
 * Message callback that discards the string it receives without any action.
 */
object ProductCollectForActivityMessageIgnore: (String)->Unit {
    override fun invoke(it:String) {}
}
