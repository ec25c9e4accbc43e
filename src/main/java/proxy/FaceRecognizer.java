/*
 * Singleton that implements Tracker by forwarding each call to the first Tracker found through
 * ServiceLocator when its holder class loads. With no delegate, the void calls do nothing and both
 * boolean queries return false, so callers can use it without checking whether a provider exists.
 */
package proxy;

import android.content.Context;

import app.jsbridge2.JsCallback;
import app.login.ResultListener;
import app.services.ServiceLocator;

public final class FaceRecognizer implements Tracker {

    private static final class InstanceHolder {
        static final FaceRecognizer instance = new FaceRecognizer();
    }

    /**
     * Final and set once at construction, so the same delegate, or null, serves every later call.
     */
    private final Tracker delegate = ServiceLocator.of(Tracker.class).getFirst();

    private FaceRecognizer() {
    }

    public static final FaceRecognizer getInstance() {
        return FaceRecognizer.InstanceHolder.instance;
    }

    @Override
    public final boolean isEnabled() {
        return delegate != null && delegate.isEnabled();
    }

    @Override
    public final boolean shouldReport(int status) {
        return delegate != null && delegate.shouldReport(status);
    }

    @Override
    public final void reportEvent(String event, String message, ResultListener callback) {
        if (delegate != null) {
            delegate.reportEvent(event, message, callback);
        }
    }

    /**
     * The step argument is passed straight into the delegate's status parameter; position, not
     * name, decides its meaning.
     */
    @Override
    public final void reportStatus(String event, int step, JsCallback jsCallback) {
        if (delegate != null) {
            delegate.reportStatus(event, step, jsCallback);
        }
    }

    @Override
    public final void recordCount(String metric, int value) {
        if (delegate != null) {
            delegate.recordCount(metric, value);
        }
    }

    /**
     * Arguments pass through in order; Tracker names the second and third parameters status and
     * cost, so position decides what they mean.
     */
    @Override
    public final void reportWithUrl(String url, int cityId, String triple, ResultListener callback) {
        if (delegate != null) {
            delegate.reportWithUrl(url, cityId, triple, callback);
        }
    }

    @Override
    public final void setDebugMode(Context context, boolean enabled) {
        if (delegate != null) {
            delegate.setDebugMode(context, enabled);
        }
    }

    @Override
    public final void setTag(String tag) {
        if (delegate != null) {
            delegate.setTag(tag);
        }
    }

}
