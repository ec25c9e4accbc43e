/* Stand-in for Facebook's Yoga layout engine (com.facebook.yoga), which no registry here serves:
 * a small flexbox layout in Java (see YogaNode). Called members only. */
package com.facebook.yoga;

public enum YogaAlign {
    AUTO, FLEX_START, CENTER, FLEX_END, STRETCH, BASELINE
}
