/*
 * Native callback that posts a balance refresh event on the default EventBus when run. Its state
 * query answers with the fusion availability check.
 */
package app.balance.event;

import app.core.config.FusionSupportChecker;
import app.core.host.NativeCallback;
import app.navevent.BalanceRefreshEvent;

import org.greenrobot.eventbus.EventBus;

public final class BalanceEventPublisher implements NativeCallback {

    @Override
    public void runAction() {
        EventBus.getDefault().post(new BalanceRefreshEvent());
    }

    @Override
    public boolean queryState() {
        return FusionSupportChecker.getInstance().isFusionAvailable();
    }
}
