/*
 * The float controller used when the opt version is off. It allows the bubble only while the
 * driver is online. On show, it hands a bubble config to the float view manager and then displays
 * the bubble if the overlay permission exists.
 */
package app.floating;

import com.didichuxing.driver.app.BaseApplication;

import app.omega.DriverStatusManager;
import floatwindow.DriverFloatViewManager;
import floatwindow.FloatConfig;
import app.ui.util.ScreenUtil;

public final class SimpleFloatController extends BaseFloatController {
    @Override
    public boolean canShow() {
        return DriverStatusManager.getInstance().isOnline();
    }

    @Override
    public void show() {
        // The size is 68 dp converted to pixels for the current screen, and the bubble starts in
        // its on state.
        FloatConfig config = FloatConfig.newBuilder()
                .setCurrentOn(true)
                .setFloatNormalImage(2131233083)
                .setSizePixel(ScreenUtil.dpToPx(68f))
                .setEnableChecker(new SimpleFloatCallback())
                .build();
        // The config is applied before dismissFloatWindowIfShown, which shows the float view; the
        // checker set here always allows display.
        DriverFloatViewManager.getInstance(BaseApplication.getApplication()).setConfig(config);
        dismissFloatWindowIfShown();
    }
}
