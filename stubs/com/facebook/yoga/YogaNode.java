/* Stand-in for Facebook's Yoga layout engine (com.facebook.yoga), which no registry here serves
 * (and whose native library would not load on this host): a small flexbox layout in Java.
 * It handles row and column direction, wrap, justify-content, align-items and align-self
 * (baseline as flex-start), flex, flex-grow, flex-shrink and flex-basis, width, height and their
 * minimums in points or percent, aspect ratio, margin, padding and position per edge (start and
 * end as left and right), and absolute children. Called members only. */
package com.facebook.yoga;

import java.util.ArrayList;
import java.util.List;

public class YogaNode {
    private static final int LEFT = 0, TOP = 1, RIGHT = 2, BOTTOM = 3;

    /** A length in points, or in percent of the owner's size. */
    private static final class Value {
        final float value;
        final boolean percent;

        Value(float value, boolean percent) {
            this.value = value;
            this.percent = percent;
        }
    }

    private final List<YogaNode> children = new ArrayList<>();
    private YogaNode owner;
    private YogaMeasureFunction measureFunction;

    private YogaFlexDirection flexDirection = YogaFlexDirection.COLUMN;
    private YogaJustify justifyContent = YogaJustify.FLEX_START;
    private YogaAlign alignItems = YogaAlign.STRETCH;
    private YogaAlign alignSelf = YogaAlign.AUTO;
    private YogaWrap wrap = YogaWrap.NO_WRAP;
    private YogaPositionType positionType = YogaPositionType.RELATIVE;
    private float flex = Float.NaN;
    private float flexGrow = Float.NaN;
    private float flexShrink = Float.NaN;
    private float aspectRatio = Float.NaN;
    private Value flexBasis;
    private Value width;
    private Value height;
    private Value minWidth;
    private Value minHeight;
    private final Value[] margin = new Value[YogaEdge.values().length];
    private final Value[] padding = new Value[YogaEdge.values().length];
    private final Value[] position = new Value[YogaEdge.values().length];

    private float layoutX;
    private float layoutY;
    private float layoutWidth;
    private float layoutHeight;

    // ---- tree ----

    public int getChildCount() {
        return children.size();
    }

    /** The child at the index; null past the last child, as the callers check for. */
    public YogaNode getChildAt(int index) {
        return index < children.size() ? children.get(index) : null;
    }

    public void addChildAt(YogaNode child, int index) {
        if (child.owner != null) {
            throw new IllegalStateException("Child already has an owner, it must be removed first.");
        }
        children.add(index, child);
        child.owner = this;
    }

    public YogaNode removeChildAt(int index) {
        YogaNode child = children.remove(index);
        child.owner = null;
        return child;
    }

    public int indexOf(YogaNode child) {
        return children.indexOf(child);
    }

    public YogaNode getOwner() {
        return owner;
    }

    public void setMeasureFunction(YogaMeasureFunction measureFunction) {
        this.measureFunction = measureFunction;
    }

    // ---- style ----

    public YogaFlexDirection getFlexDirection() {
        return flexDirection;
    }

    public void setFlexDirection(YogaFlexDirection flexDirection) {
        this.flexDirection = flexDirection;
    }

    public YogaJustify getJustifyContent() {
        return justifyContent;
    }

    public void setJustifyContent(YogaJustify justifyContent) {
        this.justifyContent = justifyContent;
    }

    public void setAlignItems(YogaAlign alignItems) {
        this.alignItems = alignItems;
    }

    public void setAlignSelf(YogaAlign alignSelf) {
        this.alignSelf = alignSelf;
    }

    public YogaWrap getWrap() {
        return wrap;
    }

    public void setWrap(YogaWrap wrap) {
        this.wrap = wrap;
    }

    public void setPositionType(YogaPositionType positionType) {
        this.positionType = positionType;
    }

    public void setFlex(float flex) {
        this.flex = flex;
    }

    public void setFlexGrow(float flexGrow) {
        this.flexGrow = flexGrow;
    }

    public void setFlexShrink(float flexShrink) {
        this.flexShrink = flexShrink;
    }

    public void setFlexBasis(float flexBasis) {
        this.flexBasis = points(flexBasis);
    }

    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public void setWidth(float width) {
        this.width = points(width);
    }

