/*
 * Builds protobuf requests for 512-pixel spherical panorama tiles delivered as CJPEG images, turns
 * a ViewRequest response into a map from tile coordinates to image bytes, and decodes those bytes
 * into Bitmaps. A static initializer builds the shared CJPEG ImageOptions that every tile request
 * embeds, and a Capabilities message with its compressed-JPEG and tile flags set.
 * createTileRequest returns an unbuilt TileOptions builder, so callers can add fields before
 * building. parseImages and decodeJpeg need no shared state beyond the tag used for logging.
 */
package com.google.android.libraries.navigation.internal.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;

import com.google.android.libraries.navigation.internal.base.Log2;
import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.codec.CjpegDecoder;
import com.google.android.libraries.navigation.internal.overlay.ImageTypes.ImageOptions;
import com.google.android.libraries.navigation.internal.overlay.PanoramaProto.TileOptions;
import com.google.android.libraries.navigation.internal.overlay.PanoramaProto.TileOptions.Capabilities;
import com.google.android.libraries.navigation.internal.overlay.PanoramaProto.TileOptions.Levels;
import com.google.android.libraries.navigation.internal.overlay.PanoramaProto.TileOptions.Levels.Level2;
import com.google.android.libraries.navigation.internal.overlay.PanoramaProto.TileOptions.Projection;
import com.google.android.libraries.navigation.internal.overlay.PanoramaProto.ViewRequest;
import com.google.android.libraries.navigation.internal.overlay.PanoramaProto.ViewRequest.Stops;
import com.google.android.libraries.navigation.internal.overlay.PanoramaProto.ViewRequest.Stops.Stop;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.tile.TileCoordinate;

import java.util.HashMap;
import java.util.Map;

/** Encodes requests and converts responses for tiled panoramas. */
public class SearchRouteCallback {
    private static final String TAG = "k";
    /**
     * Holds ImageOptions whose only format is CJPEG, built once and assigned to the Levels message
     * of each request that createTileRequest builds.
     */
    private static final ImageOptions jpegRequest;
    public static final SearchRouteCallback instance;
    /**
     * A Capabilities message with supportsCompressedJpeg and supportsTiles set and their presence
     * bits raised, fixed when the class loads.
     */
    public static final Capabilities decodeParams;

    static {
        // Image options requesting the CJPEG format.
        ImageOptions.ImageOptionsBuilder imageFormats =
                (ImageOptions.ImageOptionsBuilder) ImageOptions.defaultInstance.createBuilder();
        imageFormats.addFormats(ImageOptions.ImageFormat2.CJPEG);
        jpegRequest = (ImageOptions) imageFormats.build();

        // Capabilities with both flags enabled.
        Capabilities.Builder capabilities_builder =
                (Capabilities.Builder) Capabilities.DEFAULT_INSTANCE.createBuilder();
        // The builder must own a mutable message before its fields are written directly, so a copy
        // is made first; writing into an immutable instance such as the default one would change a
        // shared message.
        if (!capabilities_builder.instance.isMutable()) {
            capabilities_builder.copyOnWrite();
        }
        Capabilities capabilities_ =
                (Capabilities) capabilities_builder.instance;
        // Presence bit 2 marks supportsCompressedJpeg as set, and bit 4 below marks supportsTiles,
        // so both fields count as present in the built message.
        capabilities_.bitField0_ |= 2;
        capabilities_.supportsCompressedJpeg = true;
        if (!capabilities_builder.instance.isMutable()) {
            capabilities_builder.copyOnWrite();
        }
        Capabilities capabilities = (Capabilities) capabilities_builder.instance;
        capabilities.bitField0_ |= 4;
        capabilities.supportsTiles = true;
        decodeParams = (Capabilities) (ProtoMessage) capabilities_builder.build();

        // The constructor is private, so this is the only instance the class creates, made after
        // the static messages above.
        instance = new SearchRouteCallback();
    }

    private SearchRouteCallback() {}

    /** Decodes image data into a Bitmap. */
    @NonNull
    public static Bitmap decodeJpeg(
            @NonNull byte[] jpegData, @NonNull Bitmap.Config bitmapConfig, @NonNull TileCoordinate keyForDebugging)
            throws Throwable {
        Preconditions.checkNotNull(jpegData, "jpegData");
        Preconditions.checkArgument(jpegData.length > 0, "Empty jpeg array.");
        Preconditions.checkNotNull(bitmapConfig, "bitmapConfig");
        Preconditions.checkNotNull(keyForDebugging, "keyForDebugging");

        // Data starting with 'C' is in the compressed format and is converted before decoding.
        if (jpegData[0] == 67 /* 'C' */) {
            Log2.isLoggable(TAG, 4);
            jpegData = CjpegDecoder.decode(jpegData);
        }

        // Decoding uses the caller's pixel config and asks for dithering.
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        bitmapOptions.inPreferredConfig = bitmapConfig;
        bitmapOptions.inDither = true;
        return BitmapFactory.decodeByteArray(jpegData, 0, jpegData.length, bitmapOptions);
    }

