/*
 * Maps the TrafficReporter calls onto an ITrafficReportDelegate. It turns TrafficEventInfo or
 * TrafficReportInfo, plus session data from DriverSession, into FeedbackRequest and ReportInfo
 * objects for the delegate's views. initTrafficReport must succeed first, because it creates the
 * delegate; every show, hide and update method returns quietly while the delegate is null, as it
 * is again after destroy. The show methods also need the view and its owner activity, and
 * showTrafficReportView also needs a location set through setDriverLocationForReport. Delegate
 * results come back through lambdas or listeners that forward to the caller's ReportCallback or
 * DismissCallback, each checked for null.
 */
package traffic;

import android.content.Context;

import com.didi.common.map.CommonMap;
import com.didi.common.map.model.LatLng;
import com.didi.map.sdk.proto.driver_gl.DoublePoint;
import com.didi.map.sdk.trafficreport.ITrafficReportDelegate;
import com.didi.map.sdk.trafficreport.ITrafficReportDelegate.FeedbackTriggerType;
import com.didi.map.sdk.trafficreport.ITrafficReportDelegate.ReportInfo;
import com.didi.map.sdk.trafficreport.ITrafficReportDelegate.ReportSource;
import com.didi.map.sdk.trafficreport.ITrafficReportDelegate.ReportSourceType;
import com.didi.map.sdk.trafficreport.ITrafficReportDelegate.SubmitListener;
import com.didi.map.sdk.trafficreport.TrafficReportDelegateImpl;
import com.didi.map.sdk.trafficreport.feedback.PickUpTipsHandler;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.ntp.TimeServiceManager;
import com.didichuxing.map.quarovan.sdk.IQuaroVanContract$IViewInternal;
import com.didichuxing.map.quarovan.sdk.util.MapDriverApolloConfig;
import com.didichuxing.map.quarovan.sdk.util.MapUtils;

import routeevent.RouteEventHandler;
import app.trafficreport.TrafficReportFactory;

import session.DriverSession;

import trafficinfo.TrafficEventInfo;
import trafficinfo.TrafficReportInfo;

import java.math.BigInteger;

public class TrafficReporterImpl implements TrafficReporter {
    // TrafficReport上报接口
    private ITrafficReportDelegate reportDelegate;
    protected CommonMap map;
    // 司机的位置
    private DIDILocation driverLocation;
    /**
     * Supplies the owner activity that every FeedbackRequest is built on; a null view or activity
     * makes the show methods return early.
     */
    private IQuaroVanContract$IViewInternal view;
    /**
     * Passed to the delegate factory, to showFeedback and showFeedbackWithCallback, and to the
     * scene-report factory, while requests use the view's activity instead.
     */
    private Context context;

    public TrafficReporterImpl(IQuaroVanContract$IViewInternal view, Context context, CommonMap map) {
        this.view = view;
        this.context = context;
        this.map = map;
    }

    /**
     * Only 0 to 3 have their own types; any other value, such as 5 or -1, maps to UNKNOWN.
     */
    private ReportSourceType toReportSourceType(int source) {
        switch (source) {
            case 0:
                return ReportSourceType.HOME_PAGE;
            case 1:
                return ReportSourceType.FIXED_ENTRANCE;
            case 2:
                return ReportSourceType.SCENE_ENTRANCE;
            case 3:
                return ReportSourceType.HOME_SCENE_ENTRANCE;
            default:
                return ReportSourceType.UNKNOWN;
        }
    }

    @Override
    public void hideYawReasonFeedback() {
        MapUtils.logDebug("TrafficReporterImpl", "hideYawReasonFeedbackView");
        if (reportDelegate != null) {
            reportDelegate.stop();
        }
    }

    @Override
    public void hideTrafficReport() {
        MapUtils.logDebug("TrafficReporterImpl", "hideTrafficReportView");
        if (reportDelegate != null) {
            reportDelegate.dismissAll();
        }
    }

