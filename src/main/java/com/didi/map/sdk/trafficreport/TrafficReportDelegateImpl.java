/*
 * Coordinates the traffic-report views for one context: a report center over server-loaded event
 * buttons, feedback cards cached by data version, an event detail card, an event info dialog and a
 * yaw reason dialog. reportEvent requests the button elements, whose reply returns through
 * ReportMessageAdapter and dispatchMessage into handleEventElements; showFeedback needs that list
 * to be non-empty. Most show methods refuse to open a view that is already showing, and
 * canShowFeedback blocks a feedback card while any other view is up. start dismisses cards and
 * dialogs, dismissAll closes the report center, and release does both and then clears the lists
 * and the initialized flag.
 */
package com.didi.map.sdk.trafficreport;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.didi.map.sdk.proto.driver_gl.event.ButtonInfo;
import com.didi.map.sdk.proto.driver_gl.event.ButtonModeInfo;
import com.didi.map.sdk.proto.driver_gl.event.EventCategory;
import com.didi.map.sdk.proto.driver_gl.event.EventElementRes;
import com.didi.map.sdk.proto.driver_gl.event.EventFeedbackRes;
import com.didi.map.sdk.trafficreport.contribution.model.RequestData;
import com.didi.map.sdk.trafficreport.contribution.view.ContributionActivity;
import com.didi.map.sdk.trafficreport.feedback.FrequencyLimiter;
import com.didi.map.sdk.trafficreport.feedback.PickUpTipsHandler;
import com.didi.map.sdk.trafficreport.view.BaseEventCard;
import com.didi.map.sdk.trafficreport.view.ReportCenterView;
import com.didi.map.sdk.trafficreport.view.TrafficEventCard;
import com.didi.map.sdk.trafficreport.view.TrafficReportCard;
import com.didi.map.sdk.trafficreport.view.secondary.TrafficEventDetailActivity;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import app.map.feedback.DriverMapPolicy;
import app.map.feedback.MapLog;
import app.map.feedback.MapUiUtils;
import app.map.feedback.PassPointConverter;
import app.map.feedback.TrackReporter;
import app.traffic.feedback.FeedbackDialog;
import app.traffic.feedback.FeedbackPresenter;
import app.fennolor.FennoLorDialog;
import app.trafficreport.EventButtonNode;
import app.trafficreport.FeedbackViewInfo;
import routeevent.RouteEventHandler;
import app.trafficreport.TrafficReportFactory;
import app.trafficreport2.ReportCallback;
import app.trafficreport2.ReportMessageAdapter;
import device.HawaiiYawHandler;
import callback.FeedbackCallback;
import callback.FeedbackCallbacks;
import traffic.report.ContributionService;

public class TrafficReportDelegateImpl implements ITrafficReportDelegate {

    static final String TAG = "b";

    /**
     * isRateLimited refuses home-page and fixed-entrance opens that come within
     * DriverMapPolicy.getLimitMillis() of this time, in milliseconds.
     */
    public static long lastShowTime;

    /**
     * Context the delegate was created with
     */
    final Context context;

    /**
     * Event buttons loaded from the server
     */
    private final List<EventButtonNode> buttonInfoList;

    /**
     * Event categories as code to name
     */
    private final TreeMap<Integer, String> categoryNames;

    /**
     * Shared instance from PassPointConverter.getInstance. It holds the engine feedback time, the
     * engine show time, and the last shown tag and time that the throttling checks read.
     */
    private final PassPointConverter reportPreferences;

    /**
     * When true, choosing a button opens the detail activity, and secondary items and category
     * names are kept. When false, the choice is reported directly.
     */
    private final boolean detailEnabled;

    /**
     * Pushed to existing dialogs by setEnabled and copied into refreshed requests as the anonymous
     * flag.
     */
    private boolean darkMode;

    /**
     * Replaced on each showFeedback that passes its checks and set to null only by dismissAll.
     */
    private ReportCenterView reportCenterView;

