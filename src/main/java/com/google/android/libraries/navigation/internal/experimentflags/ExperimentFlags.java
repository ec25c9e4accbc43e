/*
 * Exposes fourteen experiment flag values as static methods, and each one reads from a single
 * shared ExperimentFlagValues object. A static instance is created when the class loads. Every
 * static call goes through instance.get(), then getProvider, then the supplier, and casts the
 * result back, because the class implements Supplier without a type argument and get returns
 * Object. Nothing is cached beyond the supplier, so each call asks the flag object afresh.
 */
package com.google.android.libraries.navigation.internal.experimentflags;

import com.google.android.libraries.navigation.internal.base.Supplier;
import com.google.android.libraries.navigation.internal.base.Suppliers;

public final class ExperimentFlags implements Supplier {
    /**
     * This is built at class initialization, so the first static call finds it ready.
     */
    private static ExperimentFlags instance = new ExperimentFlags();
    private final Supplier<ExperimentFlagValues> provider;

    public ExperimentFlags() {
        // The factory object is created once here. It must be an ExperimentFlagValues for the
        // typed supplier assignment to compile.
        this.provider = Suppliers.ofInstance(new ExperimentFlagsFactory());
    }

    private final ExperimentFlagValues getProvider() {
        return this.provider.get();
    }

    public static boolean isFlagA() {
        return ((ExperimentFlagValues) instance.get()).isFlagA();
    }

    public static boolean isFlagB() {
        return ((ExperimentFlagValues) instance.get()).isFlagB();
    }

    public static boolean isFlagC() {
        return ((ExperimentFlagValues) instance.get()).isFlagC();
    }

    public static boolean isFlagD() {
        return ((ExperimentFlagValues) instance.get()).isFlagD();
    }

    public static boolean isFlagE() {
        return ((ExperimentFlagValues) instance.get()).isFlagE();
    }

    public static boolean isFlagF() {
        return ((ExperimentFlagValues) instance.get()).isFlagF();
    }

    public static boolean isFlagG() {
        return ((ExperimentFlagValues) instance.get()).isFlagG();
    }

    public static boolean isFlagH() {
        return ((ExperimentFlagValues) instance.get()).isFlagH();
    }

    public static boolean isFlagI() {
        return ((ExperimentFlagValues) instance.get()).isFlagI();
    }

    public static boolean isFlagJ() {
        return ((ExperimentFlagValues) instance.get()).isFlagJ();
    }

    /**
     * This is the only double value; the three long getters below forward in the same way.
     */
    public static double getDoubleFlag() {
        return ((ExperimentFlagValues) instance.get()).getDoubleFlag();
    }

    public static long getLongFlagA() {
        return ((ExperimentFlagValues) instance.get()).getLongFlagA();
    }

    public static long getLongFlagB() {
        return ((ExperimentFlagValues) instance.get()).getLongFlagB();
    }

    public static long getLongFlagC() {
        return ((ExperimentFlagValues) instance.get()).getLongFlagC();
    }

    /**
     * This overrides a raw Supplier method, so the cast in each static method is what restores the
     * ExperimentFlagValues type.
     */
    @Override
    public final Object get() {
        return getProvider();
    }
}
