/*
 * Defines the guide step that highlights the trip settings button and shows a tip card for it.
 * Beyond the usual overlay setup, it adjusts the highlight padding per side and posts
 * GoOnlineAssistGuideFlagEvent when shown. It also relabels the card's next button as got-it when
 * GuidePresenter reports the trip center as not shown. Tracking uses the "trip_settings" page id.
 */
package guide;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.R;
import com.didiglobal.driver.guide.GuideBuilder;
import com.didiglobal.driver.guide.GuideComponent;
import com.didiglobal.driver.guide.GuideConBtn;
import com.didiglobal.driver.guide.GuideController;
import com.didiglobal.driver.guide.GuideStep;
import com.didiglobal.driver.home.HomeOmegaUtil;
import com.didiglobal.driver.home.component.guide.GuidePresenter;

import app.image.DimensionUtil;
import app.image.RtlUtils;

import driver.home.menu.GoOnlineAssistGuideFlagEvent;

import org.greenrobot.eventbus.EventBus;

public class TripSettingsGuide implements GuideStep {

    public String getPageId() {
        return "trip_settings";
    }

    @Override
    public GuideBuilder getGuideBuilder() {
        int margin = DimensionUtil.dip2px(
                DriverApplication.getInstance().getApplication(), 18);
        GuideBuilder builder = GuideController.createBuilder()
                .setAlpha(153)
                .setTargetViewId(R.id.btn_trip_settings)
                .setHighlightCorner(0)
                .setHighlightPadding(margin)
                .setOverlayTarget(false)
                .setAutoDismiss(true)
                .setOutsideTouchable(true)
                .setOnBlankClickListener(this::onNextClicked);
        // After the uniform 18dp padding, top and bottom get 2dp each. The 6dp side value goes on
        // the right in right-to-left layouts and on the left otherwise, so only one horizontal
        // side is set here.
        int marginTwoPx = DimensionUtil.dip2px(
                DriverApplication.getInstance().getApplication(), 2);
        builder.setHighlightPaddingTop(marginTwoPx);
        builder.setHighlightPaddingBottom(marginTwoPx);
        if (RtlUtils.isRtl()) {
            int marginProntraitLand = DimensionUtil.dip2px(
                    DriverApplication.getInstance().getApplication(), 6);
            builder.setHighlightPaddingRight(marginProntraitLand);
        } else {
            int marginProntraitPort = DimensionUtil.dip2px(
                    DriverApplication.getInstance().getApplication(), 6);
            builder.setHighlightPaddingLeft(marginProntraitPort);
        }
        return builder;
    }

    @Override
    public void onShow() {
        // The flag event is posted before the exposure is tracked, each time this step is shown.
        EventBus.getDefault().post(new GoOnlineAssistGuideFlagEvent());
        HomeOmegaUtil.trackNewbieDistributeSw(getPageId());
    }

    /**
     * Runs on overlay taps outside the card and records a "blanknext" click.
     */
    private void onNextClicked() {
        HomeOmegaUtil.trackNewbieDistributeBtnCk("blanknext", getPageId());
    }

    @Override
    public GuideComponent getGuideComponent() {
        return new GuideCardBase() {

            @Override
            public View getView(LayoutInflater inflater) {
                View guideView = super.getView(inflater);
                // When the trip center has not been shown, the next button's text becomes the
                // got-it string. Its tap still goes through the base class's next listener and
                // "next" tracking.
                if (guideView != null && !GuidePresenter.getTripCenterShown()) {
                    GuideConBtn button = guideView.findViewById(R.id.guide_card_btn_next);
                    if (button != null) {
                        button.setText(R.string.driver_home_guide_got_it);
                    }
                }
                return guideView;
            }

            @Override
            public int getXOffset() {
                // Raw X value. The Y offset below is the only one converted from dp.
                return 260;
            }

            @NonNull
            @Override
            public int getTitleRes() {
                return R.string.driver_home_guide_trip_settings_title;
            }

            @Override
            public int getLayoutRes() {
                // The shared guide_card_tip layout must contain guide_card_btn_next, which the
                // base class wires without a null check.
                return R.layout.guide_card_tip;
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
                return TripSettingsGuide.this.getPageId();
            }
        };
    }

    @Override
    public void onHidden() {
        // Do Nothing
    }
}
