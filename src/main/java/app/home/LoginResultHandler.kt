/*
 * Login result callback: on RESULT_OK with a non-null Intent it reads the has_login boolean extra,
 * defaulting to false.
 */
package app.home

import android.app.Activity
import android.content.Intent

internal object LoginResultHandler : (Int, Intent?) -> Unit {
    override fun invoke(result: Int, data: Intent?) {
        if (result == Activity.RESULT_OK && data != null) {
            val hasLogin = data.getBooleanExtra("has_login", false)
        }
    }
}
