/*
 * Issues the app's API calls from an activity or fragment and routes each outcome to caller
 * callbacks. Each HttpRequestUtils method launches a coroutine on the host's rxLifeScope, calls
 * the matching Apicontacts method obtained from ObjectUtils.created, and hands the result to suc.
 * Per-request start, error and finish handlers wrap that call, and the returned Job lets a caller
 * cancel it. The top-level suspend functions instead post a JSON array straight through RxHttp and
 * unwrap the response themselves, so any failure from await propagates to the suspending caller.
 * eventListener sends one analytics event to Firebase, Facebook and the server.
 */
package com.garroto.aman.easy.http

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import com.garroto.aman.easy.ExceedApp
import com.google.gson.Gson
import app.base.BaseActivity as b
import app.base.BaseFragment as d_2
import kotlinx.coroutines.Job as t0
import com.rxlife.coroutine.rxLifeScope
import app.toast.ToastUtils
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

/**
 * Adds the elements of json to a JSON-array body posted to article/all and decodes a PageList of
 * AboutBean. After logging, only the first item's content reaches suc: an empty page calls
 * nothing, and a null suc skips delivery.
 */
suspend fun aboutRequest(json: String, suc: ((String) -> Unit)?) {
    RxHttp.postJsonArray("article/all")
        .addAll(json)
        .toResponse<PageList<AboutBean>>()
        .await()
        .apply {
            ToastUtils.log("RxHttp success")
            if (data.isNotEmpty()) {
                suc?.invoke(data[0].content)
            }
        }
}

/**
 * Same flow as aboutRequest but decoding AgreementBean items, so again only data[0].content is
 * delivered.
 */
suspend fun agreementRequest(json: String, suc: ((String) -> Unit)?) {
    RxHttp.postJsonArray("article/all")
        .addAll(json)
        .toResponse<PageList<AgreementBean>>()
        .await()
        .apply {
            ToastUtils.log("RxHttp success")
            if (data.isNotEmpty()) {
                suc?.invoke(data[0].content)
            }
        }
}

/**
 * Unlike the article requests, this passes the whole PageList to suc, even when it is empty.
 */
suspend fun collectListRequest(json: String, suc: ((PageList<ProductData>)->Unit)?) {
    RxHttp.postJsonArray("products/all")
        .addAll(json)
        .toResponse<PageList<ProductData>>()
        .await()
        .apply {
            ToastUtils.log("RxHttp success")
            suc?.invoke(this)
        }
}

/**
 * Each launch call passes four lambdas in this order: the request body, the error handler, the
 * start hook and the finish hook. Overloads accept either a BaseActivity or a BaseFragment host,
 * and the host type picks the overload. Because failed is the last parameter, a trailing lambda
 * such as about(act, json) { } binds to failed, not suc, so name suc to receive results.
 */
object HttpRequestUtils {
    /**
     * The loading dialog is shown before Apicontacts.about runs and dismissed after it ends. A
     * failure is toasted, and its message is forwarded to failed.
     */
    fun about(
        activity: b,
        json: String,
        suc: (String) -> Unit = {},
        failed: (String) -> Unit = {}
    ): t0 {
        return activity.rxLifeScope.launch({
            suc(ObjectUtils.created<Apicontacts>().about(json))
        }, {
            // A new handler is built for each failure and invoked at once with the throwable.
            AboutError(failed)(it)
        }, {
            AboutStart(activity)()
        }, {
            AboutEnd(activity)()
        })
    }

    fun agreement(
        activity: b,
        json: String,
        suc: (String) -> Unit = {},
        failed: (String) -> Unit = {}
    ): t0 {
        return activity.rxLifeScope.launch({
            suc(ObjectUtils.created<Apicontacts>().agreement(json))
        }, {
            AgreementError(failed)(it)
        }, {
            AgreementStart(activity)()
        }, {
            AgreementEnd(activity)()
        })
    }

    /**
     * Failures here are logged and forwarded but not toasted, while the dialog is still shown and
     * dismissed.
     */
    fun collectList(
        activity: b,
        json: String,
        suc: (PageList<ProductData>) -> Unit = {},
        failed: (String) -> Unit = {}
    ): t0 {
        return activity.rxLifeScope.launch({
            suc(ObjectUtils.created<Apicontacts>().collectList(json))
        }, {
            CollectListError(failed)(it)
        }, {
            CollectListStart(activity)()
        }, {
            CollectListEnd(activity)()
        })
    }

    /**
     * Takes no caller JSON: the payload is whatever ObjectUtils.string builds from context.
     * Failures are logged and forwarded without a toast.
     */
    fun deviceInfo(
        activity: b,
        context: Context,
        suc: (List<Any>) -> Unit = {},
        failed: (String) -> Unit = {}
    ): t0 {
        // The start and finish blocks only log, so this request never shows or hides a loading
        // indicator.
        return activity.rxLifeScope.launch({
            suc(ObjectUtils.created<Apicontacts>().deviceInfo(ObjectUtils.string(context)))
        }, {
            DeviceInfoError(failed)(it)
        }, {
            DeviceInfoStartLog()
        }, {
            DeviceInfoEndLog()
        })
    }

