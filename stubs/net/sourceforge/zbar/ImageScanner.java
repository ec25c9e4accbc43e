/*
 * Stand-in for the ZBar barcode library's Java binding (not served by the registry; its native
 * scanner is not on this host). The scan is done by zxing (served): a grey picture ("Y800" or
 * "GREY", one luminance byte a pixel; bytes after the picture, such as a camera frame's colour
 * plane, are not read) is searched for the symbologies turned on, and a symbol shorter than its
 * MIN_LEN is dropped. Interleaved 2 of 5 is the one symbology it knows. zxing picks the rows it
 * reads itself, so the densities (X_DENSITY, Y_DENSITY) change nothing.
 */
package net.sourceforge.zbar;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.oned.ITFReader;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ImageScanner {

    private static final int[] KNOWN_SYMBOLS = {Symbol.I25};

    private final Set<Integer> enabled = new HashSet<>();
    private final Map<Integer, Integer> minLength = new HashMap<>();
    private SymbolSet results = new SymbolSet(Collections.<Symbol>emptyList());

    public ImageScanner() {
        for (int symbol : KNOWN_SYMBOLS) {
            enabled.add(symbol);
        }
    }

    /**
     * Sets one setting of a symbology; symbology 0 sets it for all of them.
     */
    public void setConfig(int symbol, int config, int value) {
        for (int target : KNOWN_SYMBOLS) {
            if (symbol != 0 && symbol != target) {
                continue;
            }
            if (config == Config.ENABLE) {
                if (value != 0) {
                    enabled.add(target);
                } else {
                    enabled.remove(target);
                }
            } else if (config == Config.MIN_LEN) {
                minLength.put(target, value);
            }
        }
    }

    /**
     * Scans the picture and returns the number of symbols found; getResults gives them.
     */
    public int scanImage(Image image) {
        if (!"Y800".equals(image.format) && !"GREY".equals(image.format)) {
            throw new IllegalArgumentException("unsupported image format " + image.format);
        }
        List<Symbol> found = new ArrayList<>();
        byte[] data = image.data;
        if (data != null && image.width > 0 && image.height > 0
                && data.length >= image.width * image.height && enabled.contains(Symbol.I25)) {
            String text = decodeI25(data, image.width, image.height);
            Integer min = minLength.get(Symbol.I25);
            if (text != null && (min == null || text.length() >= min)) {
                found.add(new Symbol(Symbol.I25, text.getBytes(StandardCharsets.UTF_8)));
            }
        }
        results = new SymbolSet(found);
        return results.size();
    }

    public SymbolSet getResults() {
        return results;
    }

    private static String decodeI25(byte[] data, int width, int height) {
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            Result result = new ITFReader().decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
            return result.getText();
        } catch (ReaderException e) {
            return null;
        }
    }
}
