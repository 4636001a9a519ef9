package com.garroto.aman.easy.http

/**
 * The server calls HttpRequestUtils makes. Each takes the JSON array of [code, value] pairs the
 * request sends and returns what the request hands to its suc; a failed request throws.
 * ObjectUtils.created<Apicontacts>() gives the implementation.
 */
interface Apicontacts {
    suspend fun about(json: String): String
    suspend fun agreement(json: String): String
    suspend fun collectList(json: String): PageList<ProductData>
    suspend fun deviceInfo(json: String): List<Any>
    suspend fun event(json: String): List<Any>
    suspend fun gpData(json: String): PageList<ProductData>
    suspend fun login(json: String): String
    suspend fun newsDetail(json: String): PageList<NewsDetailBean>
    suspend fun newsList(json: String): PageList<NewsBean>
    suspend fun notice(json: String): PageList<NoticeBean>
    suspend fun productCollect(json: String): String
    suspend fun productDetail(json: String): String
    suspend fun productList(json: String): PageList<ProductData>
}
