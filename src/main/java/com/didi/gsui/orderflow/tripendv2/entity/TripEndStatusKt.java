/*
 * Null-tolerant predicates over the trip-end order detail. The two carpool checks negate a test
 * for zero, so they return true for a null detail or a null flag and false only for an explicit 0.
 * The cash-change and offline-pay checks return false on null.
 */
package com.didi.gsui.orderflow.tripendv2.entity;

import org.jetbrains.annotations.Nullable;

public final class TripEndStatusKt {
    public static final boolean isCarpoolFlagNonZero(@Nullable TripEndDetailResponse.OrderDetail2 detail) {
        Integer flag;
        boolean flagIsZero = detail != null && (flag = detail.getIsCarpool()) != null && flag == 0;
        return !flagIsZero;
    }

    public static final boolean isCarpoolLastOrderFlagNonZero(@Nullable TripEndDetailResponse.OrderDetail2 detail) {
        Integer flag;
        boolean flagIsZero = detail != null && (flag = detail.getIsCarpoolLastOrder()) != null && flag == 0;
        return !flagIsZero;
    }

    public static final boolean isCashChangeEnabled(@Nullable TripEndDetailResponse.OrderDetail2 detail) {
        if (detail != null) {
            TripEndDetailResponse.CashChange cashChange = detail.getCashChange();
            boolean enabled = cashChange != null && cashChange.getChangeEnable() == 1;
            if (enabled) {
                return true;
            }
        }
        return false;
    }

    public static final boolean isOfflinePayOrder(@Nullable TripEndDetailResponse.OrderDetail2 detail) {
        int flag;
        // getIsOfflinePay yields a primitive int, so only the detail itself needs a null check.
        return detail != null && (flag = detail.getIsOfflinePay()) == 1;
    }
}
