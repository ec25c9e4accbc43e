/*
 * Builds the card view shared by the home page guide steps. Subclasses supply the layout, title
 * and page id, and getView inflates that layout, then styles and wires the views it finds. The
 * background, icon, card body, title and got-it button are each handled only when present, but the
 * next button is always wired. A zero amount is formatted into one of two label views, chosen by
 * layout direction and country.
 */
package guide;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.didiglobal.driver.R;
import com.didiglobal.driver.guide.GuideConBtn;
import com.didiglobal.driver.guide.GuideComponent;
import com.didiglobal.driver.home.HomeOmegaUtil;
import com.didiglobal.driver.util.DrawableUtils;
import com.didiglobal.ui.text.GlobalTextView;

import utils.ResourceUtils;

import app.driver.proxy.CountryInfo;

import java.util.HashMap;
import java.util.Map;

import kotlin.text.Regex;

import org.greenrobot.eventbus.EventBus;

import app.darkmode.DarkModeManager;
import app.view.state.BackgroundColorState;
import app.view.state.BackgroundDrawableState;
import app.view.state.TextColorState;
import app.ui.util.ScreenUtil;
import app.image.RtlUtils;
import app.context.TrackerProvider;
import formatter.DistanceFormatter;
import driver.home.menu.HomeGuideCloseEvent;

/**
 * Base card view for the home page newbie guide steps.
 */
public abstract class GuideCardBase implements GuideComponent {

    /**
     * Set by setOnNextClickListener. When it is null, a tap on the next button only records the
     * tracking event.
     */
    private View.OnClickListener mClickListener;
    private int mOffsetX = 0;
    private int mOffsetY = 0;

    @Override
    public void setOffset(int x, int y) {
        mOffsetX = x;
        mOffsetY = y;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        // Inflating with a null parent returns the layout's root view, and its root layout
        // parameters are not resolved against any container.
        View layout = inflater.inflate(getLayoutRes(), null);
        if (layout != null) {
            //bg
            View bg = layout.findViewById(R.id.guide_card_bg);
            if (bg != null) {
                GradientDrawable gradientDrawable = DrawableUtils.createOvalDrawable(
                        ResourceUtils.getColor(R.color.home_primary_color));
                DarkModeManager.INSTANCE.bindView(bg, new BackgroundDrawableState(bg,
                        gradientDrawable));
            }
            //icon
            View icon = layout.findViewById(R.id.guide_card_icon);
            if (icon != null) {
                DarkModeManager.INSTANCE.bindView(icon, new BackgroundColorState(icon,
                        ResourceUtils.getColor(R.color.home_primary_color),
                        Integer.valueOf(ResourceUtils.getColor(R.color.white))));
            }

            //next
            View next = layout.findViewById(R.id.guide_card_next);
            if (next != null) {
                // Registering even an empty listener makes the view clickable, so taps on the card
                // body are handled by the card instead of reaching views behind it.
                next.setOnClickListener(GuideCardBase::onCardClicked);
                GradientDrawable nextDrawable = DrawableUtils.createRoundRectDrawable(
                        ResourceUtils.getColor(R.color.home_primary_color),
                        ScreenUtil.dpToPx(18F));
                DarkModeManager.INSTANCE.bindView(next, new BackgroundDrawableState(next,
                        nextDrawable));
            }

            //title
            TextView title = layout.findViewById(R.id.guide_card_title);
            if (title != null) {
                title.setText(getTitleRes());
                DarkModeManager.INSTANCE.bindView(title, new TextColorState(title, ResourceUtils.getColor(R.color.white)));
            }

            //got it btn
            GuideConBtn gotItBtn = layout.findViewById(R.id.btn_got_it);
            if (gotItBtn != null) {
                gotItBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closing is left to subscribers of HomeGuideCloseEvent rather than done
                        // by the card itself. The "overleap" click is tracked after the event is
                        // posted.
                        EventBus.getDefault().post(new HomeGuideCloseEvent());
                        HomeOmegaUtil.trackNewbieDistributeBtnCk("overleap", getPageId());
                    }
                });
                DarkModeManager.INSTANCE.bindView(gotItBtn, new TextColorState(gotItBtn,
                        ResourceUtils.getColor(R.color.tcolor_b15)));
            }
            // The layout must contain guide_card_btn_next, because the listener is attached
            // without a null check. On a tap, the external listener runs first and then the "next"
            // click is tracked.
            View guideNext = layout.findViewById(R.id.guide_card_btn_next);
            guideNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClickListener != null) {
                        mClickListener.onClick(v);
                    }
                    HomeOmegaUtil.trackNewbieDistributeBtnCk("next", getPageId());
                }

            });
            try {
                boolean isJpCountry = "JP".equalsIgnoreCase(CountryInfo.getInstance().getCountryCode());
                TextView guideTypeZero;
                // Right-to-left layouts and the country code JP, matched ignoring case, use the
                // second label view. Every other case uses the first.
                if ((RtlUtils.isRtl()) || (isJpCountry)) {
                    guideTypeZero = (GlobalTextView) layout.findViewById(R.id.tv_income_guide_type2);
                } else {
                    guideTypeZero = (GlobalTextView) layout.findViewById(R.id.tv_income_guide_type1);
                }
                if (guideTypeZero != null) {
                    String moneyFormat = DistanceFormatter.INSTANCE.format(0, true);
                    // strip "{...}" placeholders from the formatted amount
                    Regex regex = new Regex("\\{.*\\}");
                    // The regex is greedy, so everything from the first opening brace to the last
                    // closing brace is removed: "a{x}b{y}c" becomes "ac". An empty or null result
                    // leaves the label's layout text unchanged.
                    if (!TextUtils.isEmpty(moneyFormat)) {
                        moneyFormat = regex.replace(moneyFormat, "");
                        guideTypeZero.setText(moneyFormat);
                    }
                }
            } catch (Exception e) {
                // Any exception from the lookup, cast or formatting is reported to the tracker
                // with its string form instead of failing the inflation, and the layout is still
                // returned.
                Map<String, Object> map = new HashMap<>();
                map.put("exception_simple_trace", e.toString());
                TrackerProvider.getTracker().reportEvent("2023首页改版", "新手引导货币符号异常", map);
            }
        }
        return layout;
    }

    private static void onCardClicked(View view) {
        // clicks on the card itself do nothing
    }

    @Override
    public void setOnNextClickListener(View.OnClickListener listener) {
        mClickListener = listener;
    }


    /**
     * Title string resource, set on guide_card_title when that view exists.
     */
    public abstract int getTitleRes();

    /**
     * Layout resource inflated by getView.
     */
    public abstract int getLayoutRes();

    /**
     * Page id attached to the got-it and next click tracking events.
     */
    public abstract String getPageId();
}
