/*
 * Tests whether an order's type code equals 1 or 4; a null order gives false in both cases.
 */
package app.core.config;

import com.didi.map.sdk.sharetrack.entity.OrderInfo;

import org.jetbrains.annotations.Nullable;

public final class OrderInfoUtils {

    public static final boolean isOrderTypeOne(@Nullable OrderInfo $this$isOrderTypeOne) {
        // The boxed Integer's equals compares by numeric value.
        return $this$isOrderTypeOne != null ? Integer.valueOf($this$isOrderTypeOne.getOrderType()).equals(1) : false;
    }

    public static final boolean isOrderTypeFour(@Nullable OrderInfo $this$isOrderTypeFour) {
        return $this$isOrderTypeFour != null ? Integer.valueOf($this$isOrderTypeFour.getOrderType()).equals(4) : false;
    }
}
