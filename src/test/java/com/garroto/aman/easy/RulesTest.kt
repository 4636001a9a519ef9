package com.garroto.aman.easy

import android.content.Context
import android.net.ConnectivityManager
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import apiserver.ApiServer
import app.image.ImageLoader
import app.support.Prefs
import app.toast.ToastUtils
import com.garroto.aman.easy.http.DeviceInfoParser
import com.garroto.aman.easy.http.ResponseParser
import com.garroto.aman.easy.http.Url
import com.garroto.aman.easy.http.getErrorCode
import com.garroto.aman.easy.http.getErrorMsg
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import common.util.time.TimeUtils
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rxhttp.HttpSender
import rxhttp.RxHttpPlugins
import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.param.Param
import toast.custom.ToastManager
import ui.dialog.DialogHelper
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException
import java.util.Date
import java.util.concurrent.TimeoutException

/** The rules the screens rest on: responses, signing, error messages, prefs, formats, toast queue. */
class RulesTest : AppTest() {
    @Before @After fun freshToasts() = Harness.freshToasts()

    private fun response(status: Int, body: String): Response = Response.Builder()
        .request(Request.Builder().url(Url.baseUrl + "user/act").build()).protocol(Protocol.HTTP_1_1)
        .code(status).message("m").body(body.toResponseBody()).build()

    private fun answer(code: Int, data: String) = response(200, """{"result_code":$code,"result_data":$data,"result_msg":"msg $code"}""")

    @Test fun responseParserTakesDataOnlyFromASuccess() {
        assertEquals("token", ResponseParser<String>(String::class.java).onParse(answer(0, "\"token\"")))
        assertEquals("msg 0", ResponseParser<String>(String::class.java).onParse(answer(0, "null")))
        assertEquals(listOf("ad_id"), DeviceInfoParser().onParse(answer(0, "[\"ad_id\"]")))
        val refused: Throwable = assertThrows(rxhttp.wrapper.exception.ParseException::class.java) { ResponseParser<String>(String::class.java).onParse(answer(1006, "\"x\"")) }
        assertEquals("msg 1006" to 1006, refused.getErrorMsg() to refused.getErrorCode())
        val empty: Throwable = assertThrows(rxhttp.wrapper.exception.ParseException::class.java) { DeviceInfoParser().onParse(answer(0, "null")) }
        assertEquals(0, empty.getErrorCode())
        val notFound = assertThrows(HttpStatusCodeException::class.java) { DeviceInfoParser().onParse(response(404, "{}")) }
        assertEquals("Permintaan pengecualian gagal" to 404, notFound.getErrorMsg() to notFound.getErrorCode())
    }

    @Test fun signedHeadersAreAcceptedAndAChangedValueIsRefused() {
        val request = RxHttpPlugins.onParamAssembly(Param.postJsonArray("event").addAll("""[["sign-check","[]",0,0]]""")).buildRequest()
        assertEquals(Prefs.get("periodId", ""), request.header("PERIOD-ID"))
        assertEquals(Prefs.get("browser_id", ""), request.header("BROWSER-ID"))
        fun resultCode(r: Request) = HttpSender.okHttpClient.newCall(r).execute().use {
            JsonParser.parseString(it.body!!.string()).asJsonObject["result_code"].asInt
        }
        assertEquals(0, resultCode(request))
        for (name in listOf("PERIOD-ID", "BROWSER-ID", "DATE", "N", "I", "S")) {
            assertEquals(name, 1001, resultCode(request.newBuilder().header(name, request.header(name) + "0").build()))
        }
    }

