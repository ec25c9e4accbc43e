/*
 * Opens web pages by passing both openWebView overloads, with their nullable arguments unchanged,
 * straight to the shared web utility; the class keeps no state and does no checks of its own.
 */
package app.driver2;

import android.content.Context;

import com.didiglobal.driver.core.support.util.WebUtils;

import pay.TrackingSink;

import registry.AutoRegistered;

import org.jetbrains.annotations.Nullable;

@AutoRegistered
public final class WebViewOpener implements TrackingSink {
    @Override
    public void openWebView(@Nullable Context context, @Nullable String url, boolean isNotifyBackActivity) {
        WebUtils.openWebView(context, url, isNotifyBackActivity);
    }

    @Override
    public void openWebView(@Nullable Context context, @Nullable String title, @Nullable String url, @Nullable String params, boolean isNotifyBackActivity) {
        WebUtils.openWebView(context, title, url, params, isNotifyBackActivity);
    }
}
