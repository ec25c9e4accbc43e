package app.proxy;

import com.didichuxing.driver.sdk.BaseRawActivity;

import app.services.ServiceLocator;

/**
 * Lazy singleton that forwards to the first registered ActivityLauncher2.
 */
public final class LocalOrderNotifier implements ActivityLauncher2 {
    private final ActivityLauncher2 delegate;

    private LocalOrderNotifier() {
        // Resolved once, when the holder class loads.
        delegate = ServiceLocator.of(ActivityLauncher2.class).getFirst();
    }

    public static LocalOrderNotifier getInstance() {
        return InstanceHolder.instance;
    }

    private static final class InstanceHolder {
        static final LocalOrderNotifier instance = new LocalOrderNotifier();
    }

    @Override
    public final void launch(BaseRawActivity activity, String result) {
        ActivityLauncher2 impl = delegate;
        // With no implementation, launch, finish and setResult do nothing, so the activity is
        // neither started nor finished here.
        if (impl != null) {
            impl.launch(activity, result);
        }
    }

    @Override
    public final void finishWithCode(int resultCode) {
        ActivityLauncher2 impl = delegate;
        if (impl != null) {
            impl.finishWithCode(resultCode);
        }
    }

    /**
     * The callers' name for finishWithCode: the driver's start (9999) and end (10000) events.
     */
    public final void notifyEvent(int event) {
        finishWithCode(event);
    }

    /**
     * The callers' name for finishWithCode: the serving page's order status (1 when an order is
     * being served).
     */
    public final void notifyStatus(int status) {
        finishWithCode(status);
    }

    /**
     * The callers' name for finish, once the served order is cleared.
     */
    public final void clear() {
        finish();
    }

    /**
     * The callers' name for setResult: the order being served, or null once it is cleared.
     */
    public final void setOrder(Object order) {
        setResult(order);
    }

    @Override
    public final void finish() {
        ActivityLauncher2 impl = delegate;
        if (impl != null) {
            impl.finish();
        }
    }

    @Override
    public final void setResult(Object result) {
        ActivityLauncher2 impl = delegate;
        if (impl != null) {
            impl.setResult(result);
        }
    }
}
