/*
 * Default set of barcode formats to decode, limited to QR codes.
 */
package qrcode.scan;

import com.google.zxing.BarcodeFormat;

import java.util.EnumSet;
import java.util.Set;

final class BarcodeFormats {

  static final Set<BarcodeFormat> FORMATS;

  static {
    FORMATS = EnumSet.of(BarcodeFormat.QR_CODE);
  }
}
