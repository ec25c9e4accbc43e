/*
 * Null-safe checks over BargainData. hasWayPoints is true when the bargaining options are
 * non-empty or a popup exists. hasStopInfo needs a popup that has both a config and threshold
 * info. A null anywhere along a chain gives false instead of throwing.
 */
package com.didiglobal.driver.order.broad.model;

import java.util.Collection;

import org.jetbrains.annotations.Nullable;

public final class WayPointUtilKt {
    /**
     *  检查是否存在有效的附近单及跳转加价单
     *  有效判断标准：bargainData不为空，且（加价档位不为空 或者 弹出加价信息不为空）
     */
    public static final boolean hasWayPoints(@Nullable BargainData bargainData) {
        OtherOptionInfo otherOptionInfo;
        if (bargainData == null) {
            return false;
        }
        // A non-empty option list returns true at once, without reading the popup, and null and
        // empty lists both fall through.
        Collection options = bargainData.getBargainingOptions();
        boolean noOptions = options == null || options.isEmpty();
        if (!noOptions) {
            return true;
        }
        otherOptionInfo = bargainData.getOtherOptionInfo();
        PopupInfo popupInfo;
        if (otherOptionInfo != null) {
            popupInfo = otherOptionInfo.getPopupInfo();
        } else {
            popupInfo = null;
        }
        // Example: empty options with a popup present gives true, while empty options with no
        // other-option info gives false.
        return popupInfo != null;
    }

    // 弹出信息、其配置及阈值信息都不为空时才有效
    public static final boolean hasStopInfo(@Nullable BargainData bargainData) {
        if (bargainData == null) {
            return false;
        }
        OtherOptionInfo otherOptionInfo = bargainData.getOtherOptionInfo();
        if ((otherOptionInfo != null ? otherOptionInfo.getPopupInfo() : null) == null) {
            return false;
        }
        // The config and threshold checks each fetch the other-option info and popup again.
        // Example: a popup with a config but null threshold info fails at the last step, and only
        // all three non-null give true.
        OtherOptionInfo configOptionInfo = bargainData.getOtherOptionInfo();
        PopupInfo configPopupInfo = configOptionInfo != null ? configOptionInfo.getPopupInfo() : null;
        if ((configPopupInfo != null ? configPopupInfo.getConfig() : null) == null) {
            return false;
        }
        OtherOptionInfo thresholdOptionInfo = bargainData.getOtherOptionInfo();
        PopupInfo thresholdPopupInfo = thresholdOptionInfo != null ? thresholdOptionInfo.getPopupInfo() : null;
        return (thresholdPopupInfo != null ? thresholdPopupInfo.getThresholdInfo() : null) != null;
    }
}
