package com.didi.map.streetview;

import experiment.ConfigParams;
import experiment.ExperimentManager;
import experiment.ExperimentResult;

/**
 * Holds the street view URL signing secret, which the street view experiment hands out; without
 * it the secret is empty and no signed URL can be built.
 */
public final class CameraHelper {

    private CameraHelper() {
    }

    public static String streetViewSecret() {
        ExperimentResult streetViewExp = ExperimentManager.getExperiment("map_driver_streetview_toggle");
        if (streetViewExp == null || !streetViewExp.isAllowed()) {
            return "";
        }
        ConfigParams config = streetViewExp.getParams();
        return config.getParam("url_signing_secret", "");
    }
}
