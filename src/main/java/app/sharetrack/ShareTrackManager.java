/*
 * Keeps the order info and call origin set by the caller, and hands both to a CameraHelper tracker
 * when a route is started. The constructor creates the tracker and also initializes
 * EventParamsFactory with the context. Set both values before start so they apply to that run.
 * stop discards the tracker, so any later start returns without doing anything.
 */
package app.sharetrack;

import android.content.Context;

import com.didi.map.sdk.sharetrack.entity.OrderInfo;
import com.didichuxing.routesearchsdk.CallFrom;

import tracking.CameraHelper;

import routing.RouteListener;

import app.sharetrack2.EventParamsFactory;

import app.traffic.model2.RouteInfo;

public class ShareTrackManager {

    private Context context;

    private CameraHelper tracker;

    private OrderInfo orderInfo;

    private CallFrom callFrom;

    public ShareTrackManager(Context context) {
        super();
        callFrom = CallFrom.UNKNOWN;
        EventParamsFactory.init(context);
        this.context = context;
        tracker = new CameraHelper(context);
    }

    public void start(RouteInfo route, RouteListener listener) {

        if (route == null || tracker == null) {
            return;
        }
        tracker.setOrderInfo(orderInfo);
        tracker.setCallFrom(callFrom);
        tracker.start(route, listener);

    }

    public void stop() {
        reset();
        tracker = null;
    }

    public void reset() {
    }

    public void setCallFrom(CallFrom callFrom) {
        // A null origin is ignored and the previous value stays, which is UNKNOWN by default.
        if (callFrom != null) {
            this.callFrom = callFrom;
        }
    }

    public void setOrderInfo(OrderInfo info) {
        orderInfo = info;
    }
}
