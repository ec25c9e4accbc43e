/*
 * Defines the guide step that highlights the tools button and shows a card whose title can be
 * replaced for one region. getGuideComponent returns a card that first lets GuideCardBase inflate
 * and style the layout. When the region is "brazil", it then overwrites the title with a formatted
 * string. Shown and blank-tap events are tracked under the "tools" page id.
 */
package guide;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.R;
import com.didiglobal.driver.guide.GuideBuilder;
import com.didiglobal.driver.guide.GuideComponent;
import com.didiglobal.driver.guide.GuideController;
import com.didiglobal.driver.guide.GuideStep;
import com.didiglobal.driver.home.HomeOmegaUtil;

import app.image.DimensionUtil;

import app.driver.proxy.AppInfo2;

import app.context.TrackerProvider;

import java.util.HashMap;
import java.util.Map;

public class ToolsGuide implements GuideStep {

    public String getPageId() {
        return "tools";
    }

    @Override
    public GuideBuilder getGuideBuilder() {
        int margin = DimensionUtil.dip2px(
                DriverApplication.getInstance().getApplication(), 20);
        return GuideController.createBuilder()
                .setAlpha(153)
                .setTargetViewId(R.id.btn_tools)
                .setHighlightCorner(0)
                .setHighlightPadding(margin)
                .setOverlayTarget(false)
                .setAutoDismiss(true)
                .setOutsideTouchable(true)
                .setOnBlankClickListener(this::onNextClicked);
    }

    @Override
    public void onShow() {
        HomeOmegaUtil.trackNewbieDistributeSw(getPageId());
    }

    private void onNextClicked() {
        HomeOmegaUtil.trackNewbieDistributeBtnCk("blanknext", getPageId());
    }

    @Override
    public GuideComponent getGuideComponent() {
        return new GuideCardBase() {

            @Override
            public int getYOffset() {
                // A positive 64dp, converted to pixels, unlike the negative Y offset used by the
                // trip picker and trip settings cards.
                return DimensionUtil.dip2px(
                        DriverApplication.getInstance().getApplication(), 64);
            }

            @Override
            public int getAnchor() {
                return 0;
            }

            @Override
            public int getXOffset() {
                return 132;
            }

            @Override
            public View getView(LayoutInflater inflater) {
                // The base view is built first so the title from getTitleRes is already in place.
                // The region-specific text below only replaces it.
                View layout = super.getView(inflater);
                // The region comparison is exact and case-sensitive, and a null layout skips the
                // replacement.
                if ("brazil".equals(AppInfo2.getInstance().getRegion())
                        && layout != null) {
                    try {
                        TextView tv = layout.findViewById(R.id.guide_card_title);
                        Resources res = layout.getResources();
                        if (res != null) {
                            // The pix string is inserted as the format argument of the Brazil
                            // title string, and the result replaces the title text.
                            String finalText = res.getString(R.string.driver_home_guide_tools_title_brazil,
                                    res.getString(R.string.driver_home_brazil_pix));
                            tv.setText(finalText);
                        }
                    } catch (Exception e) {
                        // Any exception while replacing the text is reported with its string form,
                        // and the title set by the base class stays.
                        Map<String, Object> map = new HashMap<>();
                        map.put("exception_simple_trace", e.toString());
                        TrackerProvider.getTracker().reportEvent("2023首页改版", "文案替换占位符异常", map);
                    }
                }
                return layout;
            }

            @NonNull
            @Override
            public int getTitleRes() {
                // Default title, kept for every region other than "brazil" and whenever the
                // replacement fails.
                return R.string.driver_home_guide_tools_title;
            }

            @Override
            public int getLayoutRes() {
                return R.layout.guide_tools_layout;
            }

            @Override
            public String getPageId() {
                return ToolsGuide.this.getPageId();
            }
        };
    }

    @Override
    public void onHidden() {
        // Do Nothing
    }
}
