/*
 * Records what one placement pass has produced so far: rectangles from addStyle, polylines from
 * addPosition, a per-category count of addStyle calls, and the last camera position. The lists are
 * exposed as read-only views over private lists. UpdateListener clears them at the start of every
 * pass, so scorers such as CategoryScorer see only labels handled earlier in the current draw
 * order. The camera survives clear and changes only through setCamera.
 */
package com.google.android.libraries.navigation.internal.placement;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.geo.mapcore.api.model.Polyline;
import com.google.android.libraries.navigation.internal.collect.Maps;
import com.google.android.libraries.navigation.internal.ph.Camera;
import com.google.android.libraries.navigation.internal.qt.ScreenRect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class PlacementHistory {
    private final List<ScreenRect> styleList; 
    /**
     * A read-only view that follows later additions to styleList and its clearing; it cannot be
     * changed through this reference.
     */
    public final List<ScreenRect> styles; 
    private final List<Polyline> positionList;
    public final List<Polyline> positions; 
    /**
     * Keyed by the DecorationLayer enum; a category with no entry counts as zero.
     */
    private final Map<DecorationLayer, Integer> counts;
    public IntPoint3 camera;
    
    /**
     * Example: two addStyle calls for one category take it from no entry to 1, then to 2.
     */
    private final void increment(DecorationLayer category) {
        if (counts.containsKey(category)) {
            int oldCount = counts.get(category);
            counts.put(category, oldCount+1);
        } else {
            counts.put(category, 1);
        }
    }
    
    public final int getCount(DecorationLayer category) {
        if (counts.containsKey(category))
            return counts.get(category);
        return 0;
    }
    
    public PlacementHistory() {
        styleList = new ArrayList<>();
        styles = Collections.unmodifiableList(styleList);
        
        positionList = new ArrayList<>();
        positions = Collections.unmodifiableList(positionList);

        counts = Maps.newEnumMap(DecorationLayer.class);
    }

    public final void clear() {
        styleList.clear();
        positionList.clear();
        counts.clear();
    }

    public final void addStyle(DecorationLayer category, ScreenRect style) {
        styleList.add(style);
        increment(category);
    }

    public final void setCamera(Camera camera) {
        // Keeps only the camera's x and y; a null camera clears the stored position.
        if (camera != null)
            this.camera = IntPoint3.of(camera.getX(), camera.getY());
        else
            this.camera = null;   
    }
    
    /**
     * Always returns true and, unlike addStyle, leaves category counts unchanged.
     */
    public final boolean addPosition(Polyline position) {
        positionList.add(position);
        return true;
    }
}
