/*
 * Hosts the home and me tabs in one frame layout and switches between them by hiding and showing
 * fragments that are created lazily. On setup it sends an event, shows the home tab, and starts
 * two lookups: the install referrer and, when Play services are present, the advertising ID. Each
 * lookup stores its value in Prefs when it is non-empty and then calls
 * HttpRequestUtils.deviceInfo. The lifecycle methods and onActivityResult share the hasShown,
 * hasClicked and isForeground flags, which decide when a return from the Google Play request
 * triggers gpData. A second back press within two seconds exits the app.
 */
package com.garroto.aman.easy.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.base.BaseActivity
import app.home.HomeFragment
import app.home.MeFragment
import app.home.ProductPickListCallback
import app.exit.AppExit
import app.support.Prefs
import app.toast.ToastUtils
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.gson.Gson
import com.obdador.base.http.Constant
import com.garroto.aman.easy.R
import com.garroto.aman.easy.http.HttpRequestUtils
import java.util.concurrent.Executors

class MainActivity : BaseActivity() {

    override fun isTitleBarVisible(): Boolean {
        return false
    }

    /**
     * Each fragment is created on first selection and reused afterwards, so its state survives tab
     * switches.
     */
    private var homeFragment: HomeFragment? = null
    private var meFragment: MeFragment? = null
    override fun getLayoutId(): Int = R.layout.activity_main
    /**
     * Builds a new client on every call and overwrites referrerClient. The disconnect callback
     * calls this method again to reconnect.
     */
    fun connectInstallReferrer() {
        referrerClient = InstallReferrerClient.newBuilder(appContext).build()
        try {
            referrerClient?.startConnection(object : InstallReferrerStateListener {
                override fun onInstallReferrerSetupFinished(responseCode: Int) {
                    when (responseCode) {
                        // Codes 0, 1 and 2 are handled as OK, SERVICE_UNAVAILABLE and
                        // FEATURE_NOT_SUPPORTED, as the logs name them. Any other code is ignored.
                        0 -> {
                            ToastUtils.log("InstallReferrerResponse OK")
                            try {
                                // Reading the referrer can throw, so it sits in its own try. A
                                // failure skips both the preference write and deviceInfo.
                                val response = referrerClient?.installReferrer!!
                                val referrerUrl = response.installReferrer
                                ToastUtils.log("InstallReferrerResponse OK referrerUrl:$referrerUrl")
                                ToastUtils.log(
                                    "InstallReferrerResponse OK referrerClickTime:" + response.referrerClickTimestampSeconds
                                )
                                ToastUtils.log(
                                    "InstallReferrerResponse OK appInstallTime" + response.installBeginTimestampSeconds
                                )
                                ToastUtils.log(
                                    "InstallReferrerResponse OK instantExperienceLaunched:" + response.googlePlayInstantParam
                                )
                                if (referrerUrl.isNotEmpty()) {
                                    Prefs.instance.put("guiyin", referrerUrl)
                                }
                                // deviceInfo is also called from the advertising-ID path, each
                                // time after that path has stored its own value.
                                HttpRequestUtils.deviceInfo(this@MainActivity, appContext!!)
                            }catch (e:Exception){
                                e.printStackTrace()
                            }
                        }

                        1 -> ToastUtils.log("InstallReferrerResponse SERVICE_UNAVAILABLE")
                        2 -> ToastUtils.log("InstallReferrerResponse FEATURE_NOT_SUPPORTED")
                    }
                }

                override fun onInstallReferrerServiceDisconnected() {
                    ToastUtils.log("onInstallReferrerServiceDisconnected")
                    connectInstallReferrer()
                }
            })
        }catch (e:Exception) { }
    }

    /**
     * true selects the home tab and false selects the me tab. Both fragments are hidden first, so
     * only the chosen one is visible after the commit.
     */
    fun showTab(b:Boolean) {
        findViewById<View>(R.id.homeContainer).isSelected = b
        findViewById<TextView>(R.id.homeTv).isSelected = b
        findViewById<View>(R.id.meContainer).isSelected = !b
        findViewById<TextView>(R.id.meTv).isSelected = !b
        val transaction = supportFragmentManager.beginTransaction()
        homeFragment?.apply { transaction.hide(this) }
        meFragment?.apply { transaction.hide(this) }
        if (b) {
            if (homeFragment != null) {
                transaction.show(homeFragment!!)
            }else {
                homeFragment = HomeFragment()
                transaction.add(R.id.frameLayout,homeFragment!!)
            }
        } else {
            if (meFragment != null) {
                transaction.show(meFragment!!)
            } else {
                meFragment = MeFragment()
                transaction.add(R.id.frameLayout,meFragment!!)
            }
        }
        transaction.commit()
    }
    private var lastBackPressTime: Long = 0
    /**
     * Window in milliseconds. Presses at 10000 and 11500 are 1500 apart, so the second one exits.
     * Because lastBackPressTime starts at 0, the first press always shows the toast.
     */
    private val backPressInterval = 2000

