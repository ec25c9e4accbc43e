/*
 * Supplies driver-side theme resources through PickUpTipsHandler. Each getter wraps one fixed
 * resource id in its matching data holder and builds a new holder on every call, so the returned
 * objects share no state.
 */
package com.didi.payment.diff_driver;

import com.didiglobal.R;
import walletconfig.PickUpTipsHandler;

import org.jetbrains.annotations.NotNull;

public final class DriverTheme extends PickUpTipsHandler {
    @Override
    @NotNull
    public ThemeColorResData getThemeColorResData() {
        return new ThemeColorResData(R.drawable.icon_pay_guidance_top_bg_driver);
    }

    @Override
    @NotNull
    public ThemeImgResData getThemeImgResData()  {
        return new ThemeImgResData(R.drawable.icon_pay_guidance_credit_rule_arrow);
    }

    @Override
    @NotNull
    public ThemeStrResData getThemeStrResData() {
        return new ThemeStrResData(R.string.driver_pick_up_guide_msg);
    }

}