    /**
     * Keyed by ReportInfo.dataVersion. cancelFeedback and reportRouteEvent look cards up here by
     * event id, and start dismisses and removes every card.
     */
    private final Map<Long, TrafficReportCard> feedbackViews;

    /**
     * The info view for displaying event details
     */
    TrafficEventCard eventDetailView;
    /**
     * The dialog for displaying event info
     */
    private FeedbackDialog eventInfoDialog;

    /**
     * Built by submitFeedbackWithText. stop dismisses it but keeps the reference, while start
     * dismisses it and clears the field.
     */
    private FennoLorDialog yawReasonDialog;
    /**
     * Set when initialization starts and cleared on release
     */
    private volatile boolean initialized;

    private void initDefaults() {
    }

    /**
     * Reached only through create. initialized starts false, so element replies are ignored until
     * reportEvent runs.
     */
    private TrafficReportDelegateImpl(Context context, boolean detailEnabled) {
        this.context = context;
        buttonInfoList = new ArrayList<>();
        categoryNames = new TreeMap<>();
        feedbackViews = new HashMap<>();
        reportPreferences = PassPointConverter.getInstance(context);
        initDefaults();
        this.detailEnabled = detailEnabled;
        initialized = false;
    }

    /**
     * Also returns false when the cached card for this same request is already showing, so a
     * visible card is not restyled or tracked again. Every trigger needs non-empty content and
     * extra and at least one option; only engine triggers meet the two time checks.
     */
    private boolean canShowFeedback(FeedbackRequest request) {
        if (reportCenterView != null && reportCenterView.isShowing()) {
            MapLog.debug(TAG, "TrafficReportCenter is showing !!!");
            return false;
        }
        if (yawReasonDialog != null && yawReasonDialog.isShowing()) {
            return false;
        }
        if (eventDetailView != null && eventDetailView.isShowing()) {
            return false;
        }
        if (eventInfoDialog != null && eventInfoDialog.isShowing()) {
            return false;
        }
        for (TrafficReportCard view : feedbackViews.values()) {
            if (view != null && view.isShowing()) {
                MapLog.debug(TAG, "FennoLor is showing !!!");
                return false;
            }
        }
        // Engine-triggered feedback is throttled by the stored times
        if (request.triggerType == FeedbackTriggerType.TRIGGER_BY_ENGINE) {
            // For example, with a least interval of 60000 ms and the last engine feedback 30000 ms
            // ago, 30000 <= 60000 and the card stays hidden; the equal case is refused too.
            if (System.currentTimeMillis() - reportPreferences.getLastEngineFeedbackTime() <=
                    DriverMapPolicy.getLeastIntervalMillis()) {
                return false;
            }
            if (System.currentTimeMillis() - reportPreferences.getLastEngineShowTime() <=
                    DriverMapPolicy.getNoLongerSheetMillis()) {
                return false;
            }
        }
        if (TextUtils.isEmpty(request.content) || TextUtils.isEmpty(request.extra)) {
            MapLog.debug(TAG, "FennoLor title or contents is null !!!");
            return false;
        }
        if (request.options == null || request.options.size() <= 0) {
            MapLog.debug(TAG, "FennoLor feedBackButtonInfos is error !!!");
            return false;
        }
        return true;
    }

