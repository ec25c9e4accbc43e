package com.didiglobal.xml2view.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import com.didiglobal.xml2view.parser.GenericNaviController;
import com.didiglobal.xml2view.parser.XCardItemView;
import com.facebook.yoga.YogaAlign;
import com.facebook.yoga.YogaFlexDirection;
import com.facebook.yoga.YogaJustify;
import com.facebook.yoga.YogaNode;
import com.facebook.yoga.YogaWrap;
import com.facebook.yoga.android.YogaLayout;

import drawable.BorderStyle;
import drawable.CornerStyle;

/**
 * The container of a card ("card" and "view"): a flexbox of its children, with its own border.
 * Attributes: flex-direction (row, column), justify-content (flex-start, center, flex-end,
 * space-between, space-around, space-evenly), align-items (flex-start, center, flex-end, stretch,
 * baseline) and flex-wrap (wrap, nowrap).
 */
public class XPanelYogaLayout extends YogaLayout implements XCardItemView, GenericNaviController {
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BorderStyle border;
    private CornerStyle corner;

    public XPanelYogaLayout(Context context) {
        super(context);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void refresh() {
        requestLayout();
        invalidate();
    }

    @Override
    public void applyAttribute(String name, String value, YogaNode yogaChild) {
        YogaNode node = getYogaNode();
        switch (name) {
            case "flex-direction":
                node.setFlexDirection("row".equals(value) ? YogaFlexDirection.ROW : YogaFlexDirection.COLUMN);
                break;
            case "justify-content":
                node.setJustifyContent(parseJustify(value));
                break;
            case "align-items":
                node.setAlignItems(parseAlign(value));
                break;
            case "flex-wrap":
                node.setWrap("wrap".equals(value) ? YogaWrap.WRAP : YogaWrap.NO_WRAP);
                break;
            default:
                break;
        }
    }

    private static YogaJustify parseJustify(String value) {
        switch (value) {
            case "center": return YogaJustify.CENTER;
            case "flex-end": return YogaJustify.FLEX_END;
            case "space-between": return YogaJustify.SPACE_BETWEEN;
            case "space-around": return YogaJustify.SPACE_AROUND;
            case "space-evenly": return YogaJustify.SPACE_EVENLY;
            default: return YogaJustify.FLEX_START;
        }
    }

    private static YogaAlign parseAlign(String value) {
        switch (value) {
            case "flex-start": return YogaAlign.FLEX_START;
            case "center": return YogaAlign.CENTER;
            case "flex-end": return YogaAlign.FLEX_END;
            case "baseline": return YogaAlign.BASELINE;
            default: return YogaAlign.STRETCH;
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setBorder(BorderStyle border) {
        this.border = border;
        borderPaint.setColor(border.getColor());
        borderPaint.setStrokeWidth(border.getWidth());
        invalidate();
    }

    @Override
    public void setCorner(CornerStyle corner) {
        this.corner = corner;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (border == null || border.getWidth() <= 0) {
            return;
        }
        float half = border.getWidth() / 2;
        RectF rect = new RectF(half, half, getWidth() - half, getHeight() - half);
        Path path = new Path();
        if (corner != null) {
            path.addRoundRect(rect, corner.toRadii(), Path.Direction.CW);
        } else {
            path.addRect(rect, Path.Direction.CW);
        }
        canvas.drawPath(path, borderPaint);
    }
}
