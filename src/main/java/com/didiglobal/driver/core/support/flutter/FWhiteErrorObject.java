/*
 * Carries an error message plus a list of string items across an Android Parcel.
 */
package com.didiglobal.driver.core.support.flutter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class FWhiteErrorObject implements Parcelable {
    public String message;
    public ArrayList<String> items = new ArrayList<>();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (message, then items) must match the read order in createFromParcel, or
        // the fields will be read back wrong.
        dest.writeString(message);
        dest.writeList(items);
    }

    public static final Creator<FWhiteErrorObject> CREATOR = new Creator<FWhiteErrorObject>() {
        @Override
        public FWhiteErrorObject createFromParcel(Parcel source) {
            FWhiteErrorObject fWhiteErrorObject = new FWhiteErrorObject();
            fWhiteErrorObject.message = source.readString();
            // Replaces the list initialised at the field declaration with the one read from the
            // parcel.
            fWhiteErrorObject.items = source.readArrayList(String.class.getClassLoader());
            return fWhiteErrorObject;
        }

        @Override
        public FWhiteErrorObject[] newArray(int size) {
            return new FWhiteErrorObject[size];
        }
    };
}
