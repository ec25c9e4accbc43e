package com.didi.global.loading;

/** How a {@link Loading} is drawn over its anchor. */
public enum LoadingRenderType {
    /** A spinning indicator. */
    ANIMATION
}
