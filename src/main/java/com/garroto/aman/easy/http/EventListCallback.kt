/*
 * A singleton list callback whose invoke ignores the list it receives.
 */
package com.garroto.aman.easy.http

object EventListCallback : (List<Any>) -> Unit{
    override fun invoke(list: List<Any>) {

    }
}
