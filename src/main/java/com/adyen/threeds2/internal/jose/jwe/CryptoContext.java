/*
 * Holds a JWE header, a content encryption key and the wrapped form of that key, and uses them to
 * build and open JsonWebEncryption objects. The constructor wraps the content key right away
 * through buildEncryptedKey, which routes via dispatch to createEncryptedKey. A
 * KeyEncryptionAlgorithm wraps it with an RSA public key, and any other key management algorithm
 * yields an empty encrypted key. encrypt and decrypt both take the content algorithm from the
 * stored header and use header bytes as authenticated data. destroy releases the parts, and
 * isDestroyed reports whether all three are gone.
 */
package com.adyen.threeds2.internal.jose.jwe;

import com.adyen.threeds2.internal.Destroyable;
import com.adyen.threeds2.internal.jose.jwa.contentencryption.ContentEncryptionAlgorithm;
import com.adyen.threeds2.internal.jose.jwa.contentencryption.ContentEncryptionKey;
import com.adyen.threeds2.internal.jose.jwa.contentencryption.ContentEncryptionResult;
import com.adyen.threeds2.internal.jose.jwa.keymanagement.KeyEncryptionAlgorithm;
import com.adyen.threeds2.internal.jose.jwa.keymanagement.KeyManagementAlgorithm;
import com.adyen.threeds2.internal.jose.jwk.JsonWebKey;
import com.adyen.threeds2.internal.jose.jwk.RsaJsonWebKey;
import com.adyen.threeds2.internal.jose.util.JsonWebComponent;

import java.security.GeneralSecurityException;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;

public final class CryptoContext implements Destroyable {
    private JWEHeader header;
    private JWEEncryptedKey encryptedKey;
    /**
     * destroy only clears this reference and never calls destroy on the key, so the key object
     * stays with whoever supplied it.
     */
    private ContentEncryptionKey contentKey;
    /**
     * Static counters shared by every instance and thread, advanced modulo 128 by most methods.
     */
    private static int stateA;
    private static int stateB = 1;

    /**
     * header must be non-null, since its key management algorithm is read first. The encrypted key
     * is computed here, so it exists from construction onward.
     */
    public CryptoContext(JWEHeader header, ContentEncryptionKey contentKey, JsonWebKey key) {
        KeyManagementAlgorithm keyAlg = header.getKeyManagementAlgorithm();
        this.header = header;
        this.contentKey = contentKey;
        this.encryptedKey = this.buildEncryptedKey(keyAlg, key);
    }

    private JWEEncryptedKey buildEncryptedKey(KeyManagementAlgorithm alg, JsonWebKey key) {
        // The arguments travel as an Object array, and the result comes back as Object. The cast
        // matches the JWEEncryptedKey that createEncryptedKey returns.
        return (JWEEncryptedKey) dispatch(new Object[]{this, alg, key}, 1119042378, -1119042378, System.identityHashCode(this));
    }

    /**
     * The element order must match the array built in buildEncryptedKey: instance, algorithm, key.
     */
    private static Object createEncryptedKey(Object[] payload) {
        CryptoContext self = (CryptoContext) payload[0];
        KeyManagementAlgorithm alg = (KeyManagementAlgorithm) payload[1];
        JsonWebKey key = (JsonWebKey) payload[2];
        int base = stateA;
        int mixedSum = (base & ~65) | (~base & 65);
        int mixedProduct = (-(-((base & 65) << 1)) ^ mixedSum) + (((-(-((base & 65) << 1)) & mixedSum) << 1));
        stateB = mixedProduct % 128;
        int parity = mixedProduct % 2;
        byte[] encryptedBytes;
        if (parity == 0) {
            boolean isKeyEncryption = alg instanceof KeyEncryptionAlgorithm;
            throw null;
        } else if (alg instanceof KeyEncryptionAlgorithm) {
            int variant0 = base & 99;
            int variant1 = (base | 99) & ~variant0;
            int variant2 = -(-(variant0 << 1));
            int variant3 = (variant1 & variant2) + (variant1 | variant2);
            stateB = variant3 % 128;
            if ((variant3 % 2 == 0 ? 42 : 32) != 32) {
                JsonWebKey.assertKeyType(key, RsaJsonWebKey.class);
                KeyEncryptionAlgorithm kea = (KeyEncryptionAlgorithm) alg;
                RSAPublicKey rsaKey = ((RsaJsonWebKey) key).getRsaPublicKey();
                encryptedBytes = kea.encryptKey(self.contentKey, rsaKey);
                int crash = 33 / 0;
            } else {
                // The key is checked against RsaJsonWebKey before the cast. Its RSA public key is
                // then used by the algorithm's encryptKey to wrap this context's content key.
                JsonWebKey.assertKeyType(key, RsaJsonWebKey.class);
                KeyEncryptionAlgorithm kea = (KeyEncryptionAlgorithm) alg;
                RSAPublicKey rsaKey = ((RsaJsonWebKey) key).getRsaPublicKey();
                encryptedBytes = kea.encryptKey(self.contentKey, rsaKey);
            }
            int postBase = stateB;
            int part0 = postBase & 39;
            int part1 = (postBase ^ 39 | part0) << 1;
            int part2 = -((postBase | 39) & ~part0);
            int part3 = (part1 & part2) + (part2 | part1);
            stateA = part3 % 128;
            int part4 = part3 % 2;
        } else {
            // Algorithms other than KeyEncryptionAlgorithm produce no wrapped bytes.
            // JWEEncryptedKey turns this null into an empty array.
            encryptedBytes = null;
        }
        JWEEncryptedKey wrapped = new JWEEncryptedKey(encryptedBytes);
        int next = stateA + 2;
        int adjusted = ~next + (next << 1);
        stateB = adjusted % 128;
        int finalParity = adjusted % 2;
        return wrapped;
    }

