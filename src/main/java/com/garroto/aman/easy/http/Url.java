/*
 * Holds the API base URLs and the relative endpoint paths used for this app's HTTP calls.
 */
package com.garroto.aman.easy.http;

public final class Url {

    public static final Url INSTANCE = new Url();

    public static final String baseUrlOnLine = "https://www.service.example/light/";

    public static final String baseUrlOffLine = "https://test.service.example/light/";

    /**
     * Not built from baseUrl, so changing the base URL leaves this host unchanged.
     */
    public static String update = "http://update.vendor.example";

    /**
     * Static and mutable, so assigning baseUrlOffLine here changes every later read; it starts as
     * baseUrlOnLine.
     */
    public static String baseUrl = baseUrlOnLine;

    /**
     * Same paths as com.obdador.base.http.Url; changing one does not change the other.
     */
    public static final String ARTICLE_INFO = "article/all";
    public static final String DEVICE = "device";
    public static final String EVENT = "event";
    public static final String FEEDBACK = "feedback/act";
    public static final String PRODUCT_COLLECT = "products/fav/act";
    public static final String PRODUCT_DETAIL = "products/detail";
    public static final String PRODUCT_LIST = "products/all";
    public static final String USER_ACTION = "user/act";
}