    override fun onBackPressed() {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastBackPressTime > backPressInterval) {
            ToastUtils.show("Tekan lagi untuk keluar dari aplikasi")
            lastBackPressTime = System.currentTimeMillis()
        } else {
            AppExit.exit()
        }
    }
    private var referrerClient: InstallReferrerClient? = null
    /**
     * endConnection is wrapped in a try so that a client in a bad state cannot stop the activity
     * from finishing its destroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            referrerClient?.endConnection()
        }catch (e:Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Trace: onActivityResult for REQUEST_GOOGLE_PLAY sets hasClicked to true and hasShown to
     * false. The following onResume skips gpData and flips hasShown to true. The next onResume
     * then calls gpData and resets the flags, after which the toggle leaves hasShown true.
     * onResume always clears isForeground, so onPause sets hasShown only when no onResume ran
     * after onStart.
     */
    private var isForeground = false
    private var hasShown = false
    private var hasClicked = false
    var startTime: Long = 0
    override fun onResume() {
        super.onResume()
        ToastUtils.log(
            "onActivityResult onResume hasShow:" + hasShown + " hasClick:" + hasClicked
        )
        if (hasShown && hasClicked) {
            HttpRequestUtils.gpData(
                this, listOf(listOf("654", "new"),listOf("659", 1)).toString(), ProductPickListCallback(this))
            hasClicked = false
            hasShown = false
        }
        hasShown = !hasShown
        isForeground = false
    }
    override fun onPause() {
        super.onPause()
        if (isForeground) {
            hasShown = true
        }
        isForeground = false
        ToastUtils.log("onActivityResult onPause hasShow:" + hasShown + " hasClick:" + hasClicked)
    }

    override fun onStart() {
        super.onStart()
        isForeground = true
        ToastUtils.log("onActivityResult onStart hasShow:" + hasShown + " hasClick:" + hasClicked)
    }

    @SuppressLint("InvalidAnalyticsName")
    override fun initView() {
        // Gson turns this into one JSON row ["put-in-place","[]",<current millis>,0], wrapped in
        // an outer array.
        HttpRequestUtils.event(this, Gson().toJson(listOf(arrayOf<Any>("put-in-place", "[]", System.currentTimeMillis(), 0).asList())))
        showTab(true)
        findViewById<View>(R.id.homeContainer).setOnClickListener(MainTabListener(0, this))
        findViewById<View>(R.id.meContainer).setOnClickListener(MainTabListener(1, this))
        connectInstallReferrer()
        try {
            // The advertising-ID lookup runs only when Play services report SUCCESS. Otherwise
            // only the referrer path reaches deviceInfo.
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(appContext) == ConnectionResult.SUCCESS) {
                val executor = Executors.newSingleThreadExecutor()
                executor.execute {
                    // call getAdvertisingIdInfo(context) in a background thread
                    try {
                        val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(appContext!!)
                        val adId = adInfo.id
                        ToastUtils.log("adId:$adId")
                        // An empty or null ID leaves any earlier "ad_id" preference unchanged.
                        if (!adId.isNullOrEmpty()) {
                            Prefs.instance.put("ad_id", adId)
                        }
                        HttpRequestUtils.deviceInfo(this@MainActivity, appContext!!)
                    }catch (e:Exception) {
                        e.printStackTrace()
                    }
                }
                executor.shutdown() // the queued lookup still runs, then its thread ends
            } else {
                ToastUtils.log("gsm not avaliable")
            }
        }catch (e:Exception) {
            e.printStackTrace()
        }
    }
    companion object {
        /**
         * h set to true shows the home tab and false shows the me tab. This is the entry point
         * used by MainTabListener.
         */
        fun switchTab(activity: MainActivity,h:Boolean) {
            activity.showTab(h)
        }
    }

    /**
     * Sends a "give-onto" event whose body is the JSON array [random uuid, giveTo].
     */
    public fun reportGiveEvent(giveTo:String) {
        val uuid = ToastUtils.randomUuid()
        val url = "give-onto"
        HttpRequestUtils.eventListener(this, url, Gson().toJson(listOf(uuid, giveTo)))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        ToastUtils.log("onActivityResult requestCode:$requestCode resultCode:$resultCode ")
        // Only this request code touches the flags. Other results are just logged.
        if (requestCode == Constant.REQUEST_GOOGLE_PLAY) {
            hasClicked = true
            hasShown = false
            ToastUtils.log("onActivityResult REQUEST_GOOGLE_PLAY hasShow:" + hasShown + " hasClick:" + hasClicked)
        }
    }

    override fun onPrepare() {

    }
}
