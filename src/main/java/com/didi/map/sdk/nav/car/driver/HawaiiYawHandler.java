package com.didi.map.sdk.nav.car.driver;

import experiment.ConfigParams;
import experiment.ExperimentManager;
import experiment.ExperimentResult;

/**
 * The light-guidance tuning of the car animation, read once from the experiment
 * "global_driver_map_light_guidance_opt_v3_android": whether it applies ("opt" = 1) and the camera,
 * turn and line values that AnimConfig takes over while it does. A value the experiment leaves
 * out keeps AnimConfig's default.
 */
public final class HawaiiYawHandler {

    private static final String EXPERIMENT = "global_driver_map_light_guidance_opt_v3_android";
    private static volatile HawaiiYawHandler config;

    private final ConfigParams params;
    private final boolean opt;

    private HawaiiYawHandler(ConfigParams params) {
        this.params = params == null ? new ConfigParams(null) : params;
        this.opt = this.params.getParam("opt", 0) == 1;
    }

    public static HawaiiYawHandler config() {
        if (config == null) {
            synchronized (HawaiiYawHandler.class) {
                if (config == null) {
                    ExperimentResult result = ExperimentManager.getExperiment(EXPERIMENT);
                    config = new HawaiiYawHandler(result != null && result.isHit() ? result.getParams() : null);
                }
            }
        }
        return config;
    }

    public boolean isOpt() {
        return opt;
    }

    public float zoomGoogle() {
        return params.getParam("zoom_google", 16.0F);
    }

    public float tiltGoogle() {
        return params.getParam("tilt_google", 18.5F);
    }

    public float zoomDidi() {
        return params.getParam("zoom_didi", 16.0F);
    }

    public float tiltDidi() {
        return params.getParam("tilt_didi", 20.0F);
    }

    public int maxTurns() {
        return params.getParam("max_turns", 100);
    }

    public int angle() {
        return params.getParam("angle", 45);
    }

    public float paddingX() {
        return params.getParam("padding_x", 8.0F);
    }

    public float paddingY() {
        return params.getParam("padding_y", 8.0F);
    }

    public float scaleDidi() {
        return params.getParam("scale_didi", 0.25F);
    }

    public float scaleGoogle() {
        return params.getParam("scale_google", 0.75F);
    }

    public float widthGoogle() {
        return params.getParam("width_google", 0.6F);
    }

    public float widthDidi() {
        return params.getParam("width_didi", 0.7F);
    }
}
