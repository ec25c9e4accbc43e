package app.gate

import android.text.TextUtils
import experiment.ExperimentResult as Experiment
import experiment.ExperimentManager

/**
 * Bff开关白名单
 */
internal object WhitelistChecker {
    /**
     * 服务是否在白名单
     */
    fun isInWhitelist(cityId: String?): Boolean {
        // A null or empty city is rejected before the experiment is read. This is what makes the
        // `!!` below hold.
        if (TextUtils.isEmpty(cityId)) {
            return false
        }
        val whitelistExperiment: Experiment = ExperimentManager.getExperiment("gd_bff_re", false)
        // When the experiment is not allowed, or its "wl" list is empty, the result is false.
        if (whitelistExperiment.isAllowed()) {
            val param = whitelistExperiment.getParams()
            val cityList: String = param.getParam("wl", "")
            if (!TextUtils.isEmpty(cityList)) {
                // The list is split on commas and each entry is compared whole. For
                // example, city "12" does not match a list "5,123".
                return cityList.split(",").any { it.trim() == cityId!! }
            }
        }
        return false
    }
}
