/*
 * Profile screen without a title bar. initView sets up immersive system bars and wires the back
 * button, the avatar login, the news, favourites, privacy-policy and about entries, and reports a
 * screen event. loadContent switches the header between logged-in and logged-out states using the
 * "has_login" preference. It runs again after a successful login, so the header follows the new
 * state.
 */
package com.garroto.aman.easy.ui

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.base.BaseActivity
import app.support.Prefs
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.obdador.base.BaseWebActivity
import com.garroto.aman.easy.R
import com.garroto.aman.easy.http.HttpRequestUtils

/**
 * 个人中心
 */
class UserInfoActivity : BaseActivity() {

    /**
     * Maps an index to an action: 0 closes the screen, 1 opens news, 2 opens favourites and 3
     * opens about; any other index throws.
     */
    class IndexedClickListener(private val index: Int, private val owner: UserInfoActivity) :
        View.OnClickListener {
        override fun onClick(view: View) {
            when (index) {
                0 -> {
                    owner.finish()
                }
                1 -> {
                    owner.openPage(
                        NewsListActivity::class.java,
                        "Berita"
                    ).launch(null)
                }
                2 -> {
                    owner.openPage(
                        CollectListActivity::class.java,
                        "Favoritku"
                    ).launch(null)
                }
                3 -> {
                    owner.openPage(
                        AboutActivity::class.java,
                        "Tentang Kami"
                    ).launch(null)
                }
                else -> throw NullPointerException()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_user_info
    }

    override fun isTitleBarVisible(): Boolean {
        return false
    }

    override fun initView() {
        // Colours the navigation bar, asks for dark status and navigation icons, sizes statusView
        // to the status bar and makes the layout adjust when the keyboard opens.
        ImmersionBar
            .with(this)
            .navigationBarColor(R.color.barColor)
            .statusBarDarkFont(true, 0.2f)
            .navigationBarDarkIcon(true, 0.2f)
            .statusBarView(findViewById<View>(R.id.statusView))
            .keyboardEnable(true)
            .init()

        findViewById<ImageView>(R.id.backIv).setOnClickListener(IndexedClickListener(0, this))
        findViewById<ImageView>(R.id.avatarIv).setOnClickListener {
            // When already logged in, tapping the avatar does nothing.
            if (Prefs.instance.get2("has_login", false)) return@setOnClickListener
            // The header is refreshed only when login returns RESULT_OK with non-null result data.
            LoginActivity.start(this, "") { resultCode, data ->
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        data.getBooleanExtra("has_login", false)
                        loadContent()
                    }

                }
            }
        }
        findViewById<TextView>(R.id.newsTv).setOnClickListener(IndexedClickListener(1, this))
        findViewById<TextView>(R.id.favTv).setOnClickListener(IndexedClickListener(2, this))
        findViewById<TextView>(R.id.historyTv).setOnClickListener(View.OnClickListener {
            val paramsValues = listOf(
                listOf("534", "2"),
                listOf("535", "560"),
                listOf("536", "privacy-policy")
            )
            // The params are built with List.toString rather than Gson, e.g. [[534, 2], [535, 560],
            // [536, privacy-policy]]; RxHttp's addAll reads that leniently and sends it as JSON.
            val params = paramsValues.toString()

            // The callback's result is opened in a web page titled "Kebijakan Privasi".
            HttpRequestUtils.agreement(
                this, params, { res ->
                    BaseWebActivity.launch(this, "Kebijakan Privasi", res)
                }
            )
        })
        findViewById<TextView>(R.id.contactsTv).setOnClickListener(IndexedClickListener(3, this))

        val url = "place"
        val params = Gson().toJson(listOf("UserInfoActivity"))
        HttpRequestUtils.eventListener(this, url, params)

    }

    override fun loadContent() {
        // The phone number is shown only when logged in; it falls back to an empty string if none
        // is stored.
        if (Prefs.instance.get2("has_login", false)) {
            findViewById<ImageView>(R.id.avatarIv).isSelected = true
            findViewById<TextView>(R.id.hintTv).visibility = View.GONE
            findViewById<TextView>(R.id.hint2Tv).visibility = View.GONE
            findViewById<TextView>(R.id.hint3Tv).visibility = View.VISIBLE
            findViewById<TextView>(R.id.hint3Tv).text = Prefs.instance.get2("phone", "")
        } else {
            // Logged out, the two hint views return and hint3Tv is hidden, so any phone text left
            // in it from earlier stays out of sight.
            findViewById<ImageView>(R.id.avatarIv).isSelected = false
            findViewById<TextView>(R.id.hintTv).visibility = View.VISIBLE
            findViewById<TextView>(R.id.hint2Tv).visibility = View.VISIBLE
            findViewById<TextView>(R.id.hint3Tv).visibility = View.GONE
        }
    }
}
