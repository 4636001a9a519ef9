package app;

/**
 * View ids of the fragment layouts (fragment_home, fragment_me) that the Java page handlers look
 * up, as compile-time constants of the app's R.
 */
public final class ViewIds {
    public static final int noticeVf = com.garroto.aman.easy.R.id.noticeVf;
    public static final int topIv = com.garroto.aman.easy.R.id.topIv;
    public static final int recyclerView = com.garroto.aman.easy.R.id.recyclerView;
}
