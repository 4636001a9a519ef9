package com.garroto.aman.easy

import android.app.Activity
import android.content.Intent
import android.os.Looper
import java.time.Duration
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import com.garroto.aman.easy.ui.AboutActivity
import com.garroto.aman.easy.ui.NewsDetailActivity
import com.garroto.aman.easy.ui.NewsListActivity
import com.obdador.base.BaseWebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** News list and detail, about, and the web page, run as a user would. */
class ContentJobsTest : AppTest() {
    /**
     * Resets the static toast queue around each test, so the toast check in the web-page test sees
     * only its own message.
     */
    @Before @After fun freshToasts() = Harness.freshToasts()

    /**
     * Int extras are put as Int and every other value is cast to String, so an extra of any other
     * type throws ClassCastException.
     */
    private fun <T : Activity> open(type: Class<T>, vararg extras: Pair<String, Any>): T {
        val intent = Intent(RuntimeEnvironment.getApplication(), type)
        extras.forEach { (k, v) -> if (v is Int) intent.putExtra(k, v) else intent.putExtra(k, v as String) }
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun texts(activity: Activity, id: Int) = Harness.texts(activity.findViewById(id))

    @Test fun newsListPagesAndOpensItsItems() {
        val list = open(NewsListActivity::class.java, "title" to "Berita")
        val recycler = list.findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = recycler.adapter as NewsListActivity.NewsAdapter
        // The first page holds 10 items; the check also waits for layout to create rows.
        assertTrue(Harness.idleUntil { adapter.data.size == 10 && recycler.childCount > 0 })
        fun first() = recycler.findViewHolderForAdapterPosition(0)?.itemView
        assertEquals(listOf("Memilih tenor pinjaman yang pas", "Budi Santoso", "09:17 13/05/2024"), Harness.texts(first()!!))
        // The picture loads asynchronously, so the test polls until a drawable is set.
        assertTrue(Harness.idleUntil { first()?.findViewById<ImageView>(R.id.picIv)?.drawable != null })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // BRVAH's full-page check runs after 50 ms
        // Reaching the last row triggers load-more, which brings the total to 12.
        recycler.scrollToPosition(adapter.itemCount - 1)
        assertTrue(Harness.idleUntil { adapter.data.size == 12 })
        // Opening the list sent a page event to the server naming the screen.
        assertTrue(ApiServer.events().any { it[0] == "place" && it[1] == "[\"NewListActivity\"]" })

        recycler.scrollToPosition(0)
        // Scrolls back and lets layout settle so that row 0 has a view holder to click.
        Harness.idleUntil(200) { false }
        first()!!.performClick()
        val detailIntent = shadowOf(list).nextStartedActivity
        // The first row's article id, 12, is passed in the "id" extra.
        assertEquals(12, detailIntent.getIntExtra("id", 0))
        val detail = Robolectric.buildActivity(NewsDetailActivity::class.java, detailIntent).setup().get()
        assertTrue(Harness.idleUntil { texts(detail, R.id.titleTv).isNotEmpty() })
        assertEquals(listOf("Memilih tenor pinjaman yang pas"), texts(detail, R.id.titleTv))
        assertEquals(View.GONE, detail.findViewById<View>(R.id.hint2Tv).visibility)
        assertEquals(listOf("Budi Santoso"), texts(detail, R.id.hint3Tv))
        assertEquals(listOf("09:17 13/05/2024"), texts(detail, R.id.timeTv))
        val web = shadowOf(detail.findViewById<WebView>(R.id.webView))
        // The detail page loads its HTML as data, starting with a heading made from the title.
        assertTrue(web.lastLoadDataWithBaseURL.data.startsWith("<h3>Memilih tenor pinjaman yang pas</h3>"))
        assertTrue(Harness.idleUntil { detail.findViewById<ImageView>(R.id.picIv).drawable != null })

        // Article 6 carries a link instead of HTML.
        val linked = open(NewsDetailActivity::class.java, "id" to 6)
        assertTrue(Harness.idleUntil { texts(linked, R.id.titleTv).isNotEmpty() })
        assertEquals(listOf("Info Kredit"), texts(linked, R.id.hint2Tv))
        assertEquals("https://berita.example/artikel/6", shadowOf(linked.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test fun aboutShowsTheVersionAndItsContent() {
        val about = open(AboutActivity::class.java, "title" to "Tentang Kami")
        // The version label is filled from the app's version name without waiting for the network.
        assertEquals(listOf("ver1.0.0"), texts(about, R.id.versionTv))
        val web = shadowOf(about.findViewById<WebView>(R.id.webView))
        assertTrue(Harness.idleUntil { web.lastLoadDataWithBaseURL != null })
        assertTrue(web.lastLoadDataWithBaseURL.data.contains("<h3>Tentang Kami</h3>"))
        assertFalse(about.loadingDialog.dialog.isShowing)
    }

    @Test fun webPageLoadsALinkRendersHtmlAndRefusesNothing() {
        // Only used as the activity that launches the web pages.
        val host = open(AboutActivity::class.java)
        // Launches through the host, then builds the web activity from the intent the host
        // recorded.
        fun launched(url: String): BaseWebActivity {
            BaseWebActivity.launch(host, "Web", url)
            return Robolectric.buildActivity(BaseWebActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        }
        val linked = launched("https://www.example.com/page")
        val web = shadowOf(linked.findViewById<WebView>(R.id.progressWebView))
        assertEquals("https://www.example.com/page", web.lastLoadedUrl)
        // Back steps back through the web history while there is any, and finishes the screen once
        // there is none.
        web.setCanGoBack(true)
        linked.onBackPressed()
        assertEquals(1, web.goBackInvocations)
        assertFalse(linked.isFinishing)
        web.setCanGoBack(false)
        linked.onBackPressed()
        assertTrue(linked.isFinishing)

        // A string that is HTML rather than a link is loaded as data.
        val html = launched("<p>Halo</p>")
        assertEquals("<p>Halo</p>", shadowOf(html.findViewById<WebView>(R.id.progressWebView)).lastLoadDataWithBaseURL.data)

        // An empty address opens nothing and shows a toast instead.
        launched("")
        assertTrue(Harness.toastShows("Hubungan tidak dapat kosong"))
    }
}
