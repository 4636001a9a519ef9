/*
 * Carries a single non-null content string; equality, hashing and copy come from the data class.
 */
package com.garroto.aman.easy.http

data class AgreementBean(val content:String)
