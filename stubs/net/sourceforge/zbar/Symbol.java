/*
 * Stand-in for the ZBar barcode library's Java binding (not served by the registry): a decoded
 * symbol, its symbology and its data.
 */
package net.sourceforge.zbar;

public class Symbol {

    /** Interleaved 2 of 5. */
    public static final int I25 = 25;

    private final int type;
    private final byte[] data;

    Symbol(int type, byte[] data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public byte[] getDataBytes() {
        return data;
    }
}
