/*
 * Handles a tap on the product at the given index. It first reports a "modify" event carrying the
 * index and the product id, then opens the product. An installed package is simply launched.
 * Otherwise, type 1 store links go to the Play Store app when it is present, and other routes open
 * the URL in Chrome if installed or through openUrl. Non-type-1 products with jump_optimize 2 and
 * a Play web link are sent to ApkDownloader instead.
 */
package app.home

import app.support.ApkDownloader
import com.google.gson.Gson
import com.garroto.aman.easy.http.HttpRequestUtils
import com.garroto.aman.easy.http.PageList
import app.toast.ToastUtils
import com.garroto.aman.easy.http.ProductData
import com.garroto.aman.easy.ui.CollectListActivity

class ProductClickHandler(val parent: CollectListActivity, val pages: PageList<ProductData>) :
    (Int) -> Unit {
    override fun invoke(index: Int) {
        // A null entry at the index ends the tap with nothing reported or opened.
        val data = pages.data[index] ?: return
        HttpRequestUtils.eventListener(
            parent.activity,
            "modify",
            Gson().toJson(listOf(ToastUtils.randomUuid(), "DialogHelper", "product_list", index)),
            data.id
        )
        // An already installed app is launched and the handler returns, so no store, browser or
        // download is started for it.
        if (ToastUtils.isInstallApp(data.`package`)) {
            ToastUtils.launchPackage(parent.activity, data.`package`)
            return
        }
        if (data.type == 1) {
            // Both the Play web prefix and market:/ count as store links; any other URL goes to
            // the browser branch below.
            if (data.url.startsWith("https://play.google.com/store/apps") || data.url.startsWith("market:/")) {
                if (ToastUtils.isInstallApp("com.android.vending")) {
                    parent.sendGiveOntoEvent(data.url.replace("https://play.google.com/store/apps","market:/"))
                    //跳转应用商店
                    ToastUtils.openStore(
                        parent.activity,
                        if(data.url.startsWith("https://play.google.com/store/apps")){ data.url.replace("https://play.google.com/store/apps","market:/")
                        }else {data.url})
                }else if(ToastUtils.isInstallApp("com.android.chrome")){
                    ToastUtils.openAppOrUrl(parent.activity,"com.android.chrome",if(data.url.startsWith("market:/")){
                        data.url.replace("market:/","https://play.google.com/store/apps"
                        )
                    }else data.url)
                }else{
                    ToastUtils.openUrl(parent.activity,if(data.url.startsWith("market:/")){
                        data.url.replace("market:/","https://play.google.com/store/apps"
                        )
                    }else data.url)
                }
            }else{
                // Non-store type 1 links open in Chrome when it is installed, otherwise through
                // openUrl.
                if(ToastUtils.isInstallApp("com.android.chrome")){
                    ToastUtils.openAppOrUrl(parent.activity,"com.android.chrome",if(data.url.startsWith("market:/")){
                        data.url.replace("market:/","https://play.google.com/store/apps"
                        )
                    }else data.url)
                }else{
                    ToastUtils.openUrl(parent.activity,if(data.url.startsWith("market:/")){
                        data.url.replace("market:/","https://play.google.com/store/apps"
                        )
                    }else data.url)
                }
            }
        } else {
            // With jump_optimize 2, a Play web link is downloaded by ApkDownloader under the fixed
            // name "name". Every other case sends the raw URL, with no market:/ conversion, to
            // Chrome or openUrl.
            if(data.jump_optimize == 2){
                if(data.url.startsWith("https://play.google.com/store/apps")){
                        if(data.url.isNotEmpty()){
                            ApkDownloader(parent.activity).download(data.url,"name")
                        }

                }else{
                    if(ToastUtils.isInstallApp("com.android.chrome")){
                        ToastUtils.openAppOrUrl(parent.activity,"com.android.chrome",data.url)
                    }else{
                        ToastUtils.openUrl(parent.activity,data.url)
                    }                }
            }else{
                if(ToastUtils.isInstallApp("com.android.chrome")){
                    ToastUtils.openAppOrUrl(parent.activity,"com.android.chrome",data.url)
                }else{
                    ToastUtils.openUrl(parent.activity,data.url)
                }
            }
        }
    }
}
