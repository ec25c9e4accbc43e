/*
 * Stand-in for the face/OCR collection SDK (one-sdk, not served by any registry): a business's
 * guide controller, under the SDK's letters, which a business extends. It holds the caller's
 * parameters (a) and the guide config the collector fetched (b, converted by c from the
 * business's answer type o); it builds the pages (i, k, l, m) and the detection step (d), uploads
 * each collected card (a, t, F: the card's request is sent as a form to the upload address u) and moves to the next card or ends the collection (I, J, H); N starts it again at the first card's page.
 * Its readable names (restart, finishWithError, showError, onResult, getDetectionController,
 * getGuideResponse, getOneSdkParam) are the same steps as the flows call them.
 */
package com.didi.safety.onesdk.business;

import androidx.fragment.app.FragmentActivity;

import com.didi.safety.onesdk.CollectResult;
import com.didi.safety.onesdk.OneSdkParam;
import com.didi.safety.onesdk.SdkError;
import com.didi.safety.onesdk.business.model.GuideResponseResult;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import app.guide.DetectionController;
import app.request.MultipartSerializer;
import app.thread.ThreadManager;
import app.guide.GuidePageBase;
import app.guide.GuideViewBase;
import capture.CapturePresenterBase;
import capture.CaptureView;
import config.GuideParams;
import detect2.OneSdkManager;

public abstract class c_2<P, R> implements BusinessListener, PageNavigator {

    /** A card's upload answer. */
    public interface j_2 extends BusinessListener.UploadCallback {
    }

    protected final OneSdkParam a;
    protected GuideResponseResult b;
    /** The collection page that stands, once the host has opened one. */
    private e_2 session;
    private DetectionController detection;
    /** The card being collected. */
    private int current;

    public c_2(OneSdkParam param) {
        this.a = param;
    }

    // The business's parts.

    /** The collection page of a card. */
    public abstract GuidePageBase i(FragmentActivity activity, GuideParams params, DetectionController controller);

    /** The capture page's presenter. */
    public abstract CapturePresenterBase l(FragmentActivity activity, GuideParams params);

    /** The collection page's view for a card. */
    public abstract GuideViewBase k(int cardIndex);

    /** The capture page's view for a card. */
    public abstract CaptureView m(int cardIndex);

    /** The detection step of a collection page. */
    public abstract DetectionController d();

    /** The upload address. */
    public abstract String u();

    /** The guide config's address. */
    protected abstract String q();

    /** The guide config request. */
    protected abstract P n();

    /** The type of the guide config answer. */
    protected abstract Class<R> o();

    /** The guide config answer as the SDK keeps it. */
    protected abstract GuideResponseResult c(R response);

    /** The tracking points' address. */
    protected abstract String e();

    /** The business's kind of collection. */
    public abstract int f();

    /** Uploads the card at the index; the callback takes the answer. */
    protected abstract void t(int cardIndex, j_2 callback);

    protected boolean B() {
        return false;
    }

    public boolean C() {
        return false;
    }

    /** Whether the card at the index is uploaded once collected. */
    protected boolean z(int cardIndex) {
        return false;
    }

    /** The kind of an error answer; the code itself when the business tells none. */
    protected int s(int code, String error, JSONObject object) {
        return code;
    }

    // The flow.

    public e_2 g() {
        return session;
    }

    /** The collection page that the host opened; it is the session from then on. */
    void w(e_2 page) {
        session = page;
    }

    public GuideResponseResult p() {
        return b;
    }

    /** The guide config that the collector fetched. */
    void y(R response) {
        b = c(response);
        current = 0;
    }

