package com.didi.beatles.im.picture.entity;

import android.os.Parcel;
import android.os.Parcelable;

/** A picture or video on the device, picked to be sent. */
public class IMLocalMedia implements Parcelable {
    public String path;

    protected IMLocalMedia(Parcel in) {
        path = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<IMLocalMedia> CREATOR = new Creator<IMLocalMedia>() {
        @Override
        public IMLocalMedia createFromParcel(Parcel in) {
            return new IMLocalMedia(in);
        }

        @Override
        public IMLocalMedia[] newArray(int size) {
            return new IMLocalMedia[size];
        }
    };
}