    @Override
    public void hideFennoLor() {
        MapUtils.logDebug("TrafficReporterImpl", "hideFennoLorView");
        if (reportDelegate != null) {
            reportDelegate.start();
        }
    }

    /**
     * Submits feedback directly through the factory's home-scene request instead of showing an
     * entrance. A missing order gives tag "0" and type 0, and a missing eventKey becomes 0. The
     * selection is reported with source 1 whatever selectId was.
     */
    @Override
    public void getAndShowFennoLorNew(TrafficEventInfo info, PickUpTipsHandler TtsAdapter, ReportCallback reportCallback) {
        if (info == null) {
            MapUtils.logDebug("TrafficReporterImpl", "getAndShowFennoLorView-new params is null, return ");
            return;
        }
        MapUtils.logDebug("TrafficReporterImpl", "getAndShowFennoLorView-new eventId is " + info.eventId);
        if (reportDelegate == null || view == null || view.getOwnerActivity() == null) {
            MapUtils.logDebug("TrafficReporterImpl", "There are not enough conditions to getAndShowFennoLorView-new");
            return;
        }
        ITrafficReportDelegate.FeedbackRequest request = TrafficReportFactory.createFeedbackBuilder(view.getOwnerActivity(), info.anonymous);
        ReportInfo reportInfo = TrafficReportFactory.createHomeSceneReport(
                info.point,
                info.order == null ? "0" : info.order.getOrderId(),
                info.eventKey == null ? new BigInteger("0") : info.eventKey,
                info.order == null ? 0 : info.order.getOrderType(),
                info.eventId,
                info.count);
        reportDelegate.submitFeedback(request, reportInfo, TtsAdapter, (long eventId, int selId, LatLng fromLatLng, long selectId) -> {
            notifySelected(reportCallback, eventId, selId, fromLatLng, selectId);
        });
    }

    /**
     * Shows the feedback view at priority 1. When the user submits, it chains into
     * showTrafficReportView for the same event, so that follow-up appears only if a driver
     * location has been set.
     */
    @Override
    public void showFennoLor(TrafficEventInfo info) {
        if (info == null) {
            MapUtils.logDebug("TrafficReporterImpl", "showFennoLorView params is null, return ");
            return;
        }
        MapUtils.logDebug("TrafficReporterImpl", "showFennoLorView eventId is " + info.eventId);
        if (null == reportDelegate || null == view || view.getOwnerActivity() == null) {
            MapUtils.logDebug("TrafficReporterImpl", "There are not enough conditions to showFennoLorView");
            return;
        }

        ITrafficReportDelegate.FeedbackRequest request = new ITrafficReportDelegate.FeedbackRequest(view.getOwnerActivity());
        request.setAnonymous(info.anonymous)
                .setContent(info.content)
                .setExtra(info.extra)
                .setOptions(info.options)
                .setPriority(1);
        // A trigger type other than 0 or 1 leaves the request's trigger type unset.
        if (info.triggerType == 0) {
            request.setTriggerType(FeedbackTriggerType.TRIGGER_BY_ENGINE);
        } else if (info.triggerType == 1) {
            request.setTriggerType(FeedbackTriggerType.TRIGGER_BY_USER);
        }
        ReportInfo reportInfo = new ReportInfo();
        if (info.point != null) {
            // Only the float lat and lng are filled here, so the coordinates lose precision;
            // showTrafficReportView also fills the double fields.
            reportInfo.setPoint(new DoublePoint.Builder()
                    .lat((float) info.point.latitude)
                    .lng((float) info.point.longitude)
                    .build());
        }
        // With no order this path tags "" and event type -1, while getAndShowFennoLor uses
        // "0" and 0.
        reportInfo.setTag(info.order == null ? "" : info.order.getOrderId())
                .setDataVersion(info.eventId)
                .setSource(ReportSource.DRIVER)
                .setEventId(info.eventKey)
                .setCount(info.count)
                .setEventType(info.order == null ? -1 : info.order.getOrderType())
                .setTimestamp(DriverSession.getInstance().getTimestamp())
                .setRouteId(DriverSession.getInstance().getRouteId())
                .setExtraInfo(DriverSession.getInstance().getExtraInfo());

        reportDelegate.showFeedbackWithCallback(context, request, reportInfo, new SubmitListener() {
            @Override
            public void onSubmit() {
                // entrance 2 maps to SCENE_ENTRANCE, and form 1 becomes the follow-up request's
                // priority. The null callback means the selection made there reaches no caller.
                TrafficReportInfo reportInfo = new TrafficReportInfo();
                reportInfo.anonymous = info.anonymous;
                reportInfo.entrance = 2;
                reportInfo.form = 1;
                reportInfo.order = info.order;
                reportInfo.eventKey = info.eventKey;
                showTrafficReportView(reportInfo, null);
            }
        });
    }

