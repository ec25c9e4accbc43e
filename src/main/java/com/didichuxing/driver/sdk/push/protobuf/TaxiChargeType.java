/*
 * Two charge types, each bound to a fixed integer; getValue returns it so Wire can write the
 * constant as a protobuf enum number.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.ProtoEnum;

/**
 *收费方式
 */
public enum TaxiChargeType
    implements ProtoEnum
{
    /**
     *路费收取
     */
    kChargeTypeRoad(1),
    
    /**
     *按价格收费
     */
    kChargeTypePrice(2),;
    
    private final int value;
    
    private TaxiChargeType(int value)
    {
        this.value = value;
    }
    
    @Override
    public int getValue()
    {
        return value;
    }
}
