/*
 * Delayed startup job that first initialises the UniPay SDK with the application, then runs
 * onCreate on a new wallet application delegate with the host. A JSONException is declared and not
 * caught here.
 */
package app.init;

import com.didi.payment.diff_driver.WalletApplicationDelegate;
import com.didichuxing.driver.sdk.ApplicationHost;
import app.startup3.InitJob;
import registry.AutoRegistered;
import org.json.JSONException;
import unipay.UniPayApiProxy;

@AutoRegistered
public class WalletInit extends InitJob {

    @Override
    public void init(ApplicationHost applicationHost) throws JSONException {
        UniPayApiProxy.getInstance().initSDK(applicationHost.getApplication());

        new WalletApplicationDelegate().onCreate(applicationHost);
    }

    @Override
    public String getName() {
        return "Wallet";
    }

    @Override
    public boolean isDelayed() {
        return true;
    }
}
