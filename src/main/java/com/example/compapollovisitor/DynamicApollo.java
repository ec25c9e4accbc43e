/*
 * Gates a feature behind a two-level experiment lookup: a toggle experiment whose params name a
 * second AB experiment, and the feature is allowed only when both exist and are enabled.
 * Subclasses supply the toggle key, the param name, whether to register the AB key with
 * ApolloVisitHelper, and how to read the AB params. allow() runs init() lazily. init() sets mInit
 * first, so allow() never retries a lookup that returned early or threw, and mAllow stays false.
 */
package com.example.compapollovisitor;

import android.text.TextUtils;

import com.didi.common.map.util.DLog;

import experiment.ConfigParams;
import experiment.ExperimentManager;
import experiment.ExperimentResult;

public abstract class DynamicApollo {

    private static final String TAG = "DynamicApollo";

    private boolean mAllow;
    private boolean mInit;

    public boolean allow() {
        if (!mInit) {
            init();
        }
        return mAllow;
    }

    public void init() {
        mInit = true;
        String toggleKey = getToggleKey();
        String abKey = getABParam();
        DLog.d(TAG, "initApollo getToggleKey = " + toggleKey + "  ABParam= " + abKey);
        if (TextUtils.isEmpty(toggleKey) || TextUtils.isEmpty(abKey)) {
            return;
        }
        try {
            ExperimentResult toggle = ExperimentManager.getExperiment(toggleKey);
            if (toggle == null || !toggle.isEnabled()) {
                return;
            }

            ConfigParams grayConfigParams = toggle.getParams();
            if (grayConfigParams == null) {
                DLog.d(TAG, "init Gray toggle experiment == null");
                return;
            }

            // The toggle's params map abKey to the name of the AB experiment; an empty value means
            // none is configured, so mAllow stays false.
            String abKeyValue = grayConfigParams.get(abKey, "");
            if (TextUtils.isEmpty(abKeyValue)) {
                DLog.d(TAG, "init ab key read is empty");
                return;
            } else {
                ExperimentResult abToggle = ExperimentManager.getExperiment(abKeyValue);
                if (abToggle == null) {
                    DLog.d(TAG, "init abToggle is null");
                    return;
                }
                // Registration happens before the enabled check, so the AB key is recorded even
                // when that experiment is off.
                boolean reallow = reAllow();
                if (reallow) {
                    ApolloVisitHelper.getInstance().addApolloKey(abKeyValue);
                }
                if (!abToggle.isEnabled()) {
                    return;
                }
                DLog.d(TAG, "init read ab param");
                mAllow = true;
                ConfigParams abConfigParams = abToggle.getParams();
                initParams(abConfigParams);
            }

        } catch (Throwable e) {
            DLog.d(TAG, "initApollo Key=" + toggleKey + " Exception = " + e);
        }
    }

    /**
     * 动态注册Apollo key, 还是具体从业务方逻辑判定
     */
    protected abstract boolean reAllow();

    /**
     * 获取包裹ab实验的总开关key
     */
    protected abstract String getToggleKey();

    /**
     * 获取上述总开关中，ab实验key的key值
     */
    protected abstract String getABParam();

    /**
     * 获取当前抽离的发流实验对应的各个 ab key的具体业务字段
     */
    protected abstract void initParams(ConfigParams param);


}
