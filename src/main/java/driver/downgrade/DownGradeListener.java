/*
 * Receives downgrade notifications through DowngradeCallback. A non-null DowngradeInfo goes to
 * FeatureDownGradeUtil's modal handling, and its key, level and app version code are then logged.
 */
package driver.downgrade;

import org.jetbrains.annotations.Nullable;

import app.flutter3.FeatureDownGradeUtil;
import upgrade.downgrade.DowngradeInfo;
import downgradeapi.DowngradeCallback;

import app.core.log.DriverLogger;

public final class DownGradeListener implements DowngradeCallback {


    @Override
    public void onDowngrade(@Nullable DowngradeInfo downgradeInfo) {
        // A null info is ignored, so nothing is shown or logged.
        if (downgradeInfo != null) {
            FeatureDownGradeUtil.Companion.getInstance().handleDowngradeModal(downgradeInfo);
            DriverLogger.getInstance().logWithDefaultTag("降级DownGradeUniNative key:" + downgradeInfo.getKey() + ";level:"
                    + downgradeInfo.getDownGradeLevel() + ";downGradeAppVersionCode:" + downgradeInfo.getDownGradeAppVersionCode());
        }
    }


}
