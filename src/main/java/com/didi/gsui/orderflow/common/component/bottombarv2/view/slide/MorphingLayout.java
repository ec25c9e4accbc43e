/*
 * Paints a filled rounded rectangle behind a single auto-sized line of text and shrinks that
 * rectangle, mainly from the leading edge, as a slide advances. setFadeProgress stores the slide
 * distance in pixels and fades the text, onMeasure caches the shorter side as the smallest size
 * the rectangle may reach, and onDraw derives the clip from both, mirroring it for right-to-left
 * layouts. setBackgroundColor expects a color resource id, not a color value.
 */
package com.didi.gsui.orderflow.common.component.bottombarv2.view.slide;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.core.widget.TextViewCompat;

import com.didiglobal.ui.text.GlobalTextView;

import app.image.RtlUtils;

import app.ui.util.ScreenUtil;

public class MorphingLayout extends LinearLayout {

    static final String TAG = MorphingLayout.class.getSimpleName();

    private GlobalTextView textView;
    private Paint paint;
    /**
     * Current slide distance in pixels, used both as the input for the text fade and as the inset
     * of the painted rectangle.
     */
    private float padding;
    private float cornerRadius;
    private RectF clipBounds;
    private int sizeDelta;
    /**
     * Lower bound for the painted rectangle's width and height; 20 is used only until the first
     * measure replaces it with the shorter side.
     */
    private int minSize = 20;
    private int defaultColor = Color.parseColor("#00B99A");
    private int backgroundColor = defaultColor;

    public MorphingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clearing the view background and enabling drawing leave onDraw as the only painter of
        // the rounded background; LinearLayout skips onDraw unless setWillNotDraw(false) is
        // called.
        setBackgroundResource(0);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.HORIZONTAL);
        setWillNotDraw(false);
        initViews();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int width = getMeasuredWidth();
        final int height = getMeasuredHeight();
        sizeDelta = Math.max(width, height) - Math.min(width, height);
        minSize = Math.min(height, width);
        cornerRadius = ScreenUtil.dpToPx(56.0F);
    }

    private void initViews() {
        // 初始化TextView
        textView = new GlobalTextView(getContext());
        LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                ScreenUtil.dpToPx(28.0F));
        textLayoutParams.setMarginStart(ScreenUtil.dpToPx(100.0F));
        textLayoutParams.setMarginEnd(ScreenUtil.dpToPx(50.0F));
        textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        textView.setFontStyle(32);
        textView.setMaxLines(1);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(textView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                textView,
                14, // 最小字体
                18, // 最大字体
                1,  // 步长
                TypedValue.COMPLEX_UNIT_SP
        );
        addView(textView, textLayoutParams);
    }

    public void setFadeProgress(float progress) {
        this.padding = progress;
        // 根据滑动进度更新TextView透明度（从255→0）
        textView.setAlpha(1.0F - padding / 255.0F);
        invalidate();
        new StringBuilder().append("255 - (int)padding=").append(255 - (int) padding);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (clipBounds == null) {
            clipBounds = new RectF();
        }

        // 计算裁剪区域
        int width = getWidth();
        int height = getHeight();
        // Each inset is the progress unless it would leave less than minSize. With width 300,
        // height 56 and minSize 56: progress 100 gives x 100, progress 280 gives x 244 so a
        // 56-wide square remains, and y is 0 for any progress because the height minus a positive
        // progress is already below minSize.
        float x = width - padding < minSize ? width - minSize : padding;
        float y = height - padding < minSize ? height - minSize : padding;

        // In right-to-left layouts the rectangle keeps its left edge and loses width from the
        // right instead.
        if (RtlUtils.isRtl()) {
            clipBounds.set(0, y, getWidth() - x, getHeight());
        } else {
            clipBounds.set(x, y, getWidth(), getHeight());
        }
        // 设置背景圆角
        paint.setColor(backgroundColor);
        // The clip is set without a save and restore, so it stays on the canvas for whatever is
        // drawn after it in this pass.
        canvas.clipRect(clipBounds);
        canvas.drawRoundRect(clipBounds, cornerRadius, cornerRadius, paint);

        super.onDraw(canvas);
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    public void setTextColor(ColorStateList color) {
        textView.setTextColor(color);
    }

    /**
     * Overrides View.setBackgroundColor but treats the argument as a color resource id and
     * resolves it through Resources.getColor; onDraw paints the resolved value instead of a view
     * background.
     */
    @SuppressLint("ResourceType")
    @Override
    public void setBackgroundColor(int color) {
        // Invalidate so the new color shows right away.
        backgroundColor = getContext().getResources().getColor(color);
        invalidate();
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public void setTextSize(float size) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

}
