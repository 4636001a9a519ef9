package com.garroto.aman.easy.http

import android.content.Context
import android.os.Build
import app.support.Prefs
import app.toast.ToastUtils
import com.google.gson.Gson
import com.obdador.base.http.Constant
import rxhttp.wrapper.param.RxHttp
import java.util.Locale
import java.util.TimeZone

object ObjectUtils {

    /**
     * The program's implementation of the API interface T (only Apicontacts has one).
     */
    inline fun <reified T : Any> created(): T = created(T::class.java)

    fun <T> created(api: Class<T>): T = api.cast(Requests)

    /**
     * The device report sent to "device": a JSON array of [name, value] pairs with what the app
     * keeps (advertising id, install referrer, push token) and what Android reports of the device
     * and the app.
     */
    fun string(context: Context): String {
        val metrics = context.resources.displayMetrics
        val versionCode = try {
            @Suppress("DEPRECATION")
            context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        } catch (e: Exception) {
            0
        }
        val report = listOf(
            listOf(Constant.AD_ID, Prefs.instance.get2(Constant.AD_ID, "")),
            listOf(Constant.GUIYIN, Prefs.instance.get2(Constant.GUIYIN, "")),
            listOf(Constant.FIREBASE_TOKEN, Prefs.instance.get2(Constant.FIREBASE_TOKEN, "")),
            listOf("brand", Build.BRAND),
            listOf("manufacturer", Build.MANUFACTURER),
            listOf("model", Build.MODEL),
            listOf("os_version", Build.VERSION.RELEASE),
            listOf("sdk_int", Build.VERSION.SDK_INT),
            listOf("language", Locale.getDefault().toString()),
            listOf("time_zone", TimeZone.getDefault().id),
            listOf("screen", "${metrics.widthPixels}x${metrics.heightPixels}"),
            listOf("package", context.packageName),
            listOf("version_name", ToastUtils.getAppVersion(context, 0)),
            listOf("version_code", versionCode),
        )
        return Gson().toJson(report)
    }

    /**
     * Each call goes through the request function of its path and returns what that function
     * hands to its suc.
     */
    private object Requests : Apicontacts {
        // article/all; an empty list hands nothing, which gives "".
        override suspend fun about(json: String) = handed<String> { aboutRequest(json, it) }.orEmpty()

        override suspend fun agreement(json: String) =
            handed<String> { agreementRequest(json, it) }.orEmpty()

        // products/all
        override suspend fun collectList(json: String) =
            handed<PageList<ProductData>> { collectListRequest(json, it) }!!

        // device
        override suspend fun deviceInfo(json: String): List<Any> =
            RxHttp.postJsonArray(Url.DEVICE).addAll(json).toParser(DeviceInfoParser()).await()

        // event
        override suspend fun event(json: String) = handed<List<Any>> { postEvent(json, it) }!!

        // products/all
        override suspend fun gpData(json: String) =
            handed<PageList<ProductData>> { gpDataRequest(json, it) }!!

        // user/act
        override suspend fun login(json: String) = handed<String> { json.loginRequest(it) }!!

        // article/all
        override suspend fun newsDetail(json: String) =
            handed<PageList<NewsDetailBean>> { json.newsDetailRequest(it) }!!

        override suspend fun newsList(json: String) =
            handed<PageList<NewsBean>> { json.newsListRequest(it) }!!

        // products/all
        override suspend fun notice(json: String) =
            handed<PageList<NoticeBean>> { json.noticeRequest(it) }!!

        // products/fav/act
        override suspend fun productCollect(json: String) =
            handed<String> { productCollectRequest(json, it) }!!

        // products/detail
        override suspend fun productDetail(json: String) =
            handed<String> { productDetailRequest(json, it) }!!

        // products/all
        override suspend fun productList(json: String) =
            handed<PageList<ProductData>> { requestProductList(json, it) }!!

        /** Runs a request function and returns what it handed to its suc, or null. */
        private inline fun <T> handed(request: (suc: (T) -> Unit) -> Unit): T? {
            var value: T? = null
            request { value = it }
            return value
        }
    }
}
