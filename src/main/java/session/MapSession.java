package session;

import com.didi.common.map.MapVendor;

import com.didi.map.sdk.sharetrack.entity.OrderInfo;

import route.RoutePoint;

/**
 * What the map page knows about the navigation it runs for the current order: the map vendor,
 * the navigator type and how it was started, the route and its ETA, the pass point and the trip
 * step. The map view creates one and the presenters, trackers and route drawers that it hands it
 * to read and write it.
 */
public class MapSession {

    private MapVendor vendor;
    private String navType;
    private String triggerMode;
    private String routeId;
    private String passPointId;
    private int eta;
    private int tripStep;
    private String eventId;
    private RoutePoint destination;
    private OrderInfo order;
    private int parkingStatus;
    private RoutePoint currentPoint;

    public void setVendor(MapVendor vendor) {
        this.vendor = vendor;
    }

    /** The vendor's name, or "" before the map has told which vendor draws it. */
    public String getVendorName() {
        return vendor == null ? "" : vendor.toString();
    }

    public String getMapVendorName() {
        return getVendorName();
    }

    public String getMapType() {
        return getVendorName();
    }

    public String getNavType() {
        return navType;
    }

    public String getNaviType() {
        return navType;
    }

    public void setNavType(String navType) {
        this.navType = navType;
        DriverSession.getInstance().setNavType(navType);
    }

    /** How the navigation was opened: "auto" by the reminder or "click" by the driver. */
    public String getOpenType() {
        return triggerMode;
    }

    public void setTriggerMode(String triggerMode) {
        this.triggerMode = triggerMode;
    }

    public String getRouteId() {
        return routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public void setPassPointId(String passPointId) {
        this.passPointId = passPointId;
    }

    public int getRouteEta() {
        return eta;
    }

    public void setEta(int eta) {
        this.eta = eta;
    }

    public int getTripStep() {
        return tripStep;
    }

    public void setTripStep(int tripStep) {
        this.tripStep = tripStep;
    }

    /** The id the navigation's events are reported under; null until the page sets one. */
    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    /** Where the navigation goes; null until the page sets it. */
    public RoutePoint getDestination() {
        return destination;
    }

    public void setDestination(RoutePoint destination) {
        this.destination = destination;
    }

    /** The order the navigation runs for; null until the page sets it. */
    public OrderInfo getOrder() {
        return order;
    }

    public void setOrder(OrderInfo order) {
        this.order = order;
    }

    /** The id of the order the navigation runs for, or "" without an order. */
    public String getOrderId() {
        return order != null && order.getOid() != null ? order.getOid() : "";
    }

    /**
     * The pickup point's parking status, set by the pickup scene and read (then reset to 0) by the
     * wait scene; 0 when none was set.
     */
    public int getParkingStatus() {
        return parkingStatus;
    }

    public void setParkingStatus(int parkingStatus) {
        this.parkingStatus = parkingStatus;
    }

    /** Keeps the point the driver waits at, as the wait scene last set it. */
    public void setCurrentPoint(RoutePoint currentPoint) {
        this.currentPoint = currentPoint;
    }
}
