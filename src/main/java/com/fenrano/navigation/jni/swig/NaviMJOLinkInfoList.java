/*
 * Manages a native list of NaviMJOLinkInfo entries via the address in swigCPtr, in the same way as
 * the other list wrappers: the public constructors allocate and own the native list, accessors
 * forward to NaviBusinessJNI, and delete or finalize release it once.
 */
package com.fenrano.navigation.jni.swig;

public class NaviMJOLinkInfoList {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	/**
	 * cMemoryOwn decides whether delete will free the native list; wrappers built with false only
	 * drop their address.
	 */
	protected NaviMJOLinkInfoList(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	protected static long getCPtr(NaviMJOLinkInfoList obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	protected void finalize() {
		delete();
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				NaviBusinessJNI.delete_NaviMJOLinkInfoList(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public NaviMJOLinkInfoList() {
		this(NaviBusinessJNI.new_NaviMJOLinkInfoList__SWIG_0(), true);
	}

	public NaviMJOLinkInfoList(long n) {
		this(NaviBusinessJNI.new_NaviMJOLinkInfoList__SWIG_1(n), true);
	}

	public long size() {
		return NaviBusinessJNI.NaviMJOLinkInfoList_size(swigCPtr, this);
	}

	public long capacity() {
		return NaviBusinessJNI.NaviMJOLinkInfoList_capacity(swigCPtr, this);
	}

	public void reserve(long n) {
		NaviBusinessJNI.NaviMJOLinkInfoList_reserve(swigCPtr, this, n);
	}

	public boolean isEmpty() {
		return NaviBusinessJNI.NaviMJOLinkInfoList_isEmpty(swigCPtr, this);
	}

	public void clear() {
		NaviBusinessJNI.NaviMJOLinkInfoList_clear(swigCPtr, this);
	}

	public void add(NaviMJOLinkInfo x) {
		NaviBusinessJNI.NaviMJOLinkInfoList_add(swigCPtr, this,
				NaviMJOLinkInfo.getCPtr(x), x);
	}

	/**
	 * Each call builds a fresh NaviMJOLinkInfo marked non-owning, so deleting it never frees the
	 * list's entry.
	 */
	public NaviMJOLinkInfo get(int i) {
		return new NaviMJOLinkInfo(
				NaviBusinessJNI.NaviMJOLinkInfoList_get(swigCPtr, this, i),
				false);
	}

	/**
	 * val's address, or 0 if val is null, is what reaches the native set at index i.
	 */
	public void set(int i, NaviMJOLinkInfo val) {
		NaviBusinessJNI.NaviMJOLinkInfoList_set(swigCPtr, this, i,
				NaviMJOLinkInfo.getCPtr(val), val);
	}

}
