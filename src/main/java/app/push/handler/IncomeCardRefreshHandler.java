/*
 * Ignores the payload of push type 322 and asks for an income card refresh over two channels: a
 * FlagPair(false, true) posted on the default EventBus and an income_card_refresh event sent
 * through EventBridge.
 */
package app.push.handler;

import org.greenrobot.eventbus.EventBus;

import registry.AutoRegistered;

import app.push2.MessageHandler;

import app.broadcast.EventBridge;

import com.didiglobal.driver.home.component.incomecard.topsheet.FlagPair;

@AutoRegistered
public class IncomeCardRefreshHandler implements MessageHandler {

    @Override
    public void handle(String content) {
        EventBus.getDefault().post(new FlagPair(false, true));
        EventBridge.INSTANCE.sendEvent("income_card_refresh");
    }

    @Override
    public int key() {
        return 322;
    }
}
