package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.ProtoEnum;

/**
 * Why a broadcast order was (or was not) shown, reported in DriverFilterOrderReq.LastFilter's
 * filter_type. No file of the program gives the protocol's numbers: these are the program's own;
 * 0 stays the field's default.
 */
public enum DriverOrderFilterType implements ProtoEnum {
    DriverOrderFilterType_NewOrder(1),
    DriverOrderFilterType_NewOrderBroadcast(2),
    DriverOrderFilterType_Offline(3),
    DriverOrderFilterType_OnOrderShowing(4),
    DriverOrderFilterType_OnSettingMode(5),
    DriverOrderFilterType_OnCalling(6),
    DriverOrderFilterType_ViewCanNotShowOrder(7),
    DriverOrderFilterType_IsServerCanNotShowOrder(8),
    DriverOrderFilterType_ModeConflict(9),
    DriverOrderFilterType_AssignOtherStrived(10);

    private final int value;

    private DriverOrderFilterType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
