package com.example.compapollovisitor;

import com.didi.common.map.util.DLog;

import experiment.ConfigParams;
import experiment.ExperimentManager;
import experiment.ExperimentResult;

/**
 * A feature switched by one experiment: when the experiment named by getKey is on, allow() is
 * true and its params configure the subclass (initParams). A subclass that re-allows has its key
 * noted with ApolloVisitHelper.
 */
public abstract class BaseApollo {

    private static final String TAG = "BaseApollo";

    private boolean mAllow;
    private boolean mInit;

    /** Runs init at most once; later calls return its result. */
    public boolean allow() {
        if (!mInit) {
            init();
        }
        return mAllow;
    }

    public void init() {
        mInit = true;
        String key = getKey();
        if (key == null || key.isEmpty()) {
            return;
        }
        if (reAllow()) {
            ApolloVisitHelper.getInstance().addApolloKey(key);
        }
        ExperimentResult result = ExperimentManager.getToggle(key);
        if (!result.isEnabled()) {
            return;
        }
        mAllow = true;
        try {
            initParams(result.getParams());
        } catch (RuntimeException e) {
            DLog.d(TAG, "initParams key=" + key + " Exception = " + e);
        }
    }

    /** The experiment's name. */
    protected abstract String getKey();

    /** Reads the experiment's params. */
    protected abstract void initParams(ConfigParams params);

    /** Whether the key is noted for a later visit. */
    protected abstract boolean reAllow();
}