    @Test fun networkErrorsHaveTheirMessages() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals(app.getString(R.string.esky_service_exception), ConnectException().getErrorMsg())
        assertEquals(app.getString(R.string.time_out_please_try_again_later), SocketTimeoutException().getErrorMsg())
        assertEquals(app.getString(R.string.time_out_please_try_again_later), TimeoutException().getErrorMsg())
        assertEquals(app.getString(R.string.notify_no_network), UnknownHostException().getErrorMsg())
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        assertEquals(app.getString(R.string.network_error), UnknownHostException().getErrorMsg())
        assertEquals("Penghuraian data gagal, Silakan coba lagi nanti", JsonSyntaxException("x").getErrorMsg())
        assertEquals("boom", IllegalStateException("boom").getErrorMsg())
    }

    @Test fun prefsReadBackWithTheDefaultsType() {
        Prefs.put("has_login", true)
        Prefs.put("count", 3)
        Prefs.put("stamp", 1714521600000L)
        Prefs.put("rate", 1.5f)
        Prefs.instance.put("phone", "81234567890")
        Prefs.instance.put("bad", "x")
        assertEquals(true, Prefs.get("has_login", false))
        assertEquals(3, Prefs.get("count", 0))
        assertEquals(1714521600000L, Prefs.get("stamp", 0L))
        assertEquals(1.5f, Prefs.get("rate", 0f))
        assertEquals("81234567890", Prefs.get("phone", ""))
        assertEquals(81234567890L, Prefs.get("phone", 0L))
        assertEquals("true", Prefs.get("has_login", ""))
        assertEquals(4, Prefs.get("bad", 4))
        assertEquals(false, Prefs.get("missing", false))
    }

    @Test fun timesAndCountsAreFormatted() {
        val news = TimeUtils.formatTime(TimeUtils.parseTime("2024-05-13 09:17:00"), "yyyy-MM-dd HH:mm:ss")
        assertEquals("2024-05-13 09:17:00", news)
        assertEquals("09:17 13/05/2024", TimeUtils.convertFormat(news, "HH:mm dd/MM/yyyy"))
        assertEquals(Date(1714521600000L), TimeUtils.parseTime("1714521600"))
        assertEquals(Date(1714521600000L), TimeUtils.parseTime("1714521600000"))
        assertThrows(ParseException::class.java) { TimeUtils.parseTime("13/05/2024") }
        assertEquals(listOf("0", "999", "12rb", "3jt", "2m"), listOf(0, 999, 12000, 3000000, 2000000000).map { ToastUtils.formatCount(it) })
    }

    @Test fun imagesShowThePlaceholderThenTheImageOrTheErrorImage() {
        val app = RuntimeEnvironment.getApplication()
        val logo = ImageView(app)
        val broken = ImageView(app)
        ImageLoader.load(app, ApiServer.baseUrl() + "img/logo-101.png", R.drawable.ic_place_holder, R.drawable.ic_default_empty, logo)
        ImageLoader.load(app, ApiServer.baseUrl() + "go", R.drawable.ic_place_holder, R.drawable.ic_default_empty, broken)
        assertEquals(R.drawable.ic_place_holder, shadowOf(logo.drawable).createdFromResId)
        assertTrue(Harness.idleUntil { (logo.drawable as? BitmapDrawable)?.bitmap?.width == 48 })
        assertTrue(Harness.idleUntil { shadowOf(broken.drawable).createdFromResId == R.drawable.ic_default_empty })
    }

    @Test fun anInitCallbackGivenToShowBindsTheDialog() {
        var bound: android.app.Dialog? = null
        DialogHelper.Builder(Robolectric.buildActivity(android.app.Activity::class.java).setup().get(), R.layout.dialog_login_fail)
            .show { dialog, _ -> bound = dialog }
        assertTrue(bound!!.isShowing)
    }

    @Test fun toastQueueKeepsOneOfEachAndDropsTheOldest() {
        val manager = ToastUtils.toastHandler as ToastManager
        ToastUtils.show("satu")
        ToastUtils.show("satu")
        ToastUtils.show("")
        assertEquals(listOf("satu"), manager.queue.toList())
        listOf("dua", "tiga", "Bunga 0,2%/Hari").forEach { ToastUtils.show(it) }
        assertEquals(listOf("dua", "tiga", "Bunga 0,2%/Hari"), manager.queue.toList())
        listOf("dua", "tiga", "Bunga 0,2%/Hari").forEach { assertEquals(it, true, Harness.toastShows(it)) }
    }
}
