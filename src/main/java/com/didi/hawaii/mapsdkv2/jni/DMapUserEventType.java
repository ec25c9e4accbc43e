/*
 * Enum-like set of user event types, each pairing a name with an int value. swigToEnum maps a
 * native int back to a constant, and swigValue goes the other way.
 */
package com.didi.hawaii.mapsdkv2.jni;

public final class DMapUserEventType {
    public static final DMapUserEventType DMapUserEventType_Unknown = new DMapUserEventType("DMapUserEventType_Unknown", MapEngineJNIBridge.DMapUserEventType_Unknown_get());
    /**
     * Takes its value from swigNext as the first constant's constructor left it, so it is one
     * above the native Unknown value.
     */
    public static final DMapUserEventType DMapDynamicLayerTypeCloseLine = new DMapUserEventType("DMapDynamicLayerTypeCloseLine");
    private static DMapUserEventType[] swigValues = {DMapUserEventType_Unknown, DMapDynamicLayerTypeCloseLine};
    /**
     * Static fields initialize in textual order, so this reset to 0 runs after both constants are
     * built and does not change their values.
     */
    private static int swigNext = 0;
    private final int swigValue;
    private final String swigName;

    /**
     * Tries the array index first, then a linear search. For example, if Unknown is 0 and
     * CloseLine is 1, swigToEnum(1) hits the index directly; a value with no constant throws
     * IllegalArgumentException.
     */
    public static DMapUserEventType swigToEnum(int i) {
        if (i < swigValues.length && i >= 0 && swigValues[i].swigValue == i)
            return swigValues[i];
        for (int i2 = 0; i2 < swigValues.length; ++i2)
            if (swigValues[i2].swigValue == i)
                return swigValues[i2];
        throw new IllegalArgumentException("No enum " + DMapUserEventType.class + " with value " + i);
    }

    private DMapUserEventType(String name) {
        swigName = name;
        swigValue = swigNext++;
    }

    private DMapUserEventType(String name, int i) {
        swigName = name;
        swigValue = i;
        swigNext = i + 1;
    }

    private DMapUserEventType(String name, DMapUserEventType swigEnum) {
        swigName = name;
        swigValue = swigEnum.swigValue;
        swigNext = swigValue + 1;
    }

    public final int swigValue() {
        return this.swigValue;
    }

    @Override
    public String toString() {
        return this.swigName;
    }
}
