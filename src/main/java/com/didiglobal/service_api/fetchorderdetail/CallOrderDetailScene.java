package com.didiglobal.service_api.fetchorderdetail;

/**
 * The scenes an order-detail fetch is made for; the native side hands the type to the Flutter
 * side with the request, and the Flutter side sends it back with the result.
 */
public enum CallOrderDetailScene {
    BROAD_ORDER_PUSH_STRIVE_SCENE("broad_order_push_strive"),
    BROAD_ORDER_API_STRIVE_SCENE("broad_order_api_strive"),
    SPEED_BROAD_ORDER_SCENE("speed_broad_order"),
    TRIP_PICKER_PUSH_STRIVE_SCENE("trip_picker_push_strive"),
    TRIP_PICKER_API_STRIVE_SCENE("trip_picker_api_strive"),
    TRIP_END_SCENE("trip_end"),
    TRIP_ORDER_HISTORY_SCENE("trip_order_history");

    private final String type;

    CallOrderDetailScene(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