    /**
     * Shows only the entrance, not the feedback form. Dismissal goes through notifyDismiss, so a
     * null callback is tolerated.
     */
    @Override
    public void getAndShowFennoLor(TrafficEventInfo info, DismissCallback DismissCallback) {
        if (info == null) {
            MapUtils.logDebug("TrafficReporterImpl", "getAndShowFennoLorView params is null, return ");
            return;
        }
        MapUtils.logDebug("TrafficReporterImpl", "getAndShowFennoLorView eventId is " + info.eventId);
        if (null == reportDelegate || null == view || view.getOwnerActivity() == null) {
            MapUtils.logDebug("TrafficReporterImpl", "There are not enough conditions to getAndShowFennoLorView");
            return;
        }
        ReportInfo reportInfo = new ReportInfo();
        if (info.point != null) {
            reportInfo.setPoint(new DoublePoint.Builder()
                    .lat((float) info.point.latitude)
                    .lng((float) info.point.longitude)
                    .build());
        }
        reportInfo.setTag(info.order == null ? "0" : info.order.getOrderId())
                .setDataVersion(info.eventId)
                .setSource(ReportSource.DRIVER)
                .setEventId(info.eventKey)
                .setCount(info.count)
                .setEventType(info.order == null ? 0 : info.order.getOrderType())
                .setTimestamp(DriverSession.getInstance().getTimestamp())
                .setRouteId(DriverSession.getInstance().getRouteId())
                .setExtraInfo(DriverSession.getInstance().getExtraInfo());
        reportDelegate.showEntrance(view.getOwnerActivity(), info.anonymous, reportInfo, () -> {
            notifyDismiss(DismissCallback);
        });
    }

    /**
     * Hands the delegate a RouteEventHandler keyed by eventId, together with the delay. Without an
     * order it uses tag "" and type -1, as showFennoLor does. Neither the view nor the activity is
     * checked on this path.
     */
    @Override
    public void hideFennoLorDelayed(TrafficEventInfo info, long delayMillis) {
        if (info == null) {
            MapUtils.logDebug("TrafficReporterImpl", "hideFennoLorViewDelayed params is null, return ");
            return;
        }
        MapUtils.logDebug("TrafficReporterImpl", "hideFennoLorViewDelayed delayMillis = " + delayMillis);
        if (null == reportDelegate) {
            return;
        }
        String orderId = info.order == null ? "" : info.order.getOrderId();
        int orderType = info.order == null ? -1 : info.order.getOrderType();
        final RouteEventHandler eventInfo =
                new RouteEventHandler(info.eventId, info.eventKey, info.count, orderId, DriverSession.getInstance().getTimestamp(), orderType);
        reportDelegate.reportRouteEvent(info.eventId, eventInfo, delayMillis);
    }

    /**
     * Only info.content is copied into the request; the delegate matches the feedback by eventId
     * through cancelFeedback.
     */
    @Override
    public void updateFeedbackInfo(TrafficEventInfo info) {
        if (info == null) {
            MapUtils.logDebug("TrafficReporterImpl", "updateFeedbackInfo params is null, return ");
            return;
        }
        MapUtils.logDebug("TrafficReporterImpl", "updateFeedbackInfo");
        if (reportDelegate != null) {
            ITrafficReportDelegate.FeedbackRequest request = new ITrafficReportDelegate.FeedbackRequest(view.getOwnerActivity());
            request.setContent(info.content);
            reportDelegate.cancelFeedback(info.eventId, request);
        }
    }

