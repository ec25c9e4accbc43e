/*
 * Adapts a Google Maps GroundOverlay to the OverlayDelegate interface. setOptions pushes the
 * map-model GroundOverlayOptions onto the live overlay, and getPoints reads its geometry back as
 * map-model LatLng values. The wrapped overlay and the last applied options are the shared state:
 * setOptions and setVisible write both. remove drops the overlay, so later geometry, styling and
 * visibility calls do nothing or return null or false, while getOptions still returns the stored
 * options.
 */
package com.didi.common.map.adapter.googlemapadapter;

import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.GroundOverlayOptions;
import com.didi.common.map.model.throwable.MapNotExistApiException;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.GroundOverlay;

import java.util.ArrayList;
import java.util.List;

import converter.MapModelConverter;
import overlay.OverlayDelegate;
import overlay.StyledOverlay;

public class GroundOverlayWrapper implements OverlayDelegate {
    /**
     * Becomes null once remove has run, and each method checks it before touching the map object.
     */
    private GroundOverlay overlay;
    /**
     * The last options applied or passed in. setOptions compares against it to skip an unchanged
     * z-index, and setVisible keeps its visible flag in step.
     */
    private GroundOverlayOptions options;

    public GroundOverlayWrapper(GroundOverlay overlay, GroundOverlayOptions options) {
        this.overlay = overlay;
        this.options = options;
    }

    @Override // overlay.OverlayDelegate
    public List<LatLng> getPoints() {
        GroundOverlay groundOverlay = this.overlay;
        if (groundOverlay == null || groundOverlay.getBounds() == null) {
            return null;
        }
        // Builds exactly three points in a fixed order: northeast corner, southwest corner, then
        // the bounds' center. Callers that index the list rely on that order.
        ArrayList arrayList = new ArrayList();
        arrayList.add(MapModelConverter.fromGoogleLatLng(this.overlay.getBounds().northeast));
        arrayList.add(MapModelConverter.fromGoogleLatLng(this.overlay.getBounds().southwest));
        arrayList.add(MapModelConverter.fromGoogleLatLng(this.overlay.getBounds().getCenter()));
        return arrayList;
    }

    @Override // overlay.OverlayDelegate
    public void setOptions(StyledOverlay overlayOptions) {
        // Options of any other StyledOverlay type are ignored without error, as is any call after
        // remove.
        if (this.overlay == null || overlayOptions == null || !(overlayOptions instanceof GroundOverlayOptions)) {
            return;
        }
        GroundOverlayOptions groundOverlayOptions = (GroundOverlayOptions) overlayOptions;
        this.overlay.setBearing(groundOverlayOptions.getBearing());
        this.overlay.setClickable(groundOverlayOptions.isClickable());
        // A null descriptor leaves the current image in place rather than clearing it.
        BitmapDescriptor descriptor = MapModelConverter.toBitmapDescriptor(groundOverlayOptions.getImage());
        if (descriptor != null) {
            this.overlay.setImage(descriptor);
        }
        if (groundOverlayOptions.getPosition() != null) {
            this.overlay.setPosition(MapModelConverter.toGoogleLatLng(groundOverlayOptions.getPosition()));
        }
        // Position is applied before bounds, so when both are set the bounds call runs last and
        // decides the final placement.
        if (groundOverlayOptions.getBounds() != null) {
            this.overlay.setPositionFromBounds(MapModelConverter.toGoogleLatLngBounds(groundOverlayOptions.getBounds()));
        }
        this.overlay.setTransparency(groundOverlayOptions.getTransparency());
        this.overlay.setVisible(groundOverlayOptions.isVisible());
        StyledOverlay styledOverlay = this.options;
        if (styledOverlay != null) {
            // The z-index is written only when it differs from the stored options, or on the first
            // call when none are stored. For example, stored 2 and new 2 skips the call, while new
            // 3 writes it.
            if (styledOverlay.getZIndex() != groundOverlayOptions.getZIndex()) {
                this.overlay.setZIndex(groundOverlayOptions.getZIndex());
            }
        } else {
            this.overlay.setZIndex(groundOverlayOptions.getZIndex());
        }
        // Stored after applying, so the next setOptions compares its z-index against these values.
        this.options = groundOverlayOptions;
    }

    @Override // overlay.OverlayDelegate
    public void remove() {
        GroundOverlay groundOverlay = this.overlay;
        if (groundOverlay == null) {
            return;
        }
        groundOverlay.remove();
        // Clearing the field makes a second remove a no-op.
        this.overlay = null;
    }

    @Override // overlay.OverlayDelegate
    public void setVisible(boolean visible) {
        GroundOverlay groundOverlay = this.overlay;
        if (groundOverlay == null) {
            return;
        }
        groundOverlay.setVisible(visible);
        StyledOverlay styledOverlay = this.options;
        if (styledOverlay != null) {
            // Mirrors the flag into the stored options so getOptions reports the same visibility
            // as the overlay.
            styledOverlay.setVisible(visible);
        }
    }

    @Override // overlay.OverlayDelegate
    public Object getOverlay() {
        return this.overlay;
    }

    @Override // overlay.OverlayDelegate
    public StyledOverlay getOptions() {
        return this.options;
    }

    @Override // overlay.OverlayDelegate
    public boolean isVisible() throws MapNotExistApiException {
        GroundOverlay groundOverlay = this.overlay;
        if (groundOverlay == null) {
            return false;
        }
        return groundOverlay.isVisible();
    }
}
