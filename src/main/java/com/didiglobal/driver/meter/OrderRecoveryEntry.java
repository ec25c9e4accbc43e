/*
 * Parcelable pair of an order id list and a map from keys to booleans. Both are written and read
 * in the same order: the list first, then the map. The no-arg constructor leaves both fields null,
 * while the Parcel constructor always creates a new HashMap before filling it.
 */
package com.didiglobal.driver.meter;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class OrderRecoveryEntry implements Parcelable {
    public ArrayList<String> orderIds;
    public Map<String, Boolean> stateMap;

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeList(this.orderIds);
        dest.writeMap(this.stateMap);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<OrderRecoveryEntry> CREATOR = new Parcelable.Creator<OrderRecoveryEntry>() {
        public OrderRecoveryEntry createFromParcel(Parcel source) {
            return new OrderRecoveryEntry(source);
        }

        public OrderRecoveryEntry[] newArray(int size) {
            return new OrderRecoveryEntry[size];
        }
    };

    public OrderRecoveryEntry() {
    }

    public OrderRecoveryEntry(Parcel in) {
        // These reads must mirror writeToParcel's order; swapping the list and map reads would
        // misparse the parcel.
        this.orderIds = in.readArrayList(String.class.getClassLoader());
        this.stateMap = new HashMap<>();
        in.readMap(this.stateMap, String.class.getClassLoader());
    }
}
