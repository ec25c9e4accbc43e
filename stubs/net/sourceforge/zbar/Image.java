/*
 * Stand-in for the ZBar barcode library's Java binding (not served by the registry): a picture to
 * scan, its size, its pixel format (the four-letter code) and its bytes.
 */
package net.sourceforge.zbar;

public class Image {

    final int width;
    final int height;
    final String format;
    byte[] data;

    public Image(int width, int height, String format) {
        this.width = width;
        this.height = height;
        this.format = format;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
