/*
 * Wraps a native list of NaviCamera values that is held by a raw pointer, forwarding each list
 * operation to a NaviBusinessJNI native call along with this object. The native list is freed only
 * if this object owns it, either through an explicit delete or through finalization.
 */
package com.fenrano.navigation.jni.swig;

public class NaviCameraList {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	protected NaviCameraList(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	/**
	 * Ownership is cleared and the pointer zeroed, so a second call or a later finalize does
	 * nothing; synchronized keeps two threads from freeing the list twice.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				NaviBusinessJNI.delete_NaviCameraList(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public NaviCameraList() {
		// Passing true makes this object the owner, so delete frees the native list.
		this(NaviBusinessJNI.new_NaviCameraList__SWIG_0(), true);
	}

	public NaviCameraList(long size) {
		this(NaviBusinessJNI.new_NaviCameraList__SWIG_1(size), true);
	}

	protected static long getCPtr(NaviCameraList obj) {
		// A null list maps to pointer 0.
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	public void add(NaviCamera camera) {
		NaviBusinessJNI.NaviCameraList_add(swigCPtr, this,
				NaviCamera.getCPtr(camera), camera);
	}

	public long capacity() {
		return NaviBusinessJNI.NaviCameraList_capacity(swigCPtr, this);
	}

	public void clear() {
		NaviBusinessJNI.NaviCameraList_clear(swigCPtr, this);
	}

	protected void finalize() {
		delete();
	}

	public NaviCamera get(int index) {
		// The element wrapper is built with false, the flag this class uses to mark memory it does
		// not own.
		return new NaviCamera(NaviBusinessJNI.NaviCameraList_get(swigCPtr,
				this, index), false);
	}

	public boolean isEmpty() {
		return NaviBusinessJNI.NaviCameraList_isEmpty(swigCPtr, this);
	}

	public void reserve(long capacity) {
		NaviBusinessJNI.NaviCameraList_reserve(swigCPtr, this, capacity);
	}

	public void set(int index, NaviCamera camera) {
		NaviBusinessJNI.NaviCameraList_set(swigCPtr, this, index,
				NaviCamera.getCPtr(camera), camera);
	}

	public long size() {
		return NaviBusinessJNI.NaviCameraList_size(swigCPtr, this);
	}

}
