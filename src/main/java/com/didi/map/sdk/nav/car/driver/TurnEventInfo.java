/*
 * Tracks the current eda toward an event geometry index, and the eda recorded when that index
 * first appeared. keepTurning is only ever set from outside.
 */
package com.didi.map.sdk.nav.car.driver;

public class TurnEventInfo {
    private int lastEventGeoIndex = -1;
    private int currentEventGeoIndex = -1;
    private float eda = 0.0f;
    private float totalDistance = 0.0f;
    private boolean keepTurning = false;

    public void update(int eventGeoIndex, float eda) {
        // A new index moves the old one into lastEventGeoIndex and records this eda as
        // totalDistance. Repeated updates with the same index change only eda.
        if (eventGeoIndex != this.currentEventGeoIndex) {
            this.lastEventGeoIndex = this.currentEventGeoIndex;
            this.totalDistance = eda;
        }
        this.eda = eda;
        this.currentEventGeoIndex = eventGeoIndex;
    }

    public int getCurrentEventGeoIndex() {
        return this.currentEventGeoIndex;
    }

    public float getEda() {
        return this.eda;
    }

    public float getRemainingDistance() {
        // For example, update(7, 150) followed by update(7, 40) leaves totalDistance at 150 and
        // returns 110.
        return this.totalDistance - this.eda;
    }

    public float getTotalDistance() {
        return this.totalDistance;
    }

    public boolean isKeepTurning() {
        return this.keepTurning;
    }

    public void setKeepTurning(boolean keepTurning) {
        this.keepTurning = keepTurning;
    }

    @Override
    public String toString() {
        return "TurnEventInfo{mLastEventGeoIndex=" + this.lastEventGeoIndex + ", mCurrentEventGeoIndex=" + this.currentEventGeoIndex + ", mEda=" + this.eda + ", mTotalDistance=" + this.totalDistance + ", isKeepTurning=" + this.keepTurning + '}';
    }
}
