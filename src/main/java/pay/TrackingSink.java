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
    void track(@Nullable Context context, @Nullable String event, boolean flag);

    void trackWithExtras(@Nullable Context context, @Nullable String event, @Nullable String params, @Nullable String extra, boolean flag);
}
