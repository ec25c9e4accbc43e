/*
 * Stand-in for the ZBar barcode library's Java binding (not served by the registry; its native
 * scanner is not on this host): the scanner settings that ImageScanner.setConfig takes.
 */
package net.sourceforge.zbar;

public final class Config {

    /** Turns a symbology on (1) or off (0). */
    public static final int ENABLE = 0;

    /** The fewest characters a decoded symbol may have. */
    public static final int MIN_LEN = 1;

    /** Scan every n-th column. */
    public static final int X_DENSITY = 2;

    /** Scan every n-th row. */
    public static final int Y_DENSITY = 3;

    private Config() {
    }
}
