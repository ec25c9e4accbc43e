package security;

import android.content.Context;

/** What the app tells about itself in the messaging requests. */
public final class WsgSecInfo {

    private WsgSecInfo() {
    }

    /** The app's package name, or null without a context. */
    public static String packageName(Context context) {
        return context == null ? null : context.getPackageName();
    }
}
