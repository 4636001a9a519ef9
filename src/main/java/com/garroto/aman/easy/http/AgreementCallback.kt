/*
 * String callback whose body is empty, so invoking it has no effect.
 */
package com.garroto.aman.easy.http

internal object AgreementCallback : (String) -> Unit {
    override fun invoke(content: String) {

    }
}
