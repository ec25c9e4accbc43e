/*
 * Reports each event twice: it prints the name and params to standard output, then forwards the
 * same pair to the SDK adapter.
 */
package com.didi.dvm.patch.dvm_patch;

import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import java.util.Map;

/**
 * 通过Console打印事件埋点的EventTracker
 */
class ConsoleEventTracker extends EventTracker {
    @Override
    public void trackEvent(String name, Map params) {
        System.out.println("dvm_patch " + name + ",attr=" + params);
        OmegaSDKAdapter.trackEvent(name, params);
    }
}
