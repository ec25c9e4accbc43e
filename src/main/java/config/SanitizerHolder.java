/*
 * Holds one SanitizerSupplier, created at class load and shared by every caller.
 */
package config;

public final class SanitizerHolder {
    public static final SanitizerSupplier supplier = new SanitizerSupplier();
}
