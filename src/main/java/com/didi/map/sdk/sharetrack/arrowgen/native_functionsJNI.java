/*
 * Declares the static native entry points behind Coordinate, CoordinateList and
 * GMKGNavigatorTurnArrowGenerator. Each function that is neither a new_ nor a delete_ function
 * takes the raw native pointer as a long followed by the owning Java object. The new_ functions
 * return a fresh pointer as a long, and the delete_ functions take only the pointer. Nothing in
 * this class loads a native library, so the library holding these implementations has to be loaded
 * before any call, or the JVM throws UnsatisfiedLinkError.
 */
package com.didi.map.sdk.sharetrack.arrowgen;

public class native_functionsJNI {

	public final static native long new_Coordinate();
	public final static native void Coordinate_latitude_set(long jarg1, Coordinate jarg1_, double jarg2);
	public final static native double Coordinate_latitude_get(long jarg1, Coordinate jarg1_);
	public final static native void Coordinate_longitude_set(long jarg1, Coordinate jarg1_, double jarg2);
	public final static native double Coordinate_longitude_get(long jarg1, Coordinate jarg1_);
	public final static native void Coordinate_angle_set(long jarg1, Coordinate jarg1_, double jarg2);
	public final static native double Coordinate_angle_get(long jarg1, Coordinate jarg1_);
	/**
	 * Frees the native coordinate; Coordinate.delete calls it only while memoryOwned is true.
	 */
	public final static native void delete_Coordinate(long jarg1);
	public final static native long new_CoordinateList__SWIG_0();
	public final static native long new_CoordinateList__SWIG_1(long jarg1);
	public final static native long CoordinateList_size(long jarg1, CoordinateList jarg1_);
	public final static native long CoordinateList_capacity(long jarg1, CoordinateList jarg1_);
	public final static native void CoordinateList_reserve(long jarg1, CoordinateList jarg1_, long jarg2);
	public final static native boolean CoordinateList_isEmpty(long jarg1, CoordinateList jarg1_);
	public final static native void CoordinateList_clear(long jarg1, CoordinateList jarg1_);
	public final static native long CoordinateList_get(long jarg1, CoordinateList jarg1_, int jarg2);
	/**
	 * Takes the list pointer and object, the index, then the element as both pointer and Java
	 * object.
	 */
	public final static native void CoordinateList_set(long jarg1, CoordinateList jarg1_, int jarg2, long jarg3, Coordinate jarg3_);
	public final static native void delete_CoordinateList(long jarg1);
	/**
	 * The element arrives as both a pointer and a Java object; Coordinate.getCPointer turns a null
	 * element into pointer 0.
	 */
	public final static native void CoordinateList_add(long jarg1, CoordinateList jarg1_, long jarg2, Coordinate jarg2_);
	public final static native long new_GMKGNavigatorTurnArrowGenerator();
	public final static native void GMKGNavigatorTurnArrowGenerator_clearCache(long jarg1, GMKGNavigatorTurnArrowGenerator jarg1_);
	/**
	 * Argument order matches getArrowPoints: generator pointer and object, curve list pointer and
	 * object, current index, then arrow tip x and y, height, top width and neck width.
	 */
	public final static native long GMKGNavigatorTurnArrowGenerator_getArrowPoints(long jarg1, GMKGNavigatorTurnArrowGenerator jarg1_, long jarg2, CoordinateList jarg2_, int jarg3, double jarg4, double jarg5, double jarg6, double jarg7, double jarg8);
	/**
	 * Each configuration field has a paired set and get here, while the generator wrapper exposes
	 * only the setters.
	 */
	public final static native void GMKGNavigatorTurnArrowGenerator_arrowTopCheckCount_set(long jarg1, GMKGNavigatorTurnArrowGenerator jarg1_, int jarg2);
	public final static native int GMKGNavigatorTurnArrowGenerator_arrowTopCheckCount_get(long jarg1, GMKGNavigatorTurnArrowGenerator jarg1_);
	public final static native void GMKGNavigatorTurnArrowGenerator_arrowTopCheckDis_set(long jarg1, GMKGNavigatorTurnArrowGenerator jarg1_, double jarg2);
	public final static native double GMKGNavigatorTurnArrowGenerator_arrowTopCheckDis_get(long jarg1, GMKGNavigatorTurnArrowGenerator jarg1_);
	public final static native void GMKGNavigatorTurnArrowGenerator_debugPrint_set(long jarg1, GMKGNavigatorTurnArrowGenerator jarg1_, boolean jarg2);
	public final static native boolean GMKGNavigatorTurnArrowGenerator_debugPrint_get(long jarg1, GMKGNavigatorTurnArrowGenerator jarg1_);
	public final static native void delete_GMKGNavigatorTurnArrowGenerator(long jarg1);
	public final static native void GMKGNavigatorTurnArrowGenerator_defaultTurnLeftAtUTurn_set(long jarg1, GMKGNavigatorTurnArrowGenerator jarg1_, boolean jarg2);
	public final static native boolean GMKGNavigatorTurnArrowGenerator_defaultTurnLeftAtUTurn_get(long jarg1, GMKGNavigatorTurnArrowGenerator jarg1_);
	public final static native void GMKGNavigatorTurnArrowGenerator_miniTurnAngle_set(long jarg1, GMKGNavigatorTurnArrowGenerator jarg1_, double jarg2);
	public final static native double GMKGNavigatorTurnArrowGenerator_miniTurnAngle_get(long jarg1, GMKGNavigatorTurnArrowGenerator jarg1_);
	public final static native void GMKGNavigatorTurnArrowGenerator_uTurnAngle_set(long jarg1, GMKGNavigatorTurnArrowGenerator jarg1_, double jarg2);
	public final static native double GMKGNavigatorTurnArrowGenerator_uTurnAngle_get(long jarg1, GMKGNavigatorTurnArrowGenerator jarg1_);
}
