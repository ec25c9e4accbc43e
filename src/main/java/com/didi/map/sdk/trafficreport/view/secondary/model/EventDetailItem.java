/*
 * One selectable row of the secondary event list. It holds the display text, a secondary event id,
 * a location id, the RecyclerView view type that picks its layout, and a checked flag the UI
 * toggles. It moves between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must use the same field order, and CREATOR calls that constructor when unparcelling.
 */
package com.didi.map.sdk.trafficreport.view.secondary.model;

import android.os.Parcel;
import android.os.Parcelable;

public  class EventDetailItem implements Parcelable {
    private String text;
    private int secType; // 二级事件id
    private int locType; // 位置id
    private int viewType; // view type
    private boolean checked;


    /**
     * Items built with this constructor always start unchecked.
     */
    public EventDetailItem(String text, int secType, int locType, int viewType) {
        this.text = text;
        this.secType = secType;
        this.locType = locType;
        this.viewType = viewType;
        this.checked = false;
    }

    /**
     * Fields are written in the order text, secType, locType, viewType, checked. The Parcel
     * constructor reads them in exactly this order, so reordering either side silently swaps the
     * int values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        dest.writeInt(this.secType);
        dest.writeInt(this.locType);
        dest.writeInt(this.viewType);
        // checked is stored as a single byte, 1 for true and 0 for false. The reader treats any
        // non-zero byte as true.
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
    }

    public EventDetailItem(String text, int secType, int locType, int viewType, boolean checked) {
        this.text = text;
        this.secType = secType;
        this.locType = locType;
        this.viewType = viewType;
        this.checked = checked;
    }

    protected EventDetailItem(Parcel in) {
        this.text = in.readString();
        this.secType = in.readInt();
        this.locType = in.readInt();
        this.viewType = in.readInt();
        this.checked = in.readByte() != 0;
    }

    public int getLocType() {
        return locType;
    }

    public String getText() {
        return text;
    }

    public int getViewType() {
        return viewType;
    }

    public int getSecType() {
        return secType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public static final Creator<EventDetailItem> CREATOR = new Creator<EventDetailItem>() {
        @Override
        public EventDetailItem createFromParcel(Parcel source) {
            return new EventDetailItem(source);
        }

        @Override
        public EventDetailItem[] newArray(int size) {
            return new EventDetailItem[size];
        }
    };
}