    /**
     * Each callback tracks with the request's trigger type, or -1 when it is null, and reads
     * reportInfo and the listener captured at creation.
     */
    private TrafficReportCard createFeedbackView(final Context ownerContext, final FeedbackRequest request,
                                                 final ReportInfo reportInfo, final SubmitListener listener) {
        final TrafficReportCard card = new TrafficReportCard(ownerContext, request);
        card.setFeedbackCallback(new FeedbackCallback() {
            @Override
            public void onFeedbackSelected(int optionCode) {
                feedbackTrafficEvent(card, optionCode, reportInfo);
                trackFeedbackClick(ownerContext, optionCode,
                        request.triggerType == null ? -1 : request.triggerType.getType(), reportInfo);
            }

            @Override
            public void onFeedbackFinished(int ret, boolean scoreAvailable) {
                // Only engine-triggered cards record their result in reportPreferences.
                if (request.triggerType == FeedbackTriggerType.TRIGGER_BY_ENGINE) {
                    reportPreferences.recordFeedbackResult(scoreAvailable);
                }
                // An unsuccessful finish is tracked only for codes 12, 14 and 16, with the code
                // itself as the action.
                if (!scoreAvailable && (ret == 14 || ret == 12 || ret == 16)) {
                    trackFeedbackClick(ownerContext, ret,
                            request.triggerType == null ? -1 : request.triggerType.getType(), reportInfo);
                }
            }

            @Override
            public void onFeedbackCancelled() {
                // Cancellation is tracked as action 15. The listener's onSubmit runs only while
                // the delegate is initialized, so after release it is skipped.
                trackFeedbackClick(ownerContext, 15,
                        request.triggerType == null ? -1 : request.triggerType.getType(), reportInfo);
                if (listener != null && initialized) {
                    listener.onSubmit();
                }
            }

            @Override
            public void onRequestDetail() {
                FeedbackCallbacks.onRequestDetail(this);
            }
        });
        return card;
    }

    /**
     * Only home-page and fixed-entrance sources are limited, when at most getLimitMillis() has
     * passed since lastShowTime. With a limit of 3000 ms and lastShowTime 2000 ms ago, the open is
     * refused. The toast and the "limit" log need a context with resources, but the result does
     * not depend on them.
     */
    private boolean isRateLimited(int priority, ReportInfo reportInfo) {
        final boolean shouldLimit;
        if (reportInfo == null || reportInfo.sourceType == null) {
            shouldLimit = false;
        } else {
            switch (reportInfo.sourceType) {
                case HOME_PAGE:
                case FIXED_ENTRANCE:
                    shouldLimit = System.currentTimeMillis() - lastShowTime <=
                            DriverMapPolicy.getLimitMillis();
                    break;
                default:
                    shouldLimit = false;
                    break;
            }
        }
        if (shouldLimit && context != null && context.getResources() != null) {
            MapUiUtils.showToast(context, context.getResources().getString(R.string.trf_report_vertical_limit));
            TrackReporter.reportButton(context, reportInfo.tag, reportInfo.timestamp, priority,
                    reportInfo.sourceType.getType(), "limit");
        }
        return shouldLimit;
    }

    public void updateButtonInfoList(@NonNull ReportInfo reportInfo) {
        MapLog.debug(TAG, "updateButtonInfoList !!!");
        if (reportInfo == null) {
            MapLog.debug(TAG, "parameter infoBuilder cannot be null");
            return;
        }

        // The response reaches handleEventElements through ReportMessageAdapter and fills
        // buttonInfoList asynchronously.
        ContributionService.getInstance().requestEventElements(reportInfo, new ReportMessageAdapter(this));
    }

    /**
     * Only a change of the flag reaches the existing dialogs. Dialogs built later take their night
     * setting from request.anonymous instead.
     */
    @Override
    public void setEnabled(boolean darkMode) {
        if (this.darkMode != darkMode) {
            this.darkMode = darkMode;
            if (null != eventInfoDialog) {
                eventInfoDialog.setNightMode(darkMode);
            }
            if (null != yawReasonDialog) {
                yawReasonDialog.setNightMode(this.darkMode);
            }
        }
    }

    /**
     * dismissAll closes the center and activities, and start closes cards and dialogs. Clearing
     * the lists and resetting initialized then makes late element replies ignored and lets a later
     * reportEvent request again.
     */
    @Override
    public void release() {
        MapLog.debug(TAG, "unInit !!!");
        dismissAll();
        start();
        ContributionActivity.finishContribution();
        buttonInfoList.clear();
        categoryNames.clear();
        initialized = false;
    }

