package orderstate;

import android.os.Bundle;

import serving.ContextProvider;

/**
 * One step of an order in service (pick up, wait, trip), for the order status that getStatus
 * names.
 */
public interface OrderState {
    void setController(ContextProvider controller);

    void onEnter(Bundle args);

    void onExit();

    void onBottomClick(Bundle args);

    int getStatus();
}
