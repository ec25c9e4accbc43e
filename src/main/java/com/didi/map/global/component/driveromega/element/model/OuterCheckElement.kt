/*
 * Lists external-value check elements with the same tag, code and description shape as the
 * internal ones. Codes repeat within a page: LightAddressInfo and LightDestinationInfo both use 3
 * with different tags, so the tag is needed to tell entries apart.
 */
package com.didi.map.global.component.driveromega.element.model

/**
 * 外部值预判字段
 */
enum class OuterCheckElement(val tag: String, val errorCode: Int, val errDesc: String = "") {

    /*** 总页面-首页 */
    HomePageMap("basemap", 1, "首页地图为空"),
    /*** 总页面-行中-轻导航 */
    LightCar("location", 2, "行程中轻导航页自车点异常"),
    LightLine("trip_route", 4, "行程中轻导航页路线异常"),
    LightAddressInfo("start_address", 3, "接驾轻导航卡片地址文案异常"),
    LightDestinationInfo("destination_address", 3, "送驾轻导航卡片地址文案异常"),
    LightETAEDA("eta_eda", 5, "行程中轻导航卡片EDA/ETA文案异常"),
    LightTurnInfo("turn_info", 7, "行程中轻导航卡片转向信息"),
    /*** 总页面-行中-全屏 */
    FullCar("location", 2, "行程中全屏导航页自车点异常"),
    FullLine("trip_route", 4, "行程中全屏导航页路线异常"),
    FullETAEDA("bottom_info", 5, "行程中全屏导航卡片EDA、ETA、预估到达时间文案异常"),
    FullGuideIcon("guide_code", 7, "行程中导航卡片信息_转向动作icon异常"),
    FullGuideEDA("guide_eda", 8, "行程中导航卡片信息_剩余距离异常"),
    FullGuideAddress("guide_address", 9, "行程中导航卡片信息_地址异常")

}
