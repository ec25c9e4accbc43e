/*
 * Reads an integer vendor from the "map_vendor" parameter of its own experiment into a lazily
 * created singleton. It uses the same toggle key as the other dynamic experiments in this package.
 */
package app.abtest;

import com.example.compapollovisitor.DynamicApollo;

import experiment.ConfigParams;

public class MapDriverHalfAb extends DynamicApollo {

    public static MapDriverHalfAb getInstance() {
        if (instance == null) {
            instance = new MapDriverHalfAb();
            instance.init();
        }

        return instance;
    }

    private MapDriverHalfAb() {
    }

    private static MapDriverHalfAb instance;

    /**
     * This field has no initializer, so getVendor returns Java's default 0 until initParams
     * assigns it.
     */
    private int vendor;

    public int getVendor() {
        return vendor;
    }

    @Override
    protected String getABParam() {
        return "map_driver_half_hawaii_ab";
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
    protected void initParams(ConfigParams configParams) {
        vendor = configParams.getParam("map_vendor", 0);
    }
}
