/*
 * Holds the address of a native list of NaviLocation values and forwards each query and update to
 * NaviBusinessJNI with that address and this object, so the wrapper stays referenced while the
 * native call runs.
 */
package com.fenrano.navigation.jni.swig;

public class NaviLocationList {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	protected NaviLocationList(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	protected static long getCPtr(NaviLocationList obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	protected void finalize() {
		delete();
	}

	/**
	 * Clearing swigCMemOwn before the native delete and zeroing swigCPtr afterwards means a second
	 * call, whether direct or from finalize, finds 0 and frees nothing twice.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				NaviBusinessJNI.delete_NaviLocationList(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public NaviLocationList() {
		this(NaviBusinessJNI.new_NaviLocationList__SWIG_0(), true);
	}

	public NaviLocationList(long n) {
		this(NaviBusinessJNI.new_NaviLocationList__SWIG_1(n), true);
	}

	public long size() {
		return NaviBusinessJNI.NaviLocationList_size(swigCPtr, this);
	}

	public long capacity() {
		return NaviBusinessJNI.NaviLocationList_capacity(swigCPtr, this);
	}

	public void reserve(long n) {
		NaviBusinessJNI.NaviLocationList_reserve(swigCPtr, this, n);
	}

	public boolean isEmpty() {
		return NaviBusinessJNI.NaviLocationList_isEmpty(swigCPtr, this);
	}

	public void clear() {
		NaviBusinessJNI.NaviLocationList_clear(swigCPtr, this);
	}

	/**
	 * getCPtr turns a null x into address 0 before the native add is called.
	 */
	public void add(NaviLocation x) {
		NaviBusinessJNI.NaviLocationList_add(swigCPtr, this,
				NaviLocation.getCPtr(x), x);
	}

	public NaviLocation get(int i) {
		return new NaviLocation(
				NaviBusinessJNI.NaviLocationList_get(swigCPtr, this, i), false);
	}

	public void set(int i, NaviLocation val) {
		NaviBusinessJNI.NaviLocationList_set(swigCPtr, this, i,
				NaviLocation.getCPtr(val), val);
	}

}
