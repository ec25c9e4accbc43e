/*
 * Builds network toggles from experiment results. When the requested namespace equals the
 * configured A/B namespace, a region-specific A/B test result is used if it allows the user;
 * otherwise the namespace's own result is wrapped, or the empty toggle is returned when there is
 * none.
 */
package com.didichuxing.driver.sdk;

import android.text.TextUtils;

import experiment.ExperimentManager;
import experiment.ExperimentResult;

public class ExperimentFactory implements didinet.ToggleFactory {

    @Override
    public didinet.ToggleFactory.Toggle createToggle(String namespace) {
        String namespaceNew = didinet.NetConfig.getInstance().getAbNamespace();
        if (!TextUtils.isEmpty(namespaceNew) && namespaceNew.equals(namespace)) {
            String abTestName = getAbTestName();
            if (!TextUtils.isEmpty(abTestName)) {
                ExperimentResult result = ExperimentManager.getResult(abTestName);
                // 命中ab试验组，优先 使用
                if (result != null && result.allow()) {
                    return new ExperimentAdapter(result);
                }
            }
        }

        ExperimentResult result = ExperimentManager.getResult(namespace);
        if (result == null) {
            return didinet.ToggleFactory.Toggle.EMPTY;
        }
        return new ExperimentAdapter(result);
    }

    /**
     * Order matters because isRegion("latin") also matches unlisted regions. A real region
     * "russia" fails the brazil check, then matches latin and yields the latin test name; no
     * region yields an empty name, which createToggle skips.
     */
    private String getAbTestName() {
        if (RegionChecker.isRegion("brazil")) {
            return "didihttp_transreq_brazil_driver_ab";
        } else if (RegionChecker.isRegion("latin")) {
            return "TRANS_LDSJ_AB";
        } else if (RegionChecker.isRegion("australia")) {
            return "TRANS_AXSJ_AB";
        } else {
            return "";
        }
    }
}
