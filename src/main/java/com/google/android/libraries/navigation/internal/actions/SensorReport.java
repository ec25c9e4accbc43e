/*
 * Defines the sensor report message, with scalar, enum-coded int, nested message and repeated
 * string fields, registered through a shared default instance and driven by GeneratedMessageLite
 * via dynamicMethod. Its message info places enum verifiers among its entries: three from
 * SharedEnum and one each from the nested FreeFallStatus, SensorType and Reliability enums, whose
 * verifier classes call back into forNumber. The Builder appends sensor names by first copying its
 * message when needed and then making the list mutable. Each enum maps its number both ways
 * through getNumber and forNumber.
 */
package com.google.android.libraries.navigation.internal.actions;

import com.google.android.libraries.navigation.internal.shared.SharedEnum;
import com.google.android.libraries.navigation.internal.style.AbstractMessageLite;
import com.google.android.libraries.navigation.internal.style.EnumLite;
import com.google.android.libraries.navigation.internal.style.EnumVerifier;
import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;
import com.google.android.libraries.navigation.internal.style.ProtobufArrayList;
import com.google.android.libraries.navigation.internal.style.ProtobufList;

public final class SensorReport extends GeneratedMessageLite<SensorReport, SensorReport.Builder> implements MessageLiteOrBuilder {
    private static volatile Parser<SensorReport> parser;
    public static final SensorReport defaultInstance = new SensorReport();
    public int bitField;
    public int primaryState;
    public int secondaryState;
    public int tertiaryState;
    public PointRecord coordinates;
    public PointRecord orientation;
    public Coordinates position;
    public float primaryValue;
    public int confidence;
    public float secondaryValue;
    public int timestampMs;
    /**
     * Enum-coded fields are plain ints; forNumber turns them back into constants and returns null
     * for unknown numbers.
     */
    public int sensorType;
    public int freeFallStatus;
    /**
     * Every report starts pointing at the shared static EMPTY_LIST, which is why
     * ensureSensorNamesMutable swaps in a copy when the list reports it cannot be modified, before
     * any names are added.
     */
    public ProtobufList<String> sensorNames = (ProtobufList<String>) (ProtobufList) ProtobufArrayList.EMPTY_LIST;

    static {
        GeneratedMessageLite.registerDefaultInstance(SensorReport.class, defaultInstance);
    }

