/*
 * Parcelable enum with two constants, each carrying a mutable int status that starts at 0. Only
 * the constant's identity crosses a Parcel; the status value does not.
 */
package com.didichuxing.map.quarovan.sdk;

import android.os.Parcel;
import android.os.Parcelable;

public enum ParkingData implements Parcelable {
    STATION(0),
    POINT(0);

    ParkingData(int status) {
        this.status = status;
    }

    /**
     * Enum constants are single instances, so setStatus changes the value seen by every user in
     * the process. An unparcelled constant shows whatever status that process holds.
     */
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The creator reads an index into values(), so the ordinal is written.
        parcel.writeInt(ordinal());
    }

    public static final Creator<ParkingData> CREATOR = new Creator<ParkingData>() {
        @Override
        public ParkingData createFromParcel(Parcel parcel) {
            // An ordinal of 0 yields STATION and 1 yields POINT. Reordering the constants changes
            // what existing parcels decode to.
            return ParkingData.values()[parcel.readInt()];
        }

        @Override
        public ParkingData[] newArray(int size) {
            return new ParkingData[size];
        }
    };
}
