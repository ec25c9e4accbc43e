/*
 * Wraps a native list of NaviLatLng points through its address, with every size, capacity, add,
 * get and set call forwarded to NaviBusinessJNI along with this object. Elements go in by their
 * own native address, and get hands back a wrapper that does not own its memory.
 */
package com.fenrano.navigation.jni.swig;

public class NaviLatLngList {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	protected NaviLatLngList(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	protected static long getCPtr(NaviLatLngList obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	protected void finalize() {
		delete();
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				NaviBusinessJNI.delete_NaviLatLngList(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public NaviLatLngList() {
		this(NaviBusinessJNI.new_NaviLatLngList__SWIG_0(), true);
	}

	/**
	 * n goes straight to the native constructor, and the resulting wrapper owns the new list.
	 */
	public NaviLatLngList(long n) {
		this(NaviBusinessJNI.new_NaviLatLngList__SWIG_1(n), true);
	}

	public long size() {
		return NaviBusinessJNI.NaviLatLngList_size(swigCPtr, this);
	}

	public long capacity() {
		return NaviBusinessJNI.NaviLatLngList_capacity(swigCPtr, this);
	}

	public void reserve(long n) {
		NaviBusinessJNI.NaviLatLngList_reserve(swigCPtr, this, n);
	}

	public boolean isEmpty() {
		return NaviBusinessJNI.NaviLatLngList_isEmpty(swigCPtr, this);
	}

	public void clear() {
		NaviBusinessJNI.NaviLatLngList_clear(swigCPtr, this);
	}

	public void add(NaviLatLng x) {
		NaviBusinessJNI.NaviLatLngList_add(swigCPtr, this,
				NaviLatLng.getCPtr(x), x);
	}

	/**
	 * The returned wrapper is built with ownership false, so calling its delete only zeroes its
	 * pointer and leaves the list's storage alone.
	 */
	public NaviLatLng get(int i) {
		return new NaviLatLng(
				NaviBusinessJNI.NaviLatLngList_get(swigCPtr, this, i), false);
	}

	public void set(int i, NaviLatLng val) {
		NaviBusinessJNI.NaviLatLngList_set(swigCPtr, this, i,
				NaviLatLng.getCPtr(val), val);
	}

}
