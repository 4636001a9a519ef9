/*
 * A ResponseParser typed to String that adds no members of its own.
 */
package com.garroto.aman.easy.http

class LoginStringParser : ResponseParser<String>()
