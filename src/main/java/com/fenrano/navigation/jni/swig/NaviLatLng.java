/*
 * Wraps a native point object by holding its address in swigCPtr, and every lat/lng getter and
 * setter forwards that address plus this object to NaviBusinessJNI. The no-argument constructor
 * allocates the native point and owns it, while list get calls build non-owning wrappers, so
 * delete frees native memory only for owners.
 */
package com.fenrano.navigation.jni.swig;

/**
 * 定位点，Latitude=纬度，Longitude=经度
 */
public class NaviLatLng {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	protected NaviLatLng(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	protected static long getCPtr(NaviLatLng obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	protected void finalize() {
		delete();
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				NaviBusinessJNI.delete_NaviLatLng(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public void setLat(double value) {
		NaviBusinessJNI.NaviLatLng_lat_set(swigCPtr, this, value);
	}

	public double getLat() {
		return NaviBusinessJNI.NaviLatLng_lat_get(swigCPtr, this);
	}

	public void setLng(double value) {
		NaviBusinessJNI.NaviLatLng_lng_set(swigCPtr, this, value);
	}

	public double getLng() {
		return NaviBusinessJNI.NaviLatLng_lng_get(swigCPtr, this);
	}

	public NaviLatLng() {
		this(NaviBusinessJNI.new_NaviLatLng(), true);
	}

}
