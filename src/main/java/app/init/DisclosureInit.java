package app.init;

import com.didichuxing.driver.sdk.ApplicationHost;

import app.startup3.InitJob;
import privacy.disclosure.PrivacyDisclosureHelper;
import registry.AutoRegistered;

/**
 * 隐私披露: registers the driver's style of the privacy disclosure shown before a permission request.
 */
@AutoRegistered
public class DisclosureInit extends InitJob {

    @Override
    public void init(ApplicationHost applicationHost) {
        PrivacyDisclosureHelper.initDisclosure();
    }

    @Override
    public String getName() {
        return "PrivacyDisclosure";
    }
}
