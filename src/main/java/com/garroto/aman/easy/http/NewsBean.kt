/*
 * Immutable data class holding an Int id and four String fields.
 */
package com.garroto.aman.easy.http

data class NewsBean(
    val id: Int,
    val title: String,
    val titleImg01: String,
    val author: String,
    val created: String
)
