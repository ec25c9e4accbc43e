package scanresult;

import com.google.zxing.BarcodeFormat;

import net.sourceforge.zbar.Symbol;

/**
 * Maps a ZBar symbol type to its barcode format.
 */
public final class BarcodeFormatMapper {

    private BarcodeFormatMapper() {
    }

    /**
     * Interleaved 2 of 5 is ITF; a type the scanner is not set up for has no format (null).
     */
    public static BarcodeFormat fromZbarType(int type) {
        if (type == Symbol.I25) {
            return BarcodeFormat.ITF;
        }
        return null;
    }
}
