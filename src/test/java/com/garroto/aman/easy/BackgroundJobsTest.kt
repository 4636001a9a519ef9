package com.garroto.aman.easy

import android.content.Intent
import apiserver.ApiServer
import app.logging.LogManager
import app.logging.LogSink
import app.logging.LogTree
import app.support.Prefs
import app.toast.ToastUtils
import com.garroto.aman.easy.http.Url
import java.net.ServerSocket
import toast.custom.ToastManager
import com.android.installreferrer.api.InstallReferrerClient
import com.garroto.aman.easy.ui.AboutActivity
import com.garroto.aman.easy.ui.MainActivity
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.gson.Gson
import com.facebook.appevents.AppEventsLogger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric

/** Work in the background: device report, events and analytics, request errors on screen, push token. */
class BackgroundJobsTest : AppTest() {
    /**
     * Empties the static toast queue, so the toastShows checks in this class cannot be met by
     * messages left from another test.
     */
    @Before @After fun freshToasts() = Harness.freshToasts()

    @Test fun deviceReportCarriesTheReferrerAndTheAdvertisingId() {
        val adId = AdvertisingIdClient.id
        InstallReferrerClient.referrer = "utm_source=promo"
        AdvertisingIdClient.id = "ad-42"
        @Suppress("UNCHECKED_CAST")
        fun reports() = ApiServer.devices().map { (it as List<List<Any?>>).associate { p -> p[0] to p[1] } }
        try {
            Robolectric.buildActivity(MainActivity::class.java, Harness.launcherIntent()).setup()
            // The two values may arrive in different reports, so each one is searched for on its
            // own.
            assertTrue(Harness.idleUntil { reports().any { it["guiyin"] == "utm_source=promo" } && reports().any { it["ad_id"] == "ad-42" } })
        } finally {
            InstallReferrerClient.referrer = ""
            AdvertisingIdClient.id = adId
        }
        assertEquals("utm_source=promo", Prefs.get("guiyin", ""))
        assertEquals("ad-42", Prefs.get("ad_id", ""))
        assertTrue(reports().any { it["firebase_token"] == FirebaseInstanceId.token })
        // Every report, not just one of them, must carry the package name and the version name.
        assertTrue(reports().all { it["package"] == "com.garroto.aman.easy" && it["version_name"] == "1.0.0" })
    }

    @Test fun eventsGoToTheServerAndToBothAnalytics() {
        val main = Robolectric.buildActivity(MainActivity::class.java, Harness.launcherIntent()).setup().get()
        // The event is logged as "give_onto" to Firebase and as "give-onto" to AppEventsLogger and
        // the server.
        main.reportGiveEvent("com.android.vending")
        val json = FirebaseAnalytics.logged.single { it.first == "give_onto" }.second.getString("json")
        assertEquals(json, AppEventsLogger.logged.single { it.first == "give-onto" }.second.getString("json"))
        assertTrue(Harness.idleUntil { ApiServer.events().any { it[0] == "give-onto" } })
        val event = ApiServer.events().single { it[0] == "give-onto" }
        // The analytics json equals Gson's encoding of a list holding the server's record, so both
        // carry the same record.
        assertEquals(json, Gson().toJson(listOf(event)))
        assertTrue((event[1] as String).endsWith(",\"com.android.vending\"]"))
        assertEquals(0L, event[3])
    }

    @Test fun requestErrorsReachTheScreen() {
        val secret = ApiServer.secret
        ApiServer.secret = "another-secret"
        try {
            Robolectric.buildActivity(AboutActivity::class.java).setup()
            assertTrue(Harness.toastShows("Tanda tangan tidak valid"))
        } finally {
            ApiServer.secret = secret
        }
        // With the server down, the app shows its service-error string and hides the loading
        // dialog.
        ApiServer.stop()
        try {
            val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
            assertTrue(Harness.toastShows(about.getString(R.string.esky_service_exception)))
            assertFalse(about.loadingDialog.dialog.isShowing)
        } finally {
            Harness.startServer()
        }
        // A screen closed while its request is waiting shows no error.
        Harness.freshToasts()
        // A bound socket that is never read: connections are taken in but get no answer, so the
        // request waits until the screen is gone.
        ServerSocket(0).use { silent ->
            Url.baseUrl = "http://127.0.0.1:${silent.localPort}/light/"
            try {
                Robolectric.buildActivity(AboutActivity::class.java).setup().pause().stop().destroy()
                Harness.idleUntil(500) { false }
                // Nothing was queued after the destroy, so the failed request reached no toast.
                assertTrue((ToastUtils.toastHandler as ToastManager).queue.isEmpty())
            } finally {
                Harness.startServer()
            }
        }
    }

    @Test fun newPushTokenIsLogged() {
        val lines = mutableListOf<String>()
        // The LogTree collects every message; the LogSink reports itself not loggable, so any line
        // it receives marks a failure.
        val sink = object : LogTree { override fun println(logLevel: Int, tag: String?, message: String) { lines += message } }
        val muted = object : LogSink {
            override fun println(logLevel: Int, tag: String?, message: String) { lines += "muted $message" }
            override fun isLoggable(logLevel: Int, tag: String?) = false
        }
        LogManager.plant(sink)
        LogManager.plant(muted)
        try {
            val intent = Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", "token-7")
            Robolectric.buildService(MyFirebaseMessagingService::class.java, intent).create().startCommand(0, 1)
        } finally {
            // Removes both trees so that later tests do not write into this list.
            LogManager.dispatcher.trees.removeAll(listOf(sink, muted))
        }
        assertTrue(lines.contains("onNewToken p0:token-7"))
        assertFalse(lines.any { it.startsWith("muted") })
    }
}
