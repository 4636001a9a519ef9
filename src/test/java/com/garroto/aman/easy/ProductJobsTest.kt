/*
 * Drives the main screen, its Home and Me tabs, and the favourites screen through Robolectric,
 * with requests answered by ApiServer. Each test builds a fresh MainActivity with start(), then
 * waits in list() until a fragment's first page is on screen. It taps rows through Harness and
 * checks three things: the views, the intents the activity started, and what ApiServer recorded.
 * The helpers calls, productCalls and events filter the server's call and event logs, so request
 * bodies are compared as JSON strings. Recorded toasts are cleared before every test.
 */
package com.garroto.aman.easy

import android.app.Activity
import android.app.DownloadManager
import android.content.Intent
import android.view.View
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import app.home.HomeFragment
import app.home.MeFragment
import app.support.Prefs
import com.garroto.aman.easy.ui.CollectListActivity
import com.garroto.aman.easy.ui.LoginActivity
import com.garroto.aman.easy.ui.MainActivity
import com.garroto.aman.easy.ui.UserInfoActivity
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The product lists, collecting, opening a product and the pick dialog, from the start. */
class ProductJobsTest : AppTest() {
    /**
     * Clearing first means Harness.toastShows in the back-twice test can only match a toast raised
     * during that test.
     */
    @Before fun freshToasts() = Harness.freshToasts()

    /**
     * Row 0 and row 1 show different text lists, and row 0 has no rate line, so the two rows are
     * bound with different layouts. The heart starts unselected because nothing has logged in yet.
     */
    @Test fun homeTabListsPagesWithNoticesAndBackToTop() {
        val main = start().get()
        val list = main.list<HomeFragment>()
        assertEquals(listOf("Dana Cepat", "Jumlah maksimal", "Rp1.000.000", "Cair dalam 5 menit", "Ajukan Sekarang"), row(list, 0))
        assertEquals(listOf("Kredit Kilat", "Jumlah maksimal", "Rp4.500.000", "0,2%/Hari", "Tanpa jaminan", "Ajukan"), row(list, 1))
        assertFalse(list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.collectIv).isSelected)
        val notices = main.fragment<HomeFragment>().findViewById<ViewFlipper>(R.id.noticeVf)
        assertEquals(10, notices.childCount)
        assertEquals("Kredit Kilat", notices.getChildAt(1).findViewById<TextView>(R.id.value4Tv).text.toString())
        // The 500 ms of idling comes before the polling, and the poll waits for both "settled" and
        // "place". Index 1 of the "place" event holds a JSON array naming the fragment.
        Harness.idleFor(500)
        assertTrue(Harness.idleUntil { events("settled").isNotEmpty() && events("place").isNotEmpty() })
        assertEquals(listOf("[\"HomeFragment\"]"), events("place").map { it[1] })

