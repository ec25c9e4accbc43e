/*
 * Lists the home-screen components in a fixed declaration order and exposes them as a Kotlin
 * EnumEntries list.
 */
package com.didiglobal.driver.home.base;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum HomeComponentZIndex {
    HomeMainComponentZIndex,
    BottomSheetComponentZIndex,
    BottombarComponentZIndex,
    IncomeCardComponentZIndex,
    DailyIncomeComponentZIndex,
    ProfileEntranceCompZIndex,
    /**
     * 首页收益提醒卡片
     */
    EarningNoticeCardsCompZIndex,
    BottomSheetBarComponentZIndex;

    @NotNull
    public static EnumEntries<HomeComponentZIndex> getEntries() {
        return entries;
    }

    private static final EnumEntries entries;

    static {
        // The list is built once from values() when the class loads, so getEntries hands back the
        // same list on every call.
        entries = EnumEntriesKt.enumEntries(values());
    }
}
