/*
 * Holds one listed product entry as immutable values: amount and term display ranges, rate and fee
 * strings, score strings, timestamps, logo and link. Data class equality, hashing and copy cover
 * every constructor property.
 */
package com.garroto.aman.easy.http

/**
 * Flags such as enabled and is_fav are typed Int, not Boolean.
 */
data class NoticeBean(
    val id: Int,
    val appId: Int,
    val enabled: Int,
    val sortNum: Int,
    val tag: String,
    val productId: Int,
    val jump_optimize: Int,
    val name: String,
    val slogan: String,
    val display_loan_amount_min: Int,
    val display_loan_amount_max: Int,
    val display_loan_term_min: Int,
    val display_loan_term_max: Int,
    val display_loan_term_unit: Int,
    val display_default_amount: Int,
    val display_default_term: Int,
    val display_loan_rate: String,
    val display_service_fee_rate: String,
    val display_process_hour: String,
    val score_store: String,
    val score_complex: String,
    val score_approved: String,
    val score_speed: String,
    val score_billing: String,
    val remark: String,
    val created: Long,
    val updated: Long,
    val logo: String,
    val url: String,
    val type: Int,
    val `package`: String,
    val is_fav: Int
)