        // Scrolling to the end keeps loading until paging stops. That gives three products/all
        // requests whose 519 pair runs 1, 2, 3 while the 520 pair stays 10, and the adapter ends
        // with 25 items.
        Harness.scrollToEnd(list)
        assertEquals(listOf("[[519,1],[520,10]]", "[[519,2],[520,10]]", "[[519,3],[520,10]]"), productCalls())
        assertEquals(25, list.adapter!!.itemCount)
        val top = main.fragment<HomeFragment>().findViewById<View>(R.id.topIv)
        assertEquals(View.VISIBLE, top.visibility)
        // The back-to-top icon is visible only after the scroll. Tapping it returns the list to
        // position 0 and hides the icon within 100 ms of idling.
        top.performClick()
        Harness.idleFor(100)
        assertEquals(View.GONE, top.visibility)
        assertEquals(0, (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())

        // Logged out, the login icon is unselected, and tapping it still starts UserInfoActivity
        // with startActivity rather than for a result.
        val login = main.fragment<HomeFragment>().findViewById<View>(R.id.loginIv)
        assertFalse(login.isSelected)
        login.performClick()
        assertEquals(UserInfoActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    /**
     * Home has already sent its first request, so last() picks the Me tab's first request. The Me
     * requests carry an extra [514,"easy"] pair ahead of the same paging pairs.
     */
    @Test fun meTabListsTheEasyProducts() {
        val main = start().get()
        main.list<HomeFragment>()
        main.findViewById<View>(R.id.meContainer).performClick()
        val list = main.list<MeFragment>()
        assertEquals("[[514,\"easy\"],[519,1],[520,10]]", productCalls().last())
        assertEquals(listOf("Dana Cepat", "Jumlah maksimal", "Rp1.000.000", "0,1%/Hari", "Cair dalam 5 menit", "Ajukan"), row(list, 0))
        assertEquals(10, main.fragment<MeFragment>().findViewById<ViewFlipper>(R.id.noticeVf).childCount)
        assertTrue(Harness.idleUntil { events("place").any { it[1] == "[\"MeFragment\"]" } })

        Harness.scrollToEnd(list)
        // drop(1) skips Home's first request, which leaves exactly the two Me requests. The Me
        // list then holds 12 items.
        assertEquals(listOf("[[514,\"easy\"],[519,1],[520,10]]", "[[514,\"easy\"],[519,2],[520,10]]"), productCalls().drop(1))
        assertEquals(12, list.adapter!!.itemCount)
        val top = main.fragment<MeFragment>().findViewById<View>(R.id.topIv)
        assertEquals(View.VISIBLE, top.visibility)
        top.performClick()
        assertEquals(View.GONE, top.visibility)
    }

    /**
     * Switching tabs moves the selected state onto the tapped container and its label, and hides
     * the other fragment. first { } would throw if that fragment had been removed rather than
     * hidden.
     */
    @Test fun tabsSwitchAndBackTwiceExits() {
        val main = start().get()
        val home = main.findViewById<View>(R.id.homeContainer)
        val me = main.findViewById<View>(R.id.meContainer)
        me.performClick()
        Harness.idleFor(100)
        assertTrue(me.isSelected && main.findViewById<View>(R.id.meTv).isSelected && !home.isSelected)
        assertTrue(main.supportFragmentManager.fragments.first { it is HomeFragment }.isHidden)
        home.performClick()
        Harness.idleFor(100)
        assertTrue(home.isSelected && main.findViewById<View>(R.id.homeTv).isSelected && !me.isSelected)
        assertFalse(main.supportFragmentManager.fragments.first { it is HomeFragment }.isHidden)
        assertTrue(main.supportFragmentManager.fragments.first { it is MeFragment }.isHidden)

        // The first Back only shows the toast, and the second Back finishes the activity. No delay
        // passes between the two presses.
        main.onBackPressed()
        assertTrue(Harness.toastShows("Tekan lagi untuk keluar dari aplikasi"))
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    /**
     * Collecting while logged out starts LoginActivity for a result instead of sending any
     * favourite call.
     */
    @Test fun collectAsksForLoginThenAddsAndRemovesTheFavourite() {
        val controller = start()
        val main = controller.get()
        val list = main.list<HomeFragment>()
        Harness.tapRow(list, 1, R.id.collectIv)
        val login = shadowOf(main).nextStartedActivityForResult
        assertEquals(LoginActivity::class.java.name, login.intent.component!!.className)
        // The user logs in and comes back: the page is loaded again and the login icon selected.
        val home = main.fragmentOf<HomeFragment>()
        // The old list reference is kept so that the reload is detected by identity (!==). The
        // reloaded page can hold the same rows, so comparing contents would not show it.
        val before = home.products
        // Prefs is set before the result is delivered so that the reload already sees a logged-in
        // user. Pausing and then resuming around receiveResult follows the order an activity
        // result arrives in.
        controller.pause()
        Prefs.put("has_login", true)
        shadowOf(main).receiveResult(login.intent, Activity.RESULT_OK, Intent().putExtra("has_login", true))
        controller.resume()
        assertTrue(Harness.idleUntil { home.products !== before })
        assertTrue(main.fragment<HomeFragment>().findViewById<View>(R.id.loginIv).isSelected)

        // ApiServer keys favourites by this browser_id. The heart lambda looks the view up again
        // on every poll because rebinding can replace the holder.
        val browser = Prefs.get("browser_id", "")
        val heart = { list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.collectIv) }
        Harness.tapRow(list, 1, R.id.collectIv)
        // One tap adds product 102 on the server and selects the heart, and a second tap removes
        // it. Each poll waits for both the server and the view.
        assertTrue(Harness.idleUntil { ApiServer.favourites(browser) == setOf(102) && heart().isSelected })
        Harness.tapRow(list, 1, R.id.collectIv)
        assertTrue(Harness.idleUntil { ApiServer.favourites(browser).isEmpty() && !heart().isSelected })

        main.findViewById<View>(R.id.meContainer).performClick()
        val meList = main.list<MeFragment>()
        Harness.tapRow(meList, 0, R.id.collectIv)
        assertTrue(Harness.idleUntil {
            ApiServer.favourites(browser) == setOf(101) &&
                meList.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.collectIv).isSelected
        })
        // The products/fav/act bodies follow the three taps in order: add row 1, remove row 1, add
        // the Me tab's row 0.
        assertEquals(listOf("[[521,102]]", "[[522,102]]", "[[521,101]]"), calls("products/fav/act"))
    }

    @Test fun openProductGoesToTheAppTheStoreTheBrowserOrTheDownload() {
        val main = start().get()
        val list = main.list<HomeFragment>()
        // open() waits out the guard, taps the row, then polls until a for-result start exists.
        // Every product open must use request code 4627.
        fun open(position: Int, view: Int = R.id.marketTv): Intent {
            Thread.sleep(1000) // past the one-second double-tap guard
            Harness.tapRow(list, position, view)
            assertTrue(Harness.idleUntil { shadowOf(main).peekNextStartedActivityForResult() != null })
            return shadowOf(main).nextStartedActivityForResult.also { assertEquals(4627, it.requestCode) }.intent
        }
        // With its package installed, row 1 opens that app directly by package.
        Harness.installApp("com.example.kreditkilat")
        assertEquals("com.example.kreditkilat", open(1).`package`)
        // With neither the store app nor the browser app installed, row 0's link becomes the https
        // store page and the intent has no package.
        val web = open(0, R.id.nameRecommend4Tv)
        assertEquals(null to "https://play.google.com/store/apps/details?id=com.example.danacepat", web.`package` to web.dataString)
        // Once the browser app is installed, row 2's https link is sent to it by package.
        Harness.installApp("com.android.chrome")
        val chrome = open(2)
        assertEquals("com.android.chrome" to "https://pinjammudah.example/apply", chrome.`package` to chrome.dataString)
        Harness.installApp("com.android.vending")
        val store = open(0, R.id.nameRecommend4Tv)
        assertEquals("com.android.vending" to "market://details?id=com.example.danacepat", store.`package` to store.dataString)
        val redirected = open(3) // jump_optimize 2: the stand-in's redirect to the store page is followed first
        assertEquals("com.android.vending" to "market://details?id=com.example.uangsaku", redirected.`package` to redirected.dataString)
        // Only the two opens that reached the store page log "give-onto". Index 1 of that event is
        // a JSON array whose element 1 is the market URL.
        assertTrue(Harness.idleUntil { events("give-onto").size == 2 })
        assertEquals(listOf("market://details?id=com.example.danacepat", "market://details?id=com.example.uangsaku"),
            events("give-onto").map { Gson().fromJson(it[1] as String, Array<String>::class.java)[1] })

        // Row 4 goes through DownloadManager instead of an intent. The test marks request 0
        // successful and broadcasts completion, and only then is the package-archive install
        // intent started.
        Thread.sleep(1000)
        Harness.tapRow(list, 4, R.id.marketTv) // jump_optimize 2 to a package file: downloaded, then installed
        val downloads = shadowOf(main.getSystemService(DownloadManager::class.java))
        assertTrue(Harness.idleUntil { downloads.requestCount == 1 })
        val request = downloads.getRequest(0)
        assertEquals(ApiServer.baseUrl() + "files/rupiahplus.apk", shadowOf(request).uri.toString())
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL)
        main.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        Harness.idleFor(100)
        assertEquals("application/vnd.android.package-archive", shadowOf(main).nextStartedActivity.type)
        assertTrue(Harness.idleUntil { events("take-a-pew").size == 1 && events("modify").size == 6 })
        // The "modify" events carry product ids in tap order. Rows 1, 0, 2, 0, 3, 4 give 102, 101,
        // 103, 101, 104, 105, so row n maps to id 101 + n here.
        assertEquals(listOf(102L, 101L, 103L, 101L, 104L, 105L), events("modify").map { it[3] })
    }

