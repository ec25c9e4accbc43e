package traffic.report;

import android.os.AsyncTask;

import com.didi.map.sdk.proto.driver_gl.event.EventDetailRes;
import com.didi.map.sdk.proto.driver_gl.event.EventElementRes;
import com.didi.map.sdk.proto.driver_gl.event.EventFeedbackRes;
import com.didi.map.sdk.proto.driver_gl.event.EventHisRes;
import com.didi.map.sdk.proto.driver_gl.event.EventReportRes;
import com.squareup.wire.Message;
import com.squareup.wire.Wire;

import app.map.feedback.MapLog;
import network.EventParamsFactory;

/**
 * One request of {@link ContributionService}: posts the request message's bytes to the URL it is
 * executed with and reads the answer as the message of its kind (0 elements, 1 report, 2 feedback,
 * 3 history, 5 detail). The callback hears the answer on the main thread, or a failure when the
 * post fails, the answer can't be read, or the kind is none of these.
 */
class RequestTask extends AsyncTask<String, Void, Message> {
    private static final String TAG = "RequestTask";
    private final Message request;
    private final int kind;
    private final ContributionService.ContributionCallback callback;

    RequestTask(Message request, int kind, ContributionService.ContributionCallback callback) {
        this.request = request;
        this.kind = kind;
        this.callback = callback;
    }

    private Class<? extends Message> answerType() {
        switch (kind) {
            case 0:
                return EventElementRes.class;
            case 1:
                return EventReportRes.class;
            case 2:
                return EventFeedbackRes.class;
            case 3:
                return EventHisRes.class;
            case 5:
                return EventDetailRes.class;
            default:
                return null;
        }
    }

    @Override
    protected Message doInBackground(String... urls) {
        Class<? extends Message> type = answerType();
        if (request == null || type == null || urls == null || urls.length == 0) {
            return null;
        }
        try {
            byte[] answer = EventParamsFactory.post(urls[0], request.toByteArray());
            return answer == null ? null : new Wire().parseFrom(answer, type);
        } catch (Exception e) {
            MapLog.debug(TAG, "request " + kind + " failed: " + e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(Message answer) {
        if (callback == null) {
            return;
        }
        if (answer != null) {
            callback.onSuccess(answer);
        } else {
            callback.onFailure();
        }
    }
}
