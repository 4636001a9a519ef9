package com.garroto.aman.easy.http

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import com.garroto.aman.easy.ExceedApp
import d.g.d.k_2
import app.base.b
import app.base.d_2
import i.a.t0
import j.a.a.a.a
import k.v.e

object HttpRequestUtils {
    fun about(
        activity: b,
        json: String,
        suc: (String) -> Unit = {},
        failed: (String) -> Unit = {}
    ): t0 {
        return a.q0(activity).a({
            suc(ObjectUtils.created<Apicontacts>().about(json))
        }, {
            // A null error message reaches failed as an empty string, so callers cannot tell it
            // apart from an empty message.
            failed(it.message.orEmpty())
        }, {
            startLoading(activity)
        }, {
            finishLoading(activity)
        })
    }

    fun agreement(
        activity: b,
        json: String,
        suc: (String) -> Unit = {},
        failed: (String) -> Unit = {}
    ): t0 {
        return a.q0(activity).a({
            suc(ObjectUtils.created<Apicontacts>().agreement(json))
        }, {
            failed(it.message.orEmpty())
        }, {
            startLoading(activity)
        }, {
            finishLoading(activity)
        })
    }

    fun collectList(
        activity: b,
        json: String,
        suc: (PageList<ProductData>) -> Unit = {},
        failed: (String) -> Unit = {}
    ): t0 {
        return a.q0(activity).a({
            suc(ObjectUtils.created<Apicontacts>().collectList(json))
        }, {
            failed(it.message.orEmpty())
        }, {
            startLoading(activity)
        }, {
            finishLoading(activity)
        })
    }

    fun deviceInfo(
        activity: b,
        context: Context,
        suc: (List<Any>) -> Unit = {},
        failed: (String) -> Unit = {}
    ): t0 {
        // The start and finish blocks are empty, so this request never shows or hides a loading
        // indicator.
        return a.q0(activity).a({
            suc(ObjectUtils.created<Apicontacts>().deviceInfo(ObjectUtils.string(context)))
        }, {
            failed(it.message.orEmpty())
        }, {
        }, {
        })
    }

