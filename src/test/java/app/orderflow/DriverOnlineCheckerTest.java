package app.orderflow;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.didi.gsui.orderflow2.common.comp.statusbar.StatusBarViewFactory;
import com.didiglobal.driver.core.support.config.ImConfigPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.proxy.FlagReaderProxy;
import app.tracking2.ShadowMMKV;
import order.bargain.BargainWaitBarAction;

/**
 * The registry's flag reader (the order filter's "hold new orders" flag) is on while the serving
 * page's status bar counts down a flex order's bargain wait, and off once the bar is hidden.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class DriverOnlineCheckerTest {

    @Test
    public void theFlagFollowsTheBargainWaitBar() {
        // The pull guide's pulse never ends; this driver has seen it.
        ImConfigPreferences.getInstance().incrementCount("gd_serving_v2_status_bar_pull_drag_guide");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StatusBarViewFactory bar = new StatusBarViewFactory();
        bar.init(activity, null, null);

        bar.getView().setStatusBarConfig(new BargainWaitBarAction(true, "o5", "Waiting", "for the rider", 30));
        assertTrue(FlagReaderProxy.getInstance().isEnabled());
        bar.getView().setStatusBarConfig(new BargainWaitBarAction(false, "o5"));
        assertFalse(FlagReaderProxy.getInstance().isEnabled());
    }
}
