/*
 * Holds one navigation marker event: an id, timestamp, index, map position and marker type, plus
 * an optional engine NaviEvent, exposed through IEventData. All fields are fixed at construction
 * except the attached ImageData, which setData can replace at any time.
 */
package com.fenrano.navigation.mvp;

import android.graphics.Bitmap;

import com.didi.common.map.model.LatLng;
import com.fenrano.navigation.engine.event.NaviEvent;

import java.math.BigInteger;

public class NaviEventData implements IEventData {
    private final MarkerType markerType;
    private final LatLng position;
    private final int index;
    private final long timestamp;
    private final NaviEvent event;
    /**
     * The only non-final field. It stays null until setData is called and plays no part in equals.
     */
    private ImageData data;
    private final BigInteger id;

    public NaviEventData(BigInteger id, long timestamp, int index, LatLng position, MarkerType markerType) {
        // The five-argument form leaves event null.
        this(id, timestamp, index, position, markerType, null);
    }

    public NaviEventData(BigInteger id, long timestamp, int index, LatLng position, MarkerType markerType, NaviEvent event) {
        this.id = id;
        this.timestamp = timestamp;
        this.index = index;
        this.position = position;
        this.markerType = markerType;
        this.event = event;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NaviEventData)) {
            return false;
        }
        NaviEventData tmp = (NaviEventData) o;
        // Equality needs a non-null id and position on this side and a non-null position on the
        // other, or the result is false. Two instances with a null id are therefore unequal unless
        // they are the same object. event and data are ignored.
        if (id == null || position == null || tmp.getEventPos() == null) {
            return false;
        }
        return this.timestamp == tmp.getTimestamp() && this.index == tmp.getIndex() &&
                this.markerType == tmp.getMarkerType() &&
                this.position.equals(tmp.getEventPos()) &&
                this.id.equals(tmp.getId());
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getIndex() {
        return index;
    }

    public ImageData getData() {
        return data;
    }

    public NaviEvent getEvent() {
        return event;
    }

    public BigInteger getId() {
        return id;
    }

    @Override
    public LatLng getEventPos() {
        return position;
    }

    @Override
    public MarkerType getMarkerType() {
        return markerType;
    }

    public void setData(ImageData data) {
        this.data = data;
    }

    /**
     * Display content for a marker: a bitmap plus key, url and text strings, all public and
     * mutable after construction.
     */
    public static class ImageData {
        public Bitmap bitmap;
        public String key;
        public String url;
        public String text;

        public ImageData(Bitmap bitmap, String key, String url, String text) {
            this.bitmap = bitmap;
            this.key = key;
            this.url = url;
            this.text = text;
        }
    }
}
