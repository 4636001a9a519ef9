/*
 * Runs the login screen: two text watchers keep the login button enabled only while the phone
 * field holds 9 to 12 characters and the code field exactly 4. The code button checks the phone
 * number, fills the code field and starts a two-minute countdown on a shared executor. Login goes
 * through HttpRequestUtils.login, which then opens the payment-way dialog or a message dialog. The
 * countdown Future is kept in a field so onDestroy can cancel it. Callers open this screen through
 * the companion start method, which passes a title extra and a result callback.
 */
package com.garroto.aman.easy.ui

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.async.AsyncExecutor
import app.async.RepeatTask
import app.async.task.TaskCallback
import app.base.BaseActivity
import app.home.DialogCloseBinder
import app.home.DialogDismissHandler
import app.home.DialogMessageBinder
import app.home.EmptyAction
import app.home.LoginResultCallback
import app.home.PayWayAction
import app.nav.IntentLauncher
import app.toast.ToastUtils
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.obdador.base.BaseWebActivity
import com.garroto.aman.easy.R
import com.garroto.aman.easy.http.HttpRequestUtils
import java.util.concurrent.Future
import ui.dialog.DialogHelper

class LoginActivity : BaseActivity() {
    /**
     * Holds the four-digit value that the code button most recently wrote into the code field.
     */
    var verificationCode = ""
    /**
     * Set each time the code button starts a countdown. It is cancelled in onDestroy so that ticks
     * stop writing to the views of a finished activity.
     */
    private var countdownTask : Future<*>? = null
    override fun getLayoutId(): Int = R.layout.activity_login
    override fun isTitleBarVisible() = false
    override fun onPrepare() {
        // Reports a "place" event whose body is the JSON array ["LoginActivity"].
        val url = "place"
        val jsonStr = Gson().toJson(listOf("LoginActivity"))
        HttpRequestUtils.eventListener(this, url, jsonStr)
    }
    override fun initView() {
        ImmersionBar.with(this).barColor(R.color.barColor).statusBarDarkFont(true, 0.2f).navigationBarDarkIcon(true, 0.2f).keyboardEnable(true).init()
        // The code field is made focusable in code, so the user can still type into it as well as
        // have it filled by the code button.
        findViewById<EditText>(R.id.codeEt).isFocusable = true
        findViewById<EditText>(R.id.codeEt).isFocusableInTouchMode = true
        // The phone and code watchers apply the same rule, so whichever field changes last decides
        // the button state. For example, an 8-character phone number keeps the button disabled
        // even with a 4-digit code.
        findViewById<EditText>(R.id.phoneEt).addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                if (p0.toString().isEmpty()) {
                    findViewById<Button>(R.id.loginTv).isEnabled = false
                } else {
                    findViewById<Button>(R.id.loginTv).isEnabled = p0.toString().length in 9..12 && findViewById<EditText>(R.id.codeEt).text.toString().length == 4
                }
            }
        })
        // Mirrors the phone watcher from the code side, so filling the code after the phone number
        // still enables the button.
        findViewById<EditText>(R.id.codeEt).addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                if (p0.toString().isEmpty()) {
                    findViewById<Button>(R.id.loginTv).isEnabled = false
                } else {
                    findViewById<Button>(R.id.loginTv).isEnabled = p0.toString().length == 4 && findViewById<EditText>(R.id.phoneEt).text.toString().length in 9..12
                }
            }
        })
        // The agreement view's selected state is the only consent flag, and the login click reads
        // it.
        findViewById<TextView>(R.id.agreementTv).setOnClickListener {
            findViewById<TextView>(R.id.agreementTv).isSelected = !findViewById<TextView>(R.id.agreementTv).isSelected
        }
        findViewById<Button>(R.id.loginTv).setOnClickListener {
            // Length is already enforced by the watchers, so this click only checks the leading
            // "8" before checking consent.
            if (findViewById<EditText>(R.id.phoneEt).text.toString().startsWith("8")) {
                if (!findViewById<TextView>(R.id.agreementTv).isSelected) {
                    val que_msg = "Silakan menyetujui Kebijakan Privasi"
                    DialogHelper.Builder(
                        appContext,
                        R.layout.dialog_login_fail
                    ).setCancelable(false)
                        .setCancelOutside(true).onDismiss(DialogDismissHandler(EmptyAction.INSTANCE)).onInit(DialogMessageBinder(que_msg)).show()
                } else {
                    // The payload is a Kotlin list string, not JSON. For phone 81234567890 it
                    // becomes "[[524, 81234567890]]". The first lambda shows the payment-way
                    // dialog, whose dismissal runs PayWayAction. The trailing lambda shows the
                    // message asking for a correct code.
                    HttpRequestUtils.login(this@LoginActivity, listOf(arrayOf("524", findViewById<EditText>(R.id.phoneEt).text.toString()).asList()).toString(),  {
                        DialogHelper.Builder(this@LoginActivity, R.layout.dialog_pay_way).setCancelable(true)
                            .setCancelOutside(false).onDismiss(DialogDismissHandler(PayWayAction(this@LoginActivity))).onInit(DialogCloseBinder.INSTANCE).show()
                    }) {
                        val que_msg = "Mohon Input Kode Verifikasi Anda dengan benar"
                        DialogHelper.Builder(
                            appContext,
                            R.layout.dialog_login_fail
                        ).setCancelable(false)
                            .setCancelOutside(true).onDismiss(DialogDismissHandler(EmptyAction.INSTANCE)).onInit(DialogMessageBinder(que_msg)).show()
                    }
                }
            } else {
                // Reached for any number not starting with "8", whatever its length.
                ToastUtils.show("Nomor ponsel salah")
            }
        }
        findViewById<TextView>(R.id.codeTv).setOnClickListener {
            val phone = findViewById<EditText>(R.id.phoneEt).text.toString()
            if (phone.isEmpty()) {
                ToastUtils.show(
                    "Masukkan nomor ponsel anda"
                )
                return@setOnClickListener
            }
            // Uses the same prefix as the login click and the same 9..12 range as the watchers, so
            // a number accepted here can also enable login.
            if (!phone.startsWith("8") || phone.length !in 9..12) {
                ToastUtils.show(
                    "Nomor ponsel salah"
                )
                return@setOnClickListener
            }
            // four-digit code, matching the length the login button expects
            verificationCode = (Math.random() * 9000 + 1000).toInt().toString()
            // Writing the field fires the code watcher, which enables login at once if the phone
            // number is already valid.
            findViewById<EditText>(R.id.codeEt).setText(verificationCode)
            // Clicks are blocked until onFinish re-enables the view, so a second countdown cannot
            // start while one is running.
            findViewById<TextView>(R.id.codeTv).isClickable = false
            findViewById<TextView>(R.id.codeTv).isEnabled = false
            // The span is 120000 ms with a 1000 ms step.
            countdownTask = AsyncExecutor.instance.executor.submit(RepeatTask(true, 2 * 60 * 1000L, 1000L, object :TaskCallback{
                override fun onFinish(s: Any?) {
                    findViewById<TextView>(R.id.codeTv).isEnabled = true
                    findViewById<TextView>(R.id.codeTv).isClickable = true
                    findViewById<TextView>(R.id.codeTv).text = "Kirim Ulang"
                }
                override fun onTick(s: Any?) {
                    // The tick value is treated as milliseconds left and shown in whole seconds,
                    // so 119500 displays as "119s".
                    val leftTime = (s as Number).toLong()
                    findViewById<TextView>(R.id.codeTv).text = "${leftTime / 1000}s"
                }
            }))
        }
        findViewById<View>(R.id.agreementContainer).setOnClickListener {
            // The payload is the list string "[[534, 2], [535, 560], [536, privacy-policy]]". The
            // callback opens the returned value in a web screen titled "Kebijakan Privasi".
            HttpRequestUtils.agreement(this@LoginActivity, listOf(listOf("534", "2"),listOf("535", "560"),listOf("536", "privacy-policy")).toString(), {
                BaseWebActivity.launch(this, "Kebijakan Privasi", it)
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing true interrupts the countdown thread if it is still running.
        countdownTask?.cancel(true)
    }
    companion object {
        /**
         * The title goes in as an extra, and the callback is wrapped in LoginResultCallback to
         * receive the result code and Intent.
         */
        fun start(context: Context, title:String, callback : (Int,Intent?)->Unit) {
            val launcher = IntentLauncher(context, LoginActivity::class.java)
            launcher.put("title",title)
            launcher.launch(LoginResultCallback(callback))
        }
    }
}
