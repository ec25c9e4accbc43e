/*
 * Holds camera settings as a message with an int-coded view mode and camera type, an int bearing
 * and zoom, and an animated flag, together with the two enums that name those int codes. Each enum
 * converts numbers with fromNumber, which yields null for an unknown number, and exposes a
 * verifier singleton whose isInRange is that same null check. dynamicMethod answers per-type
 * requests chosen by an int code: the field info with the verifiers, fresh instances and builders,
 * the shared default instance, and a lazily built parser. The static block creates and registers
 * the default instance when the class initializes.
 */
package com.google.android.libraries.navigation.internal.camera4;

import com.google.android.libraries.navigation.internal.style.EnumLite;
import com.google.android.libraries.navigation.internal.style.EnumVerifier;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class CameraSettings extends ProtoMessage<CameraSettings, CameraSettings.CameraSettingsBuilder> implements MessageLiteOrBuilder
{
    public enum ViewMode
        implements EnumLite
    {
        /**
         * Numbers run from 0 to 12 with no gaps, and each constant's number has to match its case
         * in fromNumber below.
         */
        UNKNOWN_VIEW_MODE(0),
        FAR(1),
        NORMAL(2),
        APPROACH(3),
        INSPECT_STEP(4),
        INSPECT_ROUTE(5),
        MANEUVER(6),
        SIMPLE_APPROACH(7),
        COMPLEX_APPROACH(8),
        INTERSECTION(9),
        HIGH_SPEED_APPROACH(10),
        ARRIVING(11),
        LIMITED_CONTROLLED_ACCESS_MANEUVER(12);

        private final int value;

        @Override
        public final int getNumber()
        {
            return value;
        }

        @Override
        public final String toString()
        {
            // Builds a diagnostic string such as <...ViewMode@hash number=1 name=FAR>, where the
            // hash is the identity hash, so it differs between objects and runs.
            return (new StringBuilder("<")).append(ViewMode.class.getName()).append("@").append(Integer.toHexString(System.identityHashCode(this))).append(" number=").append(value).append(" name=").append(name()).append(">").toString();
        }

        /**
         * Returns null rather than UNKNOWN_VIEW_MODE for any number outside 0 to 12, so 13 or -1
         * give null while 0 gives UNKNOWN_VIEW_MODE; callers must check for null.
         */
        public static ViewMode fromNumber(int i)
        {
            switch(i) {
            case 0:
                return UNKNOWN_VIEW_MODE;

            case 1:
                return FAR;

            case 2:
                return NORMAL;

            case 3:
                return APPROACH;

            case 4:
                return INSPECT_STEP;

            case 5:
                return INSPECT_ROUTE;

            case 6:
                return MANEUVER;

            case 7:
                return SIMPLE_APPROACH;

            case 8:
                return COMPLEX_APPROACH;

            case 9:
                return INTERSECTION;

            case 10:
                return HIGH_SPEED_APPROACH;

            case 11:
                return ARRIVING;

            case 12:
                return LIMITED_CONTROLLED_ACCESS_MANEUVER;
            }
            return null;
        }

        /**
         * The returned verifier accepts exactly the numbers that fromNumber maps, here 0 to 12.
         */
        public static EnumVerifier validator()
        {
            return com.google.android.libraries.navigation.internal.camera4.ViewModeVerifier.INSTANCE;
        }

        ViewMode(int j)
        {
            value = j;
        }
    }

    public enum CameraType
        implements EnumLite
    {
        UNKNOWN_CAMERA_TYPE(0),
        OBLIQUE(1),
        OVERHEAD(2);

        private final int value;

        @Override
        public final int getNumber()
        {
            return value;
        }

        @Override
        public final String toString()
        {
            return (new StringBuilder("<")).append(CameraType.class.getName()).append("@").append(Integer.toHexString(System.identityHashCode(this))).append(" number=").append(value).append(" name=").append(name()).append(">").toString();
        }

        /**
         * Maps only 0, 1 and 2; any other number, such as 3, returns null.
         */
        public static CameraType fromNumber(int i)
        {
            switch(i) {
            case 0:
                return UNKNOWN_CAMERA_TYPE;

            case 1:
                return OBLIQUE;

            case 2:
                return OVERHEAD;
            }
            return null;
        }

        public static EnumVerifier validator()
        {
            return com.google.android.libraries.navigation.internal.camera4.CameraTypeVerifier.INSTANCE;
        }

        CameraType(int j)
        {
            value = j;
        }
    }

    /**
     * Reading DEFAULT_INSTANCE here runs the outer class's static initializer first, so a builder
     * always receives the registered default.
     */
    public static final class CameraSettingsBuilder extends ProtoMessage.GeneratedBuilder<CameraSettings, CameraSettingsBuilder>
        implements MessageLiteOrBuilder
    {

        CameraSettingsBuilder()
        {
            super(DEFAULT_INSTANCE);
        }
    }


    /**
     * Volatile so that the double-checked creation in dynamicMethod publishes a fully constructed
     * parser to other threads.
     */
    private static volatile Parser2<CameraSettings> parser;
    public static final CameraSettings DEFAULT_INSTANCE;
    /**
     * Stores the raw ViewMode number, not the enum, so it can hold a number that fromNumber does
     * not know; decode it with ViewMode.fromNumber and handle null.
     */
    public int viewMode;
    /**
     * Holds a raw CameraType number, decoded the same way with CameraType.fromNumber.
     */
    public int cameraType;
    public int bearing;
    public int zoom;
    public boolean animated;

    private CameraSettings()
    {
    }

    @Override
    protected final Object dynamicMethod(int i, Object obj)
    {
        // Codes are offset by one: i = 1 gives the byte 1, i = 3 the field info, i = 6
        // DEFAULT_INSTANCE and i = 7 the parser, and anything outside 1 to 7 throws.
        switch(i - 1) {
        case 0:
            return Byte.valueOf((byte)1);

        case 1:
            return null;

        case 2:
            // Passes the CameraType, ViewMode and ZoomUnit verifiers to newMessageInfo at
            // positions 2, 5 and 7 of the array, interleaved with the other entries.
            Object obj1[] = {
                "", "", CameraType.validator(), "", "", ViewMode.validator(), "", com.google.android.libraries.navigation.internal.camera4.ZoomUnit.validator()
            };
            return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", obj1);

        case 3:
            return new CameraSettings();

        case 4:
            return new CameraSettingsBuilder();

        case 5:
            return DEFAULT_INSTANCE;

        case 6:
            Parser2 parser1 = parser;
            if(parser1 == null)
                synchronized(CameraSettings.class)
                {
                    // Re-reading under the class lock stops two racing threads from each storing
                    // their own parser.
                    parser1 = parser;
                    if(parser1 == null)
                    {
                        parser1 = new ProtoMessage.DefaultParser<>(DEFAULT_INSTANCE);
                        parser = parser1;
                    }
                }
            return parser1;
        }
        throw new UnsupportedOperationException();
    }

    static 
    {
        // The assignment happens inside the call, so the final field is set and registered in one
        // step.
        ProtoMessage.registerDefaultInstance(CameraSettings.class, DEFAULT_INSTANCE = new CameraSettings());
    }
}
