/*
 * Verifier that turns the key's boxed number into a Verdict, wraps it in a VerdictMessage, and
 * asks the Checker whether the BasisContext satisfies it. A key with no boxed number, or with a
 * number that matches no Verdict, passes without consulting the checker. A rejection returns
 * false; when the rejection-logging flag is on, it first records a VF_COLLECTION_BASIS_REJECTED
 * telemetry event that carries the verdict. getInstance shares one lazily created instance, and
 * all instances write to one static EventLog.
 */
package com.google.android.libraries.navigation.internal.of;

import com.google.android.libraries.navigation.internal.aak.Optional;
import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.agx.Verdict;
import com.google.android.libraries.navigation.internal.agx.VerdictProto.VerdictMessage;
import com.google.android.libraries.navigation.internal.agy.EventType;
import com.google.android.libraries.navigation.internal.agy.Telemetry;
import com.google.android.libraries.navigation.internal.experimentflags.ExperimentFlags;
import com.google.android.libraries.navigation.internal.experimentflags.FlagGate;
import com.google.android.libraries.navigation.internal.oi.Decision;
import com.google.android.libraries.navigation.internal.oi.EventFactory;
import com.google.android.libraries.navigation.internal.oi.EventLog;
import com.google.android.libraries.navigation.internal.oi.EventRecorder;
import com.google.android.libraries.navigation.internal.oi.RequestMeta;

import java.util.ArrayDeque;

class CachedVerifier implements Verifier {
    /**
     * Volatile, so that the unlocked read in getInstance sees a fully constructed object published
     * by another thread.
     */
    private static volatile CachedVerifier instance;
    private static final EventLog eventLog = new EventLog();

    static CachedVerifier getInstance() {
        // The first check skips the lock once the instance exists. The second check, made under
        // the class lock, stops two racing threads from each creating an instance.
        if (instance == null) {
            synchronized (CachedVerifier.class) {
                if (instance == null) {
                    instance = new CachedVerifier();
                }
            }
        }
        return instance;
    }

    /**
     * Copies the verdict's numeric value into a fresh VerdictMessage, sets verdictCase_ to 1, and
     * returns the message built from the builder.
     */
    private static VerdictMessage buildVerdict(Verdict verdict) {
        GeneratedMessageLite.Builder builder = (VerdictMessage.Builder) VerdictMessage.DEFAULT_INSTANCE.o();
        if (!builder.b.y()) {
            builder.o();
        }
        VerdictMessage message = (VerdictMessage) builder.b;
        message.verdict_ = verdict.value;
        message.verdictCase_ = 1;
        return (VerdictMessage) (GeneratedMessageLite) builder.m();
    }

    @Override
    public final boolean verify(BasisContext basisContext, HashKey hash, byte[] data, Checker checker, Optional<Decision> decisionO) {
        // A key without a boxed number carries no verdict, so the request passes at once.
        Integer i = hash.getBoxedValue();
        if (i == null) {
            return true;
        } else {
            // A number that matches no Verdict also passes, so unknown values are accepted rather
            // than rejected.
            Verdict verdict = Verdict.forNumber(i);
            if (verdict == null) {
                return true;
            } else {
                VerdictMessage verdictMessage = buildVerdict(verdict);
                EventLog log = eventLog;
                // The decision is derived before the check so that a rejection event can include
                // it; it is therefore computed even when the check passes.
                Decision decision = decisionO.a(EventFactory.create(basisContext, log));
                // A positive result from the Checker returns at once, and nothing is logged.
                if (checker.check(verdictMessage, basisContext)) {
                    return true;
                } else {
                    FlagGate.isGateOpen();
                    // With the logging flag off, a rejection still returns false; it is just not
                    // recorded.
                    if (ExperimentFlags.logRejections()) {
                        // Only the payload length is recorded, not its bytes, together with the
                        // key's int value and request metadata taken from the context.
                        EventRecorder eventRecorder = new EventRecorder(log, RequestMeta.from(basisContext), decision, basisContext, hash.getValue(), data.length, new ArrayDeque<>());
                        Telemetry.TelemetryRecord.Builder event = eventRecorder.newEvent(EventType.VF_COLLECTION_BASIS_REJECTED);
                        if (!event.b.y()) {
                            event.o();
                        }
                        Telemetry.TelemetryRecord record = (Telemetry.TelemetryRecord) event.b;
                        record.verdict_ = verdictMessage;
                        record.bitField0_ |= 0x200;
                        eventRecorder.log(event);
                    }

                    return false;
                }
            }
        }
    }
}
