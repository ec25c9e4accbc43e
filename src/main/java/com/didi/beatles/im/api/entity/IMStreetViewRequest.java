/*
 * Builds a street-view request whose command and role come from the caller. The chained setters
 * fill the body's session, driver and passenger ids and return this, so the calls can be strung
 * together.
 */
package com.didi.beatles.im.api.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IMStreetViewRequest extends IMBaseRequest{

    private Body body;

    public IMStreetViewRequest(int cmd, int role) {
        super(cmd, role);
        body = new Body();
    }

    public IMStreetViewRequest setDriverUid(long driverUid) {
        body.driverUid = driverUid;
        return this;
    }

    public IMStreetViewRequest setPassengerUid(long passengerUid) {
        body.passengerUid = passengerUid;
        return this;
    }

    public IMStreetViewRequest setSessionId(long sessionId) {
        body.sessionId = sessionId;
        return this;
    }

    /**
     * Ids that are never set stay 0 and are still written under sid, driver_uid and passenger_uid.
     */
    public static class Body implements Serializable {

        @SerializedName("sid")
        public long sessionId;

        @SerializedName("driver_uid")
        public long driverUid;

        @SerializedName("passenger_uid")
        public long passengerUid;

    }

}
