/*
 * Converts one Android GNSS measurement event into a SampleBatch protocol message for telemetry.
 * The event's clock readings are copied into a single LocationStats message, and each satellite
 * measurement becomes one Sample appended to the batch in the order the event returns them. Every
 * builder write follows the same pattern: check whether the builder's instance is still mutable,
 * call copyOnWrite if not, then set a value and OR a matching bit into a mask field. Optional
 * readings are copied only when the platform reports them as present, so their bits stay clear
 * otherwise.
 */
package com.google.android.libraries.navigation.internal.act;

import android.location.GnssClock;
import android.location.GnssMeasurement;
import android.location.GnssMeasurementsEvent;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.google.android.libraries.navigation.internal.acs.TelemetryProto.LocationStats;
import com.google.android.libraries.navigation.internal.acs.TelemetryProto.Sample;
import com.google.android.libraries.navigation.internal.acs.TelemetryProto.SampleBatch;

/**
 * Holds only the static conversion method, so it keeps no state between calls and each call builds
 * fresh messages.
 */
public final class GnssProtoConverter {

    /**
     * Guarded at API 24 because GnssMeasurementsEvent and GnssClock first appear at that level.
     * Readings added at API 29 are additionally checked at runtime further down.
     */
    @RequiresApi(api = 24)
    public static SampleBatch toProto(GnssMeasurementsEvent gnssMeasurementsEvent) {
        // The clock is read once and every LocationStats field below comes from it, so the stats
        // part of the batch describes only this event's receiver clock.
        GnssClock clock = gnssMeasurementsEvent.getClock();
        LocationStats.Builder statsBuilder = (LocationStats.Builder) LocationStats.DEFAULT_INSTANCE.createBuilder();
        long timeNanos = clock.getTimeNanos();
        // Repeated before every write so that copyOnWrite runs first whenever the builder's
        // instance has become immutable. Skipping it would write straight into an instance the
        // builder no longer owns.
        if (!statsBuilder.instance.isMutable()) {
            statsBuilder.copyOnWrite();
        }
        LocationStats locationStats = (LocationStats) statsBuilder.instance;
        // Each value written to LocationStats is paired with one bit in fixCount. For example, an
        // event with only a leap second and a bias reading ends with fixCount = 2 | 2048 | 1 | 32
        // = 2083.
        locationStats.fixCount |= 2;
        locationStats.firstTimeMillis = timeNanos;
        // The discontinuity count and the clock time are always copied, so bits 2 and 2048 are set
        // for every event.
        int hardwareClockDiscontinuityCount = clock.getHardwareClockDiscontinuityCount();
        if (!statsBuilder.instance.isMutable()) {
            statsBuilder.copyOnWrite();
        }
        LocationStats locationStats2 = (LocationStats) statsBuilder.instance;
        locationStats2.fixCount |= 2048;
        locationStats2.sampleCount = hardwareClockDiscontinuityCount;
        // Each has* guard below leaves both the field and its bit untouched when the reading is
        // absent. A missing reading therefore keeps its default value and a clear bit rather than
        // a zero marked as set.
        if (clock.hasLeapSecond()) {
            int leapSecond = clock.getLeapSecond();
            if (!statsBuilder.instance.isMutable()) {
                statsBuilder.copyOnWrite();
            }
            LocationStats locationStats3 = (LocationStats) statsBuilder.instance;
            locationStats3.fixCount = 1 | locationStats3.fixCount;
            locationStats3.errorCount = leapSecond;
        }
        if (clock.hasTimeUncertaintyNanos()) {
            double timeUncertaintyNanos = clock.getTimeUncertaintyNanos();
            if (!statsBuilder.instance.isMutable()) {
                statsBuilder.copyOnWrite();
            }
            LocationStats locationStats4 = (LocationStats) statsBuilder.instance;
            locationStats4.fixCount |= 8;
            locationStats4.averageSpeed = timeUncertaintyNanos;
        }
        if (clock.hasFullBiasNanos()) {
            long fullBiasNanos = clock.getFullBiasNanos();
            if (!statsBuilder.instance.isMutable()) {
                statsBuilder.copyOnWrite();
            }
            LocationStats locationStats5 = (LocationStats) statsBuilder.instance;
            locationStats5.fixCount = 16 | locationStats5.fixCount;
            locationStats5.lastTimeMillis = fullBiasNanos;
        }
        if (clock.hasBiasNanos()) {
            double biasNanos = clock.getBiasNanos();
            if (!statsBuilder.instance.isMutable()) {
                statsBuilder.copyOnWrite();
            }
            LocationStats locationStats6 = (LocationStats) statsBuilder.instance;
            locationStats6.fixCount = 32 | locationStats6.fixCount;
            locationStats6.minLatitude = biasNanos;
        }
        if (clock.hasBiasUncertaintyNanos()) {
            double biasUncertaintyNanos = clock.getBiasUncertaintyNanos();
            if (!statsBuilder.instance.isMutable()) {
                statsBuilder.copyOnWrite();
            }
            LocationStats locationStats7 = (LocationStats) statsBuilder.instance;
            locationStats7.fixCount = 64 | locationStats7.fixCount;
            locationStats7.maxLatitude = biasUncertaintyNanos;
        }
        if (clock.hasDriftNanosPerSecond()) {
            double driftNanosPerSecond = clock.getDriftNanosPerSecond();
            if (!statsBuilder.instance.isMutable()) {
                statsBuilder.copyOnWrite();
            }
            LocationStats locationStats8 = (LocationStats) statsBuilder.instance;
            locationStats8.fixCount = 128 | locationStats8.fixCount;
            locationStats8.minLongitude = driftNanosPerSecond;
        }
        if (clock.hasDriftUncertaintyNanosPerSecond()) {
            double driftUncertaintyNanosPerSecond = clock.getDriftUncertaintyNanosPerSecond();
            if (!statsBuilder.instance.isMutable()) {
                statsBuilder.copyOnWrite();
            }
            LocationStats locationStats9 = (LocationStats) statsBuilder.instance;
            locationStats9.fixCount = 256 | locationStats9.fixCount;
            locationStats9.maxLongitude = driftUncertaintyNanosPerSecond;
        }
        // getElapsedRealtimeNanos exists only from API 29, so the SDK check must come first. The
        // short-circuit then keeps older devices from calling hasElapsedRealtimeNanos at all.
        if (Build.VERSION.SDK_INT >= 29 && clock.hasElapsedRealtimeNanos()) {
            long elapsedRealtimeNanos = clock.getElapsedRealtimeNanos();
            if (!statsBuilder.instance.isMutable()) {
                statsBuilder.copyOnWrite();
            }
            LocationStats locationStats10 = (LocationStats) statsBuilder.instance;
            locationStats10.fixCount |= 512;
            locationStats10.durationMillis = elapsedRealtimeNanos;
        }
        // The stats are built before the batch builder is filled, so later changes to statsBuilder
        // cannot reach the attached message.
        SampleBatch.Builder batchBuilder = (SampleBatch.Builder) SampleBatch.DEFAULT_INSTANCE.createBuilder();
        LocationStats stats = (LocationStats) statsBuilder.build();
        if (!batchBuilder.instance.isMutable()) {
            batchBuilder.copyOnWrite();
        }
        SampleBatch sampleBatch = (SampleBatch) batchBuilder.instance;
        // getClass() serves as a null check: a null stats would throw NullPointerException here
        // before being stored.
        stats.getClass();
        sampleBatch.stats = stats;
        // Bit 1 of batchId is set together with the stats assignment. Through the same pattern, it
        // marks that the stats field is populated.
        sampleBatch.batchId = 1 | sampleBatch.batchId;
        // One Sample is produced per measurement. An event with no measurements yields a batch
        // holding only the stats.
        for (GnssMeasurement gnssMeasurement : gnssMeasurementsEvent.getMeasurements()) {
            // A fresh builder per measurement keeps values and bits from one satellite from
            // leaking into the next Sample.
            Sample.Builder sampleBuilder = (Sample.Builder) Sample.DEFAULT_INSTANCE.createBuilder();
            int svid = gnssMeasurement.getSvid();
            if (!sampleBuilder.instance.isMutable()) {
                sampleBuilder.copyOnWrite();
            }
            Sample sample = (Sample) sampleBuilder.instance;
            // Nine readings are copied unconditionally, setting bits 1 through 256 of heading.
            // Every Sample therefore starts with heading = 511 before the conditional fields are
            // considered.
            sample.heading |= 1;
            sample.accuracy = svid;
            int constellationType = gnssMeasurement.getConstellationType();
            if (!sampleBuilder.instance.isMutable()) {
                sampleBuilder.copyOnWrite();
            }
            Sample sample2 = (Sample) sampleBuilder.instance;
            sample2.heading |= 2;
            sample2.satellites = constellationType;
            double timeOffsetNanos = gnssMeasurement.getTimeOffsetNanos();
            if (!sampleBuilder.instance.isMutable()) {
                sampleBuilder.copyOnWrite();
            }
            Sample sample3 = (Sample) sampleBuilder.instance;
            sample3.heading |= 4;
            sample3.altitude = timeOffsetNanos;
            int state = gnssMeasurement.getState();
            if (!sampleBuilder.instance.isMutable()) {
                sampleBuilder.copyOnWrite();
            }
            Sample sample4 = (Sample) sampleBuilder.instance;
            sample4.heading |= 8;
            sample4.sequence = state;
            long receivedSvTimeNanos = gnssMeasurement.getReceivedSvTimeNanos();
            if (!sampleBuilder.instance.isMutable()) {
                sampleBuilder.copyOnWrite();
            }
            Sample sample5 = (Sample) sampleBuilder.instance;
            sample5.heading |= 16;
            sample5.startTimeMillis = receivedSvTimeNanos;
            long receivedSvTimeUncertaintyNanos = gnssMeasurement.getReceivedSvTimeUncertaintyNanos();
            if (!sampleBuilder.instance.isMutable()) {
                sampleBuilder.copyOnWrite();
            }
            Sample sample6 = (Sample) sampleBuilder.instance;
            sample6.heading |= 32;
            sample6.endTimeMillis = receivedSvTimeUncertaintyNanos;
            double cn0DbHz = gnssMeasurement.getCn0DbHz();
            if (!sampleBuilder.instance.isMutable()) {
                sampleBuilder.copyOnWrite();
            }
            Sample sample7 = (Sample) sampleBuilder.instance;
            sample7.heading |= 64;
            sample7.latitude = cn0DbHz;
            double pseudorangeRateMetersPerSecond = gnssMeasurement.getPseudorangeRateMetersPerSecond();
            if (!sampleBuilder.instance.isMutable()) {
                sampleBuilder.copyOnWrite();
            }
            Sample sample8 = (Sample) sampleBuilder.instance;
            sample8.heading |= 128;
            sample8.longitude = pseudorangeRateMetersPerSecond;
            double pseudorangeRateUncertaintyMetersPerSecond = gnssMeasurement.getPseudorangeRateUncertaintyMetersPerSecond();
            if (!sampleBuilder.instance.isMutable()) {
                sampleBuilder.copyOnWrite();
            }
            Sample sample9 = (Sample) sampleBuilder.instance;
            sample9.heading |= 256;
            sample9.speed = pseudorangeRateUncertaintyMetersPerSecond;
            // forNumber returns null for a multipath value with no matching IndicatorState. Such
            // measurements get neither a status nor bit 65536, so a known indicator raises heading
            // from 511 to 66047.
            Sample.IndicatorState indicatorState = Sample.IndicatorState.forNumber(gnssMeasurement.getMultipathIndicator());
            if (indicatorState != null) {
                if (!sampleBuilder.instance.isMutable()) {
                    sampleBuilder.copyOnWrite();
                }
                Sample sample10 = (Sample) sampleBuilder.instance;
                // Here the value is stored before its bit is set, unlike the other fields. Both
                // happen on the same instance, so the result is the same.
                sample10.status = indicatorState.number;
                sample10.heading |= 65536;
            }
            // A zero accumulated-delta-range state skips all three delta-range fields together,
            // leaving bits 512, 1024 and 2048 clear. A nonzero state copies the state, the range
            // and its uncertainty as a group.
            if (gnssMeasurement.getAccumulatedDeltaRangeState() != 0) {
                int accumulatedDeltaRangeState = gnssMeasurement.getAccumulatedDeltaRangeState();
                if (!sampleBuilder.instance.isMutable()) {
                    sampleBuilder.copyOnWrite();
                }
                Sample sample11 = (Sample) sampleBuilder.instance;
                sample11.heading |= 512;
                sample11.bearing = accumulatedDeltaRangeState;
                double accumulatedDeltaRangeMeters = gnssMeasurement.getAccumulatedDeltaRangeMeters();
                if (!sampleBuilder.instance.isMutable()) {
                    sampleBuilder.copyOnWrite();
                }
                Sample sample12 = (Sample) sampleBuilder.instance;
                sample12.heading |= 1024;
                sample12.gpsAccuracy = accumulatedDeltaRangeMeters;
                double accumulatedDeltaRangeUncertaintyMeters = gnssMeasurement.getAccumulatedDeltaRangeUncertaintyMeters();
                if (!sampleBuilder.instance.isMutable()) {
                    sampleBuilder.copyOnWrite();
                }
                Sample sample13 = (Sample) sampleBuilder.instance;
                sample13.heading |= 2048;
                sample13.verticalAccuracy = accumulatedDeltaRangeUncertaintyMeters;
            }
            // The carrier frequency, cycles, phase and phase uncertainty are each gated by their
            // own has* check. Any subset of them can appear in a Sample.
            if (gnssMeasurement.hasCarrierFrequencyHz()) {
                float carrierFrequencyHz = gnssMeasurement.getCarrierFrequencyHz();
                if (!sampleBuilder.instance.isMutable()) {
                    sampleBuilder.copyOnWrite();
                }
                Sample sample14 = (Sample) sampleBuilder.instance;
                sample14.heading |= 4096;
                // The float carrier frequency is widened to whatever numeric type the confidence
                // field holds by ordinary Java assignment.
                sample14.confidence = carrierFrequencyHz;
            }
            if (gnssMeasurement.hasCarrierCycles()) {
                long carrierCycles = gnssMeasurement.getCarrierCycles();
                if (!sampleBuilder.instance.isMutable()) {
                    sampleBuilder.copyOnWrite();
                }
                Sample sample15 = (Sample) sampleBuilder.instance;
                sample15.heading |= 8192;
                sample15.elapsedNanos = carrierCycles;
            }
            if (gnssMeasurement.hasCarrierPhase()) {
                double carrierPhase = gnssMeasurement.getCarrierPhase();
                if (!sampleBuilder.instance.isMutable()) {
                    sampleBuilder.copyOnWrite();
                }
                Sample sample16 = (Sample) sampleBuilder.instance;
                sample16.heading |= 16384;
                sample16.pressure = carrierPhase;
            }
            if (gnssMeasurement.hasCarrierPhaseUncertainty()) {
                double carrierPhaseUncertainty = gnssMeasurement.getCarrierPhaseUncertainty();
                if (!sampleBuilder.instance.isMutable()) {
                    sampleBuilder.copyOnWrite();
                }
                Sample sample17 = (Sample) sampleBuilder.instance;
                sample17.heading |= 32768;
                sample17.temperature = carrierPhaseUncertainty;
            }
            // The SNR bit is 131072 rather than the next power after 32768, because 65536 is
            // already used by the multipath indicator.
            if (gnssMeasurement.hasSnrInDb()) {
                double snrInDb = gnssMeasurement.getSnrInDb();
                if (!sampleBuilder.instance.isMutable()) {
                    sampleBuilder.copyOnWrite();
                }
                Sample sample18 = (Sample) sampleBuilder.instance;
                sample18.heading |= 131072;
                sample18.distance = snrInDb;
            }
            // getCodeType and hasCodeType exist only from API 29, so the version check precedes
            // the call in the same way as for elapsed realtime.
            if (Build.VERSION.SDK_INT >= 29 && gnssMeasurement.hasCodeType()) {
                String codeType = gnssMeasurement.getCodeType();
                if (!sampleBuilder.instance.isMutable()) {
                    sampleBuilder.copyOnWrite();
                }
                Sample sample19 = (Sample) sampleBuilder.instance;
                // Null-checks the code type string before it is stored, so a null string throws
                // instead of being written into the message.
                codeType.getClass();
                sample19.heading |= 524288;
                sample19.label = codeType;
            }
            // The Sample is built and appended immediately, so batch order follows the iteration
            // order of getMeasurements.
            batchBuilder.addSample((Sample) sampleBuilder.build());
        }
        // The returned batch holds the stats built above and one Sample per measurement, with each
        // message's mask recording which optional readings were present.
        return (SampleBatch) batchBuilder.build();
    }
}