    public JsonWebEncryption encrypt(byte[] cleartext) throws GeneralSecurityException {
        ContentEncryptionAlgorithm enc = this.header.getContentEncryptionAlgorithm();
        // A new IV is drawn for every call. The raw header bytes are passed as additional
        // authenticated data, which binds the header to the payload and tag.
        byte[] iv = enc.createInitializationVector();
        byte[] aad = this.header.getRaw();
        ContentEncryptionResult encryptionResult = enc.encrypt(this.contentKey, iv, cleartext, aad);
        JWEInitializationVector ivComponent = new JWEInitializationVector(iv);
        JWEEncryptedPayload payloadComponent = new JWEEncryptedPayload(encryptionResult.getEncryptedPayload());
        JWEAuthenticationTag authTagComponent = new JWEAuthenticationTag(encryptionResult.getAuthenticationTag());
        // The components are built from iv and encryptionResult before the array is zeroed and the
        // result destroyed. Swapping these steps would hand cleared data to the components.
        Arrays.fill(iv, (byte) 0);
        encryptionResult.destroy();
        JsonWebEncryption jwe = new JsonWebEncryption(this.header, this.encryptedKey, ivComponent, payloadComponent, authTagComponent);
        int next = stateB + 28;
        int adjusted = ~next + (next << 1);
        stateA = adjusted % 128;
        int finalCheck = adjusted % 2;
        return jwe;
    }

    public byte[] decrypt(JsonWebEncryption jwe) throws GeneralSecurityException {
        int prior = stateB;
        int flipped = prior ^ 69;
        int doubled = (prior & 69 | flipped) << 1;
        int negated = -flipped;
        int next = ((doubled | negated) << 1) - (doubled ^ negated);
        stateA = next % 128;
        int flag = next % 2;
        // The algorithm comes from this context's header, but the authenticated data is the raw
        // header carried by the received JWE. Its IV, ciphertext and tag are passed along too.
        ContentEncryptionAlgorithm enc = this.header.getContentEncryptionAlgorithm();
        byte[] headerBytes = jwe.getHeader().getRaw();
        byte[] iv = jwe.getInitializationVector().getRaw();
        byte[] cipherText = jwe.getEncryptedPayload().getRaw();
        byte[] tag = jwe.getAuthenticationTag().getRaw();
        byte[] result = enc.decrypt(this.contentKey, iv, cipherText, headerBytes, tag);
        int postState = stateA;
        int mask1 = postState & 57;
        int union = -(-(postState ^ 57 | mask1));
        int sum = (mask1 ^ union) + ((union & mask1) << 1);
        stateB = sum % 128;
        if (sum % 2 == 0) {
            throw null;
        }
        return result;
    }

