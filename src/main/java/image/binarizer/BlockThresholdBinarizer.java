package image.binarizer;

import com.google.zxing.Binarizer;
import com.google.zxing.LuminanceSource;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitArray;
import com.google.zxing.common.BitMatrix;

import java.lang.reflect.Array;

/**
 * Thresholds 8x8 blocks against a 5x5 average of block thresholds. Pixels past the last full block
 * in each direction are never set.
 */
public class BlockThresholdBinarizer extends Binarizer {
    private BitMatrix matrix;

    public BlockThresholdBinarizer(LuminanceSource luminanceSource) {
        super(luminanceSource);
    }

    private void computeMatrix() {
        if (matrix == null) {
            LuminanceSource luminanceSource = getLuminanceSource();
            byte[] matrix2 = luminanceSource.getMatrix();
            int width = luminanceSource.getWidth();
            int height = luminanceSource.getHeight();
            // Sharpens the source luminance array in place before thresholds are taken, so later
            // reads see the sharpened values.
            smoothRows(matrix2, width, height);
            int i = width >> 3;
            int i2 = height >> 3;
            int[][] computeBlockThresholds = computeBlockThresholds(matrix2, i, i2, width);
            this.matrix = new BitMatrix(width, height);
            applyThresholds(matrix2, i, i2, width, computeBlockThresholds, this.matrix);
        }
    }

    /**
     * A block with a range over 24 uses its mean, where 64 pixels means >> 6. A flatter block uses
     * half its minimum.
     */
    private static int[][] computeBlockThresholds(byte[] bArr, int i, int i2, int i3) {
        int[][] iArr = (int[][]) Array.newInstance(int.class, new int[]{i2, i});
        for (int i4 = 0; i4 < i2; i4++) {
            int i5 = i4 << 3;
            for (int i6 = 0; i6 < i; i6++) {
                int i7 = i6 << 3;
                int i8 = 255;
                int i9 = 0;
                int i10 = 0;
                for (int i11 = 0; i11 < 8; i11++) {
                    int i12 = (i11 + i5) * i3;
                    for (int i13 = 0; i13 < 8; i13++) {
                        int i14 = bArr[i12 + i7 + i13] & 0xff;
                        i10 += i14;
                        if (i14 < i8) {
                            i8 = i14;
                        }
                        if (i14 > i9) {
                            i9 = i14;
                        }
                    }
                }
                if (i9 - i8 > 24) {
                    i8 = i10 >> 6;
                } else {
                    i8 >>= 1;
                }
                iArr[i4][i6] = i8;
            }
        }
        return iArr;
    }

    private static void applyThresholds(byte[] bArr, int i, int i2, int i3, int[][] iArr, BitMatrix bitMatrix) {
        for (int i4 = 0; i4 < i2; i4++) {
            int i5 = i4 << 3;
            for (int i6 = 0; i6 < i; i6++) {
                int i7 = i6 << 3;
                // Centre of the 5x5 block neighbourhood, kept inside the grid
                int blockX = i6;
                // The clamping assumes at least 5 blocks per axis. With fewer, the neighbourhood
                // indices leave the grid.
                if (blockX <= 1) {
                    blockX = 2;
                }
                if (blockX >= i - 2) {
                    blockX = i - 3;
                }
                int blockY = i4;
                if (blockY <= 1) {
                    blockY = 2;
                }
                if (blockY >= i2 - 2) {
                    blockY = i2 - 3;
                }
                int i8 = 0;
                for (int i9 = -2; i9 <= 2; i9++) {
                    int[] iArr2 = iArr[blockY + i9];
                    i8 = i8 + iArr2[blockX - 2] + iArr2[blockX - 1] + iArr2[blockX] + iArr2[blockX + 1] + iArr2[blockX + 2];
                }
                // 25 is the neighbourhood size. Pixels strictly below the average are black.
                fillBlockBlack(bArr, i7, i5, i8 / 25, i3, bitMatrix);
            }
        }
    }

    /**
     * Computes (4c - left - right) / 2, clamped to 0..255. i6 and i7 carry the unsharpened
     * neighbours, so each output uses original values. The first and last columns are unchanged,
     * and rows need width of at least 2.
     */
    private static void smoothRows(byte[] bArr, int i, int i2) {
        for (int i3 = 0; i3 < i2; i3++) {
            int i4 = i3 * i;
            int i6 = bArr[i4] & 0xff;
            int i7 = bArr[i4 + 1] & 0xff;
            for (int i8 = 1; i8 < i - 1; i8++) {
                int i9 = i4 + i8;
                int i10 = bArr[i9 + 1] & 0xff;
                int i11 = ((i7 << 2) - i6) - i10 >> 1;
                if (i11 > 255) {
                    i11 = 255;
                } else if (i11 < 0) {
                    i11 = 0;
                }
                bArr[i9] = (byte) i11;
                i6 = i7;
                i7 = i10;
            }
        }
    }

    private static void fillBlockBlack(byte[] bArr, int i, int i2, int i3, int i4, BitMatrix bitMatrix) {
        for (int i5 = 0; i5 < 8; i5++) {
            int i6 = i5 + i2;
            int i7 = (i6 * i4) + i;
            for (int i8 = 0; i8 < 8; i8++) {
                if ((bArr[i7 + i8] & 0xff) < i3) {
                    bitMatrix.set(i + i8, i6);
                }
            }
        }
    }

    @Override
    public BitMatrix getBlackMatrix() throws NotFoundException {
        computeMatrix();
        return this.matrix;
    }

    @Override
    public BitArray getBlackRow(int i, BitArray bitArray) throws NotFoundException {
        // Rows come from the full matrix, so the whole image is computed on the first call.
        computeMatrix();
        return this.matrix.getRow(i, bitArray);
    }

    @Override
    public Binarizer createBinarizer(LuminanceSource luminanceSource) {
        return new BlockThresholdBinarizer(luminanceSource);
    }
}