    /**
     * Nulling the field after release makes every later call a no-op until initTrafficReport runs
     * again.
     */
    @Override
    public void destroy() {
        if (reportDelegate != null) {
            reportDelegate.release();
            reportDelegate = null;
        }
    }

    /**
     * isFennoLor true bypasses the remote report toggle; otherwise a disabled toggle returns false
     * and leaves the field as it was. Each successful call creates a new delegate and immediately
     * reports an opening event tagged with the mapped source type; for example, source 2 gives
     * SCENE_ENTRANCE.
     */
    @Override
    public boolean initTrafficReport(boolean isFennoLor, int source) {
        if (!isFennoLor && !MapDriverApolloConfig.isReportToggleEnabled()) {
            MapUtils.logDebug("TrafficReporterImpl", "sIsTrafficReportEnable = " + MapDriverApolloConfig.isReportToggleEnabled());
            return false;
        }
        MapUtils.logDebug("TrafficReporterImpl", "create and init TrafficReport");
        reportDelegate = TrafficReportDelegateImpl.create(context, isFennoLor);
        ITrafficReportDelegate.ReportInfo reportInfo = new ITrafficReportDelegate.ReportInfo();
        reportInfo.setSource(ITrafficReportDelegate.ReportSource.DRIVER)
                .setSourceType(toReportSourceType(source))
                .setTimestamp(DriverSession.getInstance().getTimestamp())
                .setRouteId(DriverSession.getInstance().getRouteId())
                .setExtraInfo(DriverSession.getInstance().getExtraInfo());
        reportDelegate.reportEvent(reportInfo);
        return true;
    }

    /**
     * The value is not stored, so it has no effect before initTrafficReport and is not reapplied
     * to a delegate created later.
     */
    @Override
    public void changeNightMode(boolean isNight) {
        if (null != reportDelegate) {
            reportDelegate.setEnabled(isNight);
        }
    }

    /**
     * form is used twice, as the request priority and as the source value passed to
     * reportCallback; entrance picks the source type through toReportSourceType.
     */
    @Override
    public void showTrafficReportView(TrafficReportInfo trafficReportInfo, ReportCallback reportCallback) {
        if (trafficReportInfo == null) {
            MapUtils.logDebug("TrafficReporterImpl", "showTrafficReportView params is null, return");
            return;
        }
        MapUtils.logDebug("TrafficReporterImpl", "showTrafficReportView form " + trafficReportInfo.form);
        MapUtils.logDebug("TrafficReporterImpl", "showTrafficReportView entrance " + trafficReportInfo.entrance);
        if (null == reportDelegate || null == view || view.getOwnerActivity() == null) {
            MapUtils.logDebug("TrafficReporterImpl", "There are not enough conditions to showTrafficReportView");
            return;
        }
        // Unlike the other show methods, this one takes its report point from the last location
        // given to setDriverLocationForReport, not from the event.
        if (driverLocation == null) {
            MapUtils.logDebug("TrafficReporterImpl", "mDriverPos is null");
            return;
        }

        ITrafficReportDelegate.FeedbackRequest request = new ITrafficReportDelegate.FeedbackRequest(view.getOwnerActivity());
        request.setAnonymous(trafficReportInfo.anonymous)
                .setPriority(trafficReportInfo.form);
        ReportInfo reportInfo = new ReportInfo();
        // The location is stored both at double precision and narrowed to float. timestamp and
        // gpsTimestamp divide milliseconds into whole seconds, so 12999 ms gives 12, and speed and
        // direction are truncated to int.
        reportInfo.setPoint(new DoublePoint.Builder()
                .dlat(driverLocation.getLatitude())
                .dlng(driverLocation.getLongitude())
                .lat((float) driverLocation.getLatitude())
                .lng((float) driverLocation.getLongitude())
                .accuracy((double) driverLocation.getAccuracy())
                .timestamp(TimeServiceManager.getInstance().getCurrentTimeMillis() / 1000)
                .gpsTimestamp(driverLocation.getTime() / 1000)
                .speed((int) driverLocation.getSpeed())
                .direction((int) driverLocation.getDirection())
                .build())
                .setTag(trafficReportInfo.order == null ? "0" : trafficReportInfo.order.getOrderId())
                .setEventId(trafficReportInfo.eventKey)
                .setSource(ReportSource.DRIVER)
                .setSourceType(toReportSourceType(trafficReportInfo.entrance))
                .setEventType(trafficReportInfo.order == null ? 0 : trafficReportInfo.order.getOrderType())
                .setTimestamp(DriverSession.getInstance().getTimestamp())
                .setRouteId(DriverSession.getInstance().getRouteId())
                .setExtraInfo(DriverSession.getInstance().getExtraInfo());

        reportDelegate.showFeedback(context, request, reportInfo, new ITrafficReportDelegate.ReportListener() {
            @Override
            public void onReported(long eventId, int selId, LatLng fromLatLng, long selectId) {
                if (reportCallback != null) {
                    reportCallback.onSelected(eventId, selId, fromLatLng, trafficReportInfo.form);
                }
            }
        });
    }

