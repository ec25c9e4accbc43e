/*
 * Decodes two zlib-compressed binary maps into a DepthData: a depth map of per-pixel plane indices
 * with four floats per plane, and a pano map of per-pixel pano indices with an ID and two floats
 * per pano. Both maps share one header layout and are read through openInflater, which wraps the
 * bytes in an inflater and a little-endian reader. decode parses each map on its own, so a failure
 * in one still leaves the other usable, and falls back to DepthData.EMPTY when neither parses or
 * either input is null.
 */
package com.google.android.libraries.navigation.internal.image;

import com.google.android.libraries.navigation.internal.util.Log2;
import com.google.android.libraries.navigation.internal.util.Pair2;
import com.google.android.libraries.navigation.internal.panorama.DepthData;
import com.google.android.libraries.navigation.internal.panorama.DepthPlane;
import com.google.android.libraries.navigation.internal.panorama.PanoInfo;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.zip.InflaterInputStream;

public class PanoDepthDecoder {
    private static final String TAG = "a";
    /**
     * All decoding methods are static, so this shared instance holds no state.
     */
    public static final PanoDepthDecoder INSTANCE = new PanoDepthDecoder();

    private PanoDepthDecoder() {
    }

    /**
     * Header: a size byte that must be 8, then plane count, width and height as little-endian
     * unsigned shorts, then an offset byte that must also be 8. The body is width*height index
     * bytes followed by four floats per plane; a zero width or height, or fewer than two planes,
     * is rejected with an IOException.
     */
    private static Pair2<byte[][], DepthPlane[]> decodeDepthMap(byte[] data) throws IOException {
        LittleEndianInputStream typeSpecificInput = openInflater(data);
        int unsignedByte = typeSpecificInput.readUnsignedByte();
        if (unsignedByte == 8) {
            int numPlanes = typeSpecificInput.readUnsignedShort();
            int width = typeSpecificInput.readUnsignedShort();
            int height = typeSpecificInput.readUnsignedShort();
            unsignedByte = typeSpecificInput.readUnsignedByte();
            if (unsignedByte == 8) {
                if (numPlanes > 1 && width != 0 && height != 0) {
                    byte[] indexBytes = new byte[width * height];
                    typeSpecificInput.readFully(indexBytes);
                    // Stored column by column; transposed to [x][y].
                    byte[][] indices = (byte[][]) Array.newInstance(Byte.TYPE, width, height);
                    for (int i = 0; i < width; i++) {
                        for (int j = 0; j < height; j++) {
                            // With width 3 and height 2, bytes 0, 1, 2 land in indices[0][0],
                            // indices[1][0], indices[2][0], and bytes 3, 4, 5 in indices[0][1],
                            // indices[1][1], indices[2][1].
                            indices[i][j] = indexBytes[(j * width) + i];
                        }
                    }
                    DepthPlane[] planes = new DepthPlane[numPlanes];
                    // Index 0 has no plane; its four values are skipped.
                    typeSpecificInput.readFloat();
                    typeSpecificInput.readFloat();
                    typeSpecificInput.readFloat();
                    typeSpecificInput.readFloat();
                    planes[0] = null;
                    // Java evaluates arguments left to right, so the four floats fill the
                    // DepthPlane constructor's parameters in stream order.
                    for (int i = 1; i < numPlanes; i++) {
                        planes[i] = new DepthPlane(typeSpecificInput.readFloat(), typeSpecificInput.readFloat(), typeSpecificInput.readFloat(), typeSpecificInput.readFloat());
                    }
                    return new Pair2<>(indices, planes);
                }
                throw new IOException(String.format("No plane data! [numPlanes,width,height]=[%s,%s,%s]", Integer.valueOf(numPlanes), Integer.valueOf(width), Integer.valueOf(height)));
            }
            throw new IOException("DepthMap has unexpected plane indices offset: " + unsignedByte);
        }
        throw new IOException("DepthMap has unexpected header size: " + unsignedByte);
    }