    /**
     * Refused, after a log, when any argument or request.activity is null, when rate limited, when
     * no buttons are loaded (with a toast) or when a center is already showing. Choosing a button
     * either opens the detail activity or reports directly, and finishing opens the contribution
     * page.
     */
    @Override
    public void showFeedback(@NonNull final Context ownerContext, @NonNull final FeedbackRequest request,
                             @NonNull final ReportInfo reportInfo, final ReportListener listener) {
        MapLog.debug(TAG, "showTrafficReportCenter !!!");
        if (ownerContext == null || request == null || reportInfo == null || request.activity == null) {
            MapLog.debug(TAG, "parameters or ownerActivity of showTrafficReportCenter cannot be null");
            return;
        }
        if (isRateLimited(request.priority, reportInfo)) {
            return;
        }

        // if mLocalButtonInfoList size is zero, return
        if (buttonInfoList.isEmpty()) {
            MapLog.debug(TAG, "mLocalButtonInfoList size is zero !!!");
            if (ownerContext.getResources() != null) {
                MapUiUtils.showToast(ownerContext, ownerContext.getResources().getString(
                        R.string.traffic_data_unavailable_data_center));
            }
            return;
        }

        // Checked after the rate limit, so a repeated open while the center is up can still toast
        // and log "limit".
        if (reportCenterView != null && reportCenterView.isShowing()) {
            return;
        }
        // A new view is built on every open that passes the checks, and it replaces the field.
        reportCenterView = new ReportCenterView(ownerContext, buttonInfoList, request);
        reportCenterView.show(new ReportCallback() {
            @Override
            public void onStatus(int index) {
                // A null source type is logged as -1 here, in onReport and at the "open" log below.
                TrackReporter.reportButton(ownerContext, reportInfo.tag, reportInfo.timestamp, request.priority,
                        reportInfo.sourceType == null ? -1 : reportInfo.sourceType.getType(), "close");
            }

            @Override
            public void onReport(EventButtonNode node) {
                // A null node is logged and reported as index -1; with detail enabled,
                // openEventDetail then ignores it.
                final int index = node == null ? -1 : node.index;
                TrackReporter.reportChooseType(ownerContext, reportInfo.tag, reportInfo.timestamp, index,
                        reportInfo.sourceType == null ? -1 : reportInfo.sourceType.getType(), buttonInfoList);
                if (detailEnabled) {
                    openEventDetail(request.activity, node, reportInfo, listener);
                } else {
                    // reportCenterView is read when the button is chosen, so the handler gets the
                    // center current at that moment, or null after dismissAll.
                    ContributionService.getInstance().reportTraffic(reportInfo, index,
                            new ReportResultHandler(reportCenterView, listener));
                }
            }

            @Override
            public void onFinish() {
                TrackReporter.reportMyContribution(ownerContext, reportInfo.tag, reportInfo.timestamp, request.priority);
                // open the contribution page
                ContributionActivity.start(request.activity,
                        new RequestData(reportInfo.timestamp, reportInfo.source.getSource(),
                                reportInfo.routeId, reportInfo.extraInfo));
            }
        });
        TrackReporter.reportButton(ownerContext, reportInfo.tag, reportInfo.timestamp, request.priority,
                reportInfo.sourceType == null ? -1 : reportInfo.sourceType.getType(), "open");
        // 20 is the report type passed to showDialog. The yaw and event dialogs use 10 and feedback
        // cards use 30.
        reportCenterView.showDialog(R.style.TrfFloatFly, 20);
    }

