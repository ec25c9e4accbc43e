/*
 * Carries a navigation destination (address, coordinates, city), route start and end names, a
 * PendingIntent and a set of on/off navigation options between Android components as a Parcelable.
 * writeToParcel flattens the fields, and the Parcel constructor, reached through CREATOR, rebuilds
 * them. Both walk the fields in the same fixed order, because a Parcel stores no field names.
 * Every field is public and mutable, and the no-argument constructor leaves them at their Java
 * defaults.
 */
package com.didi.map.setting.common;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public class MapSettingNavInfo implements Parcelable {


    public String address;
    public double latitude;
    public double longitude;
    public String cityName;
    // 在线语音播报
    public boolean voiceEnabled;
    //实时路况
    public boolean trafficEnabled;
    //是否允许手动重新规划路线
    public boolean rerouteEnabled;

    //是否开启导航引擎
    public boolean guideEnabled = false;
    //路线规划时的起点名称
    public String startName;
    //路线规划时的终点名称
    public String endName;
    public PendingIntent pendingIntent;
    public boolean muteEnabled = false;
    public boolean autoZoomEnabled;
    // 夜间模式
    public boolean nightModeEnabled;



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.address);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeString(this.cityName);
        // Each boolean is written as a single byte, 1 for true and 0 for false, and the
        // constructor turns it back with != 0.
        dest.writeByte(this.voiceEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.trafficEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.rerouteEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.guideEnabled ? (byte) 1 : (byte) 0);
        dest.writeString(this.startName);
        dest.writeString(this.endName);
        dest.writeParcelable(this.pendingIntent, flags);
        dest.writeByte(this.muteEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.autoZoomEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.nightModeEnabled ? (byte) 1 : (byte) 0);
    }

    public MapSettingNavInfo() {
    }

    protected MapSettingNavInfo(Parcel in) {
        this.address = in.readString();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.cityName = in.readString();
        this.voiceEnabled = in.readByte() != 0;
        this.trafficEnabled = in.readByte() != 0;
        this.rerouteEnabled = in.readByte() != 0;
        this.guideEnabled = in.readByte() != 0;
        this.startName = in.readString();
        this.endName = in.readString();
        // The class loader of PendingIntent is passed so the stored parcelable class can be
        // resolved while reading.
        this.pendingIntent = in.readParcelable(PendingIntent.class.getClassLoader());
        this.muteEnabled = in.readByte() != 0;
        this.autoZoomEnabled = in.readByte() != 0;
        this.nightModeEnabled = in.readByte() != 0;
    }

    public static final Creator<MapSettingNavInfo> CREATOR = new Creator<MapSettingNavInfo>() {
        @Override
        public MapSettingNavInfo createFromParcel(Parcel source) {
            return new MapSettingNavInfo(source);
        }

        @Override
        public MapSettingNavInfo[] newArray(int size) {
            return new MapSettingNavInfo[size];
        }
    };
}
