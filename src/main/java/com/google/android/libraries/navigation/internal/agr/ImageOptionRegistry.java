/*
 * Builds, once when the class initializes, a read-only table from short option keys to the
 * ParamSpec entries each key can stand for. Each spec pairs an ImageParam with the ParamType its
 * value is read as. The static block passes a key to builderFor for each registration, and
 * builderFor hands back the one per-key builder held in a working TreeMap, so a repeated key
 * collects several specs under a single entry. Once every registration is done, the block passes
 * each builder's a() result through eb_2.b and publishes the sorted result as optionSpecs.
 */
package com.google.android.libraries.navigation.internal.agr;

import com.google.android.libraries.navigation.internal.collect.eb_2;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class ImageOptionRegistry {
    /**
     * Keyed by option key in ascending String order, because the backing map is a TreeMap; for
     * example "a" sorts before "al", which sorts before "b". It is assigned once, at the end of
     * the static block. Any put or remove on it throws UnsupportedOperationException. Some keys,
     * such as "s", map to more than one spec.
     */
    public static final Map<String, List<ParamSpec>> optionSpecs;

    static {
        // Working map from each key to the builder that collects that key's specs. It is a
        // TreeMap, so the later loop visits keys in sorted order. It stays local to this block and
        // cannot be reached after initialization.
        TreeMap<String, eb_2.a_2> options = new TreeMap<>();
        // Each line fetches or creates the builder for its key and hands it one ParamSpec. Keys
        // are case-sensitive literals of one to three characters, and a key may appear on more
        // than one line.
        builderFor(options, "s").a(ParamSpec.of(ImageParam.SIZE, ParamType.INTEGER));
        builderFor(options, "w").a(ParamSpec.of(ImageParam.WIDTH, ParamType.INTEGER));
        builderFor(options, "c").a(ParamSpec.of(ImageParam.CROP, ParamType.BOOLEAN));
        builderFor(options, "d").a(ParamSpec.of(ImageParam.DOWNLOAD, ParamType.BOOLEAN));
        builderFor(options, "h").a(ParamSpec.of(ImageParam.HEIGHT, ParamType.INTEGER));
        // Second registration of "s". builderFor finds the builder made for SIZE and returns it,
        // so STRETCH goes to that same builder and does not replace it. Keys "h", "c", "p", "r",
        // "o", "k", "a" and "b" are shared the same way, so each of these nine keys gets two
        // specs. For eight of them the two specs have different types, such as "o" with a BOOLEAN
        // and a FIXED_LENGTH_BASE_64; "h" holds two BOOLEAN specs.
        builderFor(options, "s").a(ParamSpec.of(ImageParam.STRETCH, ParamType.BOOLEAN));
        builderFor(options, "h").a(ParamSpec.of(ImageParam.HTML, ParamType.BOOLEAN));
        builderFor(options, "p").a(ParamSpec.of(ImageParam.SMART_CROP, ParamType.BOOLEAN));
        // "pp" and "pf" are keys of their own, not extensions of "p". They get separate entries
        // that sort after "p" in the final map, with "pa", "pc" and "pd" in between.
        builderFor(options, "pp").a(ParamSpec.of(ImageParam.SMART_CROP_NO_CLIP, ParamType.BOOLEAN));
        builderFor(options, "pf").a(ParamSpec.of(ImageParam.SMART_CROP_USE_FACE, ParamType.BOOLEAN));
        builderFor(options, "n").a(ParamSpec.of(ImageParam.CENTER_CROP, ParamType.BOOLEAN));
        builderFor(options, "r").a(ParamSpec.of(ImageParam.ROTATE, ParamType.INTEGER));
        builderFor(options, "r").a(ParamSpec.of(ImageParam.SKIP_REFERER_CHECK, ParamType.BOOLEAN));
        builderFor(options, "o").a(ParamSpec.of(ImageParam.OVERLAY, ParamType.BOOLEAN));
        builderFor(options, "o").a(ParamSpec.of(ImageParam.OBJECT_ID, ParamType.FIXED_LENGTH_BASE_64));
        builderFor(options, "j").a(ParamSpec.of(ImageParam.FRAME_ID, ParamType.FIXED_LENGTH_BASE_64));
        builderFor(options, "x").a(ParamSpec.of(ImageParam.TILE_X, ParamType.INTEGER));
        builderFor(options, "y").a(ParamSpec.of(ImageParam.TILE_Y, ParamType.INTEGER));
        builderFor(options, "z").a(ParamSpec.of(ImageParam.TILE_ZOOM, ParamType.INTEGER));
        builderFor(options, "g").a(ParamSpec.of(ImageParam.TILE_GENERATION, ParamType.BOOLEAN));
        builderFor(options, "e").a(ParamSpec.of(ImageParam.EXPIRATION_TIME, ParamType.INTEGER));
        builderFor(options, "f").a(ParamSpec.of(ImageParam.IMAGE_FILTER, ParamType.STRING));
        builderFor(options, "k").a(ParamSpec.of(ImageParam.KILL_ANIMATION, ParamType.BOOLEAN));
        builderFor(options, "u").a(ParamSpec.of(ImageParam.UNFILTERED, ParamType.BOOLEAN));
        builderFor(options, "ut").a(ParamSpec.of(ImageParam.UNFILTERED_WITH_TRANSFORMS, ParamType.BOOLEAN));
        builderFor(options, "i").a(ParamSpec.of(ImageParam.INCLUDE_METADATA, ParamType.BOOLEAN));
        builderFor(options, "a").a(ParamSpec.of(ImageParam.ES_PORTRAIT_APPROVED_ONLY, ParamType.BOOLEAN));
        builderFor(options, "b").a(ParamSpec.of(ImageParam.BYPASS_TAKEDOWN, ParamType.BOOLEAN));
        builderFor(options, "b").a(ParamSpec.of(ImageParam.BORDER_SIZE, ParamType.INTEGER));
        builderFor(options, "c").a(ParamSpec.of(ImageParam.BORDER_COLOR, ParamType.PREFIX_HEX));
        builderFor(options, "q").a(ParamSpec.of(ImageParam.QUERY_STRING, ParamType.STRING));
        builderFor(options, "fh").a(ParamSpec.of(ImageParam.HORIZONTAL_FLIP, ParamType.BOOLEAN));
        builderFor(options, "fv").a(ParamSpec.of(ImageParam.VERTICAL_FLIP, ParamType.BOOLEAN));
        builderFor(options, "fg").a(ParamSpec.of(ImageParam.FORCE_TILE_GENERATION, ParamType.BOOLEAN));
        builderFor(options, "ci").a(ParamSpec.of(ImageParam.IMAGE_CROP, ParamType.BOOLEAN));
        builderFor(options, "rw").a(ParamSpec.of(ImageParam.REQUEST_WEBP, ParamType.BOOLEAN));
        builderFor(options, "rwu").a(ParamSpec.of(ImageParam.REQUEST_WEBP_UNLESS_MAYBE_TRANSPARENT, ParamType.BOOLEAN));
        builderFor(options, "rwa").a(ParamSpec.of(ImageParam.REQUEST_ANIMATED_WEBP, ParamType.BOOLEAN));
        builderFor(options, "nw").a(ParamSpec.of(ImageParam.NO_WEBP, ParamType.BOOLEAN));
        builderFor(options, "rh").a(ParamSpec.of(ImageParam.REQUEST_H264, ParamType.BOOLEAN));
        builderFor(options, "no").a(ParamSpec.of(ImageParam.NO_OVERLAY, ParamType.BOOLEAN));
        builderFor(options, "ns").a(ParamSpec.of(ImageParam.NO_SILHOUETTE, ParamType.BOOLEAN));
        builderFor(options, "k").a(ParamSpec.of(ImageParam.FOCUS_BLUR, ParamType.INTEGER));
        builderFor(options, "p").a(ParamSpec.of(ImageParam.FOCAL_PLANE, ParamType.INTEGER));
        builderFor(options, "l").a(ParamSpec.of(ImageParam.QUALITY_LEVEL, ParamType.INTEGER));
        builderFor(options, "v").a(ParamSpec.of(ImageParam.QUALITY_BUCKET, ParamType.INTEGER));
        builderFor(options, "nu").a(ParamSpec.of(ImageParam.NO_UPSCALE, ParamType.BOOLEAN));
        builderFor(options, "ft").a(ParamSpec.of(ImageParam.FORCE_TRANSFORMATION, ParamType.BOOLEAN));
        builderFor(options, "cc").a(ParamSpec.of(ImageParam.CIRCLE_CROP, ParamType.BOOLEAN));
        builderFor(options, "nd").a(ParamSpec.of(ImageParam.NO_DEFAULT_IMAGE, ParamType.BOOLEAN));
        builderFor(options, "ip").a(ParamSpec.of(ImageParam.INCLUDE_PUBLIC_METADATA, ParamType.BOOLEAN));
        builderFor(options, "nc").a(ParamSpec.of(ImageParam.NO_CORRECT_EXIF_ORIENTATION, ParamType.BOOLEAN));
        builderFor(options, "a").a(ParamSpec.of(ImageParam.SELECT_FRAME_NUMBER, ParamType.INTEGER));
        builderFor(options, "rj").a(ParamSpec.of(ImageParam.REQUEST_JPEG, ParamType.BOOLEAN));
        builderFor(options, "rp").a(ParamSpec.of(ImageParam.REQUEST_PNG, ParamType.BOOLEAN));
        builderFor(options, "rg").a(ParamSpec.of(ImageParam.REQUEST_GIF, ParamType.BOOLEAN));
        builderFor(options, "pd").a(ParamSpec.of(ImageParam.PAD, ParamType.BOOLEAN));
        builderFor(options, "pa").a(ParamSpec.of(ImageParam.PRESERVE_ASPECT_RATIO, ParamType.BOOLEAN));
        builderFor(options, "m").a(ParamSpec.of(ImageParam.VIDEO_FORMAT, ParamType.INTEGER));
        builderFor(options, "vb").a(ParamSpec.of(ImageParam.VIDEO_BEGIN, ParamType.LONG));
        builderFor(options, "vl").a(ParamSpec.of(ImageParam.VIDEO_LENGTH, ParamType.LONG));
        builderFor(options, "lf").a(ParamSpec.of(ImageParam.LOOSE_FACE_CROP, ParamType.BOOLEAN));
        builderFor(options, "mv").a(ParamSpec.of(ImageParam.MATCH_VERSION, ParamType.BOOLEAN));
        builderFor(options, "id").a(ParamSpec.of(ImageParam.IMAGE_DIGEST, ParamType.BOOLEAN));
        builderFor(options, "al").a(ParamSpec.of(ImageParam.AUTOLOOP, ParamType.BOOLEAN));
        builderFor(options, "ic").a(ParamSpec.of(ImageParam.INTERNAL_CLIENT, ParamType.INTEGER));
        builderFor(options, "pg").a(ParamSpec.of(ImageParam.TILE_PYRAMID_AS_PROTO, ParamType.BOOLEAN));
        builderFor(options, "mo").a(ParamSpec.of(ImageParam.MONOGRAM, ParamType.BOOLEAN));
        builderFor(options, "nt0").a(ParamSpec.of(ImageParam.VERSIONED_TOKEN, ParamType.STRING));
        builderFor(options, "iv").a(ParamSpec.of(ImageParam.IMAGE_VERSION, ParamType.LONG));
        builderFor(options, "pi").a(ParamSpec.of(ImageParam.PITCH_DEGREES, ParamType.FLOAT));
        builderFor(options, "ya").a(ParamSpec.of(ImageParam.YAW_DEGREES, ParamType.FLOAT));
        builderFor(options, "ro").a(ParamSpec.of(ImageParam.ROLL_DEGREES, ParamType.FLOAT));
        builderFor(options, "fo").a(ParamSpec.of(ImageParam.FOV_DEGREES, ParamType.FLOAT));
        builderFor(options, "df").a(ParamSpec.of(ImageParam.DETECT_FACES, ParamType.BOOLEAN));
        builderFor(options, "mm").a(ParamSpec.of(ImageParam.VIDEO_MULTI_FORMAT, ParamType.STRING));
        builderFor(options, "sg").a(ParamSpec.of(ImageParam.STRIP_GOOGLE_DATA, ParamType.BOOLEAN));
        builderFor(options, "gd").a(ParamSpec.of(ImageParam.PRESERVE_GOOGLE_DATA, ParamType.BOOLEAN));
        builderFor(options, "fm").a(ParamSpec.of(ImageParam.FORCE_MONOGRAM, ParamType.BOOLEAN));
        builderFor(options, "ba").a(ParamSpec.of(ImageParam.BADGE, ParamType.INTEGER));
        builderFor(options, "br").a(ParamSpec.of(ImageParam.BORDER_RADIUS, ParamType.INTEGER));
        builderFor(options, "bc").a(ParamSpec.of(ImageParam.BACKGROUND_COLOR, ParamType.PREFIX_HEX));
        builderFor(options, "pc").a(ParamSpec.of(ImageParam.PAD_COLOR, ParamType.PREFIX_HEX));
        builderFor(options, "sc").a(ParamSpec.of(ImageParam.SUBSTITUTION_COLOR, ParamType.PREFIX_HEX));
        builderFor(options, "dv").a(ParamSpec.of(ImageParam.DOWNLOAD_VIDEO, ParamType.BOOLEAN));
        builderFor(options, "md").a(ParamSpec.of(ImageParam.MONOGRAM_DOGFOOD, ParamType.BOOLEAN));
        builderFor(options, "cp").a(ParamSpec.of(ImageParam.COLOR_PROFILE, ParamType.INTEGER));
        builderFor(options, "sm").a(ParamSpec.of(ImageParam.STRIP_METADATA, ParamType.BOOLEAN));
        builderFor(options, "cv").a(ParamSpec.of(ImageParam.FACE_CROP_VERSION, ParamType.INTEGER));
        builderFor(options, "ng").a(ParamSpec.of(ImageParam.STRIP_GEOINFO, ParamType.BOOLEAN));
        builderFor(options, "il").a(ParamSpec.of(ImageParam.IGNORE_LOW_RES_PROFILE_PHOTO, ParamType.BOOLEAN));
        builderFor(options, "lo").a(ParamSpec.of(ImageParam.LOSSY, ParamType.BOOLEAN));
        builderFor(options, "vm").a(ParamSpec.of(ImageParam.VIDEO_MANIFEST, ParamType.BOOLEAN));
        builderFor(options, "dc").a(ParamSpec.of(ImageParam.DEEP_CROP, ParamType.FIFE_SAFE_BASE_64));
        builderFor(options, "rf").a(ParamSpec.of(ImageParam.REQUEST_VIDEO_FAST, ParamType.BOOLEAN));
        builderFor(options, "vf").a(ParamSpec.of(ImageParam.VIDEO_FORMAT_FILTERS, ParamType.STRING));
        builderFor(options, "ra").a(ParamSpec.of(ImageParam.REQUEST_AVIF, ParamType.BOOLEAN));
        builderFor(options, "ckm").a(ParamSpec.of(ImageParam.DUMMY_CACHE_KEY_MODIFIER, ParamType.BOOLEAN));
        builderFor(options, "gm").a(ParamSpec.of(ImageParam.GAIN_MAP, ParamType.BOOLEAN));
        builderFor(options, "ngm").a(ParamSpec.of(ImageParam.NO_GAIN_MAP, ParamType.BOOLEAN));
        builderFor(options, "em").a(ParamSpec.of(ImageParam.EXPIRATION_TIME_IN_MINUTES, ParamType.INTEGER));
        // Last registration. Every registration must come before the loop below, which reads each
        // builder once.
        builderFor(options, "cr").a(ParamSpec.of(ImageParam.FORCE_COOKIE_REDIRECT, ParamType.BOOLEAN));
        // Declared with a raw type, so its puts are unchecked and it can be wrapped as Map<String,
        // List<ParamSpec>> below. Nothing checks at compile time that the values eb_2.b returns
        // are List<ParamSpec>.
        TreeMap treeMap = new TreeMap<>();
        for (Map.Entry<String, eb_2.a_2> ent : options.entrySet()) {
            // Converts each key's builder, walking options in sorted key order. treeMap receives
            // the same keys, so its ordering matches. The cast to eb_2 is checked at run time and
            // throws ClassCastException if a() yields anything else.
            treeMap.put(ent.getKey(), eb_2.b((eb_2) ent.getValue().a()));
        }
        // Wraps treeMap in an unmodifiable view. No other reference to treeMap leaves this block,
        // so the published map cannot change after initialization.
        optionSpecs = Collections.unmodifiableMap(treeMap);
    }

    /** Returns the list builder registered under the key, creating and registering a new one if absent. */
    private static eb_2.a_2 builderFor(Map<String, eb_2.a_2> options, String key) {
        eb_2.a_2 builder;
        // Two lookups, containsKey then get, each taking logarithmic time in a TreeMap. A null key
        // would make a naturally ordered TreeMap throw NullPointerException, but every caller here
        // passes a string literal.
        if (options.containsKey(key)) {
            builder = options.get(key);
        } else {
            // First use of a key: the new object from eb_2.g() is stored before it is returned.
            // The next call with the same key, such as the second "s", then gets this same
            // instance instead of a fresh one.
            builder = eb_2.g();
            options.put(key, builder);
        }
        return builder;
    }
}
