/*
 * Fetches traffic-contribution history through the ContributionService singleton and forwards the
 * EventHisRes outcome to an IContributionView. submit clears the cancelled flag and passes one
 * shared callback; cancel sets the flag, after which both callback methods drop their results
 * without touching the view. The view may be null at any point, so every view call is guarded.
 */
package app.traffic;

import android.content.Context;

import androidx.annotation.NonNull;

import com.didi.map.sdk.proto.driver_gl.event.EventHisRes;
import com.didi.map.sdk.proto.driver_gl.event.HisCard;
import com.didi.map.sdk.trafficreport.contribution.model.RequestData;
import com.didi.map.sdk.trafficreport.contribution.view.IContributionView;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.Iterator;

import contributiondata.ContributionRecord;
import app.map.feedback.MapLog;
import traffic.report.ContributionService;

public class ContributionPresenter implements ContributionView {
    private static final String TAG = "a";
    /**
     * Volatile so a write from cancel() is visible to whichever thread runs the callback. The flag
     * belongs to the presenter, not to a request, so a newer submit re-enables delivery for any
     * response still pending.
     */
    private volatile boolean cancelled;
    protected Context context;
    private final ContributionService.ContributionCallback resultCallback = new ContributionService.ContributionCallback() {
        @Override
        public void onSuccess(Message message) {
            // A cancelled request drops a successful or malformed response silently. onFailure
            // checks this flag too.
            if (!ContributionPresenter.this.cancelled) {
                // Any message other than EventHisRes, including null, ends in onLoadFailed.
                if (message instanceof EventHisRes) {
                    EventHisRes eventHisRes = (EventHisRes) message;
                    MapLog.debug(ContributionPresenter.TAG, "contribution result code = " + eventHisRes.ret + ", msg: " + eventHisRes.msg);
                    // Only ret 0 counts as success: the view gets onLoadSuccess first, then the
                    // data. Any other code calls onLoadFailed.
                    if (eventHisRes.ret.intValue() == 0) {
                        if (ContributionPresenter.this.view != null) {
                            ContributionPresenter.this.view.onLoadSuccess();
                        }
                        ArrayList recordList = new ArrayList();
                        // Without a history block the view receives only the empty record list,
                        // and the counts and page number are left as they were.
                        if (eventHisRes.history != null) {
                            if (eventHisRes.history.hisCard != null) {
                                Iterator<HisCard> it = eventHisRes.history.hisCard.iterator();
                                while (it.hasNext()) {
                                    HisCard card = it.next();
                                    if (card != null) {
                                        // Null cards are skipped, so three cards with one null
                                        // give two records in server order.
                                        recordList.add(new ContributionRecord(card.eventTitle, card.routeName, card.eventType, card.status, card.notificationCount, card.eventId, card.timestamp, card.modeInfo));
                                    }
                                }
                            }
                            // The totals are pushed first, then the records, then the page number.
                            if (ContributionPresenter.this.view != null) {
                                ContributionPresenter.this.view.setNotificationSum(eventHisRes.history.notificationSum);
                                ContributionPresenter.this.view.setReportCount(eventHisRes.history.reportCount);
                                ContributionPresenter.this.view.setFeedCount(eventHisRes.history.feedCount);
                                ContributionPresenter.this.view.setRecords(recordList);
                                ContributionPresenter.this.view.setPageNum(eventHisRes.history.pageNum);
                                return;
                            }
                            return;
                        }
                        if (ContributionPresenter.this.view != null) {
                            ContributionPresenter.this.view.setRecords(recordList);
                            return;
                        }
                        return;
                    }
                    IContributionView currentView = ContributionPresenter.this.view;
                    if (currentView != null) {
                        currentView.onLoadFailed();
                        return;
                    }
                    return;
                }
                IContributionView currentView = ContributionPresenter.this.view;
                if (currentView != null) {
                    currentView.onLoadFailed();
                }
            }
        }

        @Override
        public void onFailure() {
            IContributionView currentView = ContributionPresenter.this.view;
            // A transport failure maps to onNetworkError, which is distinct from onLoadFailed for
            // a bad response.
            if (currentView != null && !ContributionPresenter.this.cancelled) {
                currentView.onNetworkError();
            }
        }
    };
    private final ContributionService contributionService;
    protected IContributionView view;

    public ContributionPresenter(@NonNull Context context, IContributionView view) {
        // Keeps the application context rather than the caller's, so the presenter does not hold
        // an Activity; a null context leaves the field null.
        if (context != null) {
            this.context = context.getApplicationContext();
        }
        this.view = view;
        this.contributionService = ContributionService.getInstance();
    }

    @Override
    public void submit(@NonNull RequestData viewData, int requestType, int pageSize) {
        // Clearing the flag before the request undoes any earlier cancel.
        this.cancelled = false;
        this.contributionService.requestContributionHistory(viewData, requestType, pageSize, this.resultCallback);
    }

    @Override
    public void cancel() {
        // Only suppresses the callbacks; the request already handed to ContributionService is not
        // stopped here.
        this.cancelled = true;
    }
}
