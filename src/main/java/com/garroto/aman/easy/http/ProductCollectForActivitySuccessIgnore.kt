/*
 * A success callback that discards the collect response, for callers that need no result.
 */
package com.garroto.aman.easy.http

object ProductCollectForActivitySuccessIgnore: (String)->Unit {
    override fun invoke(it:String) {}
}
