/*
 * Defines the guide step that highlights the income detail area with a uniform 20dp padding and
 * shows the income card next to it. Its builder, card and tracking follow the same pattern as the
 * other home guide steps, with "income_card" as the page id for every event.
 */
package guide;

import androidx.annotation.NonNull;

import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.R;
import com.didiglobal.driver.guide.GuideBuilder;
import com.didiglobal.driver.guide.GuideComponent;
import com.didiglobal.driver.guide.GuideController;
import com.didiglobal.driver.guide.GuideStep;
import com.didiglobal.driver.home.HomeOmegaUtil;

import app.image.DimensionUtil;

public class IncomeCardGuide implements GuideStep {

    public String getPageId() {
        return "income_card";
    }

    @Override
    public GuideBuilder getGuideBuilder() {
        int margin = DimensionUtil.dip2px(
                DriverApplication.getInstance().getApplication(), 20);
        return GuideController.createBuilder()
                .setAlpha(153)
                .setTargetViewId(R.id.layout_income_detail)
                .setHighlightCorner(0)
                .setHighlightPadding(margin)
                .setOverlayTarget(false)
                .setAutoDismiss(true)
                .setOutsideTouchable(true)
                .setOnBlankClickListener(this::onNextClicked);
    }

    /**
     * Runs on taps on the overlay outside the card and records a "blanknext" click for this page.
     */
    private void onNextClicked() {
        HomeOmegaUtil.trackNewbieDistributeBtnCk("blanknext", getPageId());
    }

    @Override
    public GuideComponent getGuideComponent() {
        return new GuideCardBase() {

            // Both offsets are fixed: a raw X value of 144 and a Y offset of zero, so no dp
            // conversion is done here.
            @Override
            public int getXOffset() {
                return 144;
            }

            @NonNull
            @Override
            public int getTitleRes() {
                return R.string.driver_home_guide_income_title;
            }

            @Override
            public int getLayoutRes() {
                return R.layout.guide_income_layout;
            }

            @Override
            public int getAnchor() {
                return 0;
            }

            @Override
            public int getYOffset() {
                return 0;
            }

            @Override
            public String getPageId() {
                return IncomeCardGuide.this.getPageId();
            }
        };
    }

    @Override
    public void onShow() {
        // Called when the step is displayed, and only reports an exposure event for the page id.
        HomeOmegaUtil.trackNewbieDistributeSw(getPageId());
    }

    @Override
    public void onHidden() {
        // Do Nothing
    }
}
