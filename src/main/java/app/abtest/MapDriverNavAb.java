/*
 * Follows the same vendor pattern as the other dynamic experiments here. A lazily created
 * singleton copies the "map_vendor" parameter, with 0 as the fallback argument, into the field
 * that getVendor returns.
 */
package app.abtest;

import androidx.annotation.NonNull;

import com.example.compapollovisitor.DynamicApollo;

import experiment.ConfigParams;

public class MapDriverNavAb extends DynamicApollo {

    private static MapDriverNavAb instance;

    public static MapDriverNavAb getInstance() {
        if (instance == null) {
            instance = new MapDriverNavAb();
            instance.init();
        }
        return instance;
    }

    private MapDriverNavAb() {

    }

    /**
     * getVendor reports 0 until initParams runs.
     */
    private int vendor = 0;

    public int getVendor() {
        return vendor;
    }

    @Override
    protected String getABParam() {
        return "map_driver_hawaii_nav_ab";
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
        vendor = configParams.getParam("map_vendor", 0);
    }
}
