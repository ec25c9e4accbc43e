/*
 * Shows a driver's daily income as a header that follows the home screen's top and bottom sheets.
 * The presenter pushes amounts through setMoney and the hidden or shown choice through
 * setIncomeAmountState. setText or animateAmount shrinks or grows the amount's font with
 * fitTextSize and resizes the amount container to match. The two sheet callbacks share fields of
 * this view: the bottom sheet fades the whole view out as it nears full expansion. The top sheet
 * rotates the arrow, records its settled state, and shrinks or fades the expand button while it
 * slides.
 */
package com.didiglobal.driver.home.component.dailyincome;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import home.component.base.ComponentTags;
import home.component.base.Taggable;

import com.didi.sdk.util.SystemUtil;
import com.didichuxing.omega.tracker.ExposureTracker;
import com.didiglobal.driver.component.walletentrynew.ShiftyTextview;
import com.didiglobal.driver.core.support.manager.LocalizationManager;
import com.didiglobal.driver.core.support.util.SystemUtils2;
import com.didiglobal.driver.home.HomeOmegaUtil;
import com.didiglobal.driver.home.R;
import com.didiglobal.driver.home.component.incomecard.topsheet.TopSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.image.DimensionUtil;

import app.context.EventSinkProvider;

import driver.home.menu.GoOnlineAssistGuideShowEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import pay.ViewFactoryProxy;

public class DailyIncomeView extends FrameLayout implements Taggable<DailyIncomePresenter> {

    /**
     * Each callback is created once on first registration and then reused.
     */
    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback;
    private TopSheetBehavior.TopSheetCallback topSheetCallback;
    /**
     * Kept so the top-sheet slide callback can read the current state and half-expanded ratio; set
     * only by setTopSheetListener with a non-null behavior.
     */
    private TopSheetBehavior topSheetBehavior;

    private View toggleAmountView;
    private ShiftyTextview amountText;
    private TextView incomeLabel;
    private View amountContainer;
    private View amountSelectedView;
    private View expandContainer;
    private View arrowView;

    /**
     * Cached pixel width of the income label text; zero means not measured yet.
     */
    private int incomeTextWidth;
    /**
     * When true the label is opaque and the amount is transparent, and the container is sized to
     * the label.
     */
    private boolean incomeAmountShown;
    /**
     * The first setMoney call sizes the amount at once instead of animating it.
     */
    private boolean firstMoneyUpdate = true;
    /**
     * The first setIncomeAmountState call sets alphas and width directly, with no animation and no
     * tracking.
     */
    private boolean firstStateChange = true;

    private float minTextSize;
    private float textSizeStep;
    private int maxTextWidth;
    private int maxContentWidth;
    /**
     * Last settled top-sheet state, compared against BottomSheetBehavior state constants.
     */
    private int topSheetState = BottomSheetBehavior.STATE_COLLAPSED;
    private int expandMaxWidth;

