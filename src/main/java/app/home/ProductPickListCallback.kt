package app.home

import app.async.AsyncExecutor
import com.garroto.aman.easy.http.PageList
import com.garroto.aman.easy.http.ProductData
import com.garroto.aman.easy.ui.MainActivity

/**
 * MainActivity's gpData callback. When the returned list has items, the pick dialog is posted with
 * them; a tap on one of its products is handled by RedirectHost.
 */
class ProductPickListCallback(val activity: MainActivity) : (PageList<ProductData>) -> Unit {
    override fun invoke(list: PageList<ProductData>) {
        val products = list.data
        if (!products.isNullOrEmpty()) {
            AsyncExecutor.instance.post(ProductPickDialogShower(activity, RedirectHost(this, list), products))
        }
    }
}