    @Test fun backFromTheStoreOffersThePickDialog() {
        val controller = start()
        val main = controller.get()
        val list = main.list<HomeFragment>()
        Harness.installApp("com.android.vending")
        Harness.tapRow(list, 0, R.id.nameRecommend4Tv)
        val store = shadowOf(main).nextStartedActivityForResult
        // The store opens in a new task, so Android answers 4627 at once (the app is paused for the
        // result and resumed); then the store covers the app until the user comes back.
        controller.pause()
        shadowOf(main).receiveResult(store.intent, Activity.RESULT_CANCELED, null)
        controller.resume().pause().stop()
        controller.restart().resume()
        // The pick dialog appears only after the restart and resume that follow the cancelled 4627
        // result. Its products come from a products/all request with the [[654,"new"],[659,1]]
        // body.
        val dialog = Harness.pickDialog()
        assertTrue(productCalls().contains("[[654,\"new\"],[659,1]]"))
        assertEquals(listOf("Cicil Santai", "Dana Bijak", "Pinjam Mudah"),
            listOf(R.id.pic1Tv, R.id.pic2Tv, R.id.pic3Tv).map { dialog.findViewById<TextView>(it).text.toString() })

        // Because Back only dismisses the dialog, show() can reopen the same instance. Tapping the
        // second pick then dismisses it, opens that product's link and logs a "modify" for id 119.
        Harness.back(dialog) // cancelable: Back closes it
        assertFalse(dialog.isShowing)
        dialog.show()
        dialog.findViewById<View>(R.id.pic2Tv).performClick()
        assertFalse(dialog.isShowing)
        assertEquals("https://danabijak.example/apply", shadowOf(main).nextStartedActivityForResult.intent.dataString)
        assertTrue(Harness.idleUntil { events("modify").any { it[3] == 119L } })
    }

