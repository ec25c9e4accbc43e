package com.didiglobal.driver.core.support.config;

import android.util.Log;

import app.core.log.DriverLogger;

import com.garvidor.didi.tnet.NBaseResponse;
import com.garvidor.didi.tnet.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answer of the config request: the config text is merged into ServerConfig, then onPostSuccess
 * runs. Text that is no JSON object is logged and merges nothing.
 */
public abstract class ServerConfigCallback<T> implements ResponseCallback<T> {

    @Override
    public void onSuccess(String reqTag, T result) {
        if (result == null) {
            return;
        }
        String config = result.toString();
        try {
            ServerConfig.getInstance().mergeConfig(config, new JSONObject(config));
        } catch (JSONException e) {
            DriverLogger.getInstance().logWithDefaultTag(Log.getStackTraceString(e));
            return;
        }
        onPostSuccess();
    }

    @Override
    public void onFailure(String reqTag, NBaseResponse t) {
    }

    /**
     * Runs after a config was merged.
     */
    protected void onPostSuccess() {
    }
}