    /**
     * The start and finish hooks are empty, and a failure passes only the raw throwable message to
     * failed, or an empty string when that message is null, with no log or toast.
     */
    fun event(
        activity: b,
        json: String,
        suc: (List<Any>) -> Unit = {},
        failed: (String) -> Unit = {}
    ): t0 {
        return activity.rxLifeScope.launch({
            suc(ObjectUtils.created<Apicontacts>().event(json))
        }, {
            failed(it.message.orEmpty())
        }, {
        }, {
        })
    }

    @SuppressLint("InvalidAnalyticsName")
    fun eventListener(
        activity: b,
        name: String,
        params: String,
        paramInt: Int = 0,
        bundle: Bundle = Bundle()
    ) {
        val time = System.currentTimeMillis()
        // Gson writes one row nested in an outer array. For example, name "a-b", params "x", a
        // clock reading of 5 and paramInt 0 give [["a-b","x",5,0]].
        val json = Gson().toJson(listOf(listOf(name, params, time, paramInt)))

        // This mutates the caller's bundle in place; the default argument is a fresh Bundle for
        // each call. Firebase receives it under the name with hyphens turned into underscores,
        // because Firebase event names accept only letters, digits and underscores. Facebook
        // receives it under the unchanged name. The server gets only the JSON, through event with
        // its default no-op callbacks, so server failures are ignored.
        bundle.putString("json", json)

        // 触发 firebase 打点
        ExceedApp.firebaseAnalytics.logEvent(name.replace("-", "_"), bundle)

        // 触发 facebook 打点
        ExceedApp.facebookAnalytics.logEvent(name, bundle)

        // 触发服务端打点
        event(activity, json)
    }

    /**
     * Neither suc nor failed is ever invoked, so a caller waiting on either gets no signal.
     */
    fun eventTest(
        context: Context,
        json: String,
        suc: (List<Any>) -> Unit = {},
        failed: (String) -> Unit = {}
    ) {
        // 不发起任何请求
    }

    /**
     * Activity-hosted version that uses the GpActivity handlers; the fragment overload below uses
     * the GpFragment ones.
     */
    fun gpData(
        activity: b,
        json: String,
        suc: (PageList<ProductData>) -> Unit = {},
        failed: (String) -> Unit = {}
    ): t0 {
        return activity.rxLifeScope.launch({
            suc(ObjectUtils.created<Apicontacts>().gpData(json))
        }, {
            GpActivityFailure(failed)(it)
        }, {
            GpActivityStart(activity)()
        }, {
            GpActivityEnd(activity)()
        })
    }

    fun login(
        activity: b,
        json: String,
        suc: (String) -> Unit = {},
        failed: (String) -> Unit = {}
    ): t0 {
        return activity.rxLifeScope.launch({
            suc(ObjectUtils.created<Apicontacts>().login(json))
        }, {
            LoginFailure(failed)(it)
        }, {
            LoginStart(activity)()
        }, {
            LoginEnd(activity)()
        })
    }

    fun newsDetail(
        activity: b,
        json: String,
        suc: (PageList<NewsDetailBean>) -> Unit = {},
        failed: (String) -> Unit = {}
    ): t0 {
        return activity.rxLifeScope.launch({
            suc(ObjectUtils.created<Apicontacts>().newsDetail(json))
        }, {
            NewsDetailFailure(failed)(it)
        }, {
            NewsDetailStart(activity)()
        }, {
            NewsDetailEnd(activity)()
        })
    }

    /**
     * Expression-bodied, but it follows the same launch pattern with the NewsList handlers.
     */
    fun newsList(
        activity: b,
        json: String,
        suc: (PageList<NewsBean>) -> Unit = {},
        failed: (String) -> Unit = {}
    ): t0 = activity.rxLifeScope.launch({
        suc(ObjectUtils.created<Apicontacts>().newsList(json))
    }, {
        NewsListFailure(failed)(it)
    }, {
        NewsListStart(activity)()
    }, {
        NewsListEnd(activity)()
    })

    /**
     * 通知
     */
    fun notice(
        activity: d_2,
        json: String,
        suc: (PageList<NoticeBean>) -> Unit = {},
        failed: (String) -> Unit = {}
    ): t0 {
        // Runs in the fragment's rxLifeScope, and the Notice start and end handlers receive the
        // fragment rather than an activity.
        return activity.rxLifeScope.launch({
            suc(ObjectUtils.created<Apicontacts>().notice(json))
        }, {
            NoticeFailedHandler(failed)(it)
        }, {
            NoticeStartHandler(activity)()
        }, {
            NoticeEndHandler(activity)()
        })
    }

