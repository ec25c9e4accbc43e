package com.didi.beatles.im.api.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The translation that comes with an IM message: the translated text, empty when the message was
 * not translated.
 */
public class IMTransBody implements Parcelable {
    public String text;

    public IMTransBody() {
    }

    protected IMTransBody(Parcel in) {
        text = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<IMTransBody> CREATOR = new Creator<IMTransBody>() {
        @Override
        public IMTransBody createFromParcel(Parcel in) {
            return new IMTransBody(in);
        }

        @Override
        public IMTransBody[] newArray(int size) {
            return new IMTransBody[size];
        }
    };
}
