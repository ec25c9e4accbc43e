package app.driver2;

import android.content.Context;

import com.didiglobal.driver.core.support.util.WebUtils;

import pay.TrackingSink;

import registry.AutoRegistered;

import org.jetbrains.annotations.Nullable;

@AutoRegistered
public final class WebViewOpener implements TrackingSink {
    @Override
    public void track(@Nullable Context context, @Nullable String destination, boolean sign) {
        WebUtils.openWebView(context, destination, sign);
    }

    @Override
    public void trackWithExtras(@Nullable Context context, @Nullable String destination, @Nullable String method, @Nullable String payload, boolean sign) {
        WebUtils.openWebView(context, destination, method, payload, sign);
    }
}
