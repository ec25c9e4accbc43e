/*
 * Exposes thirty-nine boolean map flags as static methods, all backed by one BugFixFlags object. A
 * static instance is created at class load, and its constructor wraps that object in a supplier.
 * Every static method calls instance.get(), which returns the supplier's value as Object, then
 * casts it to MapFlags and calls the method of the same name. No result is stored, so each query
 * reaches the flag object again, and the class adds no logic between caller and MapFlags.
 */
package com.google.android.libraries.navigation.internal.flags4;

import com.google.android.libraries.navigation.internal.base.Supplier;
import com.google.android.libraries.navigation.internal.base.Suppliers;

public final class MapFlagsProvider implements Supplier {
    /**
     * Every static accessor shares this instance, and class initialization creates it before the
     * first accessor runs.
     */
    private static MapFlagsProvider instance = new MapFlagsProvider();
    /**
     * This field is typed to MapFlags, so the object stored by the constructor must implement that
     * interface for the code to compile.
     */
    private final Supplier<MapFlags> provider;

    public MapFlagsProvider() {
        // Each MapFlagsProvider builds its own BugFixFlags here, but the static accessors only
        // ever use the one belonging to instance.
        this.provider = Suppliers.ofInstance(new BugFixFlags());
    }

    /**
     * This is private, so outside code reaches the flag object only through get or the static
     * methods.
     */
    private final MapFlags getProvider() {
        return this.provider.get();
    }

    /**
     * The upper-case series runs from A to N, and each method passes straight through to the
     * method of the same name on MapFlags.
     */
    public static boolean isMapFlagA() {
        return ((MapFlags) instance.get()).isMapFlagA();
    }

    public static boolean isMapFlagB() {
        return ((MapFlags) instance.get()).isMapFlagB();
    }

    public static boolean isMapFlagC() {
        return ((MapFlags) instance.get()).isMapFlagC();
    }

    public static boolean isMapFlagD() {
        return ((MapFlags) instance.get()).isMapFlagD();
    }

    public static boolean isMapFlagE() {
        return ((MapFlags) instance.get()).isMapFlagE();
    }

    public static boolean isMapFlagF() {
        return ((MapFlags) instance.get()).isMapFlagF();
    }

    public static boolean isMapFlagG() {
        return ((MapFlags) instance.get()).isMapFlagG();
    }

    /**
     * As with its neighbours, the cast here cannot fail, because getProvider is declared to return
     * MapFlags.
     */
    public static boolean isMapFlagH() {
        return ((MapFlags) instance.get()).isMapFlagH();
    }

    public static boolean isMapFlagI() {
        return ((MapFlags) instance.get()).isMapFlagI();
    }

    public static boolean isMapFlagJ() {
        return ((MapFlags) instance.get()).isMapFlagJ();
    }

    public static boolean isMapFlagK() {
        return ((MapFlags) instance.get()).isMapFlagK();
    }

    public static boolean isMapFlagL() {
        return ((MapFlags) instance.get()).isMapFlagL();
    }

    public static boolean isMapFlagM() {
        return ((MapFlags) instance.get()).isMapFlagM();
    }

    public static boolean isMapFlagN() {
        return ((MapFlags) instance.get()).isMapFlagN();
    }

    /**
     * The lower-case series starts at B rather than A and runs through Z, twenty-five methods in
     * all.
     */
    public static boolean isMapFlagLowerB() {
        return ((MapFlags) instance.get()).isMapFlagLowerB();
    }

    public static boolean isMapFlagLowerC() {
        return ((MapFlags) instance.get()).isMapFlagLowerC();
    }

    public static boolean isMapFlagLowerD() {
        return ((MapFlags) instance.get()).isMapFlagLowerD();
    }

    public static boolean isMapFlagLowerE() {
        return ((MapFlags) instance.get()).isMapFlagLowerE();
    }

    public static boolean isMapFlagLowerF() {
        return ((MapFlags) instance.get()).isMapFlagLowerF();
    }

    public static boolean isMapFlagLowerG() {
        return ((MapFlags) instance.get()).isMapFlagLowerG();
    }

    public static boolean isMapFlagLowerH() {
        return ((MapFlags) instance.get()).isMapFlagLowerH();
    }

    /**
     * Each call repeats the full chain from instance to supplier, so a caller that checks many
     * flags goes through that chain once per flag.
     */
    public static boolean isMapFlagLowerI() {
        return ((MapFlags) instance.get()).isMapFlagLowerI();
    }

    public static boolean isMapFlagLowerJ() {
        return ((MapFlags) instance.get()).isMapFlagLowerJ();
    }

    public static boolean isMapFlagLowerK() {
        return ((MapFlags) instance.get()).isMapFlagLowerK();
    }

    public static boolean isMapFlagLowerL() {
        return ((MapFlags) instance.get()).isMapFlagLowerL();
    }

    public static boolean isMapFlagLowerM() {
        return ((MapFlags) instance.get()).isMapFlagLowerM();
    }

    public static boolean isMapFlagLowerN() {
        return ((MapFlags) instance.get()).isMapFlagLowerN();
    }

    public static boolean isMapFlagLowerO() {
        return ((MapFlags) instance.get()).isMapFlagLowerO();
    }

    public static boolean isMapFlagLowerP() {
        return ((MapFlags) instance.get()).isMapFlagLowerP();
    }

    public static boolean isMapFlagLowerQ() {
        return ((MapFlags) instance.get()).isMapFlagLowerQ();
    }

    /**
     * Values come straight from MapFlags with no default applied, so callers see whatever
     * BugFixFlags answers.
     */
    public static boolean isMapFlagLowerR() {
        return ((MapFlags) instance.get()).isMapFlagLowerR();
    }

    public static boolean isMapFlagLowerS() {
        return ((MapFlags) instance.get()).isMapFlagLowerS();
    }

    public static boolean isMapFlagLowerT() {
        return ((MapFlags) instance.get()).isMapFlagLowerT();
    }

    public static boolean isMapFlagLowerU() {
        return ((MapFlags) instance.get()).isMapFlagLowerU();
    }

    public static boolean isMapFlagLowerV() {
        return ((MapFlags) instance.get()).isMapFlagLowerV();
    }

    public static boolean isMapFlagLowerW() {
        return ((MapFlags) instance.get()).isMapFlagLowerW();
    }

    public static boolean isMapFlagLowerX() {
        return ((MapFlags) instance.get()).isMapFlagLowerX();
    }

    public static boolean isMapFlagLowerY() {
        return ((MapFlags) instance.get()).isMapFlagLowerY();
    }

    /**
     * This is the last of the lower-case series; get below is the only instance method open to
     * callers.
     */
    public static boolean isMapFlagLowerZ() {
        return ((MapFlags) instance.get()).isMapFlagLowerZ();
    }

    /**
     * This overrides the raw Supplier method, which is why it returns Object and the static
     * methods must cast.
     */
    @Override
    public final Object get() {
        return getProvider();
    }
}
