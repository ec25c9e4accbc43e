/*
 * Wire protobuf enum of highway facility subkinds whose wire numbers, returned by getValue, are
 * not contiguous.
 */
package com.didi.map.sdk.proto.nav_gl;

import com.squareup.wire.ProtoEnum;

public enum HighWayFacilitiesSubKindEnum
        implements ProtoEnum
{
    HighWayFacilitiesSub_Unknown(0),
    HighWayFacilitiesSub_Parking(1),
    HighWayFacilitiesSub_Catering(2),
    HighWayFacilitiesSub_Supermarket(3),
    HighWayFacilitiesSub_Hotel(4),
    HighWayFacilitiesSub_Toilet(5),
    /**
     * Numbering jumps from 5 to 18 here, so from this constant on the ordinal and the wire value
     * differ: Maintenance has ordinal 6 but getValue 18, and GasStation_6 has ordinal 14 but
     * getValue 26.
     */
    HighWayFacilitiesSub_Maintenance(18),
    HighWayFacilitiesSub_Charging(19),
    HighWayFacilitiesSub_GasStation_0(20),
    HighWayFacilitiesSub_GasStation_1(21),
    HighWayFacilitiesSub_GasStation_2(22),
    HighWayFacilitiesSub_GasStation_3(23),
    HighWayFacilitiesSub_GasStation_4(24),
    HighWayFacilitiesSub_GasStation_5(25),
    HighWayFacilitiesSub_GasStation_6(26);

    private final int value;

    private HighWayFacilitiesSubKindEnum(int value)
    {
        this.value = value;
    }

    public int getValue()
    {
        return this.value;
    }
}
