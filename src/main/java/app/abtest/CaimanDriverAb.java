/*
 * Holds one integer vendor value for an A/B experiment behind a lazily created singleton.
 * getInstance builds the object once and calls init on it. The subclass supplies the experiment
 * name, the toggle key and the parameter parsing that the base class relies on.
 */
package app.abtest;

import androidx.annotation.NonNull;

import com.example.compapollovisitor.DynamicApollo;

import experiment.ConfigParams;

public class CaimanDriverAb extends DynamicApollo {

    private static CaimanDriverAb instance;

    public static CaimanDriverAb getInstance() {
        if (instance == null) {
            instance = new CaimanDriverAb();
            instance.init();
        }

        return instance;
    }

    private CaimanDriverAb() {

    }

    private int vendor = 0;

    public int getVendor() {
        return vendor;
    }

    @Override
    protected String getABParam() {
        return "caiman_driver_ab";
    }

    @Override
    protected boolean reAllow() {
        return true;
    }

    @Override
    protected String getToggleKey() {
        return "global_map_caiman_parameter";
    }

    @Override
    protected void initParams(@NonNull ConfigParams configParams) {
        // The "map_vendor" value replaces the default 0, with 0 passed as the fallback argument.
        vendor = configParams.getParam("map_vendor", 0);
    }
}