    /** The card at the index is collected: it is uploaded (when z says so), then the next follows. */
    public void a(final int cardIndex) {
        current = cardIndex;
        if (!z(cardIndex)) {
            I(null);
            return;
        }
        final long start = System.currentTimeMillis();
        final String cardName = b != null && cardIndex < b.cards.size() ? b.cards.get(cardIndex).cardName : null;
        t(cardIndex, new j_2() {
            @Override
            public void onSuccess(final Map<String, Object> request) {
                // The card's request goes to the upload address as a form; the answer's
                // data.result moves on to the next card, another code is shown as an error.
                final String address = u();
                ThreadManager.getIoExecutor().execute(() -> {
                    String answer;
                    try {
                        answer = post(address, request);
                    } catch (Exception e) {
                        answer = null;
                    }
                    final String text = answer;
                    ThreadManager.getMainHandler().post(() -> onUploaded(text, start, cardName));
                });
            }

            @Override
            public void onFailure(SdkError error) {
                report(new b_2(error.code, error.message, start, System.currentTimeMillis(), cardName));
                H(error.code, error.message, null);
            }
        });
    }

    private void onUploaded(String answer, long start, String cardName) {
        JSONObject data = null;
        try {
            data = answer == null ? null : new JSONObject(answer).optJSONObject("data");
        } catch (Exception e) {
            data = null;
        }
        SdkError error = answer == null ? SdkError.NETWORK_ERROR : SdkError.INVALID_RESPONSE;
        int code = data != null ? data.optInt("code") : error.code;
        String message = data != null ? data.optString("message") : error.message;
        report(new b_2(code, message, start, System.currentTimeMillis(), cardName));
        if (code == SdkError.SUCCESS.code) {
            I(data.optJSONObject("result"));
        } else {
            H(code, message, data != null ? data.optJSONObject("result") : null);
        }
    }

    private static String post(String address, Map<String, Object> request) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + MultipartSerializer.BOUNDARY);
            try (InputStream in = new MultipartSerializer().serialize(request);
                 OutputStream out = connection.getOutputStream()) {
                copy(in, out);
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                copy(in, bytes);
                return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }

    private static void copy(InputStream in, OutputStream out) throws Exception {
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }

    private void report(b_2 info) {
        if (session != null) {
            F(session.D(), info);
        }
    }

    /** Reports a card's upload. */
    protected void F(BuryPoint bp, b_2 info) {
        bp.I(info.a, info.b, info.d, info.e, info.f, 0, 0);
    }

    /** A card's upload is done: the next card's page, or the collection's end after the last. */
    public void I(JSONObject object) {
        if (b != null && current + 1 < b.cards.size()) {
            current++;
            if (session != null) {
                session.J();
            }
            CollectActivity.open(SdkRuntime.getContext(), current);
        } else {
            onResult(object);
        }
    }

    /** An error answer: shown, and the collection ends when it is closed. */
    public void H(final int code, final String error, final JSONObject object) {
        if (session == null) {
            J(new SdkError(code, error), object);
            return;
        }
        session.v().j(code, error, v -> J(new SdkError(code, error), object));
    }

    /** The collection ends with the error. */
    protected void J(SdkError error, JSONObject object) {
        if (session != null) {
            session.D().q(error.code);
        }
        OneSdkManager.reportCollectFailure(error, object);
        if (session != null) {
            session.J();
        }
    }

    /** The collection starts again at its first card: its page opens in place of the current one. */
    protected void N() {
        current = 0;
        if (session != null) {
            session.J();
        }
        CollectActivity.open(SdkRuntime.getContext(), current);
    }

    @Override
    public void goNext(int step) {
        a(step);
    }

    @Override
    public void onCollectFinish(CollectResult result) {
        goNext(current);
    }

    // The readable names.

    public void restart() {
        N();
    }

    public void finishWithError(SdkError error, JSONObject object) {
        J(error, object);
    }

    public void showError(int code, String error) {
        H(code, error, null);
    }

    /** The collection ends with the server's result. */
    public void onResult(JSONObject result) {
        OneSdkManager.notifyCollectResult(SdkError.SUCCESS, result);
        if (session != null) {
            session.J();
        }
    }

    public DetectionController getDetectionController() {
        if (detection == null) {
            detection = d();
        }
        return detection;
    }

    public GuideResponseResult getGuideResponse() {
        return p();
    }

    public OneSdkParam getOneSdkParam() {
        return a;
    }
}
