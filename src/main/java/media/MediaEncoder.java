/*
 * Contract for encoders that write either a byte array or a String into an OutputStream, with
 * width, height, quality, a byte limit and scaling options; both methods may throw IOException.
 */
package media;

import android.content.Context;

import java.io.IOException;
import java.io.OutputStream;

import org.jetbrains.annotations.NotNull;

public interface MediaEncoder {

    void encodeBytes(@NotNull Context context, @NotNull byte[] data, @NotNull OutputStream output,
                     int width, int height, int quality, int maxBytes,
                     boolean scale, int scaleType) throws IOException;

    void encodeString(@NotNull Context context, @NotNull String info, @NotNull OutputStream output,
                      int width, int height, int quality, int maxBytes,
                      boolean scale, int scaleType, int extra) throws IOException;

    /**
     * Returns an implementation-defined int type code.
     */
    int getType();
}
