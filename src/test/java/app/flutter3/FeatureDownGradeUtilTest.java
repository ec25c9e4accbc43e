package app.flutter3;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import upgrade.downgrade.DowngradeInfo;

/**
 * A shutdown notice (level 1) turns its feature off for the account and runs the feature's
 * callback; other features stay on.
 */
@RunWith(RobolectricTestRunner.class)
public class FeatureDownGradeUtilTest {

    @Test
    public void shutdownNoticeTurnsTheFeatureOffAndRunsItsCallback() {
        FeatureDownGradeUtil util = FeatureDownGradeUtil.Companion.getInstance();
        AtomicBoolean called = new AtomicBoolean();
        util.registerCallback("home_flutter", () -> {
            called.set(true);
            return kotlin.Unit.INSTANCE;
        });
        Map<String, Object> notice = new HashMap<>();
        notice.put("key", "home_flutter");
        notice.put("downGradeLevel", 1);

        util.handleDowngradeModal(DowngradeInfo.fromMap(notice));

        assertTrue(called.get());
        assertFalse(util.checkFeature("home_flutter", ""));
        assertTrue(util.isDisabled("home_flutter"));
        assertFalse(util.isDisabled("wallet_flutter"));
    }
}
