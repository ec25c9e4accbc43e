package app.proxy;

import app.services.ServiceLocator;

/**
 * Lazy singleton that forwards to the first registered LoginView.
 */
public final class OrderStateManager implements LoginView {
    private final LoginView delegate;

    /** The driver's end-off state: 1 while going off work is under way, 0 once reset. */
    private volatile int state;

    private volatile int status;

    private volatile boolean endOffInterveneShowing;

    /** The listen-mode answer's tip on the receivable car levels. */
    private volatile String receiveLevelTips;

    private OrderStateManager() {
        // Resolved once, on first getInstance.
        delegate = ServiceLocator.of(LoginView.class).getFirst();
    }

    public static OrderStateManager getInstance() {
        return InstanceHolder.instance;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isState(int state) {
        return this.state == state;
    }

    /**
     * The listening status the order side sets: 1 while the driver takes orders, 0 when a pushed
     * order finds the driver offline.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void setReceiveLevelTips(String receiveLevelTips) {
        this.receiveLevelTips = receiveLevelTips;
    }

    /** True while the end-off intervene view is up; orders are held back meanwhile. */
    public boolean isEndOffInterveneShowing() {
        return endOffInterveneShowing;
    }

    private static final class InstanceHolder {
        static final OrderStateManager instance = new OrderStateManager();
    }

    @Override
    public final boolean isBusy() {
        LoginView impl = delegate;
        return impl != null && impl.isBusy();
    }

    @Override
    public final void reset() {
        LoginView impl = delegate;
        if (impl != null) {
            impl.reset();
        }
    }

    @Override
    public final boolean isSupported(int result) {
        LoginView impl = delegate;
        return impl != null && impl.isSupported(result);
    }

    @Override
    public final boolean isVisible() {
        LoginView impl = delegate;
        return impl != null && impl.isVisible();
    }

    @Override
    public final void showError(int code) {
        LoginView impl = delegate;
        if (impl != null) {
            impl.showError(code);
        }
    }

    @Override
    public final void showMessage(String msg) {
        LoginView impl = delegate;
        if (impl != null) {
            impl.showMessage(msg);
        }
    }
}
