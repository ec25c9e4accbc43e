/*
 * Supplies app details through AppInfoProvider: a car type code chosen from the region, the
 * version name, and a debug intent gated by an experiment toggle.
 */
package app.debug

import android.content.Context
import android.content.Intent
import app.driver.proxy.AppInfo2
import com.didichuxing.driver.sdk.DriverApplication
import activity.ActivityManager2
import experiment.ExperimentManager
import dravitro.AppInfoProvider
import driver.support.ActivityStateChecker

internal class DebugEnvironment : AppInfoProvider {

    /**
     * Region matching ignores case, so "BRAZIL" gives "0", "australia" gives "2" and any other
     * region gives "1".
     */
    override fun getAppType(): String =
        when {
            "brazil".equals(AppInfo2.getInstance().getRegion(), true) -> {
                CAR_TYPE_TAXI
            }
            "australia".equals(AppInfo2.getInstance().getRegion(), true) -> {
                CAR_TYPE_AUS
            }
            else -> {
                CAR_TYPE_NOR
            }
        }

    override fun triggerSystemEvent() {
        // Starts the activity only when the toggle allows it, from the current activity and
        // limited to this app's own package.
        if (ExperimentManager.getToggle("Release_test_namespace").isAllowed()) {
            val context: Context = ActivityManager2.getInstance().currentActivity
            val intent = Intent("com.didi.sdk.onehotpatch.debug")
            intent.setPackage(context.packageName)
            context.startActivity(intent)
        }
    }

    /**
     * 返回版本名
     */
    override fun getAppVersion(): String = ActivityStateChecker.getVersionName(DriverApplication.getInstance())

    companion object {
        private const val CAR_TYPE_NOR = "1"
        private const val CAR_TYPE_TAXI = "0"
        private const val CAR_TYPE_AUS = "2"
    }
}
