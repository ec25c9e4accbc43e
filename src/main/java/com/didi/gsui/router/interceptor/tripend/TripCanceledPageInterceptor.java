/*
 * Router handler for the trip cancelled link. It closes a cancel reason Flutter page left on top,
 * may open the order page, then reports a tracking event with the query parameters.
 */
package com.didi.gsui.router.interceptor.tripend;

import android.app.Activity;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.didi.drouter.annotation.Router;
import com.didi.drouter.router.IRouterHandler;
import com.didi.drouter.router.Request;
import com.didi.drouter.router.Result;
import com.didi.flutter.nacho.Nacho;
import com.didi.flutter.nacho.NachoFlutterActivity;
import com.didichuxing.driver.sdk.BaseRawActivity;
import com.didiglobal.driver.util.UrlUtils;

import pay.EventTrackerProxy;

import app.proxy.OrderNavigator;

import java.util.HashMap;

@Router(uri = "unidriver://tripcancelledpage")
public class TripCanceledPageInterceptor implements IRouterHandler {
    @Override
    public void handle(@NonNull Request request, @NonNull Result result) {

        Uri uri = request.getUri();

        HashMap<String, Object> params = UrlUtils.parseQueryParams(uri.toString());

        Activity curActivity = Nacho.getInstance().getTopActivity();
        // Only a live Nacho Flutter activity whose initial route is the cancel reason page is
        // finished; any other top activity stays.
        if (curActivity != null && !curActivity.isFinishing() && (curActivity instanceof NachoFlutterActivity) && "/cancel_reason_page".equals(((NachoFlutterActivity) curActivity).getInitialRoute()))
            curActivity.finish();


        // The order page opens unless the order is a carpool order with lastCarpoolOrder 0, or
        // lastSerialOrder is 1. For example, isCarpool=0 with lastSerialOrder=0 opens it, while
        // isCarpool=1 with lastCarpoolOrder=0 skips it. If a key that gets read is missing, equals
        // throws and the tracking call below is not reached.
        if (!params.get("isCarpool").equals("1") || !params.get("lastCarpoolOrder").equals("0")) {
            if (!params.get("lastSerialOrder").equals("1")) {
                Activity activity = BaseRawActivity.findLaunchedActivity();
                if (activity != null && activity instanceof FragmentActivity) {
                    OrderNavigator.getInstance().openPage((FragmentActivity) activity, true, false);
                }
            }
        }

        EventTrackerProxy.getInstance().trackWithParams(request.getContext(), "/trip_cancelled_page", params);
    }
}