    /**
     * Submits the caller's text with the engine-feedback request and the scene report built by
     * TrafficReportFactory. A missing order gives "" and -1, a missing eventKey gives 0, and the
     * selection is reported with source 1.
     */
    @Override
    public void showYawReasonFeedbackView(TrafficEventInfo info, String text, ReportCallback reportCallback, PickUpTipsHandler TtsAdapter) {
        if (info == null) {
            MapUtils.logDebug("TrafficReporterImpl", "showYawReasonFeedbackView params is null, return ");
            return;
        }
        MapUtils.logDebug("TrafficReporterImpl", "showYawReasonFeedbackView eventId is " + info.eventId);
        if (null == reportDelegate || null == view || view.getOwnerActivity() == null) {
            MapUtils.logDebug("TrafficReporterImpl", "There are not enough conditions to showYawReasonFeedbackView");
            return;
        }

        ITrafficReportDelegate.FeedbackRequest request = TrafficReportFactory.createEngineFeedbackBuilder(
                view.getOwnerActivity(), info.anonymous, info.content, info.extra);
        ReportInfo reportInfo = TrafficReportFactory.createSceneReport(
                context,
                info.order == null ? "" : info.order.getOrderId(),
                info.eventId,
                info.eventKey == null ? new BigInteger("0") : info.eventKey,
                info.order == null ? -1 : info.order.getOrderType());
        reportDelegate.submitFeedbackWithText(request, reportInfo, text, TtsAdapter, (long eventId, int selId, LatLng fromLatLng, long selectId) -> {
            notifyYawSelected(reportCallback, eventId, selId, fromLatLng, selectId);
        });
    }

    private static void notifyDismiss(DismissCallback DismissCallback) {
        if (null != DismissCallback) {
            DismissCallback.onDismiss();
        }
    }

    /**
     * selectId is received but not forwarded, and the callback's source is always 1.
     */
    private static void notifySelected(ReportCallback reportCallback, long eventId, int selId, LatLng fromLatLng, long selectId) {
        if (null != reportCallback) {
            reportCallback.onSelected(eventId, selId, fromLatLng, 1);
        }
    }

    /**
     * Same forwarding as notifySelected, kept separate for the yaw-reason path; selectId is
     * dropped and source is 1.
     */
    private static void notifyYawSelected(ReportCallback reportCallback, long eventId, int selId, LatLng latLng, long selectId) {
        if (null != reportCallback) {
            reportCallback.onSelected(eventId, selId, latLng, 1);
        }
    }

    /**
     * Overwrites the last location; passing null makes showTrafficReportView return without
     * showing anything.
     */
    @Override
    public void setDriverLocationForReport(DIDILocation location) {
        this.driverLocation = location;
    }

}