    /**
     * Creates a TileOptions builder for a spherical tile request with the given parameters.
     */
    @NonNull
    public static TileOptions.Builder createTileRequest(int level, int columns, int rows) {
        // Builds one Levels message that holds a single Level2. Level and columns are set on the
        // Level2, while rows, tile size and image options are set on the Levels message. For
        // createTileRequest(2, 8, 4) this gives Level2{level 2, columns 8} and Levels{rows 4,
        // tileSize 512, CJPEG}.
        TileOptions.Levels.Builder levelsBuilder =
                (TileOptions.Levels.Builder) TileOptions.Levels.defaultInstance.createBuilder();

        Level2.Builder levelBuilder = (Level2.Builder) Level2.defaultInstance.createBuilder();
        if (!levelBuilder.instance.isMutable()) {
            levelBuilder.copyOnWrite();
        }
        Level2 levelMessage = (Level2) levelBuilder.instance;
        // Bit 1 marks level as present and bit 2 below marks columns.
        levelMessage.bitField0_ |= 1;
        levelMessage.level = level;
        if (!levelBuilder.instance.isMutable()) {
            levelBuilder.copyOnWrite();
        }
        Level2 levelMessage_ = (Level2) levelBuilder.instance;
        levelMessage_.bitField0_ |= 2;
        levelMessage_.columns = columns;
        levelsBuilder.addLevel(levelBuilder);

        if (!levelsBuilder.instance.isMutable()) {
            levelsBuilder.copyOnWrite();
        }
        Levels levelsMessage =
                (Levels) levelsBuilder.instance;
        // Bit 4 marks rows, bit 1 marks imageOptions and bit 2 marks tileSize.
        levelsMessage.bitField0_ |= 4;
        levelsMessage.rows = rows;

        // Requests the tiles as CJPEG images.
        if (!levelsBuilder.instance.isMutable()) {
            levelsBuilder.copyOnWrite();
        }
        Levels levelsMessage_ =
                (Levels) levelsBuilder.instance;
        // Calling getClass throws NullPointerException if the shared options are null, before they
        // are stored in the message.
        jpegRequest.getClass();
        levelsMessage_.imageOptions = jpegRequest;
        levelsMessage_.bitField0_ |= 1;

        if (!levelsBuilder.instance.isMutable()) {
            levelsBuilder.copyOnWrite();
        }
        Levels levelsMessage__ =
                (Levels) levelsBuilder.instance;
        levelsMessage__.bitField0_ |= 2;
        // Tiles are requested 512 pixels square.
        levelsMessage__.tileSize = 512;
        Levels levels = (Levels) (ProtoMessage) levelsBuilder.build();

        TileOptions.Builder requestBuilder = (TileOptions.Builder) TileOptions.defaultInstance.createBuilder();
        if (!requestBuilder.instance.isMutable()) {
            requestBuilder.copyOnWrite();
        }
        TileOptions requestMessage =
                (TileOptions) requestBuilder.instance;
        levels.getClass();
        requestMessage.levels = levels;
        // Bit 128 marks levels as present in TileOptions.
        requestMessage.bitField0_ |= 128;

        if (!requestBuilder.instance.isMutable()) {
            requestBuilder.copyOnWrite();
        }
        TileOptions requestMessage_ =
                (TileOptions) requestBuilder.instance;
        // Bit 4096 marks requestMode as present and bit 2048 marks includeImageData.
        requestMessage_.bitField0_ |= 4096;
        requestMessage_.requestMode = 4;
        if (!requestBuilder.instance.isMutable()) {
            requestBuilder.copyOnWrite();
        }
        TileOptions requestMessage__ =
                (TileOptions) requestBuilder.instance;
        requestMessage__.bitField0_ |= 2048;
        requestMessage__.includeImageData = true;
        // The builder is returned without calling build, with a spherical projection added.
        return requestBuilder.addProjection(Projection.SPHERICAL);
    }

    /**
     * Parses a ViewRequest and returns the image data of each of its tiles, keyed by tile.
     */
    @NonNull
    public static Map<TileCoordinate, byte[]> parseImages(
            @NonNull ViewRequest responseProto) {
        Preconditions.checkNotNull(responseProto, "responseProto");
        Map<TileCoordinate, byte[]> map = new HashMap<>();
        String panoId = responseProto.panoId;
        Stops stops = responseProto.stops;
        // A missing stops message is replaced by the default instance, so a response without stops
        // gives an empty map.
        if (stops == null) {
            stops = Stops.DEFAULT_INSTANCE;
        }
        int zoom = stops.zoom;
        // Every stop shares the response's panoId and the stops-level zoom, and differs only in
        // column and row. Map.put replaces any earlier entry with an equal key, so the later stop
        // wins.
        for (Stop eachStop : stops.stopList) {
            int col = eachStop.column;
            int row = eachStop.row;
            TileCoordinate tileCoordinate = new TileCoordinate(panoId, col, row, zoom);
            byte[] jpegResult = eachStop.imageData.toByteArray();
            map.put(tileCoordinate, jpegResult);
        }
        return map;
    }
}
