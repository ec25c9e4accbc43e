package com.didi.map.sug.business.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A place picked on the address search page; it travels back to the caller as the extra
 * "params_poi".
 */
public class POI implements Parcelable {
    public String poiId;
    public String displayName;
    public String name;
    public String address;
    public String tag;
    public int type;
    public double latitude;
    public double longitude;
    public String cityId;
    public int countryId;
    public String countryCode;
    public int coType;
    public String poiName;
    public int fetchType;
    public long userSelectTime;
    public String searchId;

    public POI() {
    }

    protected POI(Parcel in) {
        poiId = in.readString();
        displayName = in.readString();
        name = in.readString();
        address = in.readString();
        tag = in.readString();
        type = in.readInt();
        latitude = in.readDouble();
        longitude = in.readDouble();
        cityId = in.readString();
        countryId = in.readInt();
        countryCode = in.readString();
        coType = in.readInt();
        poiName = in.readString();
        fetchType = in.readInt();
        userSelectTime = in.readLong();
        searchId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(poiId);
        dest.writeString(displayName);
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(tag);
        dest.writeInt(type);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(cityId);
        dest.writeInt(countryId);
        dest.writeString(countryCode);
        dest.writeInt(coType);
        dest.writeString(poiName);
        dest.writeInt(fetchType);
        dest.writeLong(userSelectTime);
        dest.writeString(searchId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<POI> CREATOR = new Creator<POI>() {
        @Override
        public POI createFromParcel(Parcel in) {
            return new POI(in);
        }

        @Override
        public POI[] newArray(int size) {
            return new POI[size];
        }
    };
}
