package app.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.nav.IntentLauncher
import app.ui.helper.LoadingDialog

/**
 * Screen base. onCreate runs the steps the screens override in this order: onPrepare, initData,
 * the content view (getLayoutId, under a title bar when isTitleBarVisible), initView, setupViews,
 * loadContent, showVersion, loadAboutContent, loadProducts.
 */
abstract class BaseActivity : FragmentActivity() {

    /** This screen's loading dialog, shown around its requests. */
    val loadingDialog: LoadingDialog by lazy { LoadingDialog(this) }

    /** This screen as a Context (dialogs built on it need an Activity). */
    val appContext: Context
        get() = this

    val activity: BaseActivity
        get() = this

    private val resultCallbacks = SparseArray<(Int, Intent?) -> Unit>()
    private var nextRequestCode = 0x4000

    abstract fun getLayoutId(): Int

    /** false hides the title bar that shows the "title" extra. */
    open fun isTitleBarVisible(): Boolean = true

    open fun onPrepare() {}
    open fun initData() {}
    open fun initView() {}
    open fun setupViews() {}
    open fun loadContent() {}
    open fun showVersion() {}
    open fun loadAboutContent() {}
    open fun loadProducts() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        liveActivities.add(this)
        onPrepare()
        initData()
        if (isTitleBarVisible()) {
            val page = LinearLayout(this)
            page.orientation = LinearLayout.VERTICAL
            val titleBar = TextView(this)
            titleBar.text = "\u2190  " + getExtra("title", "")
            titleBar.textSize = 18f
            titleBar.gravity = Gravity.CENTER_VERTICAL
            val density = resources.displayMetrics.density
            titleBar.setPadding((16 * density).toInt(), 0, (16 * density).toInt(), 0)
            titleBar.setOnClickListener { onBackPressed() }
            page.addView(titleBar, LinearLayout.LayoutParams.MATCH_PARENT, (48 * density).toInt())
            layoutInflater.inflate(getLayoutId(), page, true)
            setContentView(page)
        } else {
            setContentView(getLayoutId())
        }
        initView()
        setupViews()
        loadContent()
        showVersion()
        loadAboutContent()
        loadProducts()
    }

    override fun onDestroy() {
        liveActivities.remove(this)
        super.onDestroy()
    }

    fun getExtra(name: String, defaultValue: String): String = intent.getStringExtra(name) ?: defaultValue

    fun getExtra(name: String, defaultValue: Int): Int = intent.getIntExtra(name, defaultValue)

    /** Starts target with the "title" extra. */
    fun openPage(target: Class<out Activity>, title: String): IntentLauncher =
        IntentLauncher(this, target).put("title", title)

    /** Starts intent for a result that goes to callback (see onActivityResult). */
    internal fun launchForResult(intent: Intent, callback: (Int, Intent?) -> Unit) {
        val requestCode = nextRequestCode++
        resultCallbacks.put(requestCode, callback)
        startActivityForResult(intent, requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val callback = resultCallbacks.get(requestCode) ?: return
        resultCallbacks.remove(requestCode)
        callback(resultCode, data)
    }

    companion object {
        /** Screens created and not yet destroyed, oldest first (AppExit finishes them). */
        internal val liveActivities = ArrayList<BaseActivity>()
    }
}
