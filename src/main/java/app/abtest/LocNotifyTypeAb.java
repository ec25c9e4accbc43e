/*
 * Exposes one boolean experiment flag from a lazily created singleton. It reads false until
 * initParams runs, and after that it is true only when the "direct" parameter equals 1.
 */
package app.abtest;

import androidx.annotation.NonNull;

import com.example.compapollovisitor.BaseApollo;

import experiment.ConfigParams;

public class LocNotifyTypeAb extends BaseApollo {
    private static LocNotifyTypeAb instance;

    public static LocNotifyTypeAb getInstance() {
        if (instance == null) {
            instance = new LocNotifyTypeAb();
            instance.init();
        }

        return instance;
    }

    private LocNotifyTypeAb() {

    }

    private boolean enabled = false;

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    protected String getKey() {
        return "global_map_driver_loc_notify_type";
    }

    @Override
    protected void initParams(@NonNull ConfigParams configParams) {
        // Any value other than 1 leaves the flag false, including the fallback 0 passed here.
        enabled = configParams.getParam("direct", 0) == 1;
    }

    @Override
    protected boolean reAllow() {
        return false;
    }
}
