/*
 * Supplies the driver push configuration as a JSON string. The string holds one settings object,
 * wrapped in an array under key l, that combines fixed connection values with tunables read from
 * the driver_push_sdk_multipoint experiment. Any JSONException yields an empty string.
 */
package com.didi.sdk.push;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import experiment.ConfigParams;
import experiment.ExperimentManager;
import experiment.ExperimentResult;
import provider.AutoRegistered;

@AutoRegistered
public class DriverPushAdapter implements DriverConfigProvider{
    private static JSONObject buildDriverConfig() {
        ExperimentResult experiment = ExperimentManager.getExperiment("driver_push_sdk_multipoint");
        ConfigParams configParams = experiment.getParams();
        // The allow flag is only logged, so the params are read and used whether or not the
        // experiment is allowed.
        PushLogger.log("push-debug", "driver_push_sdk_multipoint->allow=" + experiment.isAllowed());

        try {
            JSONObject jo = new JSONObject();
            jo.put("name", "push_new_v2");
            jo.put("type", PushItem.LoadType.LOAD_FROM_NAME);
            jo.put("ver", "4");
            jo.put("supportJni2", true);
            jo.put("priority", 3);
            jo.put("tls", true);
            jo.put("port", 25641);
            jo.put("writeBufCheckRepeat", configParams.getParam("wb_chk_rep", 5000));
            jo.put("writeTimeout", configParams.getParam("w_timeout", 10000));
            jo.put("routeType", configParams.getParam("route_type", 1));
            jo.put("heartBeatInterval", configParams.getParam("hb_intvl", 5));
            jo.put("heartBeatRetryInterval", configParams.getParam("hb_r_intvl", 5));
            jo.put("confVersion", configParams.getParam("conf_ver", 0));
            jo.put("fluxMsgType", configParams.getParam("flux_msg_type", ""));
            return jo;
        } catch (JSONException e) {
        }
        return null;
    }



    private static String buildDriverConfigJson() {
        JSONObject object = buildDriverConfig();
        if (object == null) {
            // A null settings object, from a JSONException while building it, also yields an empty
            // string rather than a wrapper around an empty array.
            return "";
        }
        try {
            JSONArray array = new JSONArray();
            array.put(object);
            JSONObject config = new JSONObject();
            // The result has the shape {"l":[{"name":"push_new_v2",...}]}, with the settings
            // object as the array's only element.
            config.put("l", array);
            return config.toString();
        } catch (JSONException e) {
        }
        return "";
    }

    @Override
    public String getDriverConfig() {
        PushLogger.log("push-debug", "使用了Driver adapter逻辑");
        return buildDriverConfigJson();
    }
}
