/*
 * Eagerly created single entry point that builds the order push handler when it is constructed. It
 * forwards init, grab-state changes and related-order removal to that handler, and push listeners
 * only start receiving after init.
 */
package soltetix.parser;

public final class SolteTixManager {
    private static final SolteTixManager instance = new SolteTixManager();
    private OrderPusher pusher;

    private SolteTixManager() {
        this.createPusher();
    }

    public static SolteTixManager getInstance() {
        return instance;
    }

    private void createPusher() {
        this.pusher = new OrderPushHandler();
    }

    public void notifyGrabState(boolean hasGrabbedOrder, boolean needFlutterRestart) {
        this.pusher.onGrabStateChanged(hasGrabbedOrder, needFlutterRestart);
    }

    public void removeRelatedOrder(String orderId) {
        this.pusher.removeRelatedOrder(orderId);
    }

    /**
     * Returns true regardless of what the handler's init returns.
     */
    public boolean init() {
        this.pusher.init();
        return true;
    }
}
