package app.home

import app.async.task.core.Task
import com.garroto.aman.easy.http.ProductData
import app.toast.f
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL

class RedirectResolveTask( val product: ProductData,val holder: RedirectHost) : Task {
    // Reads the redirect target of the product link without following it
    override fun doInBackground(): Any {
        var url = ""
        var location = ""
        try {
            url = product.url
            val conn = URL(url).openConnection() as HttpURLConnection
            conn.instanceFollowRedirects = false
            location = if(conn.responseCode == HttpURLConnection.HTTP_MOVED_TEMP){
                conn.getHeaderField("Location")
            }else{
                ""
            }
            conn.disconnect()
            f.s("data.url："+product.url+" 真实URL:"+location)
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return location
    }

    override fun onFail(e: Exception) {
        if(f.o("com.android.chrome")){
            f.q(holder.holder.activity,"com.android.chrome",if(product.url.startsWith("market:/")){
                product.url.replace("market:/","https://play.google.com/store/apps"
                )
            }else product.url)
        }else{
            f.w(holder.holder.activity,if(product.url.startsWith("market:/")){
                product.url.replace("market:/","https://play.google.com/store/apps"
                )
            }else product.url)
        }
    }

    override fun onSuccess(result: Any) {
        val req = result as String
        if(req.isEmpty()){
            if(f.o("com.android.chrome")){
                f.q(holder.holder.activity,"com.android.chrome",if(!product.url.startsWith("market:/")){product.url}else{
                    product.url.replace("market:/","https://play.google.com/store/apps"
                    )
                })
            }else{
                f.w(holder.holder.activity,if(product.url.startsWith("market:/")){
                    product.url.replace("market:/","https://play.google.com/store/apps"
                    )
                }else product.url)
            }
        }else{
            if(f.o("com.android.vending")){
                holder.holder.activity.reportGiveEvent(product.url.replace("https://play.google.com/store/apps","market:/"))
                f.r(holder.holder.activity,if(req.startsWith("https://play.google.com/store/apps")){ product.url.replace("https://play.google.com/store/apps","market:/")
                }else {product.url})
            }else if(f.o("com.android.chrome")){
                f.q(holder.holder.activity,"com.android.chrome",if(!product.url.startsWith("market:/")){product.url}else{
                    product.url.replace("market:/","https://play.google.com/store/apps"
                    )
                })
            }else{
                f.w(holder.holder.activity,if(product.url.startsWith("market:/")){
                    product.url.replace("market:/","https://play.google.com/store/apps"
                    )
                }else product.url)
            }
        }
    }
}
