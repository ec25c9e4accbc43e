/*
 * Parcelable holder for an online token, its timestamp and an online-history value, each named for
 * Gson with SerializedName. Its only constructor reads from a Parcel, and CREATOR uses it to
 * rebuild instances.
 */
package com.didiglobal.driver.analysis;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OnlineToken implements Parcelable {
    @SerializedName("pub_online_token")
    public String onlineToken;

    @SerializedName("pub_online_timestamp")
    public long onlineTimeStamp;

    @SerializedName("online_history")
    public long onlineHistory;

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(onlineToken);
        parcel.writeLong(onlineTimeStamp);
        parcel.writeLong(onlineHistory);
    }

    public long getOnlineTimeStamp() {
        return onlineTimeStamp;
    }

    public String getOnlineToken() {
        return onlineToken;
    }

    /**
     * Reads a string and then two longs, the order writeToParcel writes them; both must change
     * together.
     */
    protected OnlineToken(Parcel in) {
        onlineToken = in.readString();
        onlineTimeStamp = in.readLong();
        onlineHistory = in.readLong();
    }

    public static final Creator<OnlineToken> CREATOR = new Creator<OnlineToken>() {
        @Override
        public OnlineToken createFromParcel(Parcel in) {
            return new OnlineToken(in);
        }

        @Override
        public OnlineToken[] newArray(int size) {
            return new OnlineToken[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
