/*
 * Decides whether padding is enabled by combining the "enable" parameter of a lazily created
 * experiment singleton with whether the map SDK reports itself enabled.
 */
package app.abtest;

import androidx.annotation.NonNull;

import com.didichuxing.map.quarovan.sdk.MapSdkStatus;
import com.example.compapollovisitor.BaseApollo;

import experiment.ConfigParams;

public class HawaiiPaddingAb extends BaseApollo {

    private static HawaiiPaddingAb instance;

    public static HawaiiPaddingAb getInstance() {
        if (instance == null) {
            instance = new HawaiiPaddingAb();
            instance.init();
        }

        return instance;
    }

    private HawaiiPaddingAb() {

    }

    @Override
    protected String getKey() {
        return "map_global_driver_hawaii_padding_AB";
    }

    private boolean enabled = true;

    public boolean isPaddingEnabled() {
        // True whenever the map SDK is off, whatever the experiment says. With the SDK on it
        // follows the config, so enable=1 gives false and enable=0 gives true.
        return this.enabled || !MapSdkStatus.isEnabled();
    }

    @Override
    protected void initParams(@NonNull ConfigParams configParams) {
        enabled = configParams.getParam("enable", 0) == 0;
    }

    @Override
    protected boolean reAllow() {
        return false;
    }
}
