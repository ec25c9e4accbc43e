/*
 * Builds a NavPage from a GHmNavPage stored in a Bundle under "KEY_PAGE_DATA", copying the router
 * URL's query parameters into the page's params.
 */
package hummer.core;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.didi.hummer.adapter.navigator.NavPage;
import com.didiglobal.sdk.hummer.GHmNavPage;

import java.util.HashMap;
import java.util.Set;

public class NavPageParser {

    public static NavPage parse(Bundle bundle) {
        GHmNavPage pageData = (GHmNavPage) bundle.getSerializable("KEY_PAGE_DATA");
        if (pageData == null || TextUtils.isEmpty(pageData.router)) {
            throw new RuntimeException("url must not be null!");
        }

        Uri data = Uri.parse(pageData.router);
        Set<String> queryParams = data.getQueryParameterNames();
        if (queryParams != null && !queryParams.isEmpty()) {
            if (pageData.params == null) {
                pageData.params = new HashMap<>();
            }
            for (String key : queryParams) {
                pageData.params.put(key, data.getQueryParameter(key));
            }
        }

        NavPage navPage = new NavPage(pageData.router);
        navPage.params = pageData.params;
        return navPage;
    }
}
