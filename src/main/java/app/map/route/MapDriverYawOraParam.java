/*
 * Holds one lazily created shared config object whose enabled flag comes from the fetched config's
 * "enable" parameter. getInstance builds the object and calls init on its first call, and the flag
 * stays false until initParams sets it.
 */
package app.map.route;

import androidx.annotation.NonNull;

import com.example.compapollovisitor.BaseApollo;

import experiment.ConfigParams;

public class MapDriverYawOraParam extends BaseApollo {

    private static MapDriverYawOraParam instance;
    private boolean enabled = false;

    private MapDriverYawOraParam() {}

    public static MapDriverYawOraParam getInstance() {
        if (instance == null) {
            instance = new MapDriverYawOraParam();
            instance.init();
        }
        return instance;
    }

    @Override
    protected String getKey() {
        return "map_driver_yaw_ora_param_ab";
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    protected void initParams(@NonNull ConfigParams params) {
        // A missing "enable" defaults to 0, so the flag is false; any value other than 1, such as
        // 2, also gives false.
        this.enabled = params.getParam("enable", Integer.valueOf(0)).intValue() == 1;
    }

    @Override
    protected boolean reAllow() {
        return false;
    }
}
