/*
 * Builds proto requests for traffic-event reports, feedback, history, elements and details, and
 * sends each one through a RequestTask to an endpoint URL held in a static field. Callers use the
 * single instance from getInstance and pass a ContributionCallback to a public sender. Every
 * sender except requestEventInfo shares one currentTask slot. While that task is unfinished, a new
 * call is only logged as busy and dropped, and its callback is never called. The static block can
 * replace every URL with values from an experiment configuration when the class loads.
 */
package traffic.report;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.didi.common.map.model.LatLng;
import com.didi.map.sdk.proto.driver_gl.DoublePoint;
import com.didi.map.sdk.proto.driver_gl.event.EventDetailReq;
import com.didi.map.sdk.proto.driver_gl.event.EventElementReq;
import com.didi.map.sdk.proto.driver_gl.event.EventFeedbackReq;
import com.didi.map.sdk.proto.driver_gl.event.EventHisReq;
import com.didi.map.sdk.proto.driver_gl.event.EventReportReq;
import com.didi.map.sdk.trafficreport.ITrafficReportDelegate;
import com.didi.map.sdk.trafficreport.contribution.model.RequestData;
import com.didi.map.sdk.trafficreport.hawkeye.FeedBackData;
import com.didi.map.sdk.trafficreport.view.secondary.model.EventBasicParam;
import com.didi.map.sdk.trafficreport.view.secondary.model.EventDetailParam;
import com.didichuxing.bigdata.dp.locsdk.ntp.TimeServiceManager;
import com.squareup.wire.Message;

import app.map.feedback.MapLog;

import experiment.ConfigParams;
import experiment.ExperimentManager;
import experiment.ExperimentResult;

import app.navconfig.GeoUtils;

public class ContributionService {
    /**
     * Log tag for the instance methods; the static block logs under its own local tag instead.
     */
    private static final String TAG = "b";
    /**
     * The URLs are not final so the static block can replace them; it runs after these
     * initializers because it comes later in the class.
     */
    private static String elementsUrl = "https://apimap.example/event/elements/";
    private static String reportUrl = "https://apimap.example/event/report/";
    private static String feedbackUrl = "https://apimap.example/event/feedback/";
    private static String historyUrl = "https://apimap.example/event/history/";
    private static String detailUrl = "https://apimap.example/event/detail/";
    /**
     * The one task the guarded senders track; it is replaced rather than reused, because an
     * AsyncTask instance can be executed only once.
     */
    private RequestTask currentTask;

    /**
     * Returns null when GeoUtils rejects the point. Otherwise it fills the float fields, which
     * keep only about seven significant digits, and also the double fields, which keep the full
     * value.
     */
    private DoublePoint toDoublePoint(LatLng latLng) {
        return GeoUtils.isValidLatLng(latLng) ? (new DoublePoint.Builder()).lat((float) latLng.latitude).lng((float) latLng.longitude).dlat(latLng.latitude).dlng(latLng.longitude).build() : null;
    }

    private EventElementReq buildEventElementReq(ITrafficReportDelegate.ReportInfo info) {
        EventElementReq.Builder builder = new EventElementReq.Builder();
        // Integer division by 1000 drops the last three digits, e.g. 1700000000123 becomes
        // 1700000000; every builder here stamps time this way. The user id comes from
        // info.timestamp, the version from info.routeId and the token from info.extraInfo, the
        // same mapping as the feedback, detail and report builders.
        builder.timestamp(TimeServiceManager.getInstance().getCurrentTime() / 1000L)
                .source(info.source.getSource()).sourceType(info.sourceType.getType())
                .userId(info.timestamp).didiVersion(info.routeId).token(info.extraInfo);

        EventElementReq req = builder.build();
        MapLog.debug(TAG, "getEventElementReq %s", req.toString());
        return req;
    }

