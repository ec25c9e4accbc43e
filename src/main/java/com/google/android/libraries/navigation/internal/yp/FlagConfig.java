/*
 * Decodes a versioned config made of a header, a ConfigMessage, and then a deflated block that
 * InflatingReader turns into a FlagSet. The result pairs that FlagSet with the message, whose
 * fields the getters expose. DEFAULT pairs FlagSet.EMPTY with the default message.
 */
package com.google.android.libraries.navigation.internal.yp;

import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.style.ae;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.bj_2;
import com.google.android.libraries.navigation.internal.style.q_2;
import com.google.android.libraries.navigation.internal.style.t_2;

import java.io.IOException;

public final class FlagConfig {
    public static final FlagConfig DEFAULT = new FlagConfig(FlagSet.EMPTY, ConfigMessage.DEFAULT_INSTANCE);
    public final FlagSet flags;
    private final ConfigMessage config;

    private FlagConfig(FlagSet flags, ConfigMessage config) {
        this.flags = av_2.a(flags);
        this.config = config;
    }

    public final long getRevision() {
        return this.config.revision;
    }

    public final q_2 getPayload() {
        return this.config.data;
    }

    public final String getPackageName() {
        return this.config.digest;
    }

    public final String getConfigName() {
        return this.config.name;
    }

    public static FlagConfig parse(t_2 in) throws IOException {
        int version = in.h();
        // Only version 1 and lower pass; for example, version 2 fails with "Unsupported version:
        // 2. Current version is: 1".
        if (version > 1) {
            int currentVersion = 1;
            StringBuilder sb = new StringBuilder(50);
            sb.append("Unsupported version: ");
            sb.append(version);
            sb.append(". Current version is: ");
            sb.append(currentVersion);
            throw new bj_2(sb.toString());
        }
        // This second header value is read and discarded.
        in.h();
        // The value returned by in.a is handed back to in.c right after the message is parsed, so
        // these two calls must stay around that parse.
        int payloadSize = in.a(in.k());
        ConfigMessage config = ap_2.a(ConfigMessage.DEFAULT_INSTANCE, in, ae.a());
        in.c(payloadSize);
        // The flags follow as a deflated block.
        byte[] deflatedProto = in.x();
        InflatingReader inflatingReader = new InflatingReader();
        FlagSet flags;
        try {
            flags = inflatingReader.parse(deflatedProto, FlagSet::parse);
        } catch (Throwable th) {
            try {
                inflatingReader.close();
            } catch (Throwable closeError) {
                Throwables.addSuppressedQuietly(th, closeError);
            }
            throw th;
        }
        inflatingReader.close();
        return new FlagConfig(flags, config);
    }
}
