/*
 * String callback with an empty body, so calling it changes nothing.
 */
package com.garroto.aman.easy.http

internal object AgreementStringCallback : (String) -> Unit {
    override fun invoke(msg: String) {
    }
}
