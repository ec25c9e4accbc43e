package com.google.android.libraries.navigation.internal.mapflags;

/**
 * Holds one shared ConstantFalseFactory, created when the class initializes.
 */
public final class FactoryHolder {
    public static final ConstantFalseFactory INSTANCE = new ConstantFalseFactory();
}
