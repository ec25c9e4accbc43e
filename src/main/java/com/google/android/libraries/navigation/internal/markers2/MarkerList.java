/*
 * Defines a message holding a list of Marker objects, plus a Builder that appends to that list.
 * The constructor starts markers_ at the shared cx_2.a reference. makeMutable may swap that field
 * for the list ap_2.a returns, and addMarker calls it just before appending. Method a maps
 * operation codes to instances, builders, DEFAULT_INSTANCE or a lazily made parser.
 */
package com.google.android.libraries.navigation.internal.markers2;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;

public final class MarkerList extends ap_2<MarkerList, MarkerList.Builder> implements cl_2 {
    private static volatile ct_2<MarkerList> parser;
    public static final MarkerList DEFAULT_INSTANCE = new MarkerList();
    public bk_2<Marker> markers_;

    private MarkerList() {
        // Every new MarkerList, DEFAULT_INSTANCE included, starts with this same static reference.
        this.markers_ = (bk_2<Marker>) (bk_2) cx_2.a;
    }

    @Override
    protected final Object a(int operation, final Object o) {
        switch (operation - 1) {
            case 3: {
                return new MarkerList();
            }
            case 4: {
                return new Builder();
            }

            case 0: {
                return (byte) 1;
            }

            case 2: {
                // Two elements, one of which is Marker.class, the type markers_ holds.
                return ap_2.a(MarkerList.DEFAULT_INSTANCE, "", new Object[]{"", Marker.class});
            }
            case 5: {
                return MarkerList.DEFAULT_INSTANCE;
            }

            case 1: {
                return null;
            }

            case 6: {
                // Only one parser is built, under the MarkerList class lock, and it is then read
                // lock-free through the volatile field.
                ct_2<MarkerList> parser = MarkerList.parser;
                if (parser == null) {
                    synchronized (MarkerList.class) {
                        parser = MarkerList.parser;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(MarkerList.DEFAULT_INSTANCE);
                            MarkerList.parser = parser;
                        }
                    }
                }
                return parser;
            }

            default: {
                throw new UnsupportedOperationException();
            }
        }
    }
    
    static {
        ap_2.a(MarkerList.class, DEFAULT_INSTANCE);
    }
    
    final void makeMutable() {
        // When c() on the current list is false, markers_ is replaced by the list ap_2.a returns
        // for it. When c() is true the existing list is kept.
        final bk_2<Marker> markers = this.markers_;
        if (!markers.c()) {
            this.markers_ = ap_2.a(markers);
        }
    }
    
    public static final class Builder extends ap_2.b_2<MarkerList, MarkerList.Builder> implements cl_2
    {
        Builder() {
            super(MarkerList.DEFAULT_INSTANCE);
        }
        
        public final Builder addMarker(final Marker marker) {
            // When y() on b is false, o() runs first. The target is cast from b only afterwards,
            // so it is whatever b holds once o() returns.
            if (!this.b.y()) {
                this.o();
            }
            final MarkerList markerList = (MarkerList)this.b;
            // A null marker throws NullPointerException here, before makeMutable or add can change
            // the list.
            marker.getClass();
            // This call must come before add, so the marker is appended to whatever list markers_
            // holds after any replacement.
            markerList.makeMutable();
            markerList.markers_.add(marker);
            // Returns the same builder so that calls can be chained.
            return this;
        }
    }
}
