/*
 * Presenter hooks: order id lookup, then the loaded rate or failed response.
 */
package driver.dealrate;

import android.os.Bundle;

import com.didichuxing.driver.soltetix.orderpage.pojo.NAssignDealRate;
import com.garvidor.didi.tnet.NBaseResponse;

interface AssignDealRateCallback {

    void onRateLoaded(NAssignDealRate rate);

    String getOrderId(Bundle param);

    void onRequestFailed(NBaseResponse response);
}
