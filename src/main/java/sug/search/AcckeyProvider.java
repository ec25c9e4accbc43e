/*
 * Resolves the product id and access key attached to suggestion requests, taking a per-product
 * access key from the experiment toggle when it is on.
 */
package sug.search;

import android.text.TextUtils;

import com.didi.map.sug.business.data.AcckeyInfo;

import experiment.ExperimentManager;
import experiment.ExperimentResult;

import app.search.SugLog;

public class AcckeyProvider {
    public static AcckeyInfo getAcckey(String productId) {
        // 实验开关 global_driver_sug_acckey_toggle 变量名 id_ + productId
        ExperimentResult acckeyConfig = ExperimentManager.getToggle("global_driver_sug_acckey_toggle");
        AcckeyInfo tmpAcckeyInfo = new AcckeyInfo();
        // When the toggle is off or productId is empty, AcckeyInfo keeps its constructed defaults;
        // otherwise the param named "id_" plus productId (for example "id_260") replaces accKey,
        // and productId is set.
        if (acckeyConfig.isAllowed() && !TextUtils.isEmpty(productId)) {
            String defaultValue = tmpAcckeyInfo.accKey;
            tmpAcckeyInfo.accKey = acckeyConfig.getExperiment().getParam("id_" + productId, defaultValue);
            tmpAcckeyInfo.productId = productId;
        }
        SugLog.debug("getAcckey: %s , %s ", tmpAcckeyInfo.productId, tmpAcckeyInfo.accKey);
        return tmpAcckeyInfo;
    }
}