    public void setWidthPercent(float percent) {
        this.width = new Value(percent, true);
    }

    public void setHeight(float height) {
        this.height = points(height);
    }

    public void setHeightPercent(float percent) {
        this.height = new Value(percent, true);
    }

    public void setHeightAuto() {
        this.height = null;
    }

    public void setMinWidth(float minWidth) {
        this.minWidth = points(minWidth);
    }

    public void setMinWidthPercent(float percent) {
        this.minWidth = new Value(percent, true);
    }

    public void setMinHeight(float minHeight) {
        this.minHeight = points(minHeight);
    }

    public void setMinHeightPercent(float percent) {
        this.minHeight = new Value(percent, true);
    }

    public void setMargin(YogaEdge edge, float value) {
        margin[edge.ordinal()] = points(value);
    }

    public void setMarginPercent(YogaEdge edge, float percent) {
        margin[edge.ordinal()] = new Value(percent, true);
    }

    public void setPadding(YogaEdge edge, float value) {
        padding[edge.ordinal()] = points(value);
    }

    public void setPaddingPercent(YogaEdge edge, float percent) {
        padding[edge.ordinal()] = new Value(percent, true);
    }

    public void setPosition(YogaEdge edge, float value) {
        position[edge.ordinal()] = points(value);
    }

    public void setPositionPercent(YogaEdge edge, float percent) {
        position[edge.ordinal()] = new Value(percent, true);
    }

    // ---- results, relative to the owner's box ----

    public float getLayoutX() {
        return layoutX;
    }

    public float getLayoutY() {
        return layoutY;
    }

    public float getLayoutWidth() {
        return layoutWidth;
    }

    public float getLayoutHeight() {
        return layoutHeight;
    }

    /**
     * Lays out this node as a root and all its descendants. An EXACTLY size is taken as is, an
     * AT_MOST size bounds the content size and UNDEFINED leaves it free.
     */
    public void calculateLayout(float width, YogaMeasureMode widthMode, float height, YogaMeasureMode heightMode) {
        float w = widthMode == YogaMeasureMode.UNDEFINED ? Float.NaN : width;
        float h = heightMode == YogaMeasureMode.UNDEFINED ? Float.NaN : height;
        layout(w, h, w, h, widthMode == YogaMeasureMode.EXACTLY, heightMode == YogaMeasureMode.EXACTLY);
        layoutX = 0;
        layoutY = 0;
    }

    // ---- layout ----

    private static Value points(float value) {
        return Float.isNaN(value) ? null : new Value(value, false);
    }

    private static float resolve(Value value, float base) {
        if (value == null) {
            return Float.NaN;
        }
        if (value.percent) {
            return Float.isNaN(base) ? Float.NaN : value.value * base / 100f;
        }
        return value.value;
    }

    private static Value pick(Value[] values, int side) {
        YogaEdge specific = side == LEFT ? YogaEdge.LEFT : side == TOP ? YogaEdge.TOP
                : side == RIGHT ? YogaEdge.RIGHT : YogaEdge.BOTTOM;
        if (values[specific.ordinal()] != null) {
            return values[specific.ordinal()];
        }
        if (side == LEFT && values[YogaEdge.START.ordinal()] != null) {
            return values[YogaEdge.START.ordinal()];
        }
        if (side == RIGHT && values[YogaEdge.END.ordinal()] != null) {
            return values[YogaEdge.END.ordinal()];
        }
        return values[YogaEdge.ALL.ordinal()];
    }

    /** An edge's margin or padding; percentages are of the owner's width, as in CSS. */
    private static float edge(Value[] values, int side, float ownerWidth) {
        float v = resolve(pick(values, side), ownerWidth);
        return Float.isNaN(v) ? 0 : v;
    }

    private float offset(int side, float base) {
        return resolve(pick(position, side), base);
    }

    private static float clampMin(float size, Value min, float base) {
        float m = resolve(min, base);
        return Float.isNaN(m) ? size : Math.max(size, m);
    }

    private float grow() {
        if (!Float.isNaN(flexGrow)) {
            return flexGrow;
        }
        return !Float.isNaN(flex) && flex > 0 ? flex : 0;
    }

    private float shrink() {
        if (!Float.isNaN(flexShrink)) {
            return flexShrink;
        }
        return !Float.isNaN(flex) && flex < 0 ? -flex : 0;
    }

