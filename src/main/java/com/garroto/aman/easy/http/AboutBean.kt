/*
 * Wraps one non-null content string as an immutable data class with generated equality and copy.
 */
package com.garroto.aman.easy.http

data class AboutBean(val content:String)
