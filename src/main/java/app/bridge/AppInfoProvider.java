/*
 * Supplies fixed identifying strings to the ProviderInfo2 contract; each getter returns a constant
 * and keeps no state.
 */
package app.bridge;

import registry.AutoRegistered;
import pay.ProviderInfo2;

@AutoRegistered
public class AppInfoProvider implements ProviderInfo2 {
    @Override
    public String getSource() {
        return "0.0.4";
    }

    @Override
    public String getTarget() {
        return "ZaldaNix";
    }

    @Override
    public String getLabel() {
        return "YOUR_APP_ID";
    }
}
