/*
 * Names the sources a POI can come from; each constant carries a lowercase key string.
 */
package com.sdk.poibase;

/** Nguồn gốc của POI */
public enum PoiOrigin {
    REC_START("rec_start"),

    REC_END("rec_end"),

    SUG_START("sug_start"),

    SUG_END("sug_end"),

    GUESS("guess"),

    CONFIRM("confirm"),

    HOME("home"),

    COMPANY("company"),

    COMMON("common"),

    WAY_POINT("way_of");

    private final String key;

    private PoiOrigin(String key) {
        this.key = key;
    }


    /**
     * Returns the key, so WAY_POINT prints as way_of rather than its constant name.
     */
    @Override
    public String toString() {
        return key;
    }
}
