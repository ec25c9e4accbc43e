/*
 * Persists protocol buffer messages in SharedPreferences. save serializes a message, puts format
 * byte 1 in front and stores the Base64 text. load decodes that text, checks the leading byte and
 * parses the rest. Every read, write and remove first calls ThreadChecks.ensureBackgroundThread.
 * While the user is still locked under direct boot they return null or false, so callers cannot
 * tell "unavailable" from "missing" by the result alone. Preferences are fetched from the provider
 * on each call rather than held.
 */
package com.google.android.libraries.navigation.internal.protoprefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.aao.g_2;
import com.google.android.libraries.navigation.internal.style.ExtensionRegistryLite;
import com.google.android.libraries.navigation.internal.style.InvalidProtocolBufferException;
import com.google.android.libraries.navigation.internal.style.MessageLite;
import com.google.android.libraries.navigation.internal.style.Parser;
import com.google.android.libraries.navigation.internal.ajg.Provider;
import com.google.android.libraries.navigation.internal.directboot.DirectBoot;
import com.google.android.libraries.navigation.internal.threading.ThreadChecks;

// Values are stored as Base64 of a version byte followed by the serialized message.
public final class ProtoPrefsStore {
    private static final g_2 logger = g_2.a("com/google/android/libraries/navigation/internal/yg/a");
    private final Context context;
    private final Provider<SharedPreferences> prefsProvider;

    ProtoPrefsStore(Context context, Provider<SharedPreferences> prefsProvider) {
        this.context = context;
        this.prefsProvider = prefsProvider;
    }

    private final byte[] readBytes(String key) {
        ThreadChecks.ensureBackgroundThread();
        if (!DirectBoot.isUserUnlocked(context)) {
            return null;
        }
        // A missing key yields the default empty string, which decodes to a zero-length array;
        // load treats that the same as absent.
        return Base64.decode(prefsProvider.a().getString(key, ""), 0);
    }

    public final boolean remove(String key) {
        ThreadChecks.ensureBackgroundThread();
        if (!DirectBoot.isUserUnlocked(context)) {
            return false;
        }
        // commit writes synchronously and returns whether the change reached storage.
        return prefsProvider.a().edit().remove(key).commit();
    }

    private final boolean writeBytes(String key, byte version, byte[] bytes) {
        ThreadChecks.ensureBackgroundThread();
        if (!DirectBoot.isUserUnlocked(context)) {
            return false;
        }
        // Example: a 3-byte message becomes the 4-byte array [version, b0, b1, b2], which is then
        // Base64-encoded with default flags.
        byte[] value = new byte[bytes.length + 1];
        value[0] = version;
        System.arraycopy(bytes, 0, value, 1, bytes.length);
        return prefsProvider.a().edit().putString(key, Base64.encodeToString(value, 0)).commit();
    }

    public final <T extends MessageLite> boolean save(String key, T message) {
        // load accepts only version 1. Changing the byte here without matching load makes every
        // value saved this way read back as null.
        return writeBytes(key, (byte) 1, av_2.a(message).m());
    }

    public final <T extends MessageLite> T load(String key, Parser<T> parser) {
        byte[] raw = readBytes(key);
        if (raw == null) {
            return null;
        } else if (raw.length == 0) {
            return null;
        } else if (raw[0] == 1) {
            try {
                return parser.b(raw, 1, raw.length - 1, ExtensionRegistryLite.a());
            } catch (InvalidProtocolBufferException e) {
                // Corrupt bytes come back as null, just like a missing key, a locked user or an
                // unknown version byte.
                return null;
            }
        } else {
            return null;
        }
    }
}
