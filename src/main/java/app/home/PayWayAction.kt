package app.home

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import app.support.Prefs
import com.garroto.aman.easy.R
import com.garroto.aman.easy.ui.LoginActivity
import com.obdador.base.http.Constant

/**
 * Runs when the pay-way dialog shown after a successful login is dismissed. It completes the login:
 * "has_login" and the entered "phone" are saved, the caller gets RESULT_OK with has_login, and the
 * login screen closes.
 */
class PayWayAction(val activity: LoginActivity) : () -> Unit {
    override fun invoke() {
        val phone = activity.findViewById<EditText>(R.id.phoneEt).text.toString()
        Prefs.put(Constant.HAS_LOGIN, true)
        Prefs.instance.put(Constant.PHONE, phone)
        activity.setResult(Activity.RESULT_OK, Intent().putExtra(Constant.HAS_LOGIN, true))
        activity.finish()
    }
}
