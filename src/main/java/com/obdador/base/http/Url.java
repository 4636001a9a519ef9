/*
 * Same base URLs and endpoint paths as com.garroto.aman.easy.http.Url, kept as a separate copy.
 */
package com.obdador.base.http;

public final class Url {

    public static final String baseUrlOnLine = "https://www.service.example/light/";
    public static final String baseUrlOffLine = "https://test.service.example/light/";

    public static final Url INSTANCE = new Url();
    public static final String PRODUCT_LIST = "products/all";
    public static final String PRODUCT_COLLECT = "products/fav/act";
    public static final String ARTICLE_INFO = "article/all";
    public static final String USER_ACTION = "user/act";
    public static final String EVENT = "event";
    public static final String DEVICE = "device";
    public static final String FEEDBACK = "feedback/act";
    public static final String PRODUCT_DETAIL = "products/detail";

    public Url() {
    }

    /**
     * Always returns baseUrlOnLine; this class has no field that switches it to baseUrlOffLine.
     */
    public final String getBaseUrl() {
        return baseUrlOnLine;
    }
}
