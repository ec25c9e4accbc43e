package com.didi.gsui.orderflow.tripendv2.entity;

import org.jetbrains.annotations.Nullable;

public final class TripEndStatusKt {
    /**
     * Returns true unless the carpool flag is present and exactly 0, so a null detail or null flag
     * counts as non-zero.
     */
    public static final boolean isCarpoolFlagNonZero(@Nullable TripEndDetailResponse.OrderDetail2 detail) {
        Integer n;
        boolean bl = detail != null && (n = detail.getIsCarpool()) != null && n == 0;
        return !bl;
    }

    /**
     * Same inverted test on the last-carpool-order flag: only an explicit 0 yields false.
     */
    public static final boolean isCarpoolLastOrderFlagNonZero(@Nullable TripEndDetailResponse.OrderDetail2 detail) {
        Integer n;
        boolean bl = detail != null && (n = detail.getIsCarpoolLastOrder()) != null && n == 0;
        return !bl;
    }

    /**
     * True only when cash change exists and its enable flag equals 1; a null detail or null cash
     * change gives false.
     */
    public static final boolean isCashChangeEnabled(@Nullable TripEndDetailResponse.OrderDetail2 detail) {
        if (detail != null) {
            TripEndDetailResponse.CashChange la = detail.getCashChange();
            boolean bl = la != null && la.getChangeEnable() == 1;
            if (bl) {
                return true;
            }
        }
        return false;
    }

    /**
     * The offline-pay flag is a primitive, so only the null detail needs a guard.
     */
    public static final boolean isOfflinePayOrder(@Nullable TripEndDetailResponse.OrderDetail2 detail) {
        int n;
        return detail != null && (n = detail.getIsOfflinePay()) == 1;
    }
}
