/*
 * String keys plus integer request and status codes shared across the app, all compile-time
 * constants that are inlined into the classes that use them.
 */
package com.obdador.base.http;

public final class Constant {
    public static final String HAS_LOGIN = "has_login";
    public static final String AD_ID = "ad_id";
    public static final String FIREBASE_TOKEN = "firebase_token";
    public static final String PHONE = "phone";
    public static final String GUIYIN = "guiyin";
    public static final String PERIOD_ID = "periodId";
    public static final String PRODUCT_LIST = "product_list";
    public static final String BROWSER_ID = "browser_id";

    public static final Constant INSTANCE = new Constant();
    /**
     * Both permission codes differ, so a result can be matched to its request by code alone, as
     * can 4626 and 4627 below.
     */
    public static final int PERMISSION_REQUEST_CODE = 17;
    public static final int PERMISSION_EXTERNAL_REQUEST_CODE = 18;

    public static final int REQUEST_INSTALL = 4626;
    public static final int REQUEST_GOOGLE_PLAY = 4627;
    /**
     * An unknown error is -1, while success is tagged 1.
     */
    public static final int APP_ERROR_UNKNOWN = -1;
    public static final int APP_SUCCESS_TAG = 1;
}
