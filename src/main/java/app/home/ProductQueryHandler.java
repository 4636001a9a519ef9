package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Failure callback for MeFragment's product query. The message must be non-null but is otherwise
 * unused, and only the adapter's loadMoreFail() runs.
 */
public final class ProductQueryHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final MeFragment host;

    @Override
    public Unit invoke(String p1) {
        String message = (String)p1;
        if (message == null) {
            Intrinsics.checkNotNullParameter(message, "it");
            throw null;
        }
        this.host.getAdapter().getLoadMoreModule().loadMoreFail();
        return Unit.INSTANCE;
    }

    public ProductQueryHandler(MeFragment $outer) {
        super(1);
        this.host = $outer;
    }
}