    @Override
    public boolean isDestroyed() {
        int current = stateA;
        int raised = (current & ~119 | ~current & 119) + ((current & 119) << 1);
        int mod = raised % 128;
        stateB = mod;
        int parity = raised % 2;
        int headerGone;
        if (this.header != null) {
            int mask = mod & 13;
            int sum = (~mask & (mod | 13)) + (mask << 1);
            stateA = sum % 128;
            int parity1 = sum % 2;
            headerGone = 0;
        } else {
            int union = mod | 37;
            int doubled = union << 1;
            int diff = -(union & ~(mod & 37));
            int sum = ((doubled | diff) << 1) - (diff ^ doubled);
            stateA = sum % 128;
            int parity1 = sum % 2;
            headerGone = 1;
        }
        int encryptedKeyGone;
        if (this.encryptedKey != null) {
            int mask = mod & 117;
            int sum = ((mod ^ 117 | mask) << 1) - ((mod | 117) & ~mask);
            stateA = sum % 128;
            int parity2 = sum % 2;
            encryptedKeyGone = 0;
        } else {
            int base = stateA;
            int mask = base & 43;
            int sum = mask - ~(base ^ 43 | mask) - 1;
            int next = sum % 128;
            stateB = next;
            int parity2 = sum % 2;
            int step = (next ^ 11) + ((next & 11) << 1);
            stateA = step % 128;
            int parity3 = step % 2;
            encryptedKeyGone = 1;
        }
        int contentKeyGone;
        if (this.contentKey == null) {
            int base = stateA;
            int union = base | 107;
            int doubled = union << 1;
            int diff = -(~(base & 107) & union);
            int sum = (doubled ^ diff) + ((diff & doubled) << 1);
            int next = stateB = sum % 128;
            int parity3 = sum % 2;
            int step = next + 121 - 1;
            int lowered = (step & ~0) + (step | -1);
            stateA = lowered % 128;
            int parity4 = lowered % 2;
            contentKeyGone = 1;
        } else {
            int base = stateA;
            int doubled = (base ^ 79 | base & 79) << 1;
            int diff = -(~base & 79 | base & ~79);
            int sum = (doubled & diff) + (diff | doubled);
            stateB = sum % 128;
            int parity3 = sum % 2;
            contentKeyGone = 0;
        }
        // All three flags must be set to reach the true result. If any part is still held, control
        // falls through and the method returns false.
        if (headerGone != 0) {
            int base = stateA;
            int mask = base & 3;
            int sum = ((base | 3) & ~mask) - ~(mask << 1) - 1;
            int next = sum % 128;
            stateB = next;
            int parity5 = sum % 2;
            if (encryptedKeyGone != 0) {
                int doubled = (next ^ 45 | next & 45) << 1;
                int diff = -(45 & ~next | next & ~45);
                int step = ((doubled | diff) << 1) - (diff ^ doubled);
                int after = step % 128;
                stateA = after;
                int parity6 = step % 2;
                if (contentKeyGone != 0) {
                    int check = (after ^ 115) + ((after & 115) << 1);
                    stateB = check % 128;
                    int parity7 = check % 2;
                    int last = (after & 52) + (after | 52) - 1;
                    stateB = last % 128;
                    if (last % 2 != 0) {
                        return true;
                    }
                    throw null;
                }
            }
        }
        int closing = stateB;
        int sum = (closing & 3) + (closing | 3);
        stateA = sum % 128;
        int parity8 = sum % 2;
        return false;
    }

    /**
     * key1, key2 and id are ignored and params goes straight to createEncryptedKey. Callers must
     * therefore pass the instance, algorithm and key in that order.
     */
    public static Object dispatch(Object[] params, int key1, int key2, int id) {
        return createEncryptedKey(params);
    }

    /**
     * Each part is null-checked first, so a part already cleared by an earlier call is skipped.
     */
    @Override public void destroy() {
        int state = stateA;
        int lo = ((state | 122) << 1) - (state ^ 122);
        int hi = ((lo | -1) << 1) - ~lo;
        int mod = hi % 128;
        stateB = mod;
        boolean even = hi % 2 == 0;
        headerBlock: {
            if (!even) {
                if (this.header == null) {
                    break headerBlock;
                }
            } else {
                int crash = 12 / 0;
                if (this.header == null) {
                    break headerBlock;
                }
            }
            int base = mod & 55;
            int mix = -(-(mod ^ 55 | base));
            int combined = ((base | mix) << 1) - (base ^ mix);
            stateA = combined % 128;
            if (combined % 2 != 0) {
                this.header.destroy();
                this.header = null;
                int crash = 56 / 0;
            } else {
                this.header.destroy();
                this.header = null;
            }
        }
        // The encrypted key is destroyed through its JsonWebComponent type before the field is
        // cleared.
        JsonWebComponent oldKey = this.encryptedKey;
        if (oldKey != null) {
            int current = stateA;
            int step = ((current | 11) << 1) - (current ^ 11);
            stateB = step % 128;
            int parity = step % 2;
            oldKey.destroy();
            this.encryptedKey = null;
            int after = stateB;
            int raised = ((after | 22) << 1) - (after ^ 22);
            int lowered = ((raised | -1) << 1) - ~raised;
            stateA = lowered % 128;
            int parity2 = lowered % 2;
        }
        // Unlike the header and the encrypted key, the content key is only released here, not
        // destroyed.
        if (contentKey != null) {
            int current = stateB;
            int raised = ((current | 54) << 1) - (current ^ 54);
            int lowered = ~raised + (raised << 1);
            stateA = lowered % 128;
            int parity = lowered % 2;
            contentKey = null;
            int mask = current & 51;
            int summed = mask - ~(current ^ 51 | mask) - 1;
            stateA = summed % 128;
            int parity2 = summed % 2;
        }
        int closing = stateB;
        int finalMix = closing & 27;
        int finalVal = finalMix - ~(closing ^ 27 | finalMix) - 1;
        stateA = finalVal % 128;
        if (finalVal % 2 != 0) {
            throw null;
        }
    }
}
