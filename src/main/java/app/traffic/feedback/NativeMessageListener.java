/*
 * Contribution callback bound to one FeedbackPresenter. On success it passes the message to
 * FeedbackPresenter.onEventInfoResponse with that presenter. On failure it hands this listener to
 * CallbackUtils.attachListener.
 */
package app.traffic.feedback;

import com.squareup.wire.Message;

import traffic.report.CallbackUtils;
import traffic.report.ContributionService;

public final class NativeMessageListener implements ContributionService.ContributionCallback {
    public final FeedbackPresenter host;

    public NativeMessageListener(FeedbackPresenter feedbackPresenter) {
        this.host = feedbackPresenter;
    }

    @Override
    public void onFailure() {
        CallbackUtils.attachListener(this);
    }

    @Override
    public final void onSuccess(Message message) {
        FeedbackPresenter.onEventInfoResponse(this.host, message);
    }
}
