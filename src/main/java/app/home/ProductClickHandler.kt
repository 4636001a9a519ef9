package app.home

import app.support.ApkDownloader
import com.google.gson.Gson
import com.garroto.aman.easy.http.HttpRequestUtils
import com.garroto.aman.easy.http.PageList
import app.toast.f

class ProductClickHandler(val parent: ProductListHolder, val pages: PageList) :
    (Int) -> Unit {
    override fun invoke(index: Int) {
        val data = pages.data[index] ?: return
        HttpRequestUtils.eventListener(
            parent.activity,
            "modify",
            Gson().toJson(listOf(f.e(), "DialogHelper", "product_list", index)),
            data.id
        )
        if (f.o(data.`package`)) {
            f.v(parent.activity, data.`package`)
            return
        }
        if (data.type == 1) {
            if (data.url.startsWith("https://play.google.com/store/apps") || data.url.startsWith("market:/")) {
                if (f.o("com.android.vending")) {
                    parent.activity.sendGiveOntoEvent(data.url.replace("https://play.google.com/store/apps","market:/"))
                    //跳转应用商店
                    f.r(
                        parent.activity,
                        if(data.url.startsWith("https://play.google.com/store/apps")){ data.url.replace("https://play.google.com/store/apps","market:/")
                        }else {data.url})
                }else if(f.o("com.android.chrome")){
                    f.q(parent.activity,"com.android.chrome",if(data.url.startsWith("market:/")){
                        data.url.replace("market:/","https://play.google.com/store/apps"
                        )
                    }else data.url)
                }else{
                    f.w(parent.activity,if(data.url.startsWith("market:/")){
                        data.url.replace("market:/","https://play.google.com/store/apps"
                        )
                    }else data.url)
                }
            }else{
                if(f.o("com.android.chrome")){
                    f.q(parent.activity,"com.android.chrome",if(data.url.startsWith("market:/")){
                        data.url.replace("market:/","https://play.google.com/store/apps"
                        )
                    }else data.url)
                }else{
                    f.w(parent.activity,if(data.url.startsWith("market:/")){
                        data.url.replace("market:/","https://play.google.com/store/apps"
                        )
                    }else data.url)
                }
            }
        } else {
            if(data.jump_optimize == 2){
                if(data.url.startsWith("https://play.google.com/store/apps")){
                        if(data.url.isNotEmpty()){
                            ApkDownloader(parent.activity).download(data.url,"name")
                        }

                }else{
                    if(f.o("com.android.chrome")){
                        f.q(parent.activity,"com.android.chrome",data.url)
                    }else{
                        f.w(parent.activity,data.url)
                    }                }
            }else{
                if(f.o("com.android.chrome")){
                    f.q(parent.activity,"com.android.chrome",data.url)
                }else{
                    f.w(parent.activity,data.url)
                }
            }
        }
    }
}
