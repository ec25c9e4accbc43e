/*
 * Answers native callers' questions about licensed models, each keyed by an integer id in the
 * models map. getIFXLicenseClientInJni returns the shared instance only once the initialized flag
 * is set. The other methods look a model up by id to read its registered flag, get a verification
 * token, or pass it an inference time. @Keep stops code shrinking from removing or renaming these
 * entry points.
 */
package com.didi.ifx.license;

import android.util.Log;

import androidx.annotation.Keep;

import java.util.HashMap;

public class IFXLicenseClient {

    /**
     * Both statics are volatile, so values written on one thread are seen by native calls on
     * another.
     */
    private static volatile IFXLicenseClient instance = null;
    private static volatile boolean initialized = false;
    private volatile int groups;
    private volatile HashMap<Integer, IFXModel> models;

    @Keep
    public static IFXLicenseClient getIFXLicenseClientInJni() {
        // The caller gets null until initialization is flagged, even if instance is already set.
        if (!initialized) {
            return null;
        }
        return instance;
    }

    //判断所有模型是否都注册成功
    @Keep
    public boolean allRegistered() {
        // An empty map gives false, so "all registered" never holds when no models are loaded.
        if (models.isEmpty()) {
            return false;
        } else {
            for (IFXModel model : models.values()) {
                if (!model.registered) {
                    return false;
                }
            }
            return true;
        }

    }

    @Keep
    public int getIFXModelsNum() {
        // -1 marks a missing map, while an empty map returns 0.
        if (models == null) {
            return -1;
        }
        return models.size();
    }

    @Keep
    public long getModelVerifyToken(int mid) {
        IFXModel model = models.get(Integer.valueOf(mid));
        if (model == null) {
            Log.i("IFXLicenseClient", "Model[" + mid + "] Get model according to mid fail");
            return 0;
        }
        return model.generateToken();
    }

    @Keep
    public boolean midIsValid(int mid) {
        // A negative id such as -1 returns false without touching the map.
        if (mid >= 0 && models != null) {
            return models.containsKey(Integer.valueOf(mid));
        }
        return false;
    }

    @Keep
    public boolean modelIsRegistered(int mid) {
        if (mid >= 0 && models != null) {
            if (!models.containsKey(Integer.valueOf(mid))) {
                return false;
            }
            IFXModel model = models.get(Integer.valueOf(mid));
            // A key may map to a null value, so containsKey alone does not ensure a model object.
            if (model == null) {
                return false;
            }
            return model.registered;
        }
        return false;
    }

    @Keep
    public void omegaReportInference(int mid, long inferenceTime) {
        IFXModel model = models.get(Integer.valueOf(mid));
        if (model == null) {
            Log.i("IFXLicenseClient", "Model[" + mid + "] Get model according to mid fail");
            return;
        }
        model.reportInferenceTimeByOMG(inferenceTime);
    }

    @Keep
    public int getGroups() {
        return groups;
    }

    @Keep
    public boolean isInitialized() {
        return initialized;
    }
}
