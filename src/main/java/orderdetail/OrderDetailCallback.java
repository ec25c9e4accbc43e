package orderdetail;

import android.content.Intent;

/**
 * Told how fetching the order of an order page's intent ended: the order's status with code
 * "200", or status -1 with code "-1" when no order came back.
 */
public interface OrderDetailCallback {
    void onResult(Intent intent, int status, String code);
}
