/*
 * Names the page that a POI operation came from; toString yields the wire key, so BUBBLE_PAGE
 * prints "bubblepage".
 */
package com.sdk.poibase.model.poi;

public enum OperationFrom {
    BUBBLE_PAGE("bubblepage"),
    PICKUP_PAGE_SUG("pickup_page_sug_rec");

    private final String key;

    OperationFrom(String key) {
        this.key = key;
    }

    @Override
    public String toString() {
        return key;
    }
}