    /**
     * The card is cached or rebuilt before canShowFeedback runs. A refused request therefore still
     * leaves its card in feedbackViews, and a non-user trigger has already dismissed the old card.
     * When shown, an engine trigger stores the time that canShowFeedback's least-interval check
     * reads next.
     */
    @Override
    public void showFeedbackWithCallback(@NonNull final Context ownerContext,
                                         @NonNull final FeedbackRequest request,
                                         @NonNull final ReportInfo reportInfo,
                                         final SubmitListener listener) {
        MapLog.debug(TAG, "showFennoLor !!!");
        if (ownerContext == null || request == null || reportInfo == null ||
                request.activity == null) {
            MapLog.debug(TAG, "parameters or ownerActivity of showFennoLor cannot be null");
            return;
        }
        // Cards are cached by dataVersion. A user-triggered request reuses and rebinds the cached
        // card. Any other trigger replaces it with a new card, and the old one is dismissed.
        TrafficReportCard view = feedbackViews.get(reportInfo.dataVersion);
        if (view != null && request.triggerType == FeedbackTriggerType.TRIGGER_BY_USER) {
            MapLog.debug(TAG, "feedbackView already created, triggerType = " + request.triggerType);
            view.bindConfig(
                    request);
        } else {
            MapLog.debug(TAG, " Create new feedbackView, triggerType = " + request.triggerType);
            if (view != null) {
                view.dismiss();
            }
            view = createFeedbackView(ownerContext, request, reportInfo, listener);
            feedbackViews.put(reportInfo.dataVersion, view);
        }

        // This check sees the card just cached, so a request whose card is already showing ends
        // here.
        if (!canShowFeedback(request)) {
            return;
        }

        view.applyStyle(R.style.TrfFloatFly, 30);
        if (request.triggerType == FeedbackTriggerType.TRIGGER_BY_ENGINE) {
            reportPreferences.setLastEngineFeedbackTime(System.currentTimeMillis());
        }

        trackFeedbackShow(ownerContext, request.triggerType == null ? -1 : request.triggerType.getType(),
                reportInfo);
    }

