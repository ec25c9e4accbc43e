/*
 * Turns a ZXing luminance image into a black/white BitMatrix. It sharpens each row in place, takes
 * a threshold per 8x8 block, averages those over a 5x5 block neighbourhood, and marks pixels below
 * that average black. computeMatrix does this once and caches the result in matrix. getBlackMatrix
 * and getBlackRow both call it before reading that cache.
 */
package image.binarizer;

import com.google.zxing.Binarizer;
import com.google.zxing.LuminanceSource;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitArray;
import com.google.zxing.common.BitMatrix;

import java.lang.reflect.Array;

public class BlockThresholdBinarizer extends Binarizer {
    /**
     * Null until the first computeMatrix call, then reused by every later call on this instance.
     */
    private BitMatrix matrix;

    public BlockThresholdBinarizer(LuminanceSource luminanceSource) {
        super(luminanceSource);
    }

    private void computeMatrix() {
        if (matrix == null) {
            LuminanceSource luminanceSource = getLuminanceSource();
            byte[] luminances = luminanceSource.getMatrix();
            int width = luminanceSource.getWidth();
            int height = luminanceSource.getHeight();
            // Runs first, so the block statistics and the final comparison both see the sharpened
            // values written into the array from getMatrix.
            smoothRows(luminances, width, height);
            // Partial blocks are dropped. Width 100 gives 12 blocks covering 96 columns, and the
            // last 4 columns are never set, so they stay white.
            int blockColumns = width >> 3;
            int blockRows = height >> 3;
            int[][] blockThresholds = computeBlockThresholds(luminances, blockColumns, blockRows, width);
            this.matrix = new BitMatrix(width, height);
            applyThresholds(luminances, blockColumns, blockRows, width, blockThresholds, this.matrix);
        }
    }

    /**
     * Builds a blockRows x blockColumns grid with one threshold per 8x8 block, chosen from that
     * block's minimum, maximum and sum of its 64 pixels.
     */
    private static int[][] computeBlockThresholds(byte[] luminances, int blockColumns, int blockRows, int width) {
        int[][] thresholds = (int[][]) Array.newInstance(int.class, new int[]{blockRows, blockColumns});
        for (int y = 0; y < blockRows; y++) {
            int top = y << 3;
            for (int x = 0; x < blockColumns; x++) {
                int left = x << 3;
                int min = 255;
                int max = 0;
                int sum = 0;
                for (int dy = 0; dy < 8; dy++) {
                    int rowOffset = (dy + top) * width;
                    for (int dx = 0; dx < 8; dx++) {
                        int pixel = luminances[rowOffset + left + dx] & 0xff;
                        sum += pixel;
                        if (pixel < min) {
                            min = pixel;
                        }
                        if (pixel > max) {
                            max = pixel;
                        }
                    }
                }
                // A block with range above 24 uses its mean (sum >> 6 is sum / 64): sum 6400 gives
                // 100. A flatter block, for example min 100 and max 110, gets half its minimum,
                // 50.
                if (max - min > 24) {
                    min = sum >> 6;
                } else {
                    min >>= 1;
                }
                thresholds[y][x] = min;
            }
        }
        return thresholds;
    }

    /**
     * Each block's pixels are compared against the mean of the 25 block thresholds around it,
     * which smooths jumps between neighbouring blocks.
     */
    private static void applyThresholds(byte[] luminances, int blockColumns, int blockRows, int width, int[][] thresholds, BitMatrix bitMatrix) {
        for (int y = 0; y < blockRows; y++) {
            int top = y << 3;
            for (int x = 0; x < blockColumns; x++) {
                int left = x << 3;
                // Centre of the 5x5 block neighbourhood, kept inside the grid
                int blockX = x;
                if (blockX <= 1) {
                    blockX = 2;
                }
                // The window reaches blockX - 2 through blockX + 2, so the grid needs at least
                // five blocks each way (40 pixels). With 12 columns, x = 0 maps to 2 and x = 11
                // maps to 9.
                if (blockX >= blockColumns - 2) {
                    blockX = blockColumns - 3;
                }
                int blockY = y;
                if (blockY <= 1) {
                    blockY = 2;
                }
                if (blockY >= blockRows - 2) {
                    blockY = blockRows - 3;
                }
                int sum = 0;
                for (int dy = -2; dy <= 2; dy++) {
                    int[] thresholdRow = thresholds[blockY + dy];
                    sum = sum + thresholdRow[blockX - 2] + thresholdRow[blockX - 1] + thresholdRow[blockX] + thresholdRow[blockX + 1] + thresholdRow[blockX + 2];
                }
                // Integer division of the 25-threshold sum gives the averaged threshold.
                fillBlockBlack(luminances, left, top, sum / 25, width, bitMatrix);
            }
        }
    }

    /**
     * Computes (4c - left - right) / 2, clamped to 0..255. left and center carry the unsharpened
     * neighbours, so each output uses original values. The first and last columns are unchanged,
     * and rows need width of at least 2.
     */
    private static void smoothRows(byte[] luminances, int width, int height) {
        for (int y = 0; y < height; y++) {
            int rowOffset = y * width;
            int left = luminances[rowOffset] & 0xff;
            int center = luminances[rowOffset + 1] & 0xff;
            for (int x = 1; x < width - 1; x++) {
                int offset = rowOffset + x;
                int right = luminances[offset + 1] & 0xff;
                // Subtraction binds tighter than the shift, so the whole difference is halved. For
                // left 100, center 120 and right 100, (480 - 200) >> 1 = 140.
                int sharpened = ((center << 2) - left) - right >> 1;
                if (sharpened > 255) {
                    sharpened = 255;
                } else if (sharpened < 0) {
                    sharpened = 0;
                }
                luminances[offset] = (byte) sharpened;
                left = center;
                center = right;
            }
        }
    }

    /**
     * Only pixels strictly below the threshold are set. Others stay clear, since a new BitMatrix
     * starts empty.
     */
    private static void fillBlockBlack(byte[] luminances, int left, int top, int threshold, int width, BitMatrix bitMatrix) {
        for (int dy = 0; dy < 8; dy++) {
            int y = dy + top;
            int offset = (y * width) + left;
            for (int dx = 0; dx < 8; dx++) {
                if ((luminances[offset + dx] & 0xff) < threshold) {
                    bitMatrix.set(left + dx, y);
                }
            }
        }
    }

    @Override
    public BitMatrix getBlackMatrix() throws NotFoundException {
        computeMatrix();
        return this.matrix;
    }

    /**
     * Reads row y from the cached matrix, so per-row calls do not repeat the binarization.
     */
    @Override
    public BitArray getBlackRow(int y, BitArray row) throws NotFoundException {
        computeMatrix();
        return this.matrix.getRow(y, row);
    }

    /**
     * The new instance starts with an empty cache and computes its own matrix from the given
     * source.
     */
    @Override
    public Binarizer createBinarizer(LuminanceSource luminanceSource) {
        return new BlockThresholdBinarizer(luminanceSource);
    }
}