    private EventFeedbackReq buildFeedbackReq(ITrafficReportDelegate.ReportInfo info, int type, String yawReason) {
        EventFeedbackReq.Builder builder = new EventFeedbackReq.Builder();
        // The event id comes from info.dataVersion, and the event type is info.count clamped at
        // zero, so -1 is sent as 0 and 4 as 4.
        builder.eventId(info.dataVersion).source(info.source.getSource()).timestamp(TimeServiceManager.getInstance().getCurrentTime() / 1000L)
                .feedbackPoint(info.point).userId(info.timestamp).feedCode(type).didiVersion(info.routeId)
                .eventType(Math.max(info.count, 0)).token(info.extraInfo);
        // TextUtils.isEmpty is true for both null and "", so in either case orderId stays unset
        // instead of being set empty.
        if (!TextUtils.isEmpty(info.tag)) {
            builder.orderId(info.tag);
        }

        // feedbackTraffic passes "" here, so only feedbackYawReason can fill originalEventInfo.
        if (!TextUtils.isEmpty(yawReason)) {
            builder.originalEventInfo(yawReason);
        }

        EventFeedbackReq req = builder.build();
        MapLog.debug(TAG, "getEventFeedbackReq(%l, %d) %s", info.dataVersion, type, req.toString());
        return req;
    }

    private EventFeedbackReq buildHawkEyeFeedbackReq(FeedBackData feedBackData) {
        EventFeedbackReq.Builder builder = new EventFeedbackReq.Builder();
        builder.eventId(feedBackData.getEventId()).source(feedBackData.getSource()).timestamp(TimeServiceManager.getInstance().getCurrentTime() / 1000L)
                .feedbackPoint(feedBackData.getEventPos()).userId(feedBackData.getUserId()).feedCode(feedBackData.getFeedCode())
                .didiVersion(feedBackData.getDidiVersion()).eventType(Math.max(feedBackData.getEventType(), 0))
                .token(feedBackData.getToken());
        if (!TextUtils.isEmpty(feedBackData.getOrderId())) {
            builder.orderId(feedBackData.getOrderId());
        }

        EventFeedbackReq req = builder.build();
        MapLog.debug(TAG, "getEventFeedbackReq(%l, %d) %s", feedBackData.getEventId(), feedBackData.getFeedCode(), req.toString());
        return req;
    }

    private EventHisReq buildEventHisReq(RequestData requestData, int pageNm, int pageCap) {
        // A null requestData yields a null request, yet requestContributionHistory still builds
        // and executes a RequestTask with it.
        if (requestData == null) {
            MapLog.debug(TAG, "getEventHisReq param requestData is null");
            return null;
        } else {
            EventHisReq.Builder builder = new EventHisReq.Builder();
            builder.userId(requestData.userId).source(requestData.source)
                    .pageNum(pageNm).pageCap(pageCap)
                    .timestamp(TimeServiceManager.getInstance().getCurrentTime() / 1000L)
                    .didiVersion(requestData.appVersion).token(requestData.token);
            EventHisReq req = builder.build();
            MapLog.debug(TAG, "getEventHisReq %s ", req.toString());
            return req;
        }
    }

    private EventDetailReq buildEventDetailReq(ITrafficReportDelegate.ReportInfo info) {
        EventDetailReq.Builder builder = new EventDetailReq.Builder();
        builder.source(info.source.getSource())
                .eventId(info.dataVersion)
                .timestamp(TimeServiceManager.getInstance().getCurrentTime() / 1000L)
                .userId(info.timestamp)
                .didiVersion(info.routeId)
                .eventType(Math.max(info.count, 0))
                .token(info.extraInfo);
        EventDetailReq req = builder.build();
        MapLog.debug(TAG, "getEventInfoReq:%s", req.toString());
        return req;
    }

    private EventReportReq buildEventReportReq(ITrafficReportDelegate.ReportInfo info, int type) {
        EventReportReq.Builder builder = new EventReportReq.Builder();
        // A null eventId is sent as curRouteId 0; eventId 42 is sent as 42.
        long curEventId = info.eventId != null ? info.eventId.longValue() : 0L;
        // Unlike the feedback builders, this sets orderId from info.tag even when it is empty, and
        // it passes type to eventType without clamping.
        builder.orderId(info.tag).source(info.source.getSource()).sourceType(info.sourceType.getType())
                .eventType(type).timestamp(TimeServiceManager.getInstance().getCurrentTime() / 1000L)
                .eventPoint(info.point).curRouteId(curEventId)
                .userId(info.timestamp).didiVersion(info.routeId).token(info.extraInfo);

        EventReportReq req = builder.build();
        MapLog.debug(TAG, "getEventReportReq(%d) %s", type, req.toString());
        return req;
    }

