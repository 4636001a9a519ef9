package app.nav

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.base.BaseActivity

/**
 * Starts one screen. Extras go on the intent with put; launch starts it. A callback passed to
 * launch from a BaseActivity receives the started screen's result code and data.
 */
class IntentLauncher(private val context: Context, target: Class<out Activity>) {
    private val intent = Intent(context, target)

    fun put(key: String, value: String?): IntentLauncher {
        intent.putExtra(key, value)
        return this
    }

    fun put(key: String, value: Int): IntentLauncher {
        intent.putExtra(key, value)
        return this
    }

    fun launch(callback: ((Int, Intent?) -> Unit)?) {
        if (callback != null && context is BaseActivity) {
            context.launchForResult(intent, callback)
            return
        }
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
