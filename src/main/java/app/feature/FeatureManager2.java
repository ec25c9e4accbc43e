package app.feature;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import experiment.ExperimentManager;
import experiment.ExperimentResult;

/**
 * Process-wide feature registry; only the shared instance exists.
 */
public class FeatureManager2 {

    private final Context appContext;

    /**
     * 观察者
     */
    private final Map<String, List<FeatureGate>> listenersByKey = new HashMap<>();

    /**
     * 功能 - 守卫者
     */
    private final Map<String, FeatureGate> gates = new HashMap<>();

    /**
     * 功能 - 关联其他功能
     */
    private final Map<String, Set<String>> scopesByKey = new HashMap<>();


    private FeatureManager2(Context appContext) {
        super();
        // Holds the application context so a passed Activity is never retained by the singleton.
        this.appContext = appContext.getApplicationContext();
    }


    private static volatile FeatureManager2 sInstance;


    /**
     * Double-checked locking; the volatile field makes the published instance visible to other
     * threads.
     */
    public static FeatureManager2 getInstance(Context context) {
        if (sInstance == null) {
            synchronized (FeatureManager2.class) {
                if (sInstance == null) {
                    sInstance = new FeatureManager2(context);
                }
            }
        }
        return sInstance;
    }


    public boolean isAllowed(String experiment, String key) {
        ExperimentResult experimentResult = ExperimentManager.getExperiment(experiment);
        // Allowed only when the experiment is on and the parameter is exactly 0; a missing
        // parameter defaults to 1, so it reads as not allowed.
        return experimentResult.isEnabled() && (experimentResult.getParams().getParam(key, 1) == 0);
    }


    public boolean isGateOpen(String gateId) {
        FeatureGate gate = gates.get(gateId);
        // Unknown gate ids count as closed; isEnabled is only asked after init returns true.
        return gate != null && gate.init() && gate.isEnabled();
    }

}
