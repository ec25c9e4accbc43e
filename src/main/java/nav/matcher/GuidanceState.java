/*
 * Mutable holder tracking guidance progress across three matched road nodes (last, current and
 * next) with matching timestamps, plus a distance, a mode and flags. The fields are public
 * alongside their setters, and isReady derives readiness from them.
 */
package nav.matcher;

import com.didi.map.sdk.nav.inertia.SctxStateEnum;

import renvinia.MatchedNode;

public class GuidanceState {
    public static class Thresholds {
        /**
         * These are static and non-final, so their values are shared by every GuidanceState and a
         * change made anywhere affects all of them.
         */
        public  static int lowThreshold = 3;
        public  static int midThreshold = 4;
        public  static int highThreshold = 5;
    }

    public boolean paused = false;
    /**
     * 99 is the starting value and also the value reset restores.
     */
    public int distance = 99;
    public int mode;
    public SctxStateEnum state;
    public boolean forced = false;
    public MatchedNode lastRoad, currentRoad, nextRoad;
    public long lastTime, currentTime, nextTime;

    /**
     * Leaves state, forced and currentTime untouched, so those keep their earlier values across a
     * reset.
     */
    public void reset() {
        this.paused = false;
        this.currentRoad = null;
        this.nextRoad = null;
        this.nextTime = 0;
        this.lastRoad = null;
        this.lastTime = 0;
        this.distance = 99;
        this.mode = 0;
    }

    public int getDistance() {
        return distance;
    }

    public int getMode() {
        return mode;
    }

    public MatchedNode getCurrentRoad() {
        return currentRoad;
    }

    /**
     * Needs only lastRoad and currentRoad, and nextRoad may be null. Right after reset this is
     * false until both roads are set again.
     */
    public boolean isReady() {
        return !paused && lastRoad != null && currentRoad != null;
    }

    public void setNextRoad(MatchedNode nextRoad) {
        this.nextRoad = nextRoad;
    }

    public void setNextTime(long nextTime) {
        this.nextTime = nextTime;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setForced(boolean forced) {
        this.forced = forced;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setState(SctxStateEnum state) {
        this.state = state;
    }

    public void setCurrentRoad(MatchedNode currentRoad) {
        this.currentRoad = currentRoad;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public void setLastRoad(MatchedNode lastRoad) {
        this.lastRoad = lastRoad;
    }
}
