package com.garroto.aman.easy

import android.app.Activity
import android.os.Looper
import android.os.Message
import app.async.MainPost
import app.async.RepeatTask
import app.async.Tick
import app.async.task.TaskCallback
import java.util.concurrent.Future
import org.robolectric.util.ReflectionHelpers
import android.view.View
import android.widget.EditText
import android.widget.TextView
import apiserver.ApiServer
import app.support.Prefs
import app.ui.loadmore.LoadMoreView
import com.chad.library.adapter.base.module.LoadMoreModuleConfig
import com.garroto.aman.easy.ui.AboutActivity
import com.garroto.aman.easy.ui.CollectListActivity
import com.garroto.aman.easy.ui.LoginActivity
import com.garroto.aman.easy.ui.MainActivity
import com.garroto.aman.easy.ui.NewsListActivity
import com.garroto.aman.easy.ui.UserInfoActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.iid.FirebaseInstanceId
import com.obdador.base.BaseWebActivity
import com.facebook.appevents.AppEventsLogger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The start, the login screen and the user page, run as a user would. */
class AccountJobsTest : AppTest() {
    /**
     * Runs both before and after each test, because the queue lives in a static; a message left
     * there would delay the next toast or satisfy toastShows falsely.
     */
    @Before @After fun freshToasts() = Harness.freshToasts()

    @Test fun startSetsUpTheAppAndOpensHome() {
        // Kept so the Application's onCreate can be run a second time at the end.
        val app = RuntimeEnvironment.getApplication() as ExceedApp
        val periodId = Prefs.get("periodId", "")
        val browserId = Prefs.get("browser_id", "")
        assertTrue(periodId.isNotEmpty() && browserId.isNotEmpty())
        assertTrue(LoadMoreModuleConfig.defLoadMoreView is LoadMoreView)
        assertTrue(Harness.idleUntil { Prefs.get("firebase_token", "") == FirebaseInstanceId.token })
        // The launch event goes to Firebase under an underscored name and to AppEventsLogger under
        // a hyphenated name, and both carry the same json payload.
        val launch = FirebaseAnalytics.logged.single { it.first == "put_in_place" }.second.getString("json")!!
        assertTrue(launch.startsWith("[[\"put-in-place\",\"[]\","))
        assertEquals(launch, AppEventsLogger.logged.single { it.first == "put-in-place" }.second.getString("json"))

        val main = Robolectric.buildActivity(MainActivity::class.java, Harness.launcherIntent()).setup().get()
        assertTrue(main.findViewById<TextView>(R.id.homeTv).isSelected)
        assertFalse(main.findViewById<TextView>(R.id.meTv).isSelected)
        assertTrue(Harness.idleUntil { ApiServer.events().any { it[0] == "put-in-place" } })

        // A second start keeps the browser id and takes a new period id.
        app.onCreate()
        assertEquals(browserId, Prefs.get("browser_id", ""))
        assertNotEquals(periodId, Prefs.get("periodId", ""))
    }

