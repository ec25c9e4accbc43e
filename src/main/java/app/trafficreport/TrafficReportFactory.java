/*
 * Builds ReportInfo and FeedbackRequest objects for driver traffic reports. createReport fills the
 * fields every report shares: tag, version, count, DRIVER source, event id and type, and the
 * timestamp, route id and extra info from the DriverSession singleton. The home-scene and scene
 * factories add a point, from a given LatLng or from the current location. copyReportWithLocation
 * and copyFeedbackBuilder build new objects from existing ones, re-reading session fields rather
 * than copying them. The feedback builders differ in trigger type and priority: user-triggered
 * requests use -1, while engine-triggered ones use 1 and add content and extra.
 */
package app.trafficreport;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import app.map.feedback.TrackReporter;

import com.didi.common.map.model.LatLng;
import com.didi.map.sdk.proto.driver_gl.DoublePoint;
import com.didi.map.sdk.trafficreport.ITrafficReportDelegate;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.ntp.TimeServiceManager;

import session.DriverSession;

import java.math.BigInteger;

public class TrafficReportFactory {
    private static ITrafficReportDelegate.ReportInfo createReport(String tag, BigInteger id, int eventType, long version, int count, ITrafficReportDelegate.ReportSourceType sourceType) {
        ITrafficReportDelegate.ReportInfo reportInfo = new ITrafficReportDelegate.ReportInfo();
        // A null or empty tag becomes "" and a null id becomes zero, so neither is passed to the
        // setters as null.
        reportInfo.setTag(TextUtils.isEmpty(tag) ? "" : tag).setDataVersion(version).setCount(count).setSource(ITrafficReportDelegate.ReportSource.DRIVER)
                .setSourceType(sourceType).setEventId((id == null) ? new BigInteger("0") : id).setEventType(eventType).setTimestamp(DriverSession.getInstance().getTimestamp())
                .setRouteId(DriverSession.getInstance().getRouteId()).setExtraInfo(DriverSession.getInstance().getExtraInfo());
        return reportInfo;
    }

    public static ITrafficReportDelegate.ReportInfo createHomeSceneReport(LatLng point, String tag, BigInteger id, int eventType, long version, int count) {
        ITrafficReportDelegate.ReportInfo reportInfo = createReport(tag, id, eventType, version, count, ITrafficReportDelegate.ReportSourceType.HOME_SCENE_ENTRANCE);
        if (null != point) {
            // The point carries float lat/lng alongside double dlat/dlng. The float copies keep
            // only about seven significant digits. A null point leaves the report without a
            // location.
            reportInfo.setPoint(new DoublePoint.Builder().lat((float) point.latitude).lng((float) point.longitude).dlat(point.latitude).dlng(point.longitude).build());
        }
        return reportInfo;
    }

    public static ITrafficReportDelegate.FeedbackRequest createFeedbackBuilder(Activity activity, boolean isShowToast) {
        // isShowToast is passed to setAnonymous. Priority is -1 here, against 1 in
        // createEngineFeedbackBuilder.
        return new ITrafficReportDelegate.FeedbackRequest(activity).setAnonymous(isShowToast).setPriority(-1)
                .setTriggerType(ITrafficReportDelegate.FeedbackTriggerType.TRIGGER_BY_USER);
    }

    public static ITrafficReportDelegate.ReportInfo copyReportWithLocation(Context context, ITrafficReportDelegate.ReportInfo reportInfo) {
        DIDILocation location = TrackReporter.getLocation(context);
        ITrafficReportDelegate.ReportInfo result = new ITrafficReportDelegate.ReportInfo();
        // An existing point wins. The current location is used only when the point is null, and if
        // the location is also null the copy has no point.
        if (null != reportInfo.point) {
            result.setPoint(reportInfo.point);
        } else {
            if (null != location) {
                // Both timestamps are turned from milliseconds into seconds by integer division,
                // e.g. 12345 ms becomes 12. Speed and bearing are truncated to ints.
                result.setPoint(new DoublePoint.Builder().dlat(location.getLatitude()).dlng(location.getLongitude()).lat((float) location.getLatitude()).lng((float) location.getLongitude())
                        .accuracy((double) location.getAccuracy()).timestamp(TimeServiceManager.getInstance().getCurrentTimeMillis() / 1000L)
                        .gpsTimestamp(location.getTime() / 1000L).speed((int) location.getSpeed()).direction((int) location.getBearing()).build());
            }
        }

        // Tag, event id, source type and event type come from the original. Timestamp, route id
        // and extra info are re-read from DriverSession, and count and data version are not set on
        // the copy.
        result.setTag(reportInfo.tag).setEventId(reportInfo.eventId).setSource(ITrafficReportDelegate.ReportSource.DRIVER)
                .setSourceType(reportInfo.sourceType).setEventType(reportInfo.eventType).setTimestamp(DriverSession.getInstance().getTimestamp())
                .setRouteId(DriverSession.getInstance().getRouteId()).setExtraInfo(DriverSession.getInstance().getExtraInfo());
        return result;
    }

    public static ITrafficReportDelegate.FeedbackRequest copyFeedbackBuilder(ITrafficReportDelegate.FeedbackRequest requestBuilder) {
        // Only activity, anonymous and priority are carried over. The trigger type is not set on
        // the copy.
        return new ITrafficReportDelegate.FeedbackRequest(requestBuilder.activity).setAnonymous(requestBuilder.anonymous).setPriority(requestBuilder.priority);
    }

    public static ITrafficReportDelegate.ReportInfo createSceneReport(Context context, String tag, long version, BigInteger id, int eventType) {
        // Scene reports use a fixed count of 4000 and take their point from the current location,
        // if there is one.
        ITrafficReportDelegate.ReportInfo reportInfo = createReport(tag, id, eventType, version, 4000, ITrafficReportDelegate.ReportSourceType.SCENE_ENTRANCE);
        DIDILocation location = TrackReporter.getLocation(context);
        if (location != null) {
            reportInfo.setPoint(new DoublePoint.Builder().lat((float) location.getLatitude()).lng((float) location.getLongitude()).dlat(location.getLatitude()).dlng(location.getLongitude()).build());
        }
        return reportInfo;
    }

    public static ITrafficReportDelegate.FeedbackRequest createEngineFeedbackBuilder(Activity activity, boolean isShowToast, String eventType, String extra) {
        ITrafficReportDelegate.FeedbackRequest feedbackRequest = new ITrafficReportDelegate.FeedbackRequest(activity);
        // The string eventType is stored as the request content, not as a numeric event type.
        feedbackRequest.setAnonymous(isShowToast)
                .setContent(eventType).setExtra(extra)
                .setPriority(1).setTriggerType(ITrafficReportDelegate.FeedbackTriggerType.TRIGGER_BY_ENGINE);
        return feedbackRequest;
    }
}