    /**
     * Logging in before start lets the hearts collect at once. Rows 1 and 3 become favourites 102
     * and 104.
     */
    @Test fun favouritesUncollectsOpensAndAnswersResults() {
        Prefs.put("has_login", true)
        val main = start().get()
        val list = main.list<HomeFragment>()
        val browser = Prefs.get("browser_id", "")
        Harness.tapRow(list, 1, R.id.collectIv)
        assertTrue(Harness.idleUntil { ApiServer.favourites(browser).size == 1 })
        Harness.tapRow(list, 3, R.id.collectIv)
        assertTrue(Harness.idleUntil { ApiServer.favourites(browser) == setOf(102, 104) })

        // CollectListActivity requests the favourites with a [517,2] pair and lists them in the
        // server's order. Its header text joins an arrow, two spaces and the "title" extra.
        val favourites = Robolectric.buildActivity(CollectListActivity::class.java,
            Intent(main, CollectListActivity::class.java).putExtra("title", "Favoritku")).setup().get()
        val rows = favourites.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(Harness.idleUntil { rows.childCount == 2 })
        assertEquals("[[517,2],[519,1],[520,10]]", productCalls().last())
        assertEquals(listOf("Kredit Kilat", "Uang Saku"), (0..1).map { row(rows, it)[0] })
        assertTrue(Harness.texts(favourites.window.decorView).contains("\u2190  Favoritku"))

        // Uncollecting on this screen removes the row from the adapter as well as from the server.
        Harness.tapRow(rows, 0, R.id.collectIv)
        assertTrue(Harness.idleUntil { ApiServer.favourites(browser) == setOf(104) && rows.adapter!!.itemCount == 1 })
        assertEquals("Uang Saku", row(rows, 0)[0])

        Harness.installApp("com.android.vending")
        // A single open from the favourites screen logs exactly one "give-onto" and one "modify".
        Harness.tapRow(rows, 0, R.id.marketTv) // its link redirects to the store page
        assertTrue(Harness.idleUntil { shadowOf(favourites).peekNextStartedActivityForResult() != null })
        val store = shadowOf(favourites).nextStartedActivityForResult
        assertEquals("market://details?id=com.example.uangsaku", store.intent.dataString)
        assertTrue(Harness.idleUntil { events("give-onto").size == 1 && events("modify").size == 1 })

        // A cancelled store result brings up the pick dialog here, and its first pick opens that
        // product's link. The result on 4626 then logs "take-a-pew" but adds no further
        // "give-onto".
        shadowOf(favourites).receiveResult(store.intent, Activity.RESULT_CANCELED, null)
        Harness.pickDialog().findViewById<View>(R.id.pic1Iv).performClick()
        assertEquals("https://cicilsantai.example/apply", shadowOf(favourites).nextStartedActivityForResult.intent.dataString)
        shadowOf(favourites).callOnActivityResult(4626, Activity.RESULT_OK, null)
        assertTrue(Harness.idleUntil { events("take-a-pew").size == 1 })
        assertEquals(1, events("give-onto").size)
    }

