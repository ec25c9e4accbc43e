/*
 * Finds PDF417 symbols in an image with QrLocator and decodes each detected point set into a
 * result tagged PDF_417, carrying the text, raw bytes, points, error-correction level and, when
 * present, extra metadata. decode returns just the first result of that list and throws
 * NotFoundException when there is none. The h-interface method a unwraps the hint map from field b
 * of c_2 and delegates to decode. Bounds passed to the decoder come from distances between pairs
 * of detected points.
 */
package app.barcode.pdf417;

import common.EventParamsFactory;

import app.qr.detect.DetectionResult;
import app.qr.detect.QrLocator;

import com.didi.dqr.BarcodeFormat;
import com.didi.dqr.ChecksumException;
import com.didi.dqr.DecodeHintType;
import com.didi.dqr.FormatException;
import com.didi.dqr.NotFoundException;
import com.didi.dqr.ResultMetadataType;
import com.didi.dqr.b_2;
import com.didi.dqr.c_2;
import com.didi.dqr.h;
import com.didi.dqr.i_2;
import com.didi.dqr.j_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class PDF417Reader  implements h {
  private static final i_2[] EMPTY_RESULTS = new i_2[0];
  /**
   * @throws NotFoundException if a barcode cannot be found
   */
  public i_2 decode(b_2 image, Map<DecodeHintType,?> hints)
      throws NotFoundException, FormatException, ChecksumException {
    i_2[] results = decodeAll(image, hints, false);
    // An empty array or a null first slot both count as "no barcode", so callers of decode never
    // receive null.
    if (results.length == 0 || results[0] == null) {
      throw NotFoundException.d();
    }
    return results[0];
  }

  private static i_2[] decodeAll(b_2 image, Map<DecodeHintType, ?> hints, boolean isMulti)
          throws NotFoundException, FormatException, ChecksumException {
    List<i_2> results = new ArrayList<>();
    DetectionResult detectionResult = QrLocator.detect(image, hints, isMulti);
    // Points 4 to 7 go to the decoder directly, and all eight feed the two bounds; the bound
    // helpers accept null entries, so a partly found symbol still decodes.
    for (j_2[] points : detectionResult.getPoints()) {
      EventParamsFactory decoderResult = com.didi.dqr.pdf417.decoder.i_2.i(detectionResult.getBitMatrix(),
              points[4], points[5], points[6], points[7], minErrorBound(points), maxErrorBound(points));
      i_2 result = new i_2(decoderResult.getText(),
              decoderResult.getRawBytes(), points, BarcodeFormat.PDF_417);
      result.h(ResultMetadataType.ERROR_CORRECTION_LEVEL, decoderResult.getEcLevel());
      PDF417ResultMetadata pdf417ResultMetadata = (PDF417ResultMetadata) decoderResult.getOther();
      if (pdf417ResultMetadata != null) {
        result.h(ResultMetadataType.PDF417_EXTRA_METADATA, pdf417ResultMetadata);
      }
      results.add(result);
    }
    return results.toArray(EMPTY_RESULTS);
  }

  /**
   * Smallest of four point-pair distances, with the 6-2 and 7-3 pairs scaled by 17/18 in integer
   * math; e.g. distances 90 and 72 give min(90, 72*17/18 = 68) = 68. A missing point yields
   * Integer.MAX_VALUE, so it never wins the minimum.
   */
  private static int minErrorBound(j_2[] patterns) {
    return Math.min(
            Math.min(minDistance(patterns[0], patterns[4]),
                    minDistance(patterns[6], patterns[2])
                            * 17 / 18),
            Math.min(minDistance(patterns[1], patterns[5]),
                    minDistance(patterns[7], patterns[3])
                            * 17 / 18));
  }

  /**
   * Mirror of minErrorBound with max; here a missing point yields 0, so it never wins the maximum.
   */
  private static int maxErrorBound(j_2[] patterns) {
    return Math.max(
            Math.max(maxDistance(patterns[0], patterns[4]),
                    maxDistance(patterns[6], patterns[2])
                            * 17 / 18),
            Math.max(maxDistance(patterns[1], patterns[5]),
                    maxDistance(patterns[7], patterns[3])
                            * 17 / 18));
  }

  private static int maxDistance(j_2 a, j_2 b) {
    return a != null && b != null ? (int) Math.abs(a.c() - b.c()) : 0;
  }

  private static int minDistance(j_2 a, j_2 b) {
    return a != null && b != null ? (int) Math.abs(a.c() - b.c()) : Integer.MAX_VALUE;
  }

  @Override
  public void reset() {
    // nothing needs to be reset
  }

  @Override
  public i_2 a(b_2 image, c_2 hints) throws NotFoundException, ChecksumException, FormatException {
    // A null hints object becomes a null map rather than being dereferenced.
    return decode(image, hints == null ? null : hints.b);
  }
}
