/*
 * Mutable holder for one guidance item: maneuver drawable, road name, the roadEda number and a
 * highlight flag, filled through setters and read back through getters.
 */
package navigation.impl;

import android.graphics.drawable.Drawable;

public class NavInfoEvent {

    private Drawable maneuverDrawable;

    private String roadName;

    private int roadEda;
    private boolean highlighted;

    public Drawable getManeuverDrawable() {
        return this.maneuverDrawable;
    }

    public int getRoadEda() {
        return this.roadEda;
    }

    public String getRoadName() {
        return this.roadName;
    }

    public boolean isHighlighted() {
        return this.highlighted;
    }

    /**
     * Needs a roadEda of zero or more and a drawable; a fresh object (0, null) returns false
     * because the drawable is null.
     */
    public boolean hasManeuver() {
        return this.roadEda >= 0 && this.maneuverDrawable != null;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    public void setManeuverDrawable(Drawable maneuverDrawable) {
        this.maneuverDrawable = maneuverDrawable;
    }

    public void setRoadEda(int roadEda) {
        this.roadEda = roadEda;
    }

    public void setRoadName(String roadName) {
        this.roadName = roadName;
    }

    @Override
    public String toString() {
        // The highlight flag is left out of this text.
        return "LightGuidanceData{roadEDA=" + this.roadEda + ", roadName='" + this.roadName + "', maneuverDrawable=" + this.maneuverDrawable + '}';
    }
}
