package app.activityname;

import android.app.Activity;

import app.proxy.DialogControllerProxy;
import app.proxy.DialogHostProxy;
import com.didiglobal.driver.util.ViewTextUtils;

import pay.ActivityRouterProxy;

/**
 * <p>
 * Activity name calculation component
 *
 */
public class PageNameResolver {

    /**
     * Checks both Activity(base screen) and current top screen
     *
     * @param base Base activity
     * @param top  Top activity
     *
     * @return Activity or top screen name
     */
    public static String resolveScreenName(Activity base, Activity top) {

        // over dialog check
        if (DialogHostProxy.getInstance().isShowing() || DialogControllerProxy.getInstance().isShowing()) {
            // An open dialog overrides every activity-based name.
            return "Serial_Broader_Card_show";
        }

        // flutter activity page check
        if (top != null && base != top && top.getClass().equals(ActivityRouterProxy.getInstance().getTertiaryActivity())) {
            return "finish_order_flutter_activity";
        }

        // flutter activity page check
        if (top != null && base != top && top.getClass().equals(ActivityRouterProxy.getInstance().getMainActivity())) {
            return "trip_picker_flutter_activity";
        }


        // Falls back to the class simple name, and an empty string for a null base.
        String screenName = base == null ? "" : base.getClass().getSimpleName();
        if (base instanceof ScreenNamed) {
            String name = ((ScreenNamed) base).getDisplayName();
            // A blank display name keeps the class name.
            if (!ViewTextUtils.isBlank(name)) {
                screenName = name;
            }
        }

        return screenName;
    }

    /**
     * Checks only the given activity, without a top screen
     *
     * @param base Base activity
     *
     * @return Activity name
     */
    public static String getScreenName(Activity base) {
        // With a null top only the dialog check and the base activity decide the name.
        return resolveScreenName(base, null);
    }
}
