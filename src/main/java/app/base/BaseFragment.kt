package app.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.nav.IntentLauncher
import app.ui.helper.LoadingDialog
import pub.devrel.easypermissions.EasyPermissions

/**
 * Fragment base: inflates getLayoutId, then calls initViews and loadData once the view exists;
 * onViewDestroyed runs when the view goes.
 */
abstract class BaseFragment : Fragment() {

    /** This fragment's loading dialog, shown around its requests. */
    val helper: LoadingDialog by lazy { LoadingDialog(requireActivity()) }

    private val viewCache = SparseArray<View>()

    abstract fun getLayoutId(): Int

    open fun initViews() {}
    open fun loadData() {}
    open fun onViewDestroyed() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        loadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
        onViewDestroyed()
    }

    /** The view with this id in the fragment's layout, looked up once per view lifetime. */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findViewCached(id: Int): T {
        var view = viewCache.get(id)
        if (view == null) {
            view = requireView().findViewById<View>(id)
            viewCache.put(id, view)
        }
        return view as T
    }

    /** The host activity as a Context (screens started from it report their results to it). */
    fun getAppContext(): Context = requireActivity()

    fun openActivity(target: Class<out Activity>): IntentLauncher = IntentLauncher(requireActivity(), target)

    // Lets EasyPermissions run the @AfterPermissionGranted method of the subclass.
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }
}
