package image.binarizer;

import com.google.zxing.Binarizer;
import com.google.zxing.LuminanceSource;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.GlobalHistogramBinarizer;

/**
 * Grey-level binarizer that compares each pixel with the mean of a power-of-two box around it,
 * with edge rows and columns repeated at the borders.
 */
public class RowSmoothingBinarizer extends GlobalHistogramBinarizer {
    /**
     * Branchless max: the shift turns the sign of i2 - i into an all-ones or zero mask. It holds
     * only while the difference does not overflow an int.
     */
    private int max(int i, int i2) {
        return i2 + ((i - i2) & ((i2 - i) >> 31));
    }

    /**
     * Branchless min built the same way as max.
     */
    private int min(int i, int i2) {
        return i2 + ((i - i2) & ((i - i2) >> 31));
    }

    public RowSmoothingBinarizer(LuminanceSource luminanceSource) {
        super(luminanceSource);
    }

    @Override
    public Binarizer createBinarizer(LuminanceSource luminanceSource) {
        return new RowSmoothingBinarizer(luminanceSource);
    }

    // Sets a pixel to 255 where its value plus 3 lies below the mean of the surrounding box, else 0.
    int[] computeThresholds(byte[] bArr, int i, int i2) {
        // An empty image yields null, which getBlackMatrix would then index into.
        if ((i <= 0) || (i2 <= 0)) {
            return null;
        }
        int[] iArr = new int[i];
        int[] iArr2 = new int[(i * i2)];
        // Box width is a power of two from 16 to 256, at least width / 8. For example, width 640
        // gives 647 >> 3 = 80, so i3 = 7 and the box is 128.
        int i3 = 4;
        while (i3 < 8 && (1 << i3) < (i + 7) >> 3) {
            i3++;
        }
        int i4 = 4;
        while (i4 < 8 && (1 << i4) < (i2 + 7) >> 3) {
            i4++;
        }
        int i5 = 1 << i3;
        int i6 = 1 << i4;
        for (int i7 = 0; i7 < i; i7++) {
            int b = bArr[i7] & 0xff;
            // Seeds each column sum with the top row counted 1 + i6 / 2 times, repeating that row
            // above the image.
            iArr[i7] = b + (b << (i4 - 1));
        }
        for (int i8 = 1; i8 < (i6 >> 1); i8++) {
            int min2 = min(i8, i2 - 1) * i;
            for (int i9 = 0; i9 < i; i9++) {
                iArr[i9] = iArr[i9] + (bArr[min2 + i9] & 0xff);
            }
        }
        for (int i10 = 0; i10 < i2; i10++) {
            int i11 = iArr[0];
            int i12 = 1;
            // The same edge repetition is applied horizontally to column 0.
            int i13 = i11 + (i11 << (i3 - 1));
            for (int i14 = 1; i14 < (i5 >> 1); i14++) {
                i13 += iArr[min(i14, i - 1)];
            }
            for (int i15 = 0; i15 < i; i15++) {
                int i16 = (i10 * i) + i15;
                // Multiplying by the box area (shift by i3 + i4) avoids a division. For example,
                // pixel 97 with a 16x16 box gives 100 << 8 = 25600, which is compared against the
                // box sum. The mask turns true into 255 and false into 0.
                iArr2[i16] = (-(((bArr[i16] & 0xff) + 3) << (i3 + i4) < i13 ? 1 : 0)) & 255;
                if (i12 < i) {
                    // Slides the box one column right: it adds the entering column and drops the
                    // leaving one, clamped at both edges.
                    int i17 = i15 + (i5 >> 1);
                    i13 += iArr[min(i17, i - 1)] - iArr[max(0, i15 - (i5 >> 1))];
                }
                i12++;
            }
            if (i10 + 1 < i2) {
                // Slides the column sums down one row before the next row is processed, again
                // clamped.
                int i20 = max(0, i10 - (i6 >> 1)) * i;
                int min3 = min(i10 + (i6 >> 1), i2 - 1) * i;
                for (int i21 = 0; i21 < i; i21++) {
                    iArr[i21] = (iArr[i21] - (bArr[i20 + i21] & 0xff)) + (bArr[min3 + i21] & 0xff);
                }
            }
        }
        return iArr2;
    }

    @Override
    public BitMatrix getBlackMatrix() throws NotFoundException {
        // The result is computed once per instance and reused afterwards.
        if (this.cachedMatrix != null) {
            return this.cachedMatrix;
        }
        LuminanceSource luminanceSource = getLuminanceSource();
        int width = luminanceSource.getWidth();
        int height = luminanceSource.getHeight();
        int[] computeThresholds = computeThresholds(luminanceSource.getMatrix(), width, height);
        BitMatrix bitMatrix = new BitMatrix(width, height);
        for (int i = 0; i < height; i++) {
            for (int i2 = 0; i2 < width; i2++) {
                // Only 255 marks a black pixel.
                if (computeThresholds[(i * width) + i2] == 255) {
                    bitMatrix.set(i2, i);
                }
            }
        }
        this.cachedMatrix = bitMatrix;
        return bitMatrix;
    }

    private BitMatrix cachedMatrix;
}
