/*
 * Encrypts a JSON object into a JsonWebEncryption and keeps every crypto context it creates so
 * they can all be destroyed later. Both package-private entry points pack their arguments into an
 * Object array and pass through dispatch, which routes to encryptImpl or clearContextsImpl.
 * encryptImpl serializes the JSON to UTF-8 bytes, takes a fresh context from the generator,
 * records it, calls the context's encrypting method reflectively and then zero-fills the bytes.
 * clearContextsImpl destroys each recorded non-null context and sets the list to null, so encrypt
 * must not run on the instance afterwards.
 */
package com.adyen.threeds2.internal;

import com.adyen.threeds2.internal.error.SdkRuntimeError;
import com.adyen.threeds2.internal.jose.jwe.CryptoContext;
import com.adyen.threeds2.internal.jose.jwe.CryptoContextGenerator;
import com.adyen.threeds2.internal.jose.jwe.JsonWebEncryption;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class CipherOutputStream {
    // Encoded string table and its key.
    private static byte[] encodedStrings = null;
    private static int encodedStringsKey = 0;
    // Counters driven by the control-flow obfuscation.
    private static int controlFlowState;
    private static int controlFlowKey;
    /**
     * Contexts appended by encryptImpl in call order; clearContextsImpl destroys them and leaves
     * this field null.
     */
    private ArrayList<CryptoContext> contexts = new ArrayList<>();

    static {
        // Fills the string table before any decodeString call can read it; the two counters start
        // from the fixed values 0 and 1.
        initStrings();
        controlFlowState = 0;
        controlFlowKey = 1;
    }

    /**
     * Returns the encryption built from the JSON; a JSONException or GeneralSecurityException
     * raised on the way surfaces as the CRYPTO_FAILURE runtime error, and the identity hash of
     * this instance is the last selector input.
     */
    final JsonWebEncryption encrypt(CryptoContextGenerator generator, JSONObject json) {
        return (JsonWebEncryption) dispatch(new Object[]{this, generator, json}, -600763008, 600763008,
                System.identityHashCode(this));
    }

    /**
     * Reads receiver, generator and JSON from args in that order, so the array built by encrypt
     * must keep that order.
     */
    private static Object encryptImpl(Object[] args) {
        try {
            CipherOutputStream stream = (CipherOutputStream) args[0];
            CryptoContextGenerator generator = (CryptoContextGenerator) args[1];
            JSONObject object = (JSONObject) args[2];
            // The bit mixing equals controlFlowKey + 0x3d; from key 1 it gives 62, which is stored
            // as the state, and its even parity selects the branch below that keeps the bytes and
            // the context.
            int i = controlFlowKey;
            int i1 = i & 0x3d;
            int i2 = (i | 0x3d) & ~i1;
            int i3 = -(-(i1 << 1));
            int i4 = ((i2 | i3) << 1) - (i2 ^ i3);
            controlFlowState = i4 % 128;
            int i5 = i4 % 2;
            byte[] bytes;
            CryptoContext context;
            Exception e;
            generated: {
                try {
                    if (false) {
                        throw (GeneralSecurityException) null;
                    }
                    if ((i5 != 0 ? 82 : 56) == 56) {
                        // These bytes are the plaintext and are wiped after encryption.
                        bytes = object.toString().getBytes(Charsets.UTF_8);
                        context = generator.generateCryptoContext();
                        // The context is recorded before encrypting, so clearContexts can still
                        // destroy it if the encrypting call throws.
                        stream.contexts.add(context);
                        break generated;
                    }
                    object.toString().getBytes(Charsets.UTF_8);
                    CryptoContext otherContext = generator.generateCryptoContext();
                    stream.contexts.add(otherContext);
                } catch (JSONException e1) {
                    // Both checked failures become the same CRYPTO_FAILURE runtime error, with the
                    // original exception as its cause.
                    e = e1;
                    throw SdkRuntimeError.CRYPTO_FAILURE.toSdkRuntimeException(e);
                } catch (GeneralSecurityException e1) {
                    e = e1;
                    throw SdkRuntimeError.CRYPTO_FAILURE.toSdkRuntimeException(e);
                }
                try {
                    throw null;
                } catch (Throwable e1) {
                    throw e1;
                }
            }
            int i6 = controlFlowKey;
            int i7 = i6 ^ 0x27;
            int i8 = (i6 & 0x27 | i7) << 1;
            int i9 = -i7;
            int i10 = (i8 & i9) + (i8 | i9);
            controlFlowState = i10 % 128;
            int i11 = i10 % 2;
            JsonWebEncryption encryption;
            int i12;
            try {
                Object[] invokeArgs = {bytes};
                byte b = (byte) 0;
                byte b1 = (byte) b;
                Object[] methodName = new Object[1];
                decodeString(b, b1, (byte) b1, methodName);
                // The encrypting method of the context is looked up by its decoded name.
                encryption = (JsonWebEncryption) CryptoContext.class.getMethod((String) methodName[0], byte[].class)
                        .invoke(context, invokeArgs);
                // A non-null plaintext selects 48 and so the wipe below.
                i12 = bytes != null ? 48 : 88;
            } catch (Throwable e1) {
                try {
                    // Reflection wraps failures of the invoked method, so the cause is rethrown to
                    // let a JSONException or GeneralSecurityException map to CRYPTO_FAILURE; any
                    // other throwable leaves unchanged through sneakyThrow.
                    Throwable cause = e1.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e1;
                } catch (JSONException e2) {
                    e = e2;
                    throw SdkRuntimeError.CRYPTO_FAILURE.toSdkRuntimeException(e);
                } catch (GeneralSecurityException e2) {
                    e = e2;
                    throw SdkRuntimeError.CRYPTO_FAILURE.toSdkRuntimeException(e);
                }
            }
            if (i12 != 88) {
                int i13 = controlFlowKey;
                int i14 = i13 & 0x77;
                int i15 = i13 ^ 0x77 | i14;
                int i16 = (i14 ^ i15) + ((i15 & i14) << 1);
                controlFlowState = i16 % 128;
                int i17 = i16 % 2;
                try {
                    if (false) {
                        throw (JSONException) null;
                    }
                    if (false) {
                        throw (GeneralSecurityException) null;
                    }
                    // Zero-fills the plaintext buffer once the encrypted value exists, so the
                    // serialized JSON is not left in this array.
                    Arrays.fill(bytes, (byte) 0);
                } catch (JSONException e1) {
                    e = e1;
                    throw SdkRuntimeError.CRYPTO_FAILURE.toSdkRuntimeException(e);
                } catch (GeneralSecurityException e1) {
                    e = e1;
                    throw SdkRuntimeError.CRYPTO_FAILURE.toSdkRuntimeException(e);
                }
                int i18 = controlFlowKey;
                int i19 = i18 & 1;
                int i20 = i19 - ~(i18 ^ 1 | i19) - 1;
                controlFlowState = i20 % 128;
                int i21 = i20 % 2;
            }
            int i13 = controlFlowKey;
            int i14 = (i13 & 0x2c) + (i13 | 0x2c) - 0 - 1;
            controlFlowState = i14 % 128;
            if ((i14 % 2 != 0 ? 72 : 27) == 27) {
                return encryption;
            }
            try {
                throw null;
            } catch (Throwable e1) {
                throw e1;
            }
        } catch (Throwable undeclared) {
            // Lets checked throwables from the reflective call leave a method that declares none.
            throw sneakyThrow(undeclared);
        }
    }

    final void clearContexts() {
        dispatch(new Object[]{this}, -2118309934, 2118309935, System.identityHashCode(this));
    }

    /**
     * Returns null on every path that completes; the caller, clearContexts, ignores the result.
     */
    private static Object clearContextsImpl(Object[] args) {
        CipherOutputStream stream = (CipherOutputStream) args[0];
        int i = controlFlowKey;
        int i1 = i & 1;
        int i2 = ~i1 & (i | 1);
        int i3 = -(-(i1 << 1));
        int i4 = (i2 & i3) + (i3 | i2);
        controlFlowState = i4 % 128;
        done: {
            if ((i4 % 2 != 0 ? 26 : 48) != 48) {
                ArrayList<CryptoContext> contexts = stream.contexts;
                int i5;
                try {
                    int i6 = 66 / 0;
                    i5 = contexts != null ? 0 : 1;
                } catch (Throwable e) {
                    throw e;
                }
                if (i5 != 0) {
                    break done;
                }
            } else if ((stream.contexts != null ? 0 : 1) != 0) {
                break done;
            }
            int i5 = i & ~0x69 | ~i & 0x69;
            int i6 = -(-((i & 0x69) << 1));
            int i7 = (i5 & i6) + (i6 | i5);
            controlFlowState = i7 % 128;
            if ((i7 % 2 != 0 ? 0 : 1) != 1) {
                stream.contexts.iterator();
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            // Walks the list instead of only clearing it, so each context can wipe its own state
            // first.
            Iterator<CryptoContext> iterator = stream.contexts.iterator();
            int i8 = controlFlowKey;
            int i9 = (i8 ^ 0x78) + ((i8 & 0x78) << 1);
            int i10 = ((i9 | 0xffffffff) << 1) - ~i9;
            controlFlowState = i10 % 128;
            int i11 = i10 % 2;
            while ((iterator.hasNext() ? 1 : 0) == 1) {
                int i12 = controlFlowKey;
                int i13 = i12 & 0x3d;
                int i14 = (i12 | 0x3d) & ~i13;
                int i15 = i13 << 1;
                int i16 = (i14 & i15) + (i14 | i15);
                controlFlowState = i16 % 128;
                int i17 = i16 % 2;
                CryptoContext context = iterator.next();
                // Null entries are skipped rather than dereferenced.
                if ((context != null ? 86 : 59) == 86) {
                    int i18 = controlFlowState + 47;
                    controlFlowKey = i18 % 128;
                    int i19 = i18 % 2;
                    context.destroy();
                    int i20 = controlFlowKey;
                    int i21 = ((i20 | 0x5f) << 1) - ~-(~i20 & 0x5f | i20 & ~0x5f) - 1;
                    controlFlowState = i21 % 128;
                    int i22 = i21 % 2;
                }
                int i18 = controlFlowKey + 7;
                controlFlowState = i18 % 128;
                int i19 = i18 % 2;
            }
            // Emptying and then nulling the list drops every reference to the destroyed contexts
            // and marks the instance as cleared for the null check above.
            stream.contexts.clear();
            stream.contexts = null;
            int i12 = controlFlowKey;
            int i13 = (i12 ^ 0x52) + ((i12 & 0x52) << 1) - 0 - 1;
            controlFlowState = i13 % 128;
            int i14 = i13 % 2;
        }
        int i5 = controlFlowKey;
        int i6 = (i5 ^ 0x21) - ~((i5 & 0x21) << 1) - 1;
        controlFlowState = i6 % 128;
        int i7 = i6 % 2;
        return null;
    }

    // Selects the implementation to run from the encoded selector arguments.
    public static Object dispatch(Object[] args, int key, int offset, int hash) {
        int i3 = ~offset;
        int i4 = ~(~hash | offset);
        int i5 = ~key;
        // The weighted sum of key, offset and their bit combinations with hash is compared with 1:
        // exactly 1 routes to clearContextsImpl, and any other value routes to encryptImpl.
        return key * -1939 + offset * 971 + (~(i3 | key) | i4) * -970 + ~(offset | i5) * 1940 + (~(i5 | i3) | i4) * 970 != 1
                ? encryptImpl(args) : clearContextsImpl(args);
    }

    // Decodes a string from the encoded string table.
    private static void decodeString(short indexSeed, int lengthSeed, short valueSeed, Object[] result) {
        // Output length is 7 - 4 * lengthSeed, which is positive only for a lengthSeed of 0 or 1;
        // the first byte is valueSeed * 3 + 101, and each later byte is the previous one minus
        // table[index] plus 2, with index starting at 3 - 3 * indexSeed and advanced before each
        // read.
        int value = valueSeed * 3 + 101;
        byte[] table = encodedStrings;
        int length = 7 - lengthSeed * 4;
        int index = 3 - indexSeed * 3;
        byte[] out = new byte[length];
        int last = length - 1;
        int position;
        if (table == null) {
            value = last + -index + 2;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            out[position] = (byte) value;
            index++;
            int next = position + 1;
            if (position == last) {
                // With a high byte of 0, this constructor maps each byte to the char with the same
                // unsigned value, 0 to 255.
                result[0] = new String(out, 0);
                return;
            }
            value = value + -table[index] + 2;
            position = next;
        }
    }

    /**
     * Runs once from the static initializer and sets the table that decodeString reads.
     */
    static void initStrings() {
        encodedStrings = new byte[]{};
        encodedStringsKey = 140;
    }

    /**
     * Erasure makes the cast to T unchecked, so the original throwable is thrown whatever its
     * type; the RuntimeException return type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
