package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.ProtoEnum;

/**
 * Where a reported position came from in the push protocol: the GPS receiver or the network.
 */
public enum GPSSource
    implements ProtoEnum
{
    GPSSourceFromGPSModel(1),
    GPSSourceFromNetwork(2);

    private final int value;

    private GPSSource(final int value)
    {
        this.value = value;
    }

    @Override
    public int getValue()
    {
        return value;
    }
}