    /** The flex basis along the owner's main axis, or NaN for the content size. */
    private float basis(boolean row, float mainSize) {
        if (flexBasis != null) {
            return resolve(flexBasis, mainSize);
        }
        if (!Float.isNaN(flex) && flex > 0) {
            return 0;
        }
        return resolve(row ? width : height, mainSize);
    }

    private YogaAlign align(YogaAlign ownerAlignItems) {
        return alignSelf == YogaAlign.AUTO ? ownerAlignItems : alignSelf;
    }

    private boolean stretches(boolean row, YogaAlign ownerAlignItems, float ownerWidth, float ownerHeight) {
        return align(ownerAlignItems) == YogaAlign.STRETCH
                && Float.isNaN(resolve(row ? height : width, row ? ownerHeight : ownerWidth));
    }

    private float main(boolean row) {
        return row ? layoutWidth : layoutHeight;
    }

    private float cross(boolean row) {
        return row ? layoutHeight : layoutWidth;
    }

    private void layoutAxes(boolean row, float ownerW, float ownerH, float main, boolean mainExact, float cross, boolean crossExact) {
        if (row) {
            layout(ownerW, ownerH, main, cross, mainExact, crossExact);
        } else {
            layout(ownerW, ownerH, cross, main, crossExact, mainExact);
        }
    }

