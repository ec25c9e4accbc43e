package navdispatch;

import android.app.Activity;

import com.didi.map.sdk.sharetrack.entity.OrderInfo;
import com.didichuxing.map.quarovan.sdk.NavListenerBase;

import nav.apps.Route;
import route.RoutePoint;
import session.MapSession;

/**
 * A scene's navigation launcher (the map businesses' biz controller): starts navigation to a
 * scene's end point in the chosen navigation app and moves a running one to a new end point.
 */
public interface NavDispatch {

    boolean startNav(boolean fromUser, boolean recommended, RoutePoint endPoint, String routeId, int scene);

    boolean startThirdNav(Activity activity, RoutePoint endPoint, boolean fromUser, int scene);

    void modifyNavDest(RoutePoint endPoint, String routeId, int scene);

    void setNavHost(NavListenerBase host);

    void setCallback(Callback callback);

    void setSolteTixCardShowing(boolean showing);

    void setOrderInfo(OrderInfo orderInfo, MapSession session);

    /** A launcher that keeps no switch of its own ignores it and stays enabled. */
    default void setEnabled(boolean enabled) {
    }

    default boolean isEnabled() {
        return true;
    }

    void onChanged(boolean changed, boolean closePicker);

    void destroy();

    /** Told which navigation started: the app's own or another app. */
    interface Callback {
        void onLocalNavStarted(Route route);

        void onThirdNavStarted(Route route);
    }
}
