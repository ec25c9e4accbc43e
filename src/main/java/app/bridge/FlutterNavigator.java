/*
 * Logs and tracks page events with the selected date, and on each activity resume asks
 * PayMethodRouter to route that activity.
 */
package app.bridge;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import app.core.log.DriverLogger;
import proxy.PageListener;
import pay.EventTrackerProxy;
import payment.PayMethodRouter;
import registry.AutoRegistered;
import java.util.HashMap;

@AutoRegistered
public class FlutterNavigator implements PageListener {
    @Override
    public void onPageEvent(Context context, String selectedDate, String page) {
        DriverLogger.getInstance().infoDefault("Web==openFlutterPage-->selectDate = " + selectedDate + " page= " + page);
        HashMap<String, Object> hashMap = new HashMap<>();
        // A null or empty date is sent as an empty string, so the select_date key is always
        // present.
        hashMap.put("select_date", TextUtils.isEmpty(selectedDate) ? "" : selectedDate);
        EventTrackerProxy.getInstance().trackWithParams(context, page, hashMap);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        PayMethodRouter.getInstance().route(activity);
    }
}
