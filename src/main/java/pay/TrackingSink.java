/*
 * Opens a web page by URL, optionally with title and params; all object arguments are declared
 * nullable.
 */
package pay;

import android.content.Context;

import org.jetbrains.annotations.Nullable;

/**
 * Opens a web page.
 */
public interface TrackingSink {
    void openWebView(@Nullable Context context, @Nullable String url, boolean isNotifyBackActivity);

    void openWebView(@Nullable Context context, @Nullable String title, @Nullable String url, @Nullable String params, boolean isNotifyBackActivity);
}
