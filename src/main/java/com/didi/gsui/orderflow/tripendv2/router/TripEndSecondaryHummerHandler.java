/*
 * Router handler for the secondary trip-end Hummer page. It reads a page value and an optional
 * parameter map from the request bundle, wraps them in a GHmNavPage, and returns a
 * TripEndSecondaryFragment carrying that page as its arguments.
 */
package com.didi.gsui.orderflow.tripendv2.router;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.didi.drouter.annotation.Router;
import com.didi.drouter.router.IRouterHandler;
import com.didi.drouter.router.Request;
import com.didi.drouter.router.Result;
import com.didi.gsui.orderflow.tripendv2.cashback.TripEndSecondaryFragment;
import com.didiglobal.sdk.hummer.GHmNavPage;

import java.util.HashMap;

@Router(uri = "unidriver://tripend/secondaryPageHummer")
public class TripEndSecondaryHummerHandler implements IRouterHandler {
    @Override
    public void handle(@NonNull Request request, @NonNull Result callback) {
        Bundle bundle = request.b;
        String page = bundle.getString("KEY_PAGE_DATA");
        // An empty or missing page leaves the callback without a fragment, so the route yields
        // nothing.
        if (!TextUtils.isEmpty(page)) {
            final Fragment fragment = new TripEndSecondaryFragment(true);

            Bundle mArgs = new Bundle();

            // A missing hummer_params entry gives null here, which is handed to the nav page as
            // is.
            HashMap params = (HashMap) bundle.get("hummer_params");
            GHmNavPage navPage = new GHmNavPage(page, params);

            mArgs.putSerializable("KEY_PAGE_DATA", navPage);
            fragment.setArguments(mArgs);

            callback.setFragment(fragment);
        }
    }
}
