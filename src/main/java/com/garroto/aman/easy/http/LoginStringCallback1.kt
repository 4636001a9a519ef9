package com.garroto.aman.easy.http

/**
 * Ignores the text it receives, so invoking it has no effect.
 */
object LoginStringCallback1:(String)->Unit{
    override fun invoke(text: String) {
    }
}
