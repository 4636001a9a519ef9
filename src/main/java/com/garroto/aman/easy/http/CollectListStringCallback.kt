/*
 * String callback with an empty body, so invoking it has no effect.
 */
package com.garroto.aman.easy.http

internal object CollectListStringCallback : (String) -> Unit {
    override fun invoke(msg: String) {
    }
}
