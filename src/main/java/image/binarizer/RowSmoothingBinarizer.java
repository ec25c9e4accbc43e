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
     * Branchless max: the shift turns the sign of b - a into an all-ones or zero mask. It holds
     * only while the difference does not overflow an int.
     */
    private int max(int a, int b) {
        return b + ((a - b) & ((b - a) >> 31));
    }

    /**
     * Branchless min built the same way as max.
     */
    private int min(int a, int b) {
        return b + ((a - b) & ((a - b) >> 31));
    }

    public RowSmoothingBinarizer(LuminanceSource luminanceSource) {
        super(luminanceSource);
    }

    @Override
    public Binarizer createBinarizer(LuminanceSource luminanceSource) {
        return new RowSmoothingBinarizer(luminanceSource);
    }

    // Sets a pixel to 255 where its value plus 3 lies below the mean of the surrounding box, else 0.
    int[] computeThresholds(byte[] luminances, int width, int height) {
        // An empty image yields null, which getBlackMatrix would then index into.
        if ((width <= 0) || (height <= 0)) {
            return null;
        }
        int[] columnSums = new int[width];
        int[] thresholded = new int[(width * height)];
        // Box width is a power of two from 16 to 256, at least width / 8. For example, width 640
        // gives 647 >> 3 = 80, so boxWidthLog2 = 7 and the box is 128.
        int boxWidthLog2 = 4;
        while (boxWidthLog2 < 8 && (1 << boxWidthLog2) < (width + 7) >> 3) {
            boxWidthLog2++;
        }
        int boxHeightLog2 = 4;
        while (boxHeightLog2 < 8 && (1 << boxHeightLog2) < (height + 7) >> 3) {
            boxHeightLog2++;
        }
        int boxWidth = 1 << boxWidthLog2;
        int boxHeight = 1 << boxHeightLog2;
        for (int x = 0; x < width; x++) {
            int pixel = luminances[x] & 0xff;
            // Seeds each column sum with the top row counted 1 + boxHeight / 2 times, repeating that
            // row above the image.
            columnSums[x] = pixel + (pixel << (boxHeightLog2 - 1));
        }
        for (int y = 1; y < (boxHeight >> 1); y++) {
            int rowOffset = min(y, height - 1) * width;
            for (int x = 0; x < width; x++) {
                columnSums[x] = columnSums[x] + (luminances[rowOffset + x] & 0xff);
            }
        }
        for (int y = 0; y < height; y++) {
            int firstColumnSum = columnSums[0];
            int nextX = 1;
            // The same edge repetition is applied horizontally to column 0.
            int boxSum = firstColumnSum + (firstColumnSum << (boxWidthLog2 - 1));
            for (int dx = 1; dx < (boxWidth >> 1); dx++) {
                boxSum += columnSums[min(dx, width - 1)];
            }
            for (int x = 0; x < width; x++) {
                int index = (y * width) + x;
                // Multiplying by the box area (shift by boxWidthLog2 + boxHeightLog2) avoids a
                // division. For example, pixel 97 with a 16x16 box gives 100 << 8 = 25600, which is
                // compared against the box sum. The mask turns true into 255 and false into 0.
                thresholded[index] = (-(((luminances[index] & 0xff) + 3) << (boxWidthLog2 + boxHeightLog2) < boxSum ? 1 : 0)) & 255;
                if (nextX < width) {
                    // Slides the box one column right: it adds the entering column and drops the
                    // leaving one, clamped at both edges.
                    int enteringX = x + (boxWidth >> 1);
                    boxSum += columnSums[min(enteringX, width - 1)] - columnSums[max(0, x - (boxWidth >> 1))];
                }
                nextX++;
            }
            if (y + 1 < height) {
                // Slides the column sums down one row before the next row is processed, again
                // clamped.
                int leavingRowOffset = max(0, y - (boxHeight >> 1)) * width;
                int enteringRowOffset = min(y + (boxHeight >> 1), height - 1) * width;
                for (int x = 0; x < width; x++) {
                    columnSums[x] = (columnSums[x] - (luminances[leavingRowOffset + x] & 0xff)) + (luminances[enteringRowOffset + x] & 0xff);
                }
            }
        }
        return thresholded;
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
        int[] thresholds = computeThresholds(luminanceSource.getMatrix(), width, height);
        BitMatrix bitMatrix = new BitMatrix(width, height);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Only 255 marks a black pixel.
                if (thresholds[(y * width) + x] == 255) {
                    bitMatrix.set(x, y);
                }
            }
        }
        this.cachedMatrix = bitMatrix;
        return bitMatrix;
    }

    private BitMatrix cachedMatrix;
}
