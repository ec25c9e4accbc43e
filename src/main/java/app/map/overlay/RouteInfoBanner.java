/*
 * Shows one line of bold, centred text in a container added to a parent ViewGroup, centred
 * horizontally and slid vertically to sit above a bottom offset. The constructor builds and
 * attaches the views at once. setText re-centres the banner without moving it vertically, while
 * setBottomOffset re-centres it and animates the vertical move. updateVisibility hides the banner
 * whenever the text is empty, and updateHighlight swaps the text colour and background. After
 * detach the view references are null, and setText and updateVisibility then do nothing.
 */
package app.map.overlay;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.didi.hawaii.utils.DisplayUtils;

public class RouteInfoBanner {

    private final Context context;

    private Drawable normalBackground;

    private Drawable selectedBackground;

    private ViewGroup parent;

    private LinearLayout container;

    private TextView textView;

    private float bottomOffset = 0f;

    private ValueAnimator slideAnimator;

    /**
     * These colours are static, so every banner shares them, and each constructor overwrites both
     * with its arguments.
     */
    private static int normalTextColor = 0xff515263;

    private static int selectedTextColor = 0xfff6faf8;

    public RouteInfoBanner(@NonNull ViewGroup parent, int textNormalColor, int textSelectedColor, Drawable background, Drawable backgroundSelected) {
        this.parent = parent;
        this.normalBackground = background;
        this.selectedBackground = backgroundSelected;
        this.context = parent.getContext();
        normalTextColor = textNormalColor;
        selectedTextColor = textSelectedColor;

        buildViews();
    }

    private void buildViews() {

        int pad = DisplayUtils.dip2px(context, 10);

        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine();
        textView.setText("");
        textView.setPadding(pad, 10, pad, 12);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        // The maximum width is the parent width at construction minus 80 dp on each side; it is
        // not updated if the parent resizes.
        textView.setMaxWidth(parent.getWidth() - DisplayUtils.dip2px(context, 80) * 2);
        textView.getPaint().setFakeBoldText(true);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        container = new LinearLayout(context);
        container.setGravity(Gravity.CENTER_VERTICAL);
        // This second setGravity replaces the first, leaving CENTER.
        container.setGravity(Gravity.CENTER);
        container.setLayoutParams(params);
        container.addView(textView, params);
        parent.addView(container);

        // The banner starts with the normal colours and background.
        setHighlighted(false);
    }

    private void setHighlighted(boolean highlighted) {
        textView.setTextColor(highlighted ? selectedTextColor : normalTextColor);

        try {

            // 容器背景
            container.setBackground(highlighted ? selectedBackground : normalBackground);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void layoutAt(final float offsetY, boolean noAnima) {
        if (null != container) {
            container.measure(-2, -2);
            int compWidth = container.getMeasuredWidth();
            // Centres horizontally using halved ints: a parent of 1080 and a banner of 401 give
            // 540 − 200 = 340.
            float x = (float) (parent.getWidth() >> 1) - (float) (compWidth >> 1);
            container.setX(x);
            if (noAnima) {
                return;
            }
            // newY puts the banner's top one and a half banner heights above the offset. A parent
            // of 2000, an offset of 300 and a height of 60 give 2000 − 300 − 90 = 1610.
            int h = container.getMeasuredHeight();
            float newY = parent.getHeight() - offsetY - h * 1.5f;
            // Any running slide is cancelled first so two animators never write Y at once. The new
            // slide starts from wherever the last one left the container.
            if (slideAnimator != null) {
                slideAnimator.cancel();
                slideAnimator = null;
            }
            slideAnimator = ValueAnimator.ofFloat(container.getY(), newY);
            slideAnimator.setDuration(250);
            slideAnimator.setInterpolator(new LinearInterpolator());
            slideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                public void onAnimationUpdate(ValueAnimator animation) {
                    // This null check lets a slide that is still running after detach finish
                    // without touching the released container.
                    if (null != container) {
                        float y = (float) animation.getAnimatedValue();
                        container.setY(y);
                    }
                }
            });
            slideAnimator.start();
        }
    }

    public void detach() {
        if (null != parent) {
            parent.removeView(container);
        }
        container = null;
        textView = null;
        parent = null;
    }

    public float measureHeight() {
        container.measure(-2, -2);
        return container.getMeasuredHeight();
    }

    public void setBottomOffset(float bottomOffset) {
        this.bottomOffset = bottomOffset;
        layoutAt(bottomOffset, false);
    }

    public void setText(String text) {
        if (null != textView) {
            // Equal text returns early and skips a re-measure. New text only re-centres
            // horizontally, because its width may change, and leaves Y as it is.
            if (TextUtils.equals(textView.getText(), text)) {
                return;
            }
            textView.setText(text);
            layoutAt(bottomOffset, true);
        }
    }

    public void updateVisibility(boolean show) {
        if (null != textView) {
            boolean empty = TextUtils.isEmpty(textView.getText().toString());
            // Empty text overrides show, so a banner with no text is never visible.
            if (empty) {
                show = false;
            }
            int visibility = show ? View.VISIBLE : View.GONE;
            if (container.getVisibility() != visibility) {
                container.setVisibility(visibility);
            }
        }
    }

    public void updateHighlight(boolean highlighted) {
        setHighlighted(highlighted);
    }
}