    fun event(
        activity: b,
        json: String,
        suc: (List<Any>) -> Unit = {},
        failed: (String) -> Unit = {}
    ): t0 {
        return a.q0(activity).a({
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
        // The timestamp is read once, so the server payload and the analytics bundle carry the
        // same time. The list order is name, params, time, paramInt.
        val json = k_2().f(e.a.k(listOf(name, params, time, paramInt)))

        // This mutates the caller's bundle. Any existing "json" entry is overwritten, and a bundle
        // reused across calls keeps the last payload.
        bundle.putString("json", json)

        // 触发 firebase 打点
        ExceedApp.firebaseAnalytics.logEvent(name.replace("-", "_"), bundle)

        // 触发 facebook 打点
        ExceedApp.facebookAnalytics.a_4.f(name, bundle)

        // 触发服务端打点
        event(activity, json)
    }

    fun eventTest(
        context: Context,
        json: String,
        suc: (List<Any>) -> Unit = {},
        failed: (String) -> Unit = {}
    ) {
        // 不发起任何请求
    }

    fun gpData(
        activity: b,
        json: String,
        suc: (PageList<ProductData>) -> Unit = {},
        failed: (String) -> Unit = {}
    ): t0 {
        return a.q0(activity).a({
            suc(ObjectUtils.created<Apicontacts>().gpData(json))
        }, {
            failed(it.message.orEmpty())
        }, {
            startLoading(activity)
        }, {
            finishLoading(activity)
        })
    }

    fun login(
        activity: b,
        json: String,
        suc: (String) -> Unit = {},
        failed: (String) -> Unit = {}
    ): t0 {
        return a.q0(activity).a({
            suc(ObjectUtils.created<Apicontacts>().login(json))
        }, {
            failed(it.message.orEmpty())
        }, {
            startLoading(activity)
        }, {
            finishLoading(activity)
        })
    }

    fun newsDetail(
        activity: b,
        json: String,
        suc: (PageList<NewsDetailBean>) -> Unit = {},
        failed: (String) -> Unit = {}
    ): t0 {
        return a.q0(activity).a({
            suc(ObjectUtils.created<Apicontacts>().newsDetail(json))
        }, {
            failed(it.message.orEmpty())
        }, {
            startLoading(activity)
        }, {
            finishLoading(activity)
        })
    }

    fun newsList(
        activity: b,
        json: String,
        suc: (PageList<NewsBean>) -> Unit = {},
        failed: (String) -> Unit = {}
    ): t0 = a.q0(activity).a({
        suc(ObjectUtils.created<Apicontacts>().newsList(json))
    }, {
        failed(it.message.orEmpty())
    }, {
        startLoading(activity)
    }, {
        finishLoading(activity)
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
        return a.q0(activity).a({
            suc(ObjectUtils.created<Apicontacts>().notice(json))
        }, {
            failed(it.message.orEmpty())
        }, {
            startLoading(activity)
        }, {
            finishLoading(activity)
        })
    }

    fun deviceInfo(
        activity: d_2,
        context: Context,
        suc: (List<Any>) -> Unit = {},
        failed: (String) -> Unit = {}
    ): t0 {
        return a.q0(activity).a({
            suc(ObjectUtils.created<Apicontacts>().deviceInfo(ObjectUtils.string(context)))
        }, {
            failed(it.message.orEmpty())
        }, {
        }, {
        })
    }

    fun event(
        activity: d_2,
        json: String,
        suc: (List<Any>) -> Unit = {},
        failed: (String) -> Unit = {}
    ): t0 {
        return a.q0(activity).a({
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
        return a.q0(activity).a({
            suc(ObjectUtils.created<Apicontacts>().gpData(json))
        }, {
            failed(it.message.orEmpty())
        }, {
            startLoading(activity)
        }, {
            finishLoading(activity)
        })
    }

    @SuppressLint("InvalidAnalyticsName")
    fun eventListener(
        activity: d_2,
        name: String,
        params: String,
        paramInt: Int = 0,
        bundle: Bundle = Bundle()
    ) {
        val time = System.currentTimeMillis()
        // The timestamp is read once and shared by every sink. Payload order is name, params,
        // time, paramInt, the same as the other eventListener overload.
        val json = k_2().f(e.a.k(listOf(name, params, time, paramInt)))

        // This writes into the caller's bundle and overwrites any existing "json" key.
        bundle.putString("json", json)

        // 触发 firebase 打点
        ExceedApp.firebaseAnalytics.logEvent(name.replace("-", "_"), bundle)

        // 触发 facebook 打点
        ExceedApp.facebookAnalytics.a_4.f(name, bundle)

        // 触发服务端打点
        event(activity, json)
    }

    fun productCollect(
        activity: d_2,
        json: String,
        suc: (String) -> Unit = {},
        failed: (String) -> Unit = {}
    ): t0 {
        return a.q0(activity).a({
            suc(ObjectUtils.created<Apicontacts>().productCollect(json))
        }, {
            failed(it.message.orEmpty())
        }, {
            startLoading(activity)
        }, {
            finishLoading(activity)
        })
    }

    fun productCollectForActivity(
        activity: b,
        json: String,
        suc: (String) -> Unit = {},
        failed: (String) -> Unit = {}
    ): t0 {
        // This uses the same productCollect endpoint as productCollect, but takes a b instead of a
        // d_2.
        return a.q0(activity).a({
            suc(ObjectUtils.created<Apicontacts>().productCollect(json))
        }, {
            failed(it.message.orEmpty())
        }, {
            startLoading(activity)
        }, {
            finishLoading(activity)
        })
    }

    fun productDetail(
        activity: d_2,
        json: String,
        suc: (String) -> Unit = {},
        failed: (String) -> Unit = {}
    ): t0 {
        // The start and finish blocks are empty, so no loading indicator is shown for product
        // details.
        return a.q0(activity).a({
            suc(ObjectUtils.created<Apicontacts>().productDetail(json))
        }, {
            failed(it.message.orEmpty())
        }, {
        }, {
        })
    }


    fun productList(
        activity: d_2,
        json: String,
        showLoading: Boolean = true,
        suc: (PageList<ProductData>) -> Unit = {},
        failed: (String) -> Unit = {}
    ): t0 {
        return a.q0(activity).a({
            suc(ObjectUtils.created<Apicontacts>().productList(json))
        }, {
            failed(it.message.orEmpty())
        }, {
            // The same flag gates both blocks, so startLoading and finishLoading are always called
            // as a pair or not at all. A caller must not toggle the flag between start and finish.
            if (showLoading) startLoading(activity)
        }, {
            if (showLoading) finishLoading(activity)
        })
    }
}
