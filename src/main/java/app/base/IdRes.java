package app.base;

/**
 * View ids of the base layouts (app_dialog_loading, view_load_more, activity_base_web), as
 * compile-time constants of the app's R.
 */
public final class IdRes {
    public static final int loadingHint = com.garroto.aman.easy.R.id.loadingHint;
    public static final int load_more_loading_view = com.garroto.aman.easy.R.id.load_more_loading_view;
    public static final int load_more_load_complete_view = com.garroto.aman.easy.R.id.load_more_load_complete_view;
    public static final int load_more_load_end_view = com.garroto.aman.easy.R.id.load_more_load_end_view;
    public static final int load_more_load_fail_view = com.garroto.aman.easy.R.id.load_more_load_fail_view;
    public static final int progressWebView = com.garroto.aman.easy.R.id.progressWebView;
}
