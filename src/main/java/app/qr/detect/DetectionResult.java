/*
 * Holds the output of QrLocator.detect: the bit matrix that was searched, which may be a rotated
 * copy, and the eight-slot point arrays whose coordinates refer to that matrix.
 */
package app.qr.detect;

import com.didi.dqr.PassPointConverter;

import java.util.List;

import matrix.BitMatrix;

public final class DetectionResult {
    private final BitMatrix bitMatrix;
    private final List<PassPointConverter[]> points;

    public DetectionResult(BitMatrix bitMatrix, List<PassPointConverter[]> points) {
        this.bitMatrix = bitMatrix;
        this.points = points;
    }

    public BitMatrix getBitMatrix() {
        return this.bitMatrix;
    }

    public List<PassPointConverter[]> getPoints() {
        return this.points;
    }
}
