package com.garroto.aman.easy.http

import android.content.Context
import android.net.ConnectivityManager

import com.garroto.aman.easy.R

import app.base.ShellApplication

import com.google.gson.JsonSyntaxException

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.exception.ParseException

/**
 * Returns the error code carried by the exception, or -1
 */
fun Throwable.getErrorCode(): Int {
    // Only these two exception types carry a code; other types, or a non-numeric code, give -1.
    val code = when (this) {
        is HttpStatusCodeException -> this.statusCode
        is ParseException -> this.errorCode
        else -> "-1"
    }
    return try {
        Integer.parseInt(code)
    } catch (e: Exception) {
        -1
    }
}

/**
 * Returns a readable error message for the exception
 */
fun Throwable.getErrorMsg(): String {
    var errorMsg = handleNetworkException(this)
    // These type-specific messages replace the network message, and a ParseException with a null
    // message falls back to its error code.
    when (this) {
        is HttpStatusCodeException -> errorMsg = "Permintaan pengecualian gagal"
        is JsonSyntaxException -> errorMsg = "Penghuraian data gagal, Silakan coba lagi nanti"
        is ParseException -> errorMsg = (this.message ?: this.errorCode)
    }
    // Falls back to the message, then toString(), so the result is never null.
    return errorMsg ?: (this.message ?: this.toString())
}

/**
 * Message for network exceptions, null for any other error
 */
fun <T> handleNetworkException(error: T): String? {
    val resId = when (error) {
        is UnknownHostException -> {
            // An unknown host is reported as a network error when no network is available,
            // otherwise as a separate string.
            if (!ShellApplication.appContext.isNetworkConnected())
                R.string.network_error
            else R.string.notify_no_network
        }

        is SocketTimeoutException, is TimeoutException -> {
            R.string.time_out_please_try_again_later
        }

        is ConnectException -> {
            R.string.esky_service_exception
        }

        else -> -1
    }
    // -1 marks "no resource", so non-network errors return null.
    return if (resId == -1) null else ShellApplication.appContext.getString(resId)
}

fun Context.isNetworkConnected(): Boolean {
    val connectivityManager = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val networkInfo = connectivityManager.activeNetworkInfo
    // False when no network is active or it is unavailable.
    return networkInfo != null && networkInfo.isAvailable
}