    private SensorReport() {
    }

    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Verifiers sit among the entries: SharedEnum's three times, then Reliability's,
                // SensorType's and FreeFallStatus's.
                return GeneratedMessageLite.newMessageInfo(defaultInstance, "", new Object[]{"", "", SharedEnum.internalGetVerifier(), "", SharedEnum.internalGetVerifier(), "", SharedEnum.internalGetVerifier(), "", "", "", "", "", Reliability.internalGetVerifier(), "", "", "", SensorType.internalGetVerifier(), "", FreeFallStatus.internalGetVerifier(), ""});
            case 3:
                return new SensorReport();
            case 4:
                return new SensorReport.Builder();
            case 5:
                return defaultInstance;
            case 6:
                Parser<SensorReport> result = parser;
                if (result != null) {
                    return result;
                }
                synchronized (SensorReport.class) {
                    result = parser;
                    if (result == null) {
                        result = new GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                        parser = result;
                    }
                }
                return result;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<SensorReport, SensorReport.Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(defaultInstance);
        }

        public final SensorReport.Builder addAllSensorNames(Iterable<String> iterable) {
            // Copy the message before the first change made through this builder.
            if (!instance.isMutable()) {
                copyOnWriteInternal();
            }
            // The instance is read only after the copy step, so the names go into the message this
            // builder now holds; returning this lets calls chain.
            SensorReport report = instance;
            report.ensureSensorNamesMutable();
            AbstractMessageLite.addAll(iterable, report.sensorNames);
            return this;
        }
    }

    /**
     * Must run before any change to sensorNames. A modifiable list is left as it is; otherwise the
     * list is replaced by a mutable copy of its contents, so earlier names are kept and the
     * unmodifiable original is left untouched.
     */
    final void ensureSensorNamesMutable() {
        ProtobufList<String> list = this.sensorNames;
        if (!list.isModifiable()) {
            this.sensorNames = GeneratedMessageLite.mutableCopy(list);
        }
    }

    public enum FreeFallStatus implements EnumLite {
        SUCCESS(0),
        FAILURE_FREE_FALL(1),
        FAILURE_COORDINATES(2),
        FAILURE_ORIENTATION_DATA(3),
        FAILURE_PITCH_DATA(4);

        public final int number;

        FreeFallStatus(int number) {
            this.number = number;
        }

        @Override
        public final int getNumber() {
            return this.number;
        }

        @Override
        public final String toString() {
            // Shows the class name, the identity hash in hex, the number and the name, so printing
            // FAILURE_COORDINATES ends with number=2 name=FAILURE_COORDINATES.
            return "<" + FreeFallStatus.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.number + " name=" + name() + '>';
        }

        public static FreeFallStatus forNumber(int i) {
            if (i == 0) {
                return SUCCESS;
            }
            if (i == 1) {
                return FAILURE_FREE_FALL;
            }
            if (i == 2) {
                return FAILURE_COORDINATES;
            }
            if (i == 3) {
                return FAILURE_ORIENTATION_DATA;
            }
            // Every number above 4 or below 0 returns null, which FreeFallStatusVerifier turns
            // into false.
            if (i != 4) {
                return null;
            }
            return FAILURE_PITCH_DATA;
        }

        /**
         * Returns the one shared verifier, which accepts exactly the numbers that forNumber maps.
         */
        public static EnumVerifier internalGetVerifier() {
            return FreeFallStatusVerifier.instance;
        }
    }

    public enum SensorType implements EnumLite {
        ORIENTATION_SENSOR(0),
        ROTATION_VECTOR_SENSOR(1),
        MAGNETOMETER_SENSOR(2);

        public final int number;

        SensorType(int number) {
            this.number = number;
        }

        @Override
        public final int getNumber() {
            return this.number;
        }

        @Override
        public final String toString() {
            return "<" + SensorType.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.number + " name=" + name() + '>';
        }

        public static SensorType forNumber(int i) {
            if (i == 0) {
                return ORIENTATION_SENSOR;
            }
            if (i == 1) {
                return ROTATION_VECTOR_SENSOR;
            }
            // For example, 2 yields MAGNETOMETER_SENSOR, while 3 or -1 yields null.
            if (i != 2) {
                return null;
            }
            return MAGNETOMETER_SENSOR;
        }

        public static EnumVerifier internalGetVerifier() {
            return SensorTypeVerifier.instance;
        }
    }

    public enum Reliability implements EnumLite {
        UNRELIABLE(0),
        LOW(1),
        MEDIUM(2),
        HIGH(3),
        /**
         * Byte.MAX_VALUE is 127, so UNKNOWN is numbered 127 and the numbers 4 to 126 are left
         * unmapped.
         */
        UNKNOWN(Byte.MAX_VALUE);

        public final int number;

        Reliability(int number) {
            this.number = number;
        }

        @Override
        public final int getNumber() {
            return this.number;
        }

        @Override
        public final String toString() {
            return "<" + Reliability.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.number + " name=" + name() + '>';
        }

        public static Reliability forNumber(int i) {
            if (i == 0) {
                return UNRELIABLE;
            }
            if (i == 1) {
                return LOW;
            }
            if (i == 2) {
                return MEDIUM;
            }
            if (i == 3) {
                return HIGH;
            }
            // Matches UNKNOWN's 127; any number from 4 to 126 falls through to null.
            if (i != 127) {
                return null;
            }
            return UNKNOWN;
        }

        public static EnumVerifier internalGetVerifier() {
            return ReliabilityVerifier.instance;
        }
    }
}
