/*
 * Defines the guide step that highlights the trip picker button on the home page and shows a card
 * beside it. getGuideBuilder sets up the dimmed overlay and the highlight, and getGuideComponent
 * supplies a card built on GuideCardBase. onShow and the blank-tap handler report tracking events
 * under the same page id.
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
import app.image.RtlUtils;

public class BrariNorGuide implements GuideStep {

    /**
     * Page id used by the step's tracking calls and by the card, which forwards to this method.
     */
    public String getPageId() {
        return "trip_picker";
    }

    @Override
    public GuideBuilder getGuideBuilder() {
        int margin = DimensionUtil.dip2px(
                DriverApplication.getInstance().getApplication(), 18);
        GuideBuilder builder = GuideController.createBuilder()
                .setAlpha(153)
                .setTargetViewId(R.id.btn_trip_picker)
                .setHighlightCorner(0)
                .setHighlightPadding(margin)
                .setOverlayTarget(false)
                .setAutoDismiss(true)
                .setOutsideTouchable(true)
                .setOnBlankClickListener(this::onNextClicked);
        // After the uniform 18dp padding, the highlight is skewed horizontally. In right-to-left
        // layouts the left side gets plus 5dp and the right side minus 5dp. Otherwise the left
        // side gets minus 3dp and the right side plus 3dp, each converted to pixels.
        if (RtlUtils.isRtl()) {
            int marginProntraitLand = DimensionUtil.dip2px(
                    DriverApplication.getInstance().getApplication(), 5);
            builder.setHighlightPaddingLeft(marginProntraitLand);
            builder.setHighlightPaddingRight(-marginProntraitLand);
        } else {
            int marginProntraitPort = DimensionUtil.dip2px(
                    DriverApplication.getInstance().getApplication(), 3);
            builder.setHighlightPaddingLeft(-marginProntraitPort);
            builder.setHighlightPaddingRight(marginProntraitPort);
        }
        return builder;
    }

    @Override
    public void onShow() {
        HomeOmegaUtil.trackNewbieDistributeSw(getPageId());
    }

    /**
     * Runs on taps on the overlay outside the card and only records a "blanknext" click.
     */
    private void onNextClicked() {
        HomeOmegaUtil.trackNewbieDistributeBtnCk("blanknext", getPageId());
    }

    @Override
    public GuideComponent getGuideComponent() {
        return new GuideCardBase() {

            // The X offset is a raw value, while the Y offset below is converted from dp to
            // pixels.
            @Override
            public int getXOffset() {
                return 264;
            }

            @NonNull
            @Override
            public int getTitleRes() {
                return R.string.driver_home_guide_trip_picker_title;
            }

            @Override
            public int getLayoutRes() {
                return R.layout.guide_trip_picker_layout;
            }

            @Override
            public int getAnchor() {
                return 0;
            }

            @Override
            public int getYOffset() {
                return DimensionUtil.dip2px(
                        DriverApplication.getInstance().getApplication(), -60);
            }

            @Override
            public String getPageId() {
                return BrariNorGuide.this.getPageId();
            }
        };
    }

    @Override
    public void onHidden() {
        // Do Nothing
    }
}
