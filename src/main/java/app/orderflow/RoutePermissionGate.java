/*
 * Runs a completion callback either at once or after a pause-state change. When the order id is
 * among the paused order ids and no serial order id is stored, it listens on VoiceFacade, calls
 * requestEndOff(1), and finishes on the first onPauseChanged. isAllowed tests the same condition
 * without side effects.
 */
package app.orderflow;

import app.driver.proxy.VoiceApi;
import app.driver.proxy.VoiceFacade;
import app.order.config.SolteTixConfigStore;
import app.omega.OnlineStatusManager;
import com.didiglobal.driver.util.ViewTextUtils;

/**
 * 暂停订单的状态监听与完成回调。
 */
public class RoutePermissionGate {

    private OnFinishListener callback;

    public interface OnFinishListener {
        void onFinish();
    }

    /**
     * There is one listener instance per gate, so removing this undoes the add in start; clearing
     * callback makes it fire at most once per start.
     */
    final VoiceApi.Listener stateListener = new VoiceApi.Listener() {
        @Override
        public void onPauseChanged(boolean paused) {
            VoiceFacade.getInstance().removeListener(this);
            if (callback != null) {
                callback.onFinish();
            }
            callback = null;
        }

        @Override
        public void onMuteChanged(boolean muted) {
        }
    };

    public void start(String oid, OnFinishListener listener) {
        callback = listener;
        if (SolteTixConfigStore.getInstance().getPausedOrderIds().contains(oid)
                && ViewTextUtils.isBlank(SolteTixConfigStore.getInstance().getSerialOrderIdStored())) {
            // 等待状态回调后再通知完成
            VoiceFacade.getInstance().addListener(stateListener);
            OnlineStatusManager.getInstance().requestEndOff(1);
        } else {
            // In this branch the listener is called synchronously, before start returns.
            callback.onFinish();
        }
    }

    public static boolean isAllowed(String oid) {
        return SolteTixConfigStore.getInstance().getPausedOrderIds().contains(oid)
                && ViewTextUtils.isBlank(SolteTixConfigStore.getInstance().getSerialOrderIdStored());
    }
}