    /**
     * Sizes this node and places its children. An exact size is taken as is; otherwise the
     * node's own width or height, else its content, bounded by the available size when it has one.
     */
    private void layout(float ownerW, float ownerH, float availW, float availH, boolean exactW, boolean exactH) {
        float w = exactW ? availW : resolve(width, ownerW);
        float h = exactH ? availH : resolve(height, ownerH);
        if (aspectRatio > 0) {
            if (!Float.isNaN(w) && Float.isNaN(h)) {
                h = w / aspectRatio;
            } else if (Float.isNaN(w) && !Float.isNaN(h)) {
                w = h * aspectRatio;
            }
        }
        float pl = edge(padding, LEFT, ownerW);
        float pt = edge(padding, TOP, ownerW);
        float pr = edge(padding, RIGHT, ownerW);
        float pb = edge(padding, BOTTOM, ownerW);

        if (children.isEmpty()) {
            if ((Float.isNaN(w) || Float.isNaN(h)) && measureFunction != null) {
                float[] measured = measureFunction.measure(this,
                        Float.isNaN(w) ? availW : w, modeOf(w, availW),
                        Float.isNaN(h) ? availH : h, modeOf(h, availH));
                if (Float.isNaN(w)) {
                    w = measured[0];
                }
                if (Float.isNaN(h)) {
                    h = measured[1];
                }
            }
            layoutWidth = clampMin(Float.isNaN(w) ? pl + pr : w, minWidth, ownerW);
            layoutHeight = clampMin(Float.isNaN(h) ? pt + pb : h, minHeight, ownerH);
            return;
        }

        boolean row = flexDirection == YogaFlexDirection.ROW;
        float innerW = Float.isNaN(w) ? Float.NaN : w - pl - pr;
        float innerH = Float.isNaN(h) ? Float.NaN : h - pt - pb;
        float availInnerW = !Float.isNaN(innerW) ? innerW : Float.isNaN(availW) ? Float.NaN : availW - pl - pr;
        float availInnerH = !Float.isNaN(innerH) ? innerH : Float.isNaN(availH) ? Float.NaN : availH - pt - pb;
        float mainDef = row ? innerW : innerH;
        float crossDef = row ? innerH : innerW;
        float mainAvail = row ? availInnerW : availInnerH;
        float crossAvail = row ? availInnerH : availInnerW;
        int mainStart = row ? LEFT : TOP, mainEnd = row ? RIGHT : BOTTOM;
        int crossStart = row ? TOP : LEFT, crossEnd = row ? BOTTOM : RIGHT;

        List<YogaNode> flow = new ArrayList<>();
        List<YogaNode> absolute = new ArrayList<>();
        for (YogaNode child : children) {
            (child.positionType == YogaPositionType.ABSOLUTE ? absolute : flow).add(child);
        }
        int n = flow.size();
        float[] mainMargin = new float[n];
        float[] crossMargin = new float[n];
        float[] size = new float[n];
        for (int i = 0; i < n; i++) {
            YogaNode c = flow.get(i);
            mainMargin[i] = edge(c.margin, mainStart, innerW) + edge(c.margin, mainEnd, innerW);
            crossMargin[i] = edge(c.margin, crossStart, innerW) + edge(c.margin, crossEnd, innerW);
            float b = c.basis(row, mainDef);
            if (Float.isNaN(b)) {
                boolean stretch = c.stretches(row, alignItems, innerW, innerH) && !Float.isNaN(crossDef);
                float cross = stretch ? crossDef - crossMargin[i]
                        : Float.isNaN(crossAvail) ? Float.NaN : crossAvail - crossMargin[i];
                c.layoutAxes(row, innerW, innerH,
                        Float.isNaN(mainAvail) ? Float.NaN : mainAvail - mainMargin[i], false, cross, stretch);
                b = c.main(row);
            }
            size[i] = clampMin(b, row ? c.minWidth : c.minHeight, mainDef);
        }

        // Break into lines.
        List<int[]> lines = new ArrayList<>();
        boolean wrapping = wrap == YogaWrap.WRAP && !Float.isNaN(mainAvail);
        int start = 0;
        float used = 0;
        for (int i = 0; i < n; i++) {
            float s = size[i] + mainMargin[i];
            if (wrapping && i > start && used + s > mainAvail) {
                lines.add(new int[]{start, i});
                start = i;
                used = 0;
            }
            used += s;
        }
        lines.add(new int[]{start, n});
        boolean single = lines.size() == 1;

        // Flex each line and size its children.
        float[] lineMain = new float[lines.size()];
        float[] lineCross = new float[lines.size()];
        for (int l = 0; l < lines.size(); l++) {
            int from = lines.get(l)[0], to = lines.get(l)[1];
            used = 0;
            float totalGrow = 0, totalShrink = 0;
            for (int i = from; i < to; i++) {
                used += size[i] + mainMargin[i];
                totalGrow += flow.get(i).grow();
                totalShrink += flow.get(i).shrink() * size[i];
            }
            float free = !Float.isNaN(mainDef) ? mainDef - used
                    : !Float.isNaN(mainAvail) && used > mainAvail ? mainAvail - used : 0;
            for (int i = from; i < to; i++) {
                YogaNode c = flow.get(i);
                if (free > 0 && totalGrow > 0) {
                    size[i] += free * c.grow() / totalGrow;
                } else if (free < 0 && totalShrink > 0) {
                    size[i] = Math.max(0, size[i] + free * c.shrink() * size[i] / totalShrink);
                }
                size[i] = clampMin(size[i], row ? c.minWidth : c.minHeight, mainDef);
                boolean stretch = single && !Float.isNaN(crossDef) && c.stretches(row, alignItems, innerW, innerH);
                float cross = stretch ? crossDef - crossMargin[i]
                        : Float.isNaN(crossAvail) ? Float.NaN : crossAvail - crossMargin[i];
                c.layoutAxes(row, innerW, innerH, size[i], true, cross, stretch);
                lineMain[l] += size[i] + mainMargin[i];
                lineCross[l] = Math.max(lineCross[l], c.cross(row) + crossMargin[i]);
            }
            if (single && !Float.isNaN(crossDef)) {
                lineCross[l] = crossDef;
            }
            for (int i = from; i < to; i++) {
                YogaNode c = flow.get(i);
                float target = lineCross[l] - crossMargin[i];
                if (c.stretches(row, alignItems, innerW, innerH) && c.cross(row) != target) {
                    c.layoutAxes(row, innerW, innerH, size[i], true, target, true);
                }
            }
        }

        // This node's own size.
        float contentMain = 0, contentCross = 0;
        for (int l = 0; l < lines.size(); l++) {
            contentMain = Math.max(contentMain, lineMain[l]);
            contentCross += lineCross[l];
        }
        if (Float.isNaN(w)) {
            w = (row ? contentMain : contentCross) + pl + pr;
            if (!Float.isNaN(availW) && w > availW) {
                w = availW;
            }
        }
        if (Float.isNaN(h)) {
            h = (row ? contentCross : contentMain) + pt + pb;
            if (!Float.isNaN(availH) && h > availH) {
                h = availH;
            }
        }
        layoutWidth = clampMin(w, minWidth, ownerW);
        layoutHeight = clampMin(h, minHeight, ownerH);
        float mainSize = row ? layoutWidth - pl - pr : layoutHeight - pt - pb;
        float crossSize = row ? layoutHeight - pt - pb : layoutWidth - pl - pr;
        float boxW = layoutWidth - pl - pr, boxH = layoutHeight - pt - pb;

        // Place the children, line by line.
        float crossPos = row ? pt : pl;
        for (int l = 0; l < lines.size(); l++) {
            int from = lines.get(l)[0], to = lines.get(l)[1], count = to - from;
            float remaining = mainSize - lineMain[l];
            float lead = 0, between = 0;
            switch (justifyContent) {
                case CENTER: lead = remaining / 2; break;
                case FLEX_END: lead = remaining; break;
                case SPACE_BETWEEN: between = count > 1 ? remaining / (count - 1) : 0; break;
                case SPACE_AROUND: between = remaining / count; lead = between / 2; break;
                case SPACE_EVENLY: between = remaining / (count + 1); lead = between; break;
                default: break;
            }
            float lineSize = single ? crossSize : lineCross[l];
            float pos = (row ? pl : pt) + lead;
            for (int i = from; i < to; i++) {
                YogaNode c = flow.get(i);
                pos += edge(c.margin, mainStart, innerW);
                float mainAt = pos;
                pos += c.main(row) + edge(c.margin, mainEnd, innerW) + between;
                float space = lineSize - c.cross(row) - crossMargin[i];
                YogaAlign align = c.align(alignItems);
                float crossAt = crossPos + edge(c.margin, crossStart, innerW)
                        + (align == YogaAlign.CENTER ? space / 2 : align == YogaAlign.FLEX_END ? space : 0);
                c.layoutX = row ? mainAt : crossAt;
                c.layoutY = row ? crossAt : mainAt;
                float left = c.offset(LEFT, boxW), top = c.offset(TOP, boxH);
                c.layoutX += !Float.isNaN(left) ? left : Float.isNaN(c.offset(RIGHT, boxW)) ? 0 : -c.offset(RIGHT, boxW);
                c.layoutY += !Float.isNaN(top) ? top : Float.isNaN(c.offset(BOTTOM, boxH)) ? 0 : -c.offset(BOTTOM, boxH);
            }
            crossPos += lineSize;
        }

        // Absolute children, against this node's box.
        for (YogaNode c : absolute) {
            float l = c.offset(LEFT, layoutWidth), r = c.offset(RIGHT, layoutWidth);
            float t = c.offset(TOP, layoutHeight), b = c.offset(BOTTOM, layoutHeight);
            float ml = edge(c.margin, LEFT, layoutWidth), mr = edge(c.margin, RIGHT, layoutWidth);
            float mt = edge(c.margin, TOP, layoutWidth), mb = edge(c.margin, BOTTOM, layoutWidth);
            float cw = resolve(c.width, layoutWidth), ch = resolve(c.height, layoutHeight);
            if (Float.isNaN(cw) && !Float.isNaN(l) && !Float.isNaN(r)) {
                cw = layoutWidth - l - r - ml - mr;
            }
            if (Float.isNaN(ch) && !Float.isNaN(t) && !Float.isNaN(b)) {
                ch = layoutHeight - t - b - mt - mb;
            }
            c.layout(layoutWidth, layoutHeight, Float.isNaN(cw) ? layoutWidth : cw, Float.isNaN(ch) ? layoutHeight : ch,
                    !Float.isNaN(cw), !Float.isNaN(ch));
            c.layoutX = !Float.isNaN(l) ? l + ml : !Float.isNaN(r) ? layoutWidth - r - c.layoutWidth - mr : pl + ml;
            c.layoutY = !Float.isNaN(t) ? t + mt : !Float.isNaN(b) ? layoutHeight - b - c.layoutHeight - mb : pt + mt;
        }
    }

    private static YogaMeasureMode modeOf(float size, float available) {
        if (!Float.isNaN(size)) {
            return YogaMeasureMode.EXACTLY;
        }
        return Float.isNaN(available) ? YogaMeasureMode.UNDEFINED : YogaMeasureMode.AT_MOST;
    }
}