    private EventReportReq buildEventReportReqWithDetail(EventBasicParam basicParam, EventDetailParam detailParam) {
        EventReportReq.Builder builder = new EventReportReq.Builder();
        builder.timestamp(TimeServiceManager.getInstance().getCurrentTime() / 1000L)
                .source(basicParam.getSource())
                .userId(basicParam.getUserID()).didiVersion(basicParam.getDidiVersion())
                .orderId(basicParam.getOrderId()).sourceType(basicParam.getSceneType())
                .token(basicParam.getToken()).eventType(detailParam.getEventSecType()).eventPoint(this.toDoublePoint(detailParam.getEventPoint()))
                .locType(detailParam.getLocType()).reportLocName(detailParam.getReportLocName())
                .remark(detailParam.getRemark()).trustType(detailParam.getTrustType());
        EventReportReq req = builder.build();
        MapLog.debug(TAG, "getEventReportReqWithDetail %s", req.toString());
        return req;
    }

    /**
     * 反馈偏航原因
     */
    public void feedbackYawReason(ITrafficReportDelegate.ReportInfo reportInfo, int type, String yawReason, ContributionCallback cb) {
        MapLog.debug(TAG, "feedbackYawReasonEvent !!!");
        // A pending or running task blocks this call. FINISHED is set both after a normal
        // completion and after a cancellation, so either one frees the slot.
        if (this.currentTask == null || this.currentTask.getStatus() == AsyncTask.Status.FINISHED) {
            // Kind code 2 and the feedback URL are shared by all three feedback senders.
            this.currentTask = new RequestTask(buildFeedbackReq(reportInfo, type, yawReason), 2, cb);
            // execute runs on AsyncTask's serial default executor, and Android requires it to be
            // called on the main thread; currentTask has no other synchronization.
            this.currentTask.execute(new String[]{feedbackUrl});
        } else {
            MapLog.debug(TAG, "feedback YawReason event req busy");
        }

    }

    /**
     * 反馈鹰眼
     */
    public void feedbackHawkEye(FeedBackData feedBackData, ContributionCallback cb) {
        MapLog.debug(TAG, "feedbackHawkEyeEvent !!!");
        if (this.currentTask == null || this.currentTask.getStatus() == AsyncTask.Status.FINISHED) {
            this.currentTask = new RequestTask(buildHawkEyeFeedbackReq(feedBackData), 2, cb);
            this.currentTask.execute(new String[]{feedbackUrl});
        } else {
            MapLog.debug(TAG, "feedback hawk-eye event req busy");
        }

    }

    /**
     * 反馈交通
     */
    public void feedbackTraffic(ITrafficReportDelegate.ReportInfo reportInfo, int type, ContributionCallback cb) {
        MapLog.debug(TAG, "feedbackTrafficEvent !!!");
        if (this.currentTask == null || this.currentTask.getStatus() == AsyncTask.Status.FINISHED) {
            // Passing "" makes buildFeedbackReq leave originalEventInfo unset; that is the only
            // difference from feedbackYawReason.
            this.currentTask = new RequestTask(buildFeedbackReq(reportInfo, type, ""), 2, cb);
            this.currentTask.execute(new String[]{feedbackUrl});
        } else {
            MapLog.debug(TAG, "feedback traffic event req busy");
        }

    }

    /**
     * 上报交通
     */
    public void reportTraffic(ITrafficReportDelegate.ReportInfo reportInfo, int type, ContributionCallback cb) {
        MapLog.debug(TAG, "reportTrafficEvent !!!");
        if (this.currentTask == null || this.currentTask.getStatus() == AsyncTask.Status.FINISHED) {
            // Reports use kind code 1 and the report URL, as does reportTrafficWithDetail below,
            // whose request is built from the two param objects.
            this.currentTask = new RequestTask(buildEventReportReq(reportInfo, type), 1, cb);
            this.currentTask.execute(new String[]{reportUrl});
        } else {
            MapLog.debug(TAG, "report traffic event req busy");
        }

    }

