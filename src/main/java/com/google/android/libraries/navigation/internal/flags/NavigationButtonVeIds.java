/*
 * Builds a fixed list of VeType objects, each from a numeric id, once when the class is first
 * initialized. Six of them are kept as public constants typed as SerializableIdentifiable. The
 * rest are created and then dropped, so only whatever the VeType constructor itself does remains
 * of them. Every construction happens inside the single static block, so any later read of a field
 * sees it already set.
 */
package com.google.android.libraries.navigation.internal.flags;

import com.google.android.libraries.navigation.internal.ve.VeType;
import com.google.android.libraries.navigation.internal.mapstyle.SerializableIdentifiable;

public final class NavigationButtonVeIds {
    /**
     * The number in each field's name is the id passed to its VeType, so veId10532 holds new
     * VeType(10532). The declared type SerializableIdentifiable must be assignable from VeType for
     * these assignments to compile.
     */
    public static final SerializableIdentifiable veId10532;
    public static final SerializableIdentifiable veId10531;
    public static final SerializableIdentifiable veId11293;
    public static final SerializableIdentifiable veId10278;
    public static final SerializableIdentifiable veId9358;
    public static final SerializableIdentifiable veId12962;

    static {
        // The statements run top to bottom during class initialization, so the constructors run in
        // this order. The JVM runs the block once, before the first read of any field here.
        new VeType(10197);
        veId10532 = new VeType(10532);
        veId10531 = new VeType(10531);
        veId11293 = new VeType(11293);
        veId10278 = new VeType(10278);
        new VeType(201063);
        new VeType(199683);
        new VeType(10434);
        new VeType(12479);
        new VeType(12481);
        new VeType(11276);
        new VeType(25357);
        new VeType(30125);
        new VeType(32270);
        new VeType(17171);
        new VeType(17172);
        new VeType(17173);
        new VeType(17174);
        new VeType(30940);
        new VeType(30941);
        new VeType(30942);
        new VeType(175408);
        new VeType(175484);
        new VeType(175485);
        new VeType(9357);
        // Because the fields are final, Java requires each to be assigned exactly once within this
        // block, wherever in the list that assignment falls.
        veId9358 = new VeType(9358);
        new VeType(36306);
        veId12962 = new VeType(12962);
        new VeType(17976);
        new VeType(19954);
        new VeType(38471);
        new VeType(38470);
        new VeType(38469);
        new VeType(11278);
        new VeType(11280);
        new VeType(11279);
        new VeType(12017);
        new VeType(12013);
        new VeType(11316);
        new VeType(11315);
        new VeType(11277);
        new VeType(20868);
        new VeType(17343);
        new VeType(9474);
        new VeType(9473);
        new VeType(9359);
        new VeType(175409);
        new VeType(175486);
        new VeType(175487);
        new VeType(10707);
        new VeType(36008);
        new VeType(10927);
        new VeType(9790);
        new VeType(11565);
        new VeType(11566);
        new VeType(8723);
        // This is the last construction. If any constructor above throws, class initialization
        // fails with ExceptionInInitializerError, and later uses of the class fail with
        // NoClassDefFoundError.
        new VeType(7834);
    }
}
