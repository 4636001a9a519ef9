package app.home

import android.content.Intent

/**
 * The result callback LoginActivity.start hands to its IntentLauncher: the login screen's result
 * code and data are passed on to the caller's callback.
 */
class LoginResultCallback(private val callback: (Int, Intent?) -> Unit) : (Int, Intent?) -> Unit {
    override fun invoke(resultCode: Int, data: Intent?) {
        callback(resultCode, data)
    }
}
