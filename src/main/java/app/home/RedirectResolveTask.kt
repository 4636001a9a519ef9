/*
 * Background task that finds where a product link redirects and then opens it. doInBackground
 * requests product.url with redirects turned off. It returns the Location header only for a 302
 * response, and an empty string otherwise. onSuccess sends a non-empty target to the Play Store
 * app when it is installed, reporting it in market:/ form first. An empty target, a missing store
 * app or onFail falls back to product.url in Chrome or openUrl, with market:/ rewritten to the web
 * form.
 */
package app.home

import app.async.task.Task
import com.garroto.aman.easy.http.ProductData
import app.toast.ToastUtils
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL

class RedirectResolveTask( val product: ProductData,val holder: RedirectHost) : Task<Any>() {
    // Reads the redirect target of the product link without following it
    override fun doInBackground(): Any {
        var url = ""
        var location = ""
        try {
            url = product.url
            val conn = URL(url).openConnection() as HttpURLConnection
            // With redirect following off, the 302 itself is returned, so its Location header can
            // be read instead of the final page's content.
            conn.instanceFollowRedirects = false
            // Only 302 is checked; 301, 303, 307 and 200 responses all give an empty result.
            location = if(conn.responseCode == HttpURLConnection.HTTP_MOVED_TEMP){
                conn.getHeaderField("Location")
            }else{
                ""
            }
            conn.disconnect()
            ToastUtils.log("data.url："+product.url+" 真实URL:"+location)
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Malformed URLs and I/O errors are printed and swallowed, so they return the empty
        // string, which onSuccess treats as no redirect.
        return location
    }

    override fun onFail(e: Exception) {
        if(ToastUtils.isInstallApp("com.android.chrome")){
            ToastUtils.openAppOrUrl(holder.holder.activity,"com.android.chrome",if(product.url.startsWith("market:/")){
                product.url.replace("market:/","https://play.google.com/store/apps"
                )
            }else product.url)
        }else{
            ToastUtils.openUrl(holder.holder.activity,if(product.url.startsWith("market:/")){
                product.url.replace("market:/","https://play.google.com/store/apps"
                )
            }else product.url)
        }
    }

    override fun onSuccess(result: Any) {
        val req = result as String
        if(req.isEmpty()){
            if(ToastUtils.isInstallApp("com.android.chrome")){
                ToastUtils.openAppOrUrl(holder.holder.activity,"com.android.chrome",if(!product.url.startsWith("market:/")){product.url}else{
                    product.url.replace("market:/","https://play.google.com/store/apps"
                    )
                })
            }else{
                ToastUtils.openUrl(holder.holder.activity,if(product.url.startsWith("market:/")){
                    product.url.replace("market:/","https://play.google.com/store/apps"
                    )
                }else product.url)
            }
        }else{
            if(ToastUtils.isInstallApp("com.android.vending")){
                holder.holder.activity.reportGiveEvent(req.replace("https://play.google.com/store/apps","market:/"))
                ToastUtils.openStore(holder.holder.activity,if(req.startsWith("https://play.google.com/store/apps")){ req.replace("https://play.google.com/store/apps","market:/")
                }else {req})
            }else if(ToastUtils.isInstallApp("com.android.chrome")){
                // Without the store app, the resolved target is dropped and the original
                // product.url is opened instead.
                ToastUtils.openAppOrUrl(holder.holder.activity,"com.android.chrome",if(!product.url.startsWith("market:/")){product.url}else{
                    product.url.replace("market:/","https://play.google.com/store/apps"
                    )
                })
            }else{
                ToastUtils.openUrl(holder.holder.activity,if(product.url.startsWith("market:/")){
                    product.url.replace("market:/","https://play.google.com/store/apps"
                    )
                }else product.url)
            }
        }
    }
}
