/*
 * Lists internal-value check elements, each pairing a tag, an error code and an anomaly
 * description, grouped by page. Neither field identifies an entry alone: "location" appears with
 * codes 2 and 4, and code 1 is shared by BroadcastOrderLine, LightStartIcon and FullStartIcon.
 */
package com.didi.map.global.component.driveromega.element.model

/**
 * 内部值预判字段
 */
enum class InnerCheckElement(val tag: String, val errorCode: Int, val errDesc: String = "") {

    /*** 总页面-首页 */
    HomePageCar("location", 2, "首页自车点异常"),
    /*** 总页面-播单 */
    BroadcastOrderLine("broadcast_route", 1, "播单页路线异常"),
    BroadcastOrderStartIcon("pickup_point", 2, "播单起点icon异常"),
    BroadcastOrderEndIcon("destination_point", 3, "播单终点icon异常"),
    BroadcastOrderCar("location", 4, "播单页自车点异常"),
    BroadcastOrderViaIcon("pass_point", 5, "播单页途经点icon异常"),

    /*** 总页面-行中-轻导航 */
    LightStartIcon("pickup_point", 1, "行程中轻导航页上车点icon异常"),
    LightCar("location", 2, "行程中轻导航页自车点异常"),
    LightLine("trip_route", 4, "行程中轻导航页路线异常"),
    LightEndIcon("destination_point", 6, "行程中轻导航页下车点icon"),
    LightViaIcon("pass_point", 8, "行程中轻导航页途经点icon"),

    /*** 总页面-行中-全屏 */
    FullStartIcon("pickup_point", 1, "行程中全屏导航页上车点icon异常"),
    FullEndIcon("destination_point", 6, "行程中全屏导航页下车点icon异常")

}