    /**
     * Same header checks as decodeDepthMap, but after the index grid the body holds a 22-byte ID
     * for each pano from 1 upward, followed by two floats per pano.
     */
    private static Pair2<byte[][], PanoInfo[]> decodePanoMap(byte[] data) throws IOException {
        int height;
        LittleEndianInputStream typeSpecificInput = openInflater(data);
        int unsignedByte = typeSpecificInput.readUnsignedByte();
        if (unsignedByte == 8) {
            int numPanos = typeSpecificInput.readUnsignedShort();
            int width = typeSpecificInput.readUnsignedShort();
            height = typeSpecificInput.readUnsignedShort();
            unsignedByte = typeSpecificInput.readUnsignedByte();
            if (unsignedByte == 8) {
                if (numPanos > 1 && width != 0 && height != 0) {
                    byte[] indexBytes = new byte[width * height];
                    typeSpecificInput.readFully(indexBytes);
                    // Stored column by column; transposed to [x][y].
                    byte[][] indices = (byte[][]) Array.newInstance(Byte.TYPE, width, height);
                    for (int i = 0; i < width; i++) {
                        for (int j = 0; j < height; j++) {
                            indices[i][j] = indexBytes[(j * width) + i];
                        }
                    }
                    String[] panoIds = new String[numPanos];
                    panoIds[0] = null;
                    // One buffer is reused for every ID; new String copies the bytes, decoding
                    // them with the platform default charset, so earlier IDs are not overwritten.
                    byte[] bytes = new byte[22];
                    int panoIndex = 1;
                    for (int i = panoIndex; i < numPanos; i++) {
                        typeSpecificInput.readFully(bytes);
                        panoIds[i] = new String(bytes);
                    }
                    PanoInfo[] panoInfos = new PanoInfo[numPanos];
                    panoInfos[0] = null;
                    // All IDs come before any floats, so this second pass starts again at
                    // panoIndex 1 and pairs each stored ID with the next two floats.
                    while (panoIndex < numPanos) {
                        panoInfos[panoIndex] = new PanoInfo(panoIds[panoIndex], typeSpecificInput.readFloat(), typeSpecificInput.readFloat());
                        panoIndex++;
                    }
                    return new Pair2<>(indices, panoInfos);
                }
                throw new IOException(String.format("No pano data! [numPanos,width,height]=[%s,%s,%s]", Integer.valueOf(numPanos), Integer.valueOf(width), Integer.valueOf(height)));
            }
            throw new IOException("PanoMap has unexpected pano indices offset: " + unsignedByte);
        }
        throw new IOException("PanoMap has unexpected header size: " + unsignedByte);
    }

    /**
     * Returns DepthData.EMPTY when either input is null. Otherwise each map is parsed separately,
     * and an IOException or RuntimeException from truncated, malformed or non-zlib data only
     * leaves that map's result null.
     */
    public static DepthData decode(byte[] depthMap, byte[] panoMap) {
        Pair2<byte[][], DepthPlane[]> depthResult = null;
        Pair2<byte[][], PanoInfo[]> panoResult = null;
        if (depthMap == null || panoMap == null) {
            if (Log2.isLoggable(TAG, 5)) {
                Arrays.toString(depthMap);
                Arrays.toString(panoMap);
            }
            return DepthData.EMPTY;
        }
        try {
            depthResult = decodeDepthMap(depthMap);
        } catch (RuntimeException | IOException e) {
            Log2.isLoggable(TAG, 6);
        }
        try {
            panoResult = decodePanoMap(panoMap);
        } catch (RuntimeException | IOException e) {
            Log2.isLoggable(TAG, 6);
        }
        // Both parsed gives the four-argument DepthData; only one parsed gives the two-argument
        // form built from that map; neither gives EMPTY.
        DepthData result = (depthResult == null || panoResult == null)
                ? depthResult != null ? new DepthData(depthResult.first, depthResult.second)
                : panoResult != null ? new DepthData(panoResult.first, panoResult.second)
                : DepthData.EMPTY
                : new DepthData(depthResult.first, depthResult.second, panoResult.first, panoResult.second);
        Log2.isLoggable(TAG, 4);
        return result;
    }

    /**
     * The default Inflater behind InflaterInputStream expects a zlib header, so raw deflate data
     * fails with a ZipException once it is read.
     */
    private static LittleEndianInputStream openInflater(byte[] data) {
        return new LittleEndianInputStream(new InflaterInputStream(new ByteArrayInputStream(data)));
    }
}
