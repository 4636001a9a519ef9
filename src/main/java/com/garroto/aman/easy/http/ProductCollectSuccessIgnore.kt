/*
 * A success callback that does nothing with the collect response string.
 */
package com.garroto.aman.easy.http

object ProductCollectSuccessIgnore: (String)->Unit {
    override fun invoke(it:String) {}
}
