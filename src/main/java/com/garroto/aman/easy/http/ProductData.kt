/*
 * Holds one product record: fixed numeric and text fields, except is_fav, a var that can change
 * after construction.
 */
package com.garroto.aman.easy.http

/**
 * Being a data class, equals, hashCode and copy use every property, so changing is_fav alters the
 * hash; package needs backticks as a Kotlin keyword.
 */
data class ProductData(
    val appId: Int,
    val created: Int,
    val display_default_amount: Int,
    val display_default_term: Int,
    val display_loan_amount_max: Int,
    val display_loan_amount_min: Int,
    val display_loan_rate: String,
    val display_loan_term_max: Int,
    val display_loan_term_min: Int,
    val display_loan_term_unit: Int,
    val display_process_hour: String,
    val display_service_fee_rate: String,
    val enabled: Int,
    val id: Int,
    var is_fav: Int,
    val jump_optimize: Int,
    val logo: String,
    val name: String,
    val `package`: String,
    val productId: Int,
    val remark: String,
    val score_approved: String,
    val score_billing: String,
    val score_complex: String,
    val score_speed: String,
    val score_store: String,
    val slogan: String,
    val sortNum: Int,
    val tag: String,
    val type: Int,
    val updated: Int,
    val url: String
)