    /**
     * Fragment overload of deviceInfo with the same log-only hooks and the same payload built from
     * context.
     */
    fun deviceInfo(
        activity: d_2,
        context: Context,
        suc: (List<Any>) -> Unit = {},
        failed: (String) -> Unit = {}
    ): t0 {
        return activity.rxLifeScope.launch({
            suc(ObjectUtils.created<Apicontacts>().deviceInfo(ObjectUtils.string(context)))
        }, {
            DeviceInfoError(failed)(it)
        }, {
            DeviceInfoStartLog()
        }, {
            DeviceInfoEndLog()
        })
    }

    /**
     * Fragment overload of event, with the same silent failure path and the same empty hooks.
     */
    fun event(
        activity: d_2,
        json: String,
        suc: (List<Any>) -> Unit = {},
        failed: (String) -> Unit = {}
    ): t0 {
        return activity.rxLifeScope.launch({
            suc(ObjectUtils.created<Apicontacts>().event(json))
        }, {
            failed(it.message.orEmpty())
        }, {
        }, {
        })
    }

    fun gpData(
        activity: d_2,
        json: String,
        suc: (PageList<ProductData>) -> Unit = {},
        failed: (String) -> Unit = {}
    ): t0 {
        return activity.rxLifeScope.launch({
            suc(ObjectUtils.created<Apicontacts>().gpData(json))
        }, {
            GpFragmentFailure(failed)(it)
        }, {
            GpFragmentStart(activity)()
        }, {
            GpFragmentEnd(activity)()
        })
    }

    /**
     * Fragment version that builds the same JSON and bundle and reports to the server through the
     * fragment overload of event.
     */
    @SuppressLint("InvalidAnalyticsName")
    fun eventListener(
        activity: d_2,
        name: String,
        params: String,
        paramInt: Int = 0,
        bundle: Bundle = Bundle()
    ) {
        val time = System.currentTimeMillis()
        val json = Gson().toJson(listOf(listOf(name, params, time, paramInt)))

        bundle.putString("json", json)

        // 触发 firebase 打点
        ExceedApp.firebaseAnalytics.logEvent(name.replace("-", "_"), bundle)

        // 触发 facebook 打点
        ExceedApp.facebookAnalytics.logEvent(name, bundle)

        // 触发服务端打点
        event(activity, json)
    }

    fun productCollect(
        activity: d_2,
        json: String,
        suc: (String) -> Unit = {},
        failed: (String) -> Unit = {}
    ): t0 {
        return activity.rxLifeScope.launch({
            suc(ObjectUtils.created<Apicontacts>().productCollect(json))
        }, {
            ProductCollectFailedHandler(failed)(it)
        }, {
            ProductCollectStartHandler(activity)()
        }, {
            ProductCollectEndHandler(activity)()
        })
    }

    /**
     * Makes the same productCollect call from an activity. It has its own name rather than being
     * an overload and uses its own ForActivity handlers.
     */
    fun productCollectForActivity(
        activity: b,
        json: String,
        suc: (String) -> Unit = {},
        failed: (String) -> Unit = {}
    ): t0 {
        return activity.rxLifeScope.launch({
            suc(ObjectUtils.created<Apicontacts>().productCollect(json))
        }, {
            ProductCollectForActivityFailedHandler(failed)(it)
        }, {
            ProductCollectForActivityStartHandler(activity)()
        }, {
            ProductCollectForActivityEndHandler(activity)()
        })
    }

    fun productDetail(
        activity: d_2,
        json: String,
        suc: (String) -> Unit = {},
        failed: (String) -> Unit = {}
    ): t0 {
        // The start and finish blocks only log, so no loading indicator is shown for product
        // details.
        return activity.rxLifeScope.launch({
            suc(ObjectUtils.created<Apicontacts>().productDetail(json))
        }, {
            ProductDetailFailedHandler(failed)(it)
        }, {
            ProductDetailStartHandler()
        }, {
            ProductDetailEndHandler()
        })
    }


    /**
     * showLoading defaults to true and comes before suc, so a positional call must supply it ahead
     * of the callbacks.
     */
    fun productList(
        activity: d_2,
        json: String,
        showLoading: Boolean = true,
        suc: (PageList<ProductData>) -> Unit = {},
        failed: (String) -> Unit = {}
    ): t0 {
        return activity.rxLifeScope.launch({
            suc(ObjectUtils.created<Apicontacts>().productList(json))
        }, {
            ProductListFailure(failed)(it)
        }, {
            // The same flag goes to both handlers, so the dialog is always shown and dismissed
            // as a pair or not at all. A caller must not toggle the flag between start and finish.
            ProductListStart(showLoading, activity)()
        }, {
            ProductListEnd(showLoading, activity)()
        })
    }
}
