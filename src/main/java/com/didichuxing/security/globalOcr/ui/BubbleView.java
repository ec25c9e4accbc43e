/*
 * Draws a gray rounded speech bubble with a downward triangular arrow and white text centred in
 * the body, and can place itself in a ConstraintLayout for a limited time. onDraw rebuilds the
 * shape on every draw from the current width and height, and it sizes the text at one third of the
 * view height. showTemporarily rewrites this view's constraints in the parent, shows the bubble,
 * then posts a delayed hide. setText swaps the label and requests a redraw.
 */
package com.didichuxing.security.globalOcr.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

public class BubbleView extends View {
    private Paint fillPaint;
    private Paint textPaint;
    private RectF bubbleBounds;
    private Path bubblePath;
    /**
     * Values are raw pixels with no density scaling, so the bubble looks smaller on denser
     * screens.
     */
    private float cornerRadius = 20f;
    /**
     * Used twice: as the strip at the bottom the body leaves for the arrow, and as the arrow's
     * base width.
     */
    private float arrowHeight = 30f;
    private String text;

    public BubbleView(Context context) {
        super(context);
        init();
    }

    public BubbleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BubbleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(Color.GRAY); // 设置填充颜色
        fillPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE); // 设置文本颜色
        textPaint.setTextAlign(Paint.Align.CENTER); // 设置文本居中对齐

        bubblePath = new Path();
        // Default label shown until setText is called.
        text = "\u6c14\u6ce1\u63d0\u793a"; // 默认显示的提示语
        bubbleBounds = new RectF();
    }

    // 用ConstraintLayout，将气泡View在水平方向与某个View控件居中对齐，持续显示时长后隐藏。
    public void showTemporarily(ConstraintLayout parentLayout, View anchorView, int showDurationMillis) {
        // 显示气泡
        setVisibility(VISIBLE);

        // 创建一个 ConstraintSet 对象
        ConstraintSet set = new ConstraintSet();
        // Cloning copies every existing child constraint of the parent, so applyTo changes only
        // the four connections set below. This view and the anchor must have ids, and this view
        // must be a child of parentLayout.
        set.clone(parentLayout);

        // 垂直方向约束到父布局，水平方向与锚视图对齐
        set.connect(getId(), ConstraintSet.TOP, parentLayout.getId(), ConstraintSet.TOP);
        set.connect(getId(), ConstraintSet.BOTTOM, parentLayout.getId(), ConstraintSet.BOTTOM);
        // Tying start and end to the anchor's start and end centres the bubble horizontally over
        // the anchor.
        set.connect(getId(), ConstraintSet.START, anchorView.getId(), ConstraintSet.START);
        set.connect(getId(), ConstraintSet.END, anchorView.getId(), ConstraintSet.END);

        // With top and bottom tied to the parent, a bias of 0.35 puts the bubble 35% of the way
        // down the free vertical space.
        set.setVerticalBias(getId(), 0.35F);

        // 应用设置到父布局上
        set.applyTo(parentLayout);

        // 在设置的时长后隐藏气泡
        postDelayed(new Runnable() {
            @Override
            public void run() {
                setVisibility(INVISIBLE); // 隐藏气泡
            }
        }, showDurationMillis);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float width = getWidth();
        float height = getHeight();

        //动态设置text 的size大小
        float textSize = height / 3;
        textPaint.setTextSize(textSize);

        // 清空路径
        bubblePath.reset();

        // 绘制圆角矩形气泡
        bubbleBounds.set(0, 0, width, height - arrowHeight); // 矩形高度减去箭头高度
        bubblePath.addRoundRect(bubbleBounds, cornerRadius, cornerRadius, Path.Direction.CW);

        // 绘制底部箭头
        float arrowCenterX = 3 * width / 4;
        float arrowWidth = arrowHeight;
        bubblePath.moveTo(arrowCenterX - arrowWidth / 2, height - arrowHeight);
        bubblePath.lineTo(arrowCenterX + arrowWidth / 2, height - arrowHeight);
        bubblePath.lineTo(arrowCenterX, height);
        bubblePath.close();

        canvas.drawPath(bubblePath, fillPaint);

        // 计算文本绘制位置
        float textOffsetY = (textPaint.descent() - textPaint.ascent()) / 2 - textPaint.descent();
        float textX = width / 2;
        float textY = (height - arrowHeight) / 2 + textOffsetY;

        // 绘制文本
        canvas.drawText(text, textX, textY, textPaint);
    }

    public void setText(String text) {
        this.text = text;
        invalidate(); // 重新绘制View
    }
}
