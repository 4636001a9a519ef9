/*
 * Application class that, on each process start, sets up app-wide state and reports a start event
 * through several channels. onCreate renews a period id in Prefs, keeps the stored browser id, and
 * publishes itself as instance. It then configures the load-more view and HTTP manager and sends
 * one JSON payload to the backend, Facebook app events and Firebase. Last, it requests a Firebase
 * instance token, which TokenListener stores once it arrives. The companion's lateinit fields are
 * assigned only in onCreate, so reading them earlier throws UninitializedPropertyAccessException.
 */
package com.garroto.aman.easy

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import app.base.ShellApplication
import app.support.Prefs
import app.ui.loadmore.LoadMoreView
import app.kit.text.util.isEmptyOrNull
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.iid.FirebaseInstanceId
import com.garroto.aman.easy.http.HttpRequestUtils
import com.garroto.aman.easy.http.RxHttpManager
import com.chad.library.adapter.base.module.LoadMoreModuleConfig
import com.facebook.appevents.AppEventsLogger
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import app.toast.ToastUtils
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.InstanceIdResult
import com.google.gson.Gson
import androidx.multidex.MultiDex

class ExceedApp : ShellApplication() {
    override fun initLogging() {

    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Runs before onCreate, so classes in secondary dex files can load on platforms without
        // native multidex support.
        MultiDex.install(base)

    }

    /**
     * Stateless completion callback; on failure it only logs, so a token stored by an earlier run
     * is kept.
     */
    object TokenListener : OnCompleteListener<InstanceIdResult> {
        override fun onComplete(task: Task<InstanceIdResult>) {
            if (!task.isSuccessful) {
                ToastUtils.log("getInstanceId failed ${task.exception}")
                return
            }
            // Get new Instance ID token
            val token = task.result?.token

            // A successful task can still carry a null result or token; then nothing is written.
            if (null != token)
                Prefs.put("firebase_token", token)
        }
    }

    fun fetchFirebaseToken() {
        FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener(TokenListener)
    }

    companion object {
        lateinit var facebookAnalytics: AppEventsLogger
        lateinit var firebaseAnalytics: FirebaseAnalytics
        lateinit var instance: ExceedApp
    }

    /**
     * Reads with an empty default, so an absent key and an empty value look the same to
     * initBrowserId.
     */
    val browserId
        get() = Prefs.get("browser_id", "")

    fun initBrowserId() {
        // Writes a UUID only when none is stored, so the id survives restarts, unlike periodId.
        if (browserId.isEmptyOrNull()) {
            Prefs.put("browser_id", ToastUtils.randomUuid())
        }
    }

    fun savePeriodId() {
        // Overwritten on every onCreate, giving each process start its own id.
        Prefs.put("periodId", ToastUtils.randomUuid())
    }

    @SuppressLint("InvalidAnalyticsName")
    override fun onCreate() {
        super.onCreate()
        savePeriodId()
        initBrowserId()
        // Must be set before RxHttpManager.init and eventTest below, which both receive instance.
        instance = this
        LoadMoreModuleConfig.defLoadMoreView = LoadMoreView()
        RxHttpManager.init(instance)

        val event = "put-in-place"

        // Event name, an empty-array string, the current epoch milliseconds and 0; wrapped in an
        // outer list, json becomes [["put-in-place","[]",<millis>,0]].
        val facebookParams = listOf(
            "put-in-place",
            "[]",
            System.currentTimeMillis(),
            0
        )
        val json = Gson().toJson(listOf(facebookParams))
        HttpRequestUtils.eventTest(instance, json)

        //facebook
        FacebookSdk.sdkInitialize(this)

        AppEventsLogger.activateApp(this)
        FacebookSdk.setAutoInitEnabled(true)
        FacebookSdk.setAutoLogAppEventsEnabled(true)
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)

        val parms = Bundle().apply {
            putString("json", json)
        }
        facebookAnalytics = AppEventsLogger.newLogger(mContext)
        facebookAnalytics.logEvent(event, parms)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // The same bundle, carrying json, is reported to Firebase under an underscore form of the
        // event name.
        firebaseAnalytics.a("put_in_place", parms)
        fetchFirebaseToken()
    }
}
