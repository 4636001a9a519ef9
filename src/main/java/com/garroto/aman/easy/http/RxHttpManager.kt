/*
 * Builds the shared HTTP client that RxHttp sends through and signs every request with extra
 * headers. init builds an OkHttpClient with 60-second timeouts, HttpDns and a custom trust
 * manager, and stores it in HttpSender; it throws if HttpSender already holds a client after its
 * reset call. It then registers a param-assembly hook. The hook gathers two stored ids, the time
 * in seconds, a random nonce and an encoded app-version string, orders them together with SERREST
 * into a SHA-1 digest, and adds the values plus the digest as headers.
 */
package com.garroto.aman.easy.http

import android.app.Application
import android.util.Base64
import com.app.common.net.ssl.CustomTrustManager
import com.app.common.net.ssl.TrustSocketFactory
import app.base.ShellApplication
import app.support.Prefs
import app.support.ValueComparator
import app.toast.ToastUtils
import rxhttp.HttpSender
import okhttp3.OkHttpClient
import rxhttp.RxHttpPlugins
import rxhttp.wrapper.utils.LogUtil
import java.io.File
import java.security.MessageDigest
import java.util.Calendar
import java.util.Collections
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * 网络框架初始化
 */
object RxHttpManager {
    // 初始化okhttp
    lateinit var simpleClient: OkHttpClient

    /**
     * Runs when the object is first loaded and gives simpleClient a default-config client; init
     * never replaces it.
     */
    init {
        // 1.创建 OkHttpClient 对象
        val builder = OkHttpClient.Builder()
        simpleClient = builder.build()
    }

    fun init(application: Application) {
        // 创建cookie存储根目录
        var cookieStore = File(application.externalCacheDir, "RxHttpCookie")
        // 初始化RxHttp配置
        HttpSender.reset()
        // 1.创建 OkHttpClient 对象
        val builder = OkHttpClient.Builder()
        // 2.配置
        builder.connectTimeout(60000, TimeUnit.MILLISECONDS)
        builder.readTimeout(60000, TimeUnit.MILLISECONDS)    //设置读取超时时间
        builder.writeTimeout(60000, TimeUnit.MILLISECONDS)   //设置写的超时时间
        builder.dns(HttpDns())
        // 3.自定义证书信任
        val trustManager = CustomTrustManager()
        // The same trustManager instance backs the socket factory and is handed to OkHttp as the
        // trust manager.
        builder.sslSocketFactory(TrustSocketFactory(trustManager), trustManager)
        val client = builder.build()
        // 关闭调试模式
        LogUtil.setDebug(false)
        // OkHttpClient只能初始化一次
        if (HttpSender.okHttpClient != null) {
            // This check runs after the client is built, so a second call builds a client and then
            // throws.
            throw IllegalArgumentException("OkHttpClient can only be initialized once")
        }
        HttpSender.okHttpClient = client
        // The lambda runs for each request as its params are assembled, so the date, nonce and
        // digest are recomputed every time.
        RxHttpPlugins.setOnParamAssembly {
            //可在此处给所有请求添加公共参数

            var method = it.method
            if (method.name.equals("GET")) {//RxHttp方式添加的get请求,只用这种方式添加

            } else if (method.name.equals("POST")) {//RxHttp方式添加的表单请求,只用这种方式添加

            }
            // 加密信息开始
            val periodId = Prefs.get("periodId", "")
            val browser_id = Prefs.get("browser_id", "")
            // Epoch milliseconds are integer-divided into whole seconds, e.g. 12345678 ms becomes
            // "12345"; the locale does not change the instant.
            var date = Calendar.getInstance(Locale.CHINA).run { timeInMillis }.div(1000).toString()
            val source = ('a'..'z') + ('A'..'Z') + ('0'..'9')
            val randomList = source.toMutableList()
            Collections.shuffle(randomList)
            // source holds 62 distinct characters, so positions 16 to 31 of the shuffled list give
            // a 16-character nonce with no repeated character.
            val n = randomList.subList(16, 32).joinToString("")
            val versionName = ToastUtils.getAppVersion(null, 1)
            val context = ShellApplication.instance()
            val versionCode = try {
                context.packageManager.getPackageInfo(context.packageName, 0).versionCode
            } catch (e: Exception) {
                e.printStackTrace()
                // A failed lookup yields versionCode 0, so signing still goes ahead.
                0
            }
            val plainText = "googlePlay:com.garroto.aman.easy(" + versionName + "<" + versionCode + ">)"
            // URL-safe Base64 with padding dropped: '+' becomes '-', '/' becomes '_', and a 4-byte
            // input gives 6 characters instead of 8.
            var i = Base64.encodeToString(plainText.toByteArray(), Base64.NO_WRAP)
                .replace("+", "-")
                .replace("/", "_")
                .replace("=", "")

            //定义你的序列化密码
            val SERREST = "SIGN_SECRET_PLACEHOLDER"

            //对map条目排序,然后拼接数据
            val params: MutableMap<String, String> = mutableMapOf(
                "PERIOD-ID" to periodId,
                "BROWSER-ID" to browser_id,
                "DATE" to date,
                "N" to n,
                "I" to i,
                "SERREST" to SERREST
            )

            val builder = StringBuffer()
            val entryKeys: List<MutableMap.MutableEntry<String, String>> = ArrayList(params.entries)
            // Only the values are concatenated, in the order ValueComparator gives the entries, so
            // the digest depends on that comparator.
            Collections.sort(entryKeys, ValueComparator.instance)
            for (index in entryKeys.indices) {
                builder.append(entryKeys[index].value)
            }
            var data = builder.toString()
            // 以sha1算法加密
            val sha1 = MessageDigest.getInstance("SHA-1").digest(data.toByteArray())
            val sb = StringBuilder()
            for (element in sha1) {
                // Masking with 0xFF makes negative bytes positive, and the zero pad keeps two
                // digits per byte, e.g. -1 gives "ff" and 10 gives "0a", so the 20-byte digest
                // becomes 40 hex characters.
                val shaHex = Integer.toHexString((element.toInt()) and 0xFF)
                if (shaHex.length == 1) sb.append('0')
                sb.append(shaHex)
            }
            val s = sb.toString()
            ToastUtils.log("versionName:" + versionName)
            ToastUtils.log("versionCode:" + versionCode)
            ToastUtils.log("periodId:" + periodId)
            ToastUtils.log("browserId:" + browser_id)
            ToastUtils.log("date:" + date)
            ToastUtils.log("n:" + n)
            ToastUtils.log("appInfo:" + i)
            ToastUtils.log("sign:" + s)

            // The headers carry the same values as params, except that SERREST is replaced by the
            // digest S.
            var headerParams: MutableMap<String, String> = mutableMapOf(
                "PERIOD-ID" to periodId,
                "BROWSER-ID" to browser_id,
                "DATE" to date,
                "N" to n,
                "I" to i,
                "S" to s
            )
            it.addAllHeader(headerParams)
        }
    }
}
