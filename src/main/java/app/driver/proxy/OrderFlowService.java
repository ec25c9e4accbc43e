package app.driver.proxy;

import android.os.Bundle;

/**
 * The broadcast order page's side of the order flow: it opens the page for an arriving order,
 * hands it a grab result, and says whether the page can show now.
 */
public interface OrderFlowService {

    void goSolteTix(Bundle bundle);

    void handleOrderResult(Bundle bundle);

    boolean canShowSolteTix();

    void release();
}