    public void reportTrafficWithDetail(EventBasicParam basicParam, EventDetailParam detailParam, ContributionCallback cb) {
        MapLog.debug(TAG, "reportTrafficEventWithDetail !!!");
        if (this.currentTask == null || this.currentTask.getStatus() == AsyncTask.Status.FINISHED) {
            this.currentTask = new RequestTask(buildEventReportReqWithDetail(basicParam, detailParam), 1, cb);
            this.currentTask.execute(new String[]{reportUrl});
        } else {
            MapLog.debug(TAG, "report traffic event req busy");
        }

    }

    /**
     * 请求贡献历史
     */
    public void requestContributionHistory(RequestData requestData, int pageNum, int pageCap, ContributionCallback cb) {
        MapLog.debug(TAG, "requestContributionHistory !!!");
        if (this.currentTask == null || this.currentTask.getStatus() == AsyncTask.Status.FINISHED) {
            // Kind code 3; the request is null when requestData is null.
            this.currentTask = new RequestTask(buildEventHisReq(requestData, pageNum, pageCap), 3, cb);
            this.currentTask.execute(new String[]{historyUrl});
        } else {
            MapLog.debug(TAG, "require contribution history req busy");
        }

    }

    /**
     * 请求事件要素
     */
    public void requestEventElements(ITrafficReportDelegate.ReportInfo info, ContributionCallback cb) {
        MapLog.debug(TAG, "requestEventElements !!!");
        if (this.currentTask == null || this.currentTask.getStatus() == AsyncTask.Status.FINISHED) {
            // Kind code 0. The busy check still applies, so an element request is dropped while
            // any guarded task is in flight.
            this.currentTask = new RequestTask(buildEventElementReq(info), 0, cb);
            this.currentTask.execute(new String[]{elementsUrl});
        } else {
            MapLog.debug(TAG, "require event elements req busy");
        }

    }

    public void requestEventInfo(ITrafficReportDelegate.ReportInfo reportInfo, ContributionCallback callback) {
        MapLog.debug(TAG, "requestEventInfo !!!");
        // This call is neither guarded nor stored in currentTask. Each call starts its own task on
        // the shared thread pool, so detail requests can run alongside each other and alongside a
        // guarded task, and they never block a guarded call.
        new RequestTask(buildEventDetailReq(reportInfo), 5, callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{detailUrl});
    }

    private ContributionService() {
    }

    public static ContributionService getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * The holder is initialized on the first getInstance call, and JVM class initialization
     * creates the instance once without explicit locking.
     */
    private static class InstanceHolder {
        private static final ContributionService instance = new ContributionService();
    }

    /**
     * onFailure has an empty default, so an implementation only has to supply onSuccess, which
     * receives the response Message.
     */
    public interface ContributionCallback {
        void onSuccess(Message message);

        default void onFailure() {
        }
    }

    static {
        // This local TAG shadows the field, so the log below uses the class's simple name rather
        // than the field's value.
        String TAG = ContributionService.class.getSimpleName();
        ExperimentResult experimentResult = ExperimentManager.getResult("global_map_hawaii_traffic_report_test_url");
        // URLs change only when the experiment is enabled and has params. Each getString default
        // equals the field's initial literal, so a missing key leaves that URL unchanged.
        if(experimentResult.isEnabled()) {
            ConfigParams configParams = experimentResult.getParams();
            if(configParams != null) {
                elementsUrl = configParams.getString("event_element", "https://apimap.example/event/elements/");
                reportUrl = configParams.getString("event_report", "https://apimap.example/event/report/");
                feedbackUrl = configParams.getString("event_feedback", "https://apimap.example/event/feedback/");
                historyUrl = configParams.getString("event_history", "https://apimap.example/event/history/");
                detailUrl = configParams.getString("event_detail", "https://apimap.example/event/detail/");
                MapLog.debug(TAG, "global_map_hawaii_traffic_report_test_url test url");
            }
        }

    }
}