    public DailyIncomeView(Context context) {
        super(context);
        final LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Offsets the view below the status bar.
        params.topMargin = SystemUtils2.getStatusBarHeight();
        setLayoutParams(params);
        ViewFactoryProxy.getInstance().createViewNoAttach(getContext(), this, R.layout.viewContentTopSheet);
        toggleAmountView = findViewById(R.id.containerReward);
        // Toggling the panel sends the inverse of the arrow's selected flag to the presenter;
        // setPanelState keeps that flag in sync with the top sheet.
        toggleAmountView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((DailyIncomePresenter) getPresenter()).updatePanelState(!arrowView.isSelected());
            }
        });

        // The exposure parameter is read each time it is reported: "close" while the label is
        // shown, "open" while the amount is shown.
        HomeOmegaUtil.trackDailyRewardSw(toggleAmountView, new ExposureTracker.ParamsProvider() {
            @Override
            public Map<String, Object> getParams() {
                Map<String, Object> map = new HashMap<>(1);
                map.put("status", incomeAmountShown ? "close" : "open");
                return map;
            }
        });

        amountSelectedView = findViewById(R.id.amount_selected_view);
        arrowView = findViewById(R.id.expand_arrow);

        expandContainer = findViewById(R.id.expand_container);
        // Asks the presenter to hide the amount when the selected marker is off, and the reverse;
        // the presenter is expected to call setIncomeAmountState back.
        expandContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((DailyIncomePresenter) getPresenter()).setIncomeAmountHidden(!amountSelectedView.isSelected());
            }
        });
        amountContainer = findViewById(R.id.amount_container);
        incomeLabel = findViewById(R.id.incomeLabel);
        amountText = findViewById(R.id.amountText);
        HomeOmegaUtil.trackEarningHideTimeSw(amountText);

        // Worked example: a 1080px-wide screen at density 3 gives 1080 - 2*222 = 636px of content,
        // and 636 - 300 = 336px for the amount text.
        maxContentWidth = SystemUtil.getScreenWidth() - (DimensionUtil.dp2px(context, 74) * 2);
        maxTextWidth = maxContentWidth - DimensionUtil.dp2px(context, 100);
        expandMaxWidth = DimensionUtil.dp2px(getContext(), 37);
        minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24, getResources().getDisplayMetrics());
        // One scaled-density unit is 1sp in pixels, so fitTextSize changes the font one sp at a
        // time; minTextSize is 24sp in pixels.
        textSizeStep = this.getResources().getDisplayMetrics().scaledDensity;

        // Posts the assist-guide event half a second after construction, off the constructor's
        // call stack.
        postDelayed(() -> postRefreshEvent(), 500);
        EventSinkProvider.getInstance().record(6001,"DailyIncomeView_init");
    }

    /**
     * 按允许的最大宽度调整字号
     * @return float[0] -> textSize; float[1] -> mesured width
     */
    private float[] fitTextSize(TextPaint textPaint, String text) {
        // Returns the fitted size and width as a pair without changing the passed paint; the work
        // is done on copies.
        float textSize = textPaint.getTextSize();
        float measuredWidth = textPaint.measureText(text.toString());
        //字体大于布局允许的最大宽度，缩小字体
        if (measuredWidth > maxTextWidth) {
            measuredWidth = maxTextWidth;
            TextPaint tmpPaint = new TextPaint(textPaint);

            textSize -= textSizeStep;

            tmpPaint.setTextSize(textSize);

            while (textSize > textSizeStep && tmpPaint.measureText(text) > maxTextWidth) {
                textSize -= textSizeStep;
                tmpPaint.setTextSize(textSize);
            }

        }
        //小于设定的字号，逐步放大字体
        else if (textSize < minTextSize) {
            // Text that fits but is below 24sp grows step by step. It is never pushed past
            // minTextSize, and growth stops once the width reaches maxTextWidth.
            TextPaint tmpPaint = new TextPaint(textPaint);
            float nextSize = textSize + textSizeStep;
            // If even one step would reach or pass the minimum, the size and the first measured
            // width are returned unchanged.
            if (nextSize < minTextSize) {
                tmpPaint.setTextSize(nextSize);
                measuredWidth = tmpPaint.measureText(text);
                textSize = nextSize;

                while (textSize < minTextSize && measuredWidth < maxTextWidth) {
                    // Example with step 3 and minimum 72: starting at 60 gives 63, 66, 69, then
                    // 72, since 69 + 3 is not greater than 72. The loop then exits at exactly 72.
                    if (textSize + textSizeStep > minTextSize) {
                        break;
                    }
                    textSize += textSizeStep;
                    tmpPaint.setTextSize(textSize);
                    measuredWidth = tmpPaint.measureText(text);
                }

            }
        }
        // Index 0 is the text size in px and index 1 is the width in px.
        return new float[]{textSize, measuredWidth};
    }

    /**
     * Animated path for later amount updates while the amount is visible: the font size and
     * container width move to their fitted values over 600 ms.
     */
    private void animateAmount(String prefixRawText, float rawNumber, float amountTe) {
        amountText.setNumber(rawNumber, amountTe);
        final int forwardPadding = DimensionUtil.dp2px(getContext(), 24);
        // The fit is measured on the formatted amount followed by the prefix text, which may
        // differ from what the custom text view finally renders.
        String text = LocalizationManager.Companion.getInstance().formatValue(amountTe) + prefixRawText;

        // Starting width comes from the text view's current laid-out width, while the target is
        // the fitted text width; both get the 24dp padding once applied to the container.
        final int fromWidth = amountText.getWidth();
        final TextPaint tmpPaint = amountText.getPaint();
        final float fromFontSize = tmpPaint.getTextSize();

        final float[] result = fitTextSize(tmpPaint, text);

        float toFontSize = result[0];
        final float toFontWidth = result[1];

        // Each animator starts only when its value actually changes, so a same-size update does
        // not restart a size animation.
        if (fromFontSize != toFontSize) {
            ValueAnimator animatorSize = ValueAnimator.ofFloat(fromFontSize, toFontSize).setDuration(600);
            animatorSize.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    amountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, value);
                }
            });
            animatorSize.start();
        }

        if (fromWidth != toFontWidth) {
            ValueAnimator animatorWidth = ValueAnimator.ofFloat(fromWidth, toFontWidth).setDuration(600);
            animatorWidth.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    // Every frame writes the container's layout width and requests a layout pass
                    // so the parent picks it up.
                    amountContainer.getLayoutParams().width = ((int) value + forwardPadding);
                    amountContainer.requestLayout();
                }
            });
            animatorWidth.start();
        }
    }

    /**
     * Immediate, non-animated sizing used for the first update and whenever the label is showing.
     */
    private void setText(float amountTe) {
        amountText.setText(amountTe);

        final TextPaint tmpPaint = amountText.getPaint();
        // Fits the text as the view formats it, then applies the size in raw pixels.
        final float[] result = fitTextSize(tmpPaint, amountText.getText().toString());

        float textSize = result[0];
        float measuredWidth = result[1];

        amountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        int forwardPadding = DimensionUtil.dp2px(getContext(), 24);
        // While the label shows, the container must fit the label, not the new amount; its width
        // is measured once and reused.
        if (incomeAmountShown) {
            if (incomeTextWidth == 0) {
                incomeTextWidth = (int) incomeLabel.getPaint().measureText(incomeLabel.getText().toString());
            }
            amountContainer.getLayoutParams().width = incomeTextWidth + forwardPadding;
        } else {
            amountContainer.getLayoutParams().width = (int) measuredWidth + forwardPadding;
        }

        amountContainer.requestLayout();

    }

    /**
     * Adds the shared callback to each non-null behavior passed in; the callback looks up the
     * behavior from the sliding view, not from this argument.
     */
    public void setBottomSheetListener(final BottomSheetBehavior behavior) {
        if (bottomSheetCallback == null) {
            bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {

                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                    final BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                    // Pixel travel between peek height and the expanded offset; for a 2000px sheet
                    // with 200px peek and a zero offset this is 1800.
                    final int diff = bottomSheet.getHeight() - behavior.getExpandedOffset() - behavior.getPeekHeight();
                    // Pixel position of the half-expanded stop above peek; with ratio 0.5 that
                    // example gives 2000*0.5 - 200 = 800.
                    final float halfOffset = bottomSheet.getHeight() * behavior.getHalfExpandedRatio() - behavior.getPeekHeight();
                    final float offset = slideOffset * diff;
                    if (offset < halfOffset) {
                        setAlpha(1.0f);
                        setVisibility(View.VISIBLE);
                    } else {
                        // Normalises progress past the half stop to 0..1 over the remaining
                        // travel; the max guards against division by zero or a negative span.
                        float offset2 = offset - halfOffset;
                        offset2 /= Math.max(diff - halfOffset, 1f);

                        // Example: slideOffset 0.6 gives 1080px, (1080-800)/1000 = 0.28, and alpha
                        // 1 - 0.28/0.4 = 0.3. The view is fully gone from 0.4 up to 1 and opaque
                        // again beyond 1.
                        if (offset2 <= 0.4) {
                            if (offset2 < 0) {
                                offset2 = 0;
                            }
                            float alpha = 1 - offset2 / 0.4f;
                            setAlpha(alpha);
                            setVisibility(View.VISIBLE);
                        } else if (offset2 <= 1) {
                            setAlpha(0.0f);
                            setVisibility(View.INVISIBLE);
                        } else {
                            setAlpha(1.0f);
                            setVisibility(View.VISIBLE);
                        }
                    }
                }
            };
        }
        if (behavior != null) {
            behavior.addBottomSheetCallback(bottomSheetCallback);
        }
    }

    /**
     * Cross-fades between label and amount while the container width follows. The exposure
     * tracking calls at the end run only after the first call.
     */
    public void setIncomeAmountState(final boolean shown) {
        incomeAmountShown = shown;
        amountSelectedView.setSelected(shown);
        int forwardPadding = DimensionUtil.dp2px(getContext(), 24);
        int fromWidth = 0;
        int toWidth = 0;
        // The first call sets the end state directly and returns early, so no click tracking or
        // exposure change happens for it.
        if (firstStateChange) {
            firstStateChange = false;
            int width;
            if (shown) {
                incomeLabel.setAlpha(1.0f);
                amountText.setAlpha(0.0f);
                width = (int) incomeLabel.getPaint().measureText(incomeLabel.getText().toString());
            } else {
                incomeLabel.setAlpha(0.0f);
                amountText.setAlpha(1.0f);
                width = (int) amountText.getPaint().measureText(amountText.getText().toString());
            }
            amountContainer.getLayoutParams().width = width + forwardPadding;
            amountContainer.requestLayout();
            return;
        } else {
            float fromFactor;
            float toFactor;
            // The animated factor is the amount's alpha: it runs 1 to 0 when showing the label and
            // 0 to 1 when showing the amount.
            if (shown) {
                fromWidth = (int) amountText.getPaint().measureText(amountText.getText().toString());
                toWidth = (int) incomeLabel.getPaint().measureText(incomeLabel.getText().toString());
                fromFactor = 1.0f;
                toFactor = 0.0f;
            } else {
                fromWidth = (int) incomeLabel.getPaint().measureText(incomeLabel.getText().toString());
                toWidth = (int) amountText.getPaint().measureText(amountText.getText().toString());
                fromFactor = 0.0f;
                toFactor = 1.0f;
            }

            ValueAnimator animator = ValueAnimator.ofFloat(fromFactor, toFactor).setDuration(250);
            final int finalFromWidth = fromWidth;
            final int finalToWidth = toWidth;
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    amountText.setAlpha(value);
                    incomeLabel.setAlpha(1.0f - value);
                    // The width progress is 1 - value or value, so it always runs 0 to 1 from the
                    // start width to the target width.
                    int width = (int) ((finalToWidth - finalFromWidth) * (shown ? 1.0f - value : value));
                    amountContainer.getLayoutParams().width = (finalFromWidth + width + forwardPadding);
                    amountContainer.requestLayout();
                }
            });
            animator.start();
        }

        // Records the toggle and then updates the amount's exposure visibility; hiding also resets
        // its exposure so it can be counted again.
        HomeOmegaUtil.trackDailyRewardAmountIconCk(shown);

        if(shown){
            ExposureTracker.setVisible(amountText, true);
        }else {
            ExposureTracker.resetExposure(amountText);
            ExposureTracker.setVisible(amountText, false);
        }
    }

    /**
     * Uses the postfix slot for the text (postfixValue -1) and passes 0 as the number for
     * animateAmount.
     */
    public void setMoney(String prefixRawText, float amountTe) {
        setMoney(prefixRawText, amountTe, -1, 0.0f);
    }

    /**
     * Stores the behavior for the slide math before adding the shared callback, and ignores null.
     */
    public void setTopSheetListener(final TopSheetBehavior behavior) {
        if (topSheetCallback == null) {
            topSheetCallback = new TopSheetBehavior.TopSheetCallback() {


                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {

                    // Only settled states are recorded, so slide handling keeps using the state
                    // the drag started from.
                    if (newState == BottomSheetBehavior.STATE_DRAGGING
                            || newState == BottomSheetBehavior.STATE_SETTLING
                            || newState == BottomSheetBehavior.STATE_HIDDEN) {
                        return;
                    }

                    DailyIncomeView.this.topSheetState = newState;

                    // Collapsed and half-expanded both mean a closed panel: the arrow points down
                    // and is unselected. Expanded turns the arrow 180 degrees and selects it.
                    if (topSheetState == BottomSheetBehavior.STATE_COLLAPSED || topSheetState == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                        arrowView.setRotation(0);
                        setPanelState(false);
                    } else if (topSheetState == BottomSheetBehavior.STATE_EXPANDED) {
                        arrowView.setRotation(180);
                        setPanelState(true);
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                    final TopSheetBehavior behavior = topSheetBehavior;
                    // From collapsed, slides are handled only while the behavior reports expanded;
                    // the arrow, button width and alpha all follow 1 - |slideOffset|.
                    if (topSheetState == BottomSheetBehavior.STATE_COLLAPSED) {
                        if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                            final float offset = 1 - Math.abs(slideOffset);
                            arrowView.setRotation(180 * offset);
                            expandContainer.getLayoutParams().width = (int) (expandMaxWidth * offset);
                            expandContainer.setAlpha(offset);
                            expandContainer.requestLayout();
                        }
                    } else if (topSheetState == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                        // From half-expanded, progress is scaled by the ratio. For example, ratio
                        // 0.5 and |slideOffset| 0.2 give 0.6, which is 108 degrees, 60% of 37dp,
                        // and alpha 0.6. Past the ratio everything is zeroed.
                        final float factor = behavior.getHalfExpandedRatio();
                        final float offset = Math.abs(slideOffset);
                        if (offset < factor) {
                            final float offset2 = 1 - offset / factor;
                            arrowView.setRotation(180 * offset2);
                            expandContainer.getLayoutParams().width = (int) (expandMaxWidth * offset2);
                            expandContainer.setAlpha(offset2);
                            expandContainer.requestLayout();
                        } else {
                            arrowView.setRotation(0);
                            expandContainer.getLayoutParams().width = 0;
                            expandContainer.setAlpha(0f);
                            expandContainer.requestLayout();
                        }
                    } else if (topSheetState == BottomSheetBehavior.STATE_EXPANDED) {
                        final float offset2 = 1 - Math.abs(slideOffset);
                        arrowView.setRotation(180 * offset2);
                        expandContainer.getLayoutParams().width = (int) (expandMaxWidth * offset2);
                        expandContainer.setAlpha(offset2);
                        expandContainer.requestLayout();
                    }
                }
            };
        }
        if (behavior != null) {
            topSheetBehavior = behavior;
            behavior.addTopSheetCallback(topSheetCallback);
        }
    }

    /**
     * postfixValue 0 places the text before the amount and any other value places it after.
     * postfixRawText is passed to animateAmount as its number argument.
     */
    public void setMoney(String prefixRawText, float amountTe, int postfixValue, float postfixRawText) {

        if (postfixValue == 0) {   //设置前缀
            amountText.setPrefixString(prefixRawText);
        } else {
            amountText.setPostfixString(prefixRawText);
        }

        // While the label covers the amount, or on the first update, the size is set at once;
        // otherwise the change is animated.
        if (incomeAmountShown) {
            firstMoneyUpdate = false;
            setText(amountTe);
        } else if (firstMoneyUpdate) {
            firstMoneyUpdate = false;
            setText(amountTe);
        } else {
            animateAmount(prefixRawText, postfixRawText, amountTe);
        }
    }

    /**
     * Static, and posts to the default EventBus rather than to this view.
     */
    private static void postRefreshEvent() {
        EventBus.getDefault().post(new GoOnlineAssistGuideShowEvent());
    }

    /**
     * Resolves the presenter bound to this view through the tag registry; click handlers cast the
     * result to DailyIncomePresenter.
     */
    public Object getPresenter() {
        return ComponentTags.getBoundPresenter(this);
    }

    /**
     * Only the arrow's selected flag changes here; rotation is set by the top-sheet callback.
     */
    public void setPanelState(boolean expanded) {
        arrowView.setSelected(expanded);
    }
}
