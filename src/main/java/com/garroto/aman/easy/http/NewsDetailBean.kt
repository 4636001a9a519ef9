/*
 * Immutable data class holding five String fields, compared and copied by value.
 */
package com.garroto.aman.easy.http

data class NewsDetailBean(
    val title: String,
    val created: String,
    val sourceSite: String,
    val author: String,
    val content: String
)
