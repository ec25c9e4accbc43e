package com.fenrano.navigation.simple;

import com.fenrano.navigation.base.location.INaviPoi;

/**
 * A place handed to the planner: its coordinate, with its name, id and address when known.
 */
public class SimplePoi implements INaviPoi {

    private final SimpleLatlng latLng;
    private final String name;
    private final String uid;
    private final String address;

    public SimplePoi(SimpleLatlng latLng, String name, String uid) {
        this(latLng, name, uid, null);
    }

    public SimplePoi(SimpleLatlng latLng, String name, String uid, String address) {
        this.latLng = latLng;
        this.name = name;
        this.uid = uid;
        this.address = address;
    }

    public SimpleLatlng getLatLng() {
        return latLng;
    }

    public String getName() {
        return name;
    }

    public String getUid() {
        return uid;
    }

    public String getAddress() {
        return address;
    }

    @Override
    public String toString() {
        return "SimplePoi{" + "latLng=" + latLng + ", name=" + name + ", uid=" + uid + ", address=" + address + '}';
    }
}
