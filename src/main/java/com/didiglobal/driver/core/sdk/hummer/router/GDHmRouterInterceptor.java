package com.didiglobal.driver.core.sdk.hummer.router;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.didi.drouter.router.IRouterInterceptor;
import com.didi.drouter.router.Request;
import com.didiglobal.sdk.hummer.GHmNavPage;

import java.util.Map;

import t8.BundleConverter;

/**
 * Wraps all extras into a GHmNavPage under "KEY_PAGE_DATA"; requests without extras go on
 * unchanged.
 */
public class GDHmRouterInterceptor implements IRouterInterceptor {
    @Override
    public void handle(@NonNull Request request) {
        Bundle extra = request.getExtra();
        if (extra != null) {
            Map<String, Object> map = BundleConverter.toMap(extra);
            String url = request.getUri().toString();
            // For the redirect URI the real target comes from the "router" extra; if that key is
            // missing the page gets a null url.
            if ("hummer://redirect".equals(url)) {
                url = (String)map.get("router");
            }
            GHmNavPage page = new GHmNavPage(url, map);
            extra.putSerializable("KEY_PAGE_DATA", page);
        }
        // Always continues the chain, whether or not page data was added.
        request.getInterceptor().onContinue();
    }
}