    /**
     * setup() takes the activity through create, start and resume, so the fragments begin loading
     * straight away.
     */
    private fun start(): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java, Harness.launcherIntent()).setup()

    /**
     * Polls until a fragment of type F exists and has a view. requireView() cannot fail after that
     * wait.
     */
    private inline fun <reified F : Fragment> MainActivity.fragment(): View {
        assertTrue(Harness.idleUntil { supportFragmentManager.fragments.any { it is F && it.view != null } })
        return fragmentOf<F>().requireView()
    }

    /** The fragment's product list, once its first page is on screen. */
    private inline fun <reified F : Fragment> MainActivity.list(): RecyclerView =
        fragment<F>().findViewById<RecyclerView>(R.id.recyclerView).also { assertTrue(Harness.idleUntil { it.childCount > 1 }) }

    /**
     * findViewHolderForAdapterPosition returns null for rows that are not laid out. So the row is
     * scrolled into view first, with up to 2 s of polling.
     */
    private fun row(list: RecyclerView, position: Int): List<String> {
        list.scrollToPosition(position)
        assertTrue(Harness.idleUntil(2000) { list.findViewHolderForAdapterPosition(position) != null })
        return Harness.texts(list.findViewHolderForAdapterPosition(position)!!.itemView)
    }

    /**
     * Calls are logged as "path body". The trailing space in the prefix stops a path from matching
     * a longer path that begins with it.
     */
    private fun calls(path: String) = ApiServer.calls().filter { it.startsWith("$path ") }.map { it.removePrefix("$path ") }

    private fun productCalls() = calls("products/all")

    /**
     * Each event is a list whose element 0 is its name. The other elements are read by index in
     * the tests.
     */
    private fun events(name: String) = ApiServer.events().filter { it[0] == name }
}