    /**
     * Serves both the feedback cards and the detail card. A reply makes the card show the
     * EventFeedbackRes ret, or -1 for any other message, and a failure resets the card.
     */
    final void feedbackTrafficEvent(final BaseEventCard card, int feedback,
                                    ReportInfo reportInfo) {
        ContributionService.getInstance().feedbackTraffic(reportInfo, feedback,
                new ContributionService.ContributionCallback() {
                    @Override
                    public void onSuccess(Message msg) {
                        int ret;
                        if (msg instanceof EventFeedbackRes) {
                            EventFeedbackRes res = (EventFeedbackRes) msg;
                            MapLog.debug(TAG, "feedback result code = " + res.ret + ", msg: " + res.msg);
                            ret = res.ret;
                        } else {
                            MapLog.debug(TAG, "feedbackTrafficEvent res is null");
                            ret = -1;
                        }
                        if (card != null) {
                            card.showMessage(ret, "");
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (card != null) {
                            card.onReset();
                        }
                    }
                });
    }

    /**
     * Elements are requested only while the button list is empty, so later calls after a load are
     * ignored. A second call before the reply arrives sends another request. initialized is set
     * after the request is issued, and handleEventElements needs it to accept the reply.
     */
    @Override
    public void reportEvent(ReportInfo infoBuilder) {
        MapLog.debug(TAG, "init !!!");
        if (!buttonInfoList.isEmpty()) {
            MapLog.debug(TAG, "Already initialized !!!");
            return;
        }
        updateButtonInfoList(infoBuilder);
        initialized = true;
    }

    /**
     * Opens the event info dialog unless one is showing. Dialog and presenter are bound to each
     * other before the dialog is shown, and the info is requested last. The dialog's refresh
     * action reopens the report center through refreshEventInfo with the same listener.
     */
    @Override
    public void submitFeedback(@NonNull final FeedbackRequest request,
                               @NonNull final ReportInfo reportInfo,
                               final PickUpTipsHandler pickUpTipsHandler,
                               final ReportListener listener) {
        if (request == null || reportInfo == null || request.activity == null) {
            MapLog.debug(TAG, "parameters or ownerActivity of getAndShowEventInfo cannot be null");
            return;
        }
        if (eventInfoDialog != null && eventInfoDialog.isShowing()) {
            return;
        }
        final Context applicationContext = request.activity.getApplicationContext();
        FeedbackPresenter presenter = new FeedbackPresenter(applicationContext, reportInfo);
        // The new dialog replaces the field even when an older, hidden one is still held.
        eventInfoDialog = new FeedbackDialog(request, pickUpTipsHandler,
                () -> this.refreshEventInfo(applicationContext, request, reportInfo, listener));
        presenter.attachView(eventInfoDialog);
        eventInfoDialog.bindPresenter(presenter);
        eventInfoDialog.showDialog(request.anonymous);
        eventInfoDialog.applyStyle(R.style.TrfFullBackAnimation, 10);
        presenter.requestEventInfo();
    }

    private void refreshEventInfo(Context context, FeedbackRequest request, ReportInfo reportInfo,
                                  ReportListener listener) {
        // Refresh reopens the report center with copied request and report data. The copy's
        // anonymous flag (the dark theme) takes the current dark-mode flag.
        showFeedback(context, TrafficReportFactory.copyFeedbackBuilder(request).setAnonymous(darkMode),
                TrafficReportFactory.copyReportWithLocation(context, reportInfo), listener);
    }

    /**
     * Only retitles the card cached under eventId with request.content. Unknown ids are ignored,
     * and nothing is shown or dismissed.
     */
    @Override
    public void cancelFeedback(long eventId, @NonNull final FeedbackRequest request) {
        if (request == null) {
            MapLog.debug(TAG, "parameters of updateFeedbackView cannot be null");
            return;
        }
        MapLog.debug(TAG, "EventId = " + eventId + ", title = " + request.content);
        if (feedbackViews.size() > 0) {
            TrafficReportCard view = feedbackViews.get(eventId);
            if (view != null) {
                view.setTitle(
                        request.content
                );
            }
        }
    }

    /**
     * Closes the report center and the contribution and detail activities. Feedback cards and
     * dialogs stay for start to handle.
     */
    @Override
    public void dismissAll() {
        MapLog.debug(TAG, "hideTrafficReportCenter !!!");
        ContributionActivity.finishContribution();
        TrafficEventDetailActivity.stopActivity();
        if (reportCenterView != null) {
            reportCenterView.dismissDialog();
            reportCenterView = null;
        }
    }

    /**
     * Shows the yaw reason dialog unless a priority-10 view is showing in HawaiiYawHandler or
     * FrequencyLimiter suppresses it. Each call that passes builds a new dialog and presenter and
     * replaces yawReasonDialog. The view info carries the request's content and extra and two
     * option labels from resources.
     */
    @Override
    public void submitFeedbackWithText(@NonNull final FeedbackRequest request,
                                       @NonNull final ReportInfo reportInfo,
                                       final String desc,
                                       final PickUpTipsHandler pickUpTipsHandler,
                                       final ReportListener listener) {
        if (request == null || reportInfo == null || request.activity == null) {
            MapLog.debug(TAG, "parameters or ownerActivity of showYawReasonFeedback cannot be null");
            return;
        }
        if (HawaiiYawHandler.instance.isPriorityShowing(10)) {
            MapLog.debug(TAG, "High priority is showing");
            return;
        }
        // Skips the dialog once it was shown for this order, within the least interval of the
        // last one, or while unanswered cards keep it off.
        if (FrequencyLimiter.instance.shouldSuppress(reportPreferences.getLastShownTag(), reportInfo.tag,
                reportPreferences.getLastShownTime(), reportPreferences.getLastEngineShowTime())) {
            return;
        }
        final Context applicationContext = request.activity.getApplicationContext();
        app.fennolor.FeedbackPresenter presenter = new app.fennolor.FeedbackPresenter(applicationContext, reportInfo, desc);
        yawReasonDialog = new FennoLorDialog(request,
                pickUpTipsHandler, () -> this.refreshYawReason(applicationContext, request, reportInfo, listener));
        presenter.bindView(yawReasonDialog);
        yawReasonDialog.bindPresenter(presenter);
        FeedbackViewInfo info = new FeedbackViewInfo(true, request.content, request.extra,
                "", "", 0, 0, applicationContext.getString(R.string.me_contribution_arrive_point_odd),
                applicationContext.getString(R.string.me_contribution_arrive_point_match), 1, 2, null);
        // The dialog takes its night setting from request.anonymous, not from darkMode.
        yawReasonDialog.updateInfo(info, request.anonymous);
        yawReasonDialog.applyStyle(R.style.TrfFullBackAnimation, 10);
    }

    /**
     * Here setAnonymous is called on the original request and that result is copied, while
     * refreshEventInfo sets the flag on the copy.
     */
    private void refreshYawReason(Context context, FeedbackRequest request, ReportInfo reportInfo,
                                  ReportListener listener) {
        showFeedback(context, TrafficReportFactory.copyFeedbackBuilder(request.setAnonymous(darkMode)),
                TrafficReportFactory.copyReportWithLocation(context, reportInfo), listener);
    }

    /**
     * The same delay is passed to the cached card, the detail card and the info dialog. Views that
     * are absent are skipped.
     */
    @Override
    public void reportRouteEvent(long eventId, RouteEventHandler route, long delay) {
        MapLog.debug(TAG, "hideFennoLorDelayed !!!");
        // Cards are keyed by dataVersion, which the caller fills with this event id.
        TrafficReportCard view = feedbackViews.get(eventId);
        if (view != null) {
            view.showAfterDelay(delay);
        }
        if (eventDetailView != null) {
            eventDetailView.dismissAfter(delay);
        }
        if (eventInfoDialog != null) {
            eventInfoDialog.startHideCountdown(delay);
        }
    }

    /**
     * Removing through the iterator lets entries be dropped while looping over the map. The detail
     * card and both dialogs are then dismissed and nulled; the report center is left to
     * dismissAll.
     */
    @Override
    public void start() {
        MapLog.debug(TAG, "hideAllFeedbackViews !!!");
        final Iterator<Map.Entry<Long, TrafficReportCard>> iterator =
                feedbackViews.entrySet().iterator();
        while (iterator.hasNext()) {
            final Map.Entry<Long, TrafficReportCard> entry = iterator.next();
            MapLog.debug(TAG, "hideAllFeedbackViews: view eventId = " + entry.getKey());
            entry.getValue().dismiss();
            iterator.remove();
        }
        if (null != eventDetailView) {
            eventDetailView.dismiss();
            eventDetailView = null;
        }
        if (null != eventInfoDialog) {
            eventInfoDialog.dismiss();
            eventInfoDialog = null;
        }
        if (null != yawReasonDialog) {
            yawReasonDialog.dismiss();
            yawReasonDialog = null;
        }
    }

    /**
     * The reference is kept, so canShowFeedback and start still see the dialog afterwards.
     */
    @Override
    public void stop() {
        if (null != yawReasonDialog) {
            yawReasonDialog.dismiss();
        }
    }

    /**
     * Opens the detail card unless one is showing. Its EventDetailCallback reads this delegate's
     * eventDetailView when the reply arrives, so a card that replaces this one while a request is
     * pending receives that reply.
     */
    @Override
    public void showEntrance(Activity ownerActivity, boolean isAnonymous,
                             ReportInfo infoBuilder, DismissListener listener) {
        if (ownerActivity == null || infoBuilder == null) {
            MapLog.debug(TAG, "parameters or ownerActivity of getAndShowEventInfo cannot be null");
            return;
        }
        if (eventDetailView != null && eventDetailView.isShowing()) {
            return;
        }
        eventDetailView = new TrafficEventCard(ownerActivity);
        eventDetailView.initView(isAnonymous,
                new EventDetailCallback(this, infoBuilder, ownerActivity, listener)
        );
        eventDetailView.setOffset(R.style.TrfFloatFly);
    }

    /**
     * The context passed in is request.activity. The node's items are built against the current
     * categoryNames, so they are empty or stale until elements arrive with detail enabled.
     */
    private void openEventDetail(Context context, EventButtonNode node, ReportInfo infoBuilder,
                                 ReportListener listener) {
        if (node != null && infoBuilder != null) {
            TrafficEventDetailActivity.start(context, reportCenterView,
                    node.buildItems(categoryNames), node.title, node.index, infoBuilder, listener);
        }
    }

    /**
     * Rebuilds the button and category lists from the event elements response
     */
    private void handleEventElements(Message msg) {
        // Replies that are not an EventElementRes, or that arrive before reportEvent or after
        // release, are ignored.
        if (!(msg instanceof EventElementRes) || !initialized) {
            MapLog.debug(TAG, "requestEventElements res is null");
            return;
        }
        EventElementRes res = (EventElementRes) msg;
        // A failed or empty reply keeps the previous button and category lists.
        if (res.ret == 0 && res.btns != null && res.btns.size() > 0) {
            try {
                buttonInfoList.clear();
                for (ButtonInfo btn : res.btns) {
                    final SparseArray<String> icons = new SparseArray<>();
                    // Icon URLs are keyed by button mode, and a repeated mode keeps the last URL.
                    for (ButtonModeInfo mode : btn.modeInfo) {
                        icons.put(mode.buttonMode, mode.buttonPicUrl);
                    }
                    // Untitled buttons are skipped, so the list can hold fewer entries than
                    // res.btns.
                    if (TextUtils.isEmpty(btn.buttonTitle)) {
                        MapLog.debug(TAG, "results of request event elements buttonTitle have error !!!");
                        continue;
                    }
                    // Secondary items are kept only with detail enabled.
                    buttonInfoList.add(new EventButtonNode(btn.buttonTitle, icons,
                            btn.buttonValue, btn.buttonIndex,
                            detailEnabled ? btn.secondary : null));
                }
                MapLog.debug(TAG, "Request event elements success, mLocalButtonInfoList size = " +
                        buttonInfoList.size());
                // Null categories are skipped, and a repeated cateCode keeps the last name.
                if (detailEnabled) {
                    categoryNames.clear();
                    for (EventCategory category : res.cates) {
                        if (category != null) {
                            categoryNames.put(category.cateCode, category.cateName);
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception leaves both lists empty rather than half filled, so showFeedback
                // refuses to open until a later reply succeeds.
                MapLog.debug(TAG, "Exception during updating mLocalButtonInfoList", e);
                buttonInfoList.clear();
                categoryNames.clear();
                initDefaults();
            }
        } else {
            MapLog.debug(TAG, "requireEventElements result: " + res.msg);
        }
    }

    /**
     * Logs nothing when infoBuilder is null. Callers pass -1 when the trigger type is unknown and
     * 0 from the detail card.
     */
    final void trackFeedbackClick(final Context context, int action, int feedbackTriggerType,
                                  ReportInfo infoBuilder) {
        if (infoBuilder != null) {
            TrackReporter.reportVerificationUpdate(context, infoBuilder.tag, infoBuilder.timestamp,
                    infoBuilder.dataVersion, infoBuilder.eventId, infoBuilder.count,
                    infoBuilder.eventType, action, feedbackTriggerType);
        }
    }

    /**
     * Sends the same report fields as trackFeedbackClick, with the trigger type and a fixed -1 as
     * the last argument.
     */
    final void trackFeedbackShow(final Context context, int feedbackTriggerType,
                                 ReportInfo infoBuilder) {
        if (infoBuilder != null) {
            TrackReporter.reportVerificationShow(context, infoBuilder.tag, infoBuilder.timestamp,
                    infoBuilder.dataVersion, infoBuilder.eventId, infoBuilder.count,
                    infoBuilder.eventType, feedbackTriggerType, -1);
        }
    }

    /**
     * The only way to build an instance, since the constructor is private.
     */
    public static TrafficReportDelegateImpl create(Context context, boolean detailEnabled) {
        return new TrafficReportDelegateImpl(context, detailEnabled);
    }

    /**
     * Hands the event elements response to the delegate
     */
    public static void dispatchMessage(TrafficReportDelegateImpl delegate, Message message) {
        delegate.handleEventElements(message);
    }
}
