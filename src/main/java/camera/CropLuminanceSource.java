/*
 * Presents a rectangle of a larger row-major luminance byte array as a ZXing LuminanceSource. The
 * constructor stores the full buffer with the crop's left/top offset, getRow and getMatrix copy
 * bytes out of it on demand, and crop builds a new view over the same buffer with the offsets
 * added together.
 */
package camera;

import com.google.zxing.LuminanceSource;

public final class CropLuminanceSource extends LuminanceSource {

    private final byte[] data;
    private final int dataWidth;
    private final int dataHeight;
    private final int left;
    private final int top;

    public CropLuminanceSource(byte[] data, int dataWidth, int dataHeight, int left, int top,
                               int width, int height) {
        super(width, height);

        // Only the right and bottom edges are checked against the buffer size.
        if (left + width > dataWidth || top + height > dataHeight) {
            throw new IllegalArgumentException("Crop rectangle does not fit within image data.");
        }

        this.data = data;
        this.dataWidth = dataWidth;
        this.dataHeight = dataHeight;
        this.left = left;
        this.top = top;
    }

    @Override
    public byte[] getMatrix() {
        int width = getWidth();
        int height = getHeight();

        // If the caller asks for the entire underlying image,
        // give them the original data.

        if (width == dataWidth && height == dataHeight) {
            // Returns the backing array itself, so the caller shares the buffer.
            return data;
        }

        int area = width * height;
        byte[] matrix = new byte[area];
        // Start of the crop in the flat buffer; with dataWidth 640, top 2 and left 10 this is
        // 1290.
        int inputOffset = top * dataWidth + left;

        // When the input and output are the same length, just arraycopy
        // entire image
        if (width == dataWidth) {
            // Full-width rows sit back to back in the buffer, so one copy covers the whole crop.
            System.arraycopy(data, inputOffset, matrix, 0, area);
            return matrix;
        }

        // Otherwise copy one cropped row at a time
        byte[] yuv = data;
        for (int y = 0; y < height; y++) {
            int outputOffset = y * width;
            System.arraycopy(yuv, inputOffset, matrix, outputOffset, width);
            // Advances one full source row, skipping the bytes outside the crop on both sides.
            inputOffset += dataWidth;
        }
        return matrix;
    }

    @Override
    public byte[] getRow(int y, byte[] row) {
        if (y < 0 || y >= getHeight()) {
            throw new IllegalArgumentException("Requested row is outside the image: " + y);
        }
        int width = getWidth();
        if (row == null || row.length < width) {
            // A missing or too short row buffer is replaced, so callers must use the returned
            // array.
            row = new byte[width];
        }
        // With top 2, dataWidth 640, left 10 and y 3, the row starts at index 3210.
        int offset = (y + top) * dataWidth + left;
        System.arraycopy(data, offset, row, 0, width);
        return row;
    }

    @Override
    public boolean isCropSupported() {
        return true;
    }

    @Override
    public LuminanceSource crop(int left, int top, int width, int height) {
        // New coordinates are relative to this crop, so they are added to its offsets over the
        // same shared buffer.
        return new CropLuminanceSource(data, dataWidth, dataHeight, this.left + left,
                this.top + top, width, height);
    }
}