    @Test fun loginChecksThePhoneCountsDownAndCompletesOnThePayWayDialog() {
        val user = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
        user.findViewById<View>(R.id.avatarIv).performClick()
        // With no login, tapping the avatar starts LoginActivity for a result. The record is then
        // cleared so that later reads of started activities see only new starts.
        val started = shadowOf(user).nextStartedActivityForResult
        assertEquals(LoginActivity::class.java.name, started.intent.component!!.className)
        shadowOf(user).clearNextStartedActivities()
        val login = Robolectric.buildActivity(LoginActivity::class.java, started.intent).setup().get()
        val phone = login.findViewById<EditText>(R.id.phoneEt)
        val code = login.findViewById<TextView>(R.id.codeTv)
        val button = login.findViewById<TextView>(R.id.loginTv)

        // With the phone field empty, the code button only shows a toast. A nine-digit number
        // starting with 7 gives a different toast and leaves login disabled.
        code.performClick()
        assertTrue(Harness.toastShows("Masukkan nomor ponsel anda"))
        phone.setText("712345678")
        code.performClick()
        assertTrue(Harness.toastShows("Nomor ponsel salah"))
        assertFalse(button.isEnabled)

        // An eleven-digit number starting with 8 is accepted: a four-digit code is filled in, the
        // code button locks and login unlocks.
        phone.setText("81234567890")
        code.performClick()
        assertTrue(login.findViewById<EditText>(R.id.codeEt).text.matches(Regex("\\d{4}")))
        assertFalse(code.isEnabled)
        assertTrue(button.isEnabled)
        // Reads the seconds from a label such as "118s"; a label without a number, like the resend
        // text, gives 0.
        fun left() = code.text.toString().removeSuffix("s").toIntOrNull() ?: 0
        // The range 116..119 allows for the real time that passes before the first check.
        assertTrue(Harness.idleUntil { left() in 116..119 }) // ticks once a second from 120 s
        val first = left()
        // Waits for at least one more tick below the first value read, which proves the count is
        // running.
        assertTrue(Harness.idleUntil { left() in 1 until first })
        // The end of the 120 s count: the screen's own callback run by a short RepeatTask.
        val callback = countdownCallback()
        (LoginActivity::class.java.getDeclaredField("countdownTask").apply { isAccessible = true }.get(login) as Future<*>).cancel(true)
        // Lets any tick already posted by the cancelled task drain before the replacement runs.
        Harness.idleUntil(200) { false }
        // Runs the screen's own callback in a new RepeatTask, so the end-of-count handling runs
        // without waiting 120 s.
        RepeatTask(true, 1000L, 1000L, callback).run()
        assertTrue(Harness.idleUntil { code.text.toString() == "Kirim Ulang" })
        assertTrue(code.isEnabled)

        login.findViewById<View>(R.id.agreementContainer).performClick()
        assertTrue(Harness.idleUntil { shadowOf(login).peekNextStartedActivity() != null })
        assertTrue(shadowOf(login).nextStartedActivity.getStringExtra("url")!!.contains("<h3>Kebijakan Privasi</h3>"))

        // Without agreeing to the policy, login opens a dialog that Back cannot close, so the test
        // dismisses it directly.
        button.performClick()
        assertTrue(dialogTexts().contains("Silakan menyetujui Kebijakan Privasi"))
        Harness.back(ShadowDialog.getLatestDialog()) // not cancelable: Back leaves it open
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        ShadowDialog.getLatestDialog().dismiss()

        login.findViewById<View>(R.id.agreementTv).performClick()
        ApiServer.stop()
        try {
            // Counts how often the login's loading dialog has been shown. shown + 1 proves it
            // appeared for this request even if it is already hidden when checked.
            fun loadings() = ShadowDialog.getShownDialogs().count { it == login.loadingDialog.dialog }
            val shown = loadings()
            button.performClick() // a refused connection may fail before the request suspends
            assertTrue(Harness.idleUntil { dialogTexts().contains("Mohon Input Kode Verifikasi Anda dengan benar") })
            assertEquals(shown + 1, loadings())
            assertFalse(login.loadingDialog.dialog.isShowing)
            ShadowDialog.getLatestDialog().dismiss()
        } finally {
            Harness.startServer()
        }

        button.performClick()
        // A successful login shows the pay-way dialog, recognised by its closeIv.
        assertTrue(Harness.idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.closeIv) != null })
        assertEquals("81234567890", ApiServer.logins()[Prefs.get("browser_id", "")])
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.closeIv).performClick()
        assertTrue(Harness.idleUntil { login.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        assertTrue(Prefs.get("has_login", false))

        // Delivers the login result to the user page as the system would; the page then marks the
        // avatar and shows the number.
        shadowOf(user).receiveResult(started.intent, shadowOf(login).resultCode, shadowOf(login).resultIntent)
        assertTrue(user.findViewById<View>(R.id.avatarIv).isSelected)
        assertEquals(listOf("81234567890"), Harness.texts(user.findViewById(R.id.hint3Tv)))
        assertEquals(View.GONE, user.findViewById<View>(R.id.hintTv).visibility)
    }

    /** The callback of the running code countdown, read from the tick it posts to the main looper. */
    private fun countdownCallback(): TaskCallback {
        // Walks the main MessageQueue's internal linked list through its mMessages and next
        // fields. It holds the queue's lock because background threads post to it.
        val queue = Looper.getMainLooper().queue
        val end = System.currentTimeMillis() + 3000
        while (System.currentTimeMillis() < end) {
            synchronized(queue) {
                var msg: Message? = ReflectionHelpers.getField(queue, "mMessages")
                while (msg != null) {
                    ((msg.callback as? MainPost)?.block as? Tick)?.let { return (it.owner as RepeatTask).callback }
                    msg = ReflectionHelpers.getField(msg, "next")
                }
            }
            // Polls every 20 ms for up to 3 s and fails if no tick is ever queued.
            Thread.sleep(20)
        }
        throw AssertionError("no countdown tick")
    }

    /**
     * The texts of the latest dialog, but only while it is showing; otherwise an empty list.
     */
    private fun dialogTexts(): List<String> =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { Harness.texts(it.window!!.decorView) } ?: emptyList()

    @Test fun userPageMenuOpensItsPages() {
        val user = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, user.findViewById<View>(R.id.hintTv).visibility)
        assertEquals(View.VISIBLE, user.findViewById<View>(R.id.hint2Tv).visibility)
        assertEquals(View.GONE, user.findViewById<View>(R.id.hint3Tv).visibility)
        // Each click waits for the start and then pops it with nextStartedActivity, so the next
        // item's peek sees only its own start.
        val opened = listOf(R.id.newsTv, R.id.favTv, R.id.historyTv, R.id.contactsTv).map {
            user.findViewById<View>(it).performClick()
            Harness.idleUntil { shadowOf(user).peekNextStartedActivity() != null }
            shadowOf(user).nextStartedActivity
        }
        assertEquals(listOf(NewsListActivity::class.java, CollectListActivity::class.java, BaseWebActivity::class.java, AboutActivity::class.java).map { it.name },
            opened.map { it.component!!.className })
        assertEquals(listOf("Berita", "Favoritku", "Kebijakan Privasi", "Tentang Kami"), opened.map { it.getStringExtra("title") })
        assertTrue(opened[2].getStringExtra("url")!!.contains("<h3>Kebijakan Privasi</h3>"))
        user.findViewById<View>(R.id.backIv).performClick()
        assertTrue(user.isFinishing)
    }
}
