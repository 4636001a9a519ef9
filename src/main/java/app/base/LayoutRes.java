package app.base;

/**
 * Layouts of the base classes (loading dialog, load-more footer, web page), as compile-time
 * constants of the app's R.
 */
public final class LayoutRes {
    public static final int app_dialog_loading = com.garroto.aman.easy.R.layout.app_dialog_loading;
    public static final int view_load_more = com.garroto.aman.easy.R.layout.view_load_more;
    public static final int activity_base_web = com.garroto.aman.easy.R.layout.activity_base_web;
}
