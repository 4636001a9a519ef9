package com.garroto.aman.easy

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import apiserver.ApiServer
import com.garroto.aman.easy.http.Url
import app.support.Prefs
import com.google.firebase.analytics.FirebaseAnalytics
import com.facebook.appevents.AppEventsLogger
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
        AppEventsLogger.logged.clear()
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

/** The intent a launcher starts the app with. */
fun Harness.launcherIntent(): android.content.Intent =
    android.content.Intent(android.content.Intent.ACTION_MAIN).addCategory(android.content.Intent.CATEGORY_LAUNCHER)
        .setClassName("com.garroto.aman.easy", com.garroto.aman.easy.ui.MainActivity::class.java.name)

/**
 * Empties the app's toast queue as a fresh process has it: the queue lives in a static that outlasts
 * the main looper Robolectric resets between tests.
 */
fun Harness.freshToasts() {
    (app.toast.ToastUtils.toastHandler as? toast.custom.ToastManager)?.apply { queue.clear(); showing = false }
}

/** Advances the main looper's clock (at most [timeoutMs]) until the app's toast shows [text]. */
fun Harness.toastShows(text: String, timeoutMs: Long = 8000): Boolean {
    val looper = shadowOf(Looper.getMainLooper())
    var waited = 0L
    while (true) {
        val toast = org.robolectric.shadows.ShadowToast.getLatestToast()
        if (toast != null && (toast.view as? TextView)?.text?.toString() == text) return true
        if (waited >= timeoutMs) return false
        looper.idleFor(java.time.Duration.ofMillis(100))
        waited += 100
    }
}

/** Makes [pkg] an installed app with a launcher screen, so the app can find and open it. */
fun Harness.installApp(pkg: String) {
    val pm = shadowOf(org.robolectric.RuntimeEnvironment.getApplication().packageManager)
    pm.installPackage(android.content.pm.PackageInfo().apply { packageName = pkg })
    pm.addResolveInfoForIntent(
        android.content.Intent(android.content.Intent.ACTION_MAIN).addCategory(android.content.Intent.CATEGORY_LAUNCHER).setPackage(pkg),
        android.content.pm.ResolveInfo().apply { activityInfo = android.content.pm.ActivityInfo().apply { packageName = pkg; name = "$pkg.Main" } })
}

/** The [MainActivity]'s fragment of type [F]. */
inline fun <reified F : androidx.fragment.app.Fragment> com.garroto.aman.easy.ui.MainActivity.fragmentOf(): F =
    supportFragmentManager.fragments.first { it is F } as F

/** The product pick dialog, once it is on screen. */
fun Harness.pickDialog(): android.app.Dialog {
    org.junit.Assert.assertTrue(idleUntil { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.run { isShowing && findViewById<View>(R.id.pic1Tv) != null } == true })
    return org.robolectric.shadows.ShadowDialog.getLatestDialog()
}

/** Presses and releases Back on [dialog]. */
fun Harness.back(dialog: android.app.Dialog) = listOf(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.ACTION_UP)
    .forEach { dialog.dispatchKeyEvent(android.view.KeyEvent(it, android.view.KeyEvent.KEYCODE_BACK)) }

/** Lets the main looper's clock run [ms] (delayed posts, scroll animation frames). */
fun Harness.idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms))

/** Scrolls [list] to row [position], lets it lay out and taps the view [id] in that row. */
fun Harness.tapRow(list: androidx.recyclerview.widget.RecyclerView, position: Int, id: Int) {
    list.scrollToPosition(position)
    idleUntil(2000) { list.findViewHolderForAdapterPosition(position) != null }
    list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(id).performClick()
}

/** A quick upward swipe over [list], as a finger flinging it down the content. */
fun Harness.swipeUp(list: View) {
    val t = android.os.SystemClock.uptimeMillis()
    val x = list.width / 2f
    val from = list.height * 0.8f
    val to = list.height * 0.2f
    list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, from, 0))
    for (i in 1..5) {
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, android.view.MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 5, 0))
    }
    list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 60, android.view.MotionEvent.ACTION_UP, x, to, 0))
}

/**
 * Swipes [list] down to its end as a user would, page after page, until it cannot scroll further
 * and no page is loading (bounded by [timeoutMs]).
 */
fun Harness.scrollToEnd(list: androidx.recyclerview.widget.RecyclerView, timeoutMs: Long = 15000) {
    val end = System.currentTimeMillis() + timeoutMs
    val paging = (list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).loadMoreModule
    while (System.currentTimeMillis() < end) {
        val count = list.adapter!!.itemCount
        swipeUp(list)
        idleUntil(5000) {
            idleFor(50)
            list.scrollState == androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE &&
                paging.loadMoreStatus != com.chad.library.adapter.base.loadmore.LoadMoreStatus.Loading
        }
        if (list.adapter!!.itemCount == count && !list.canScrollVertically(1)) return
    }
}
