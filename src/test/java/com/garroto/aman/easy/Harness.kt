package com.garroto.aman.easy

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import apiserver.ApiServer
import com.garroto.aman.easy.http.Url
import app.support.Prefs
import com.google.firebase.analytics.FirebaseAnalytics
import d.f.g0.m_2
import org.junit.After
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Base of the app's tests: the API stand-in runs before the Application starts (the app sends its
 * launch event from ExceedApp.onCreate), and what one test leaves in the process-wide state (Prefs,
 * the stand-in's records, the analytics stand-ins) is cleared after it.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() { Harness.startServer() }
    }

    @After fun clearState() {
        Harness.idleUntil(200) { false }
        Prefs.editor.clear().commit()
        ApiServer.reset()
        FirebaseAnalytics.logged.clear()
        m_2.logged.clear()
    }
}

/** Shared test plumbing: the API stand-in, main-looper idling and reading a screen's texts. */
object Harness {
    /** Starts the API stand-in (once per sandbox) and points the app's base URL at it. */
    fun startServer(): String = ApiServer.start().also { Url.baseUrl = it }

    /** Runs the main looper, with short sleeps for background work, until [done] or the timeout. */
    fun idleUntil(timeoutMs: Long = 8000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return done()
    }

    /** The texts of the visible TextViews under [view], in layout order. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
