package pay;

import android.content.Context;

import org.jetbrains.annotations.Nullable;

/**
 * Tracking interface.
 */
public interface TrackingSink {
    /**
     * Every argument may be null.
     */
    void track(@Nullable Context context, @Nullable String url, boolean isNotifyBackActivity);

    void trackWithExtras(@Nullable Context context, @Nullable String title, @Nullable String url, @Nullable String params, boolean isNotifyBackActivity);
}
