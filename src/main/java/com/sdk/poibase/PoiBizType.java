package com.sdk.poibase;

/**
 * Loại nghiệp vụ POI
 */
public enum  PoiBizType {
    /**
     * Declaration order fixes ordinal values, so reordering changes ordinal-based comparisons.
     */
    TYPE_BASE,
    TYPE_GLOBAL,
    TYPE_BRAZIL
}
