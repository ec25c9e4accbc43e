/*
 * Location value with a type, coordinates and text fields, compared by value: equals checks the
 * type and text exactly and the coordinates within a tolerance, and hashCode folds the same fields
 * into one int.
 */
package com.didichuxing.driver.model;

/**
 * 定位点
 */
public class LocationPoint {
    private int type;
    private double longitude;
    private double latitude;
    private String tag;
    private String address;
    private String name;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        LocationPoint that = (LocationPoint) o;

        if (type != that.type) {
            return false;
        }
        // Coordinates count as equal when they differ by at most 0.00001 on each axis, e.g.
        // latitudes 39.90000 and 39.900008 match, while 39.90000 and 39.90002 do not.
        if (Math.abs(that.getLatitude() - latitude) > 0.00001) {
            return false;
        }
        if (Math.abs(that.getLongitude() - longitude) > 0.00001) {
            return false;
        }
        if (address != null ? !address.equals(that.address) : that.address != null) {
            return false;
        }
        if (name != null ? !name.equals(that.name) : that.name != null) {
            return false;
        }
        if (tag != null ? !tag.equals(that.tag) : that.tag != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starting from type, each present field is combined as 37 * result + value, in the fixed
        // order tag, address, name, longitude, latitude.
        int result = type;
        // null fields are skipped rather than mixed in as 0
        if (tag != null) {
            result = 37 * result + tag.hashCode();
        }
        if (address != null) {
            result = 37 * result + address.hashCode();
        }
        if (name != null) {
            result = 37 * result + name.hashCode();
        }
        // Coordinates are scaled by 100000 and truncated toward zero, e.g. longitude 116.397128
        // gives 11639712 and -0.000009 gives 0, so digits past the fifth decimal never affect the
        // hash.
        result = 37 * result + (int) (longitude * 100000);
        result = 37 * result + (int) (latitude * 100000);
        return result;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getTag() {
        return tag;
    }

    public String getName() {
        return name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setName(String name) {
        this.name = name;
    }
}
