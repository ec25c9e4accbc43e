/* Stand-in for Yoga's Android view group (com.facebook.yoga.android.YogaLayout), which no registry
 * here serves: it lays out its children with the stand-in flexbox of com.facebook.yoga.YogaNode.
 * Each child gets a node: a nested YogaLayout brings its own, any other view one that measures the
 * view. The outermost YogaLayout computes the whole tree; nested ones take the sizes and places
 * it gave them. Called members only. */
package com.facebook.yoga.android;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.yoga.YogaMeasureMode;
import com.facebook.yoga.YogaNode;

import java.util.HashMap;
import java.util.Map;

public class YogaLayout extends ViewGroup {
    private final YogaNode yogaNode = new YogaNode();
    private final Map<View, YogaNode> nodes = new HashMap<>();

    public YogaLayout(Context context) {
        this(context, null, 0);
    }

    public YogaLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YogaLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public YogaNode getYogaNode() {
        return yogaNode;
    }

    /** The node of a child view, or null for a view that is not a child. */
    public YogaNode getYogaNodeForView(View view) {
        return nodes.get(view);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        YogaNode node;
        if (child instanceof YogaLayout) {
            node = ((YogaLayout) child).getYogaNode();
        } else {
            node = new YogaNode();
            node.setMeasureFunction((n, width, widthMode, height, heightMode) -> {
                if (child.getVisibility() == View.GONE) {
                    return new float[]{0, 0};
                }
                child.measure(spec(width, widthMode), spec(height, heightMode));
                return new float[]{child.getMeasuredWidth(), child.getMeasuredHeight()};
            });
        }
        nodes.put(child, node);
        yogaNode.addChildAt(node, indexOfChild(child));
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        YogaNode node = nodes.remove(child);
        if (node != null) {
            yogaNode.removeChildAt(yogaNode.indexOf(node));
        }
    }

    private static int spec(float size, YogaMeasureMode mode) {
        switch (mode) {
            case EXACTLY: return MeasureSpec.makeMeasureSpec(Math.round(size), MeasureSpec.EXACTLY);
            case AT_MOST: return MeasureSpec.makeMeasureSpec(Math.max(0, Math.round(size)), MeasureSpec.AT_MOST);
            default: return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
    }

    private static YogaMeasureMode mode(int spec) {
        switch (MeasureSpec.getMode(spec)) {
            case MeasureSpec.EXACTLY: return YogaMeasureMode.EXACTLY;
            case MeasureSpec.AT_MOST: return YogaMeasureMode.AT_MOST;
            default: return YogaMeasureMode.UNDEFINED;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!(getParent() instanceof YogaLayout)) {
            yogaNode.calculateLayout(MeasureSpec.getSize(widthMeasureSpec), mode(widthMeasureSpec),
                    MeasureSpec.getSize(heightMeasureSpec), mode(heightMeasureSpec));
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            YogaNode node = nodes.get(child);
            if (child.getVisibility() != View.GONE && node != null) {
                child.measure(MeasureSpec.makeMeasureSpec(Math.round(node.getLayoutWidth()), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(Math.round(node.getLayoutHeight()), MeasureSpec.EXACTLY));
            }
        }
        setMeasuredDimension(Math.round(yogaNode.getLayoutWidth()), Math.round(yogaNode.getLayoutHeight()));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            YogaNode node = nodes.get(child);
            if (child.getVisibility() != View.GONE && node != null) {
                int x = Math.round(node.getLayoutX());
                int y = Math.round(node.getLayoutY());
                child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            }
        }
    }
}
