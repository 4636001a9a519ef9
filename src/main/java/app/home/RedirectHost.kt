/*
 * Handles a tap on the product list item at a given position. Taps are debounced against the
 * activity's shared startTime, and each accepted tap reports a "modify" event whose params are a
 * JSON array of a random id, "DialogHelper", "product_list" and the position. If the product's
 * package is installed, that app is launched. Otherwise the url opens in the Play Store, in Chrome
 * or through a generic url opener, or is handed to a background task that receives this instance.
 */
package app.home

import app.async.AsyncExecutor
import app.toast.ToastUtils
import com.google.gson.Gson
import com.garroto.aman.easy.http.HttpRequestUtils
import com.garroto.aman.easy.http.PageList
import com.garroto.aman.easy.http.ProductData
import com.garroto.aman.easy.ui.MainActivity
import java.util.Calendar

class RedirectHost(
    val holder: ProductPickListCallback,
    private val products: PageList<ProductData>,
) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        // A null entry at the position ends the tap with no event and no debounce update.
        val data = products.data[position] ?: return
        val cur = Calendar.getInstance().timeInMillis
        val activity = holder.activity
        // Ignore repeated clicks within one second
        if (cur - activity.startTime < 1000) {
            ToastUtils.log("setOnItemChildClickListener")
            return
        }
        // This is set only after the check passes, so a dropped tap does not extend the window.
        activity.startTime = cur

        val params =
            Gson().toJson(listOf(ToastUtils.randomUuid(), "DialogHelper", "product_list", position))
        // The event is sent before any branch, so it is reported even when an installed app is
        // then launched.
        HttpRequestUtils.eventListener(
            holder.activity,
            "modify",
            params,
            data.id
        )
        if (ToastUtils.isInstallApp(data.`package`)) {
            //跳转应用
            ToastUtils.launchPackage(holder.activity, data.`package`)
            return
        }
        when {
            data.type == 1 && (data.url.startsWith("https://play.google.com/store/apps")
                    || data.url.startsWith("market:/")) -> {
                if (ToastUtils.isInstallApp("com.android.vending")) {
                    holder.activity.reportGiveEvent(
                        data.url.replace(
                            "https://play.google.com/store/apps",
                            "market:/"
                        )
                    )
                    ToastUtils.openStore(
                        holder.activity, if (data.url.startsWith("https://play.google.com/store/apps")) {
                            data.url.replace("https://play.google.com/store/apps", "market:/")
                        } else data.url
                    )
                } else if (ToastUtils.isInstallApp("com.android.chrome")) {
                    ToastUtils.openAppOrUrl(
                        holder.activity, "com.android.chrome",
                        if (data.url.startsWith("market:/")) {
                            data.url.replace("market:/", "https://play.google.com/store/apps")
                        } else data.url
                    )
                } else ToastUtils.openUrl(
                    holder.activity,
                    if (data.url.startsWith("market:/")) data.url.replace(
                        "market:/",
                        "https://play.google.com/store/apps"
                    )
                    else data.url
                )
            }

            // Any item not handled above whose jump_optimize is not 2 opens its url directly,
            // preferring Chrome when it is installed.
            data.jump_optimize != 2 -> {
                if (ToastUtils.isInstallApp("com.android.chrome")) {
                    ToastUtils.openAppOrUrl(holder.activity, "com.android.chrome", data.url)
                } else ToastUtils.openUrl(
                    holder.activity, data.url
                )
            }

            // When jump_optimize is 2, type picks the background task; type 1 reaches the else
            // branch only with a non-store url.
            data.type != 1 -> {
                AsyncExecutor.instance.submit(RedirectTask(data, this))
            }

            else -> {
                AsyncExecutor.instance.submit(RedirectResolveTask(data, this))
            }
        }
    }
}
