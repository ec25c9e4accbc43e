/*
 * Names the three navigator kinds that NavFactory.createNavigator switches on, each holding a
 * fixed string.
 */
package com.didi.map.sdk.sharetrack.common;

public enum NavigatorType {
    SCTX("sctx"),

    /**
     * 参照HawaiiNavigatorImpl
     */
    HAWAII("hawaii"),

    GOOGLE_NAVIGATOR("Google_navigator");

    private final String name;

    NavigatorType(String name) {
        this.name = name;
    }
}
