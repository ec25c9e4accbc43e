/*
 * Holds route request settings as public fields, filled through a fluent builder whose setters
 * each return the builder itself. build hands the builder to the constructor, which copies every
 * field across. Unset builder fields keep their initial values: empty strings for label,
 * sourceName and extraTag, 60000 for timeoutMs, -1 for priority, 0 for routeType, and null for
 * startPoint, listener, waypoints and routeId.
 */
package app.map.listener;

import com.didi.common.map.model.LatLng;

import java.util.List;

import passenger.Passenger;

public class RouteOptions {
    public LatLng startPoint;
    public MapItemListener listener;
    public List<Passenger> waypoints;
    public String label;
    public int routeType;
    public int timeoutMs;
    public String sourceName;
    public int priority;
    public String extraTag;
    public String routeId;

    public static class RouteOptionsBuilder {
        public LatLng startPoint;
        public MapItemListener listener;
        public List<Passenger> waypoints;
        public String label = "";
        public int routeType;
        /**
         * Defaults to 60000. setTimeoutMs replaces it with any int and does no range check.
         */
        public int timeoutMs = 60000;
        public String sourceName = "";
        public int priority = -1;
        public String extraTag = "";
        public String routeId;

        public RouteOptionsBuilder setLabel(String label) {
            this.label = label;
            return this;
        }

        public RouteOptionsBuilder setListener(MapItemListener listener) {
            this.listener = listener;
            return this;
        }

        public RouteOptionsBuilder setRouteType(int type) {
            this.routeType = type;
            return this;
        }

        /**
         * Stores the caller's list reference, not a copy, so later changes the caller makes to
         * that list show up in every RouteOptions built from it.
         */
        public RouteOptionsBuilder setWaypoints(List<Passenger> points) {
            this.waypoints = points;
            return this;
        }

        public RouteOptionsBuilder setExtraTag(String tag) {
            this.extraTag = tag;
            return this;
        }

        public RouteOptionsBuilder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public RouteOptionsBuilder setStartPoint(LatLng point) {
            this.startPoint = point;
            return this;
        }

        public RouteOptionsBuilder setSourceName(String name) {
            this.sourceName = name;
            return this;
        }

        public RouteOptionsBuilder setTimeoutMs(int timeout) {
            this.timeoutMs = timeout;
            return this;
        }

        public RouteOptionsBuilder setRouteId(String id) {
            this.routeId = id;
            return this;
        }

        /**
         * Each call creates a new RouteOptions from the builder's current values, so the builder
         * can be changed and reused to build more.
         */
        public RouteOptions build() {
            return new RouteOptions(this);
        }
    }

    /**
     * The builder's values always win here. For example, a builder with only setLabel("a") yields
     * label "a", timeoutMs 60000 and priority -1.
     */
    public RouteOptions(RouteOptionsBuilder builder) {
        this.label = "";
        this.timeoutMs = 60000;
        this.sourceName = "";
        this.priority = -1;
        this.extraTag = "";
        this.startPoint = builder.startPoint;
        this.listener = builder.listener;
        this.waypoints = builder.waypoints;
        this.routeType = builder.routeType;
        this.routeId = builder.routeId;
        this.label = builder.label;
        this.timeoutMs = builder.timeoutMs;
        this.sourceName = builder.sourceName;
        this.priority = builder.priority;
        this.extraTag = builder.extraTag;
    }
}
