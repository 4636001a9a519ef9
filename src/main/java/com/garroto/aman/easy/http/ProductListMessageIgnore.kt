/*
 * Singleton String callback whose invoke does nothing, so any message passed to it is discarded.
 */
package com.garroto.aman.easy.http

/**
 * 收到的字符串直接忽略
 */
object ProductListMessageIgnore : (String) -> Unit {
    override fun invoke(p0: String) {

    }
}
