/*
 * A singleton string callback with an empty invoke.
 */
package com.garroto.aman.easy.http

object LoginCallback:(String)->Unit{
    override fun invoke(text: String) {
    }
}
