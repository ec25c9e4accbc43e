/* Stand-in for Facebook's Yoga layout engine (com.facebook.yoga), which no registry here serves:
 * a small flexbox layout in Java (see YogaNode). Called members only. */
package com.facebook.yoga;

/**
 * Measures a leaf node's content. Sizes are in pixels; a mode of UNDEFINED leaves that size free.
 * Returns {width, height}.
 */
public interface YogaMeasureFunction {
    float[] measure(YogaNode node, float width, YogaMeasureMode widthMode, float height, YogaMeasureMode heightMode);
}
