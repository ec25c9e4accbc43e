/*
 * Defines a protobuf-lite message made of three int fields and seven boolean fields, with one
 * registered default instance that the builder and parser start from. The nested OverviewStatus
 * enum maps numbers 0 to 3 to constants. Its verifier is placed in the message-info entries built
 * by operation 3 of a, so the runtime can test parsed numbers with isInRange. The message keeps no
 * initialization cache, so operation 1 always returns 1 and operation 2 does nothing.
 */
package com.google.android.libraries.navigation.internal.messages3;

import com.google.android.libraries.navigation.internal.style.EnumLite;
import com.google.android.libraries.navigation.internal.style.EnumVerifier;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class PhotoOverlayConfig extends GeneratedMessageLite<PhotoOverlayConfig, PhotoOverlayConfig.PhotoOverlayConfigBuilder> implements MessageLiteOrBuilder {
    public static final PhotoOverlayConfig DEFAULT_INSTANCE;
    private static volatile Parser<PhotoOverlayConfig> PARSER;
    public int maxPhotoCount_;
    public int photoCount_;
    public boolean showBuildings_;
    public boolean showLabels_;
    public boolean showPhotos_;
    public boolean showRoutes_;
    public boolean showTraffic_;
    public boolean showTransit_;
    public boolean transitOverrideSet_;
    public int transitPhotoLimit_;

    static {
        PhotoOverlayConfig photoOverlayConfig = new PhotoOverlayConfig();
        DEFAULT_INSTANCE = photoOverlayConfig;
        GeneratedMessageLite.registerDefaultInstance(PhotoOverlayConfig.class, photoOverlayConfig);
    }

    private PhotoOverlayConfig() {
    }

    // Generated-message operations, selected by a 1-based operation number.
    @Override
    protected final Object a(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Alongside the field entries, the array carries OverviewStatus's verifier, so a
                // parsed number that fails isInRange, for example 7, is not taken as an
                // OverviewStatus value.
                Object[] os = {"", "", "", "", "", "", "", "", "", OverviewStatus.getVerifier(), ""};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", os);
            case 3:
                return new PhotoOverlayConfig();
            case 4:
                return new PhotoOverlayConfigBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<PhotoOverlayConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (PhotoOverlayConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public enum OverviewStatus implements EnumLite {
        UNKNOWN_BASEMAP_PHOTOS_ROUTE_OVERVIEW_STATUS(0),
        ALWAYS_SHOW(1),
        SEND_PIPE_METADATA(2),
        NEVER_SHOW(3);
        
        private final int value;

        OverviewStatus(int number) {
            this.value = number;
        }

        @Override
        public final int getNumber() {
            return this.value;
        }

        @Override
        public final String toString() {
            // Prints the class name, hex identity hash, number and name; for example, ALWAYS_SHOW
            // ends with number=1 name=ALWAYS_SHOW>. name() still gives the bare constant name.
            return "<" + PhotoOverlayConfig.OverviewStatus.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this))
                    + " number=" + value + " name=" + name() + ">";
        }

        /**
         * Maps a number to its constant by direct comparison. Each of 0 to 3 returns one constant,
         * and every other value, including negatives, returns null rather than throwing, which is
         * what the verifier relies on.
         */
        public static OverviewStatus forNumber(int number) {
            if (number == 0) {
                return UNKNOWN_BASEMAP_PHOTOS_ROUTE_OVERVIEW_STATUS;
            }
            if (number == 1) {
                return ALWAYS_SHOW;
            }
            if (number == 2) {
                return SEND_PIPE_METADATA;
            }
            // Reached only for numbers other than 0, 1 and 2, so any of them except 3 returns null
            // here.
            if (number != 3) {
                return null;
            }
            return NEVER_SHOW;
        }

        public static EnumVerifier getVerifier() {
            return OverviewStatusVerifier.INSTANCE;
        }
    }

    public static final class PhotoOverlayConfigBuilder extends GeneratedMessageLite.Builder<PhotoOverlayConfig, PhotoOverlayConfigBuilder> implements MessageLiteOrBuilder {
        PhotoOverlayConfigBuilder() {
            super(PhotoOverlayConfig.DEFAULT_INSTANCE);
        }
    }
}
