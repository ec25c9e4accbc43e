/*
 * Defines two z-order layers for home components, the native container and the Flutter one, and
 * exposes them as a Kotlin EnumEntries list built once from values() in declaration order.
 */
package com.didiglobal.driver.home.component.main;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum HomeMainComponentsZIndex {

    /** 原生主要底层容器ZINDEX */
    HomePageNativeCompZIndex,
    /** 原生Flutter的ZINDEX*/
    HomePageFlutterCompZIndex;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<HomeMainComponentsZIndex> getEntries() {
        return $ENTRIES;
    }
}
