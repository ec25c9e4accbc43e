/*
 * Builds a RelativeLayout whose children are created in code: a small tip label, an icon beside
 * it, and a bold text line below the label. The label and icon start hidden and appear only
 * through showTips or setTipText(String). Construction reads the isNormal and tipText attributes,
 * adds a 3dp top padding, creates the children and then applies colours and backgrounds. The style
 * can be switched later through setNormal.
 */
package com.didiglobal.biz.soltetix.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.didi.sdk.util.IoUtils;
import com.didiglobal.R;
import com.didiglobal.ui.text.GlobalTextView;

import app.image.DimensionUtil;

/**
 * 自定义拒单底部文案控件
 *
 */
public class ReduceView extends RelativeLayout {

    /**
     * 顶部tip文案
     */
    private GlobalTextView tipText;
    /**
     * 图标
     */
    private ImageView iconView;
    /**
     * 拒单文案
     */
    private GlobalTextView ratioText;

    /**
     * Label text from the tipText XML attribute; it is null when the attribute is absent.
     */
    private String tipTextDefault;

    /**
     * 是否为常规样式
     */
    private boolean normal = true;

    public ReduceView(Context context) {
        this(context, null);
    }

    public ReduceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReduceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs);
    }

    /**
     * 初始化属性
     */
    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RefuseView);
        // The default here is false, overriding the field's true initializer, so a view without
        // isNormal gets the non-normal style.
        normal = typedArray.getBoolean(R.styleable.RefuseView_isNormal, false);
        tipTextDefault = typedArray.getString(R.styleable.RefuseView_tipText);
        // The attributes are copied out before recycle, since the TypedArray must not be read
        // afterwards.
        typedArray.recycle();

        //设置默认距顶部间距
        setPadding(0, DimensionUtil.dp2px(getContext(), 3), 0, 0);
        // Children must exist before refreshStyle, which sets their backgrounds and colours.
        createChildViews(context);

        refreshStyle();
    }

    /**
     * 创建子视图
     */
    private void createChildViews(Context context) {
        // 标签
        tipText = new GlobalTextView(context);
        tipText.setId(R.id.tip_textview);
        tipText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // The padding is mirrored for right-to-left layouts, 3.5dp on the leading side and 1dp on
        // the trailing side.
        if (IoUtils.isRtl()) {
            tipText.setPadding(DimensionUtil.dp2px(getContext(), 1), 0, DimensionUtil.dp2px(getContext(), 3.5f), 0);
        } else {
            tipText.setPadding(DimensionUtil.dp2px(getContext(), 3.5f), 0, DimensionUtil.dp2px(getContext(), 1), 0);
        }
        // The label has a fixed height of 18dp, matching the icon's height.
        RelativeLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, DimensionUtil.dp2px(getContext(), 18));
        tipText.setLayoutParams(layoutParams);
        tipText.setText(tipTextDefault);
        tipText.setGravity(Gravity.CENTER);
        // Hidden until showTips runs.
        tipText.setVisibility(View.GONE);
        addView(tipText);

        // 图标
        iconView = new ImageView(context);
        iconView.setId(R.id.icon_imageview);
        layoutParams = new LayoutParams(DimensionUtil.dp2px(getContext(), 16), DimensionUtil.dp2px(getContext(), 18));
        // The icon sits to the left of the label in right-to-left layouts and to its right
        // otherwise; the rule relies on the label's id set above.
        if (IoUtils.isRtl()) {
            layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.tip_textview);
        } else {
            layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.tip_textview);
        }
        iconView.setLayoutParams(layoutParams);
        iconView.setVisibility(View.GONE);
        addView(iconView);

        // 拒单文案
        ratioText = new GlobalTextView(context);
        ratioText.setId(R.id.ratio_textview);
        layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The ratio text is centred and placed under the label.
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.addRule(RelativeLayout.BELOW, R.id.tip_textview);
        ratioText.setLayoutParams(layoutParams);
        ratioText.setTypeface(Typeface.DEFAULT_BOLD);
        // The negative 3dp top padding pulls the text up towards the label.
        ratioText.setPadding(0, -DimensionUtil.dp2px(getContext(), 3), 0, 0);
        ratioText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        addView(ratioText);
    }

    /**
     * 刷新样式
     */
    private void refreshStyle() {
        // Each style swaps the label background, label colour, icon and ratio text colour
        // together.
        if (normal) {
            tipText.setBackground(getResources().getDrawable(R.drawable.sliding_reject_reminder_bg_normal));
            tipText.setTextColor(getResources().getColor(R.color.color_star_color));

            iconView.setBackground(getResources().getDrawable(R.drawable.brief_bubble_cancel_normal));
            ratioText.setTextColor(getResources().getColor(R.color.color_ircuits_operation));
        } else {
            tipText.setBackground(getResources().getDrawable(R.drawable.sliding_reject_reminder_bg));
            tipText.setTextColor(getResources().getColor(R.color.color_title));

            iconView.setBackground(getResources().getDrawable(R.drawable.brief_bubble_cancel));
            ratioText.setTextColor(getResources().getColor(R.color.color_red));
        }
    }

    /**
     * 显示标签和图标
     */
    public void showTips() {
        tipText.setVisibility(View.VISIBLE);
        iconView.setVisibility(View.VISIBLE);
    }

    /**
     * The new style is applied at once, because refreshStyle runs again.
     */
    public void setNormal(boolean normal) {
        this.normal = normal;
        refreshStyle();
    }

    /**
     * This overload also reveals the label and icon.
     */
    public void setTipText(String text) {
        showTips();
        this.tipText.setText(text);
    }

    /**
     * Unlike the String overload, this only sets the text and leaves visibility unchanged.
     */
    public void setTipText(int resId) {
        this.tipText.setText(resId);
    }

    public void setRatioText(CharSequence text) {
        this.ratioText.setText(text);
    }

    /**
     * The size is read as sp.
     */
    public void setRatioTextSize(int ratioTextSize) {
        this.ratioText.setTextSize(TypedValue.COMPLEX_UNIT_SP, ratioTextSize);
    }
}
