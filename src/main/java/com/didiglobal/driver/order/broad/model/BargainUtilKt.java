/*
 * Two null-safe tests on a BargainInfo. hasBargainOrder asks only whether a popup exists under the
 * other-option info. hasBargainData also accepts a non-empty option list. A null at any level
 * gives false instead of throwing.
 */
package com.didiglobal.driver.order.broad.model;

import java.util.Collection;

import org.jetbrains.annotations.Nullable;

public final class BargainUtilKt {
    /**
     * 检查是否存在有效的跳转加价单
     * 有效判断标准：bargain_info不为空，且弹出加价信息不为空
     */
    public static final boolean hasBargainOrder(@Nullable BargainInfo bargainInfo) {
        OtherBargainOptionInfo otherOptionInfo;
        if (bargainInfo != null) {
            otherOptionInfo = bargainInfo.getOtherOptionInfo();
        } else {
            otherOptionInfo = null;
        }
        // Example: bargain info present but other-option info null gives false. Only a non-null
        // popup gives true, and the options list is never read here.
        if ((otherOptionInfo != null ? otherOptionInfo.getPopupInfo() : null) != null) {
            return true;
        }
        return false;
    }

    /**
     * 检查是否存在有效的附近单及跳转加价单
     * 有效判断标准：bargain_info不为空，且（加价档位不为空 或者 弹出加价信息不为空）
     */
    public static final boolean hasBargainData(@Nullable BargainInfo bargainInfo) {
        OtherBargainOptionInfo otherOptionInfo;
        if (bargainInfo != null) {
            Collection options = bargainInfo.getOptions();
            // Null and empty lists count alike, and a non-empty list returns true before the popup
            // is looked at.
            boolean noOptions = options == null || options.isEmpty();
            if (!noOptions) {
                return true;
            }

            otherOptionInfo = bargainInfo.getOtherOptionInfo();
            if ((otherOptionInfo != null ? otherOptionInfo.getPopupInfo() : null) != null) {
                return true;
            }
        }
        return false;
    }
}
