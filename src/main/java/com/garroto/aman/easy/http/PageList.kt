/*
 * Holds one page of items with its page number and total.
 */
package com.garroto.aman.easy.http

data class PageList<T>(
    val data: List<T>,
    val page: Int,
    val total: Int,
)
