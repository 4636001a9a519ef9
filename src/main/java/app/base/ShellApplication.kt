package app.base

import android.app.Application
import android.content.Context
import app.logging.LogManager
import app.logging.LogcatLogger
import app.toast.ToastUtils

/**
 * The application base: holds the application context for code that has no screen at hand, and
 * the name of the app's SharedPreferences file.
 */
open class ShellApplication : Application() {

    protected lateinit var mContext: Context

    /** Sets up logging; by default log lines go to logcat. */
    open fun initLogging() {
        LogManager.plant(LogcatLogger())
    }

    override fun onCreate() {
        super.onCreate()
        mContext = this
        appContext = this
        appBaseName = packageName
        ToastUtils.init(this)
        initLogging()
    }

    companion object companion {
        lateinit var appContext: Context

        /** The SharedPreferences name (also the image cache folder name). */
        lateinit var appBaseName: String

        @JvmStatic
        fun instance(): Context = appContext

        @JvmStatic
        fun getContext(): Context = appContext
    }
}
