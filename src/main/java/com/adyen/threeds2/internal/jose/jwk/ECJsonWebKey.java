package com.adyen.threeds2.internal.jose.jwk;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import atd.decoding.DecoderState;

import com.adyen.threeds2.exception.InvalidInputException;
import com.adyen.threeds2.internal.error.SdkRuntimeError;
import com.adyen.threeds2.internal.event.RuntimeErrorEventImpl;
import com.adyen.threeds2.internal.jose.jwa.contentencryption.ContentEncryptionAlgorithm;
import com.adyen.threeds2.internal.jose.jwa.contentencryption.ContentEncryptionAlgorithms;
import com.adyen.threeds2.internal.jose.jwa.contentencryption.ContentEncryptionKey;
import com.adyen.threeds2.internal.jose.jwa.keymanagement.KeyManagementAlgorithms;
import com.adyen.threeds2.internal.jose.jwe.CryptoContext;
import com.adyen.threeds2.internal.jose.jwe.JWEHeader;
import com.adyen.threeds2.internal.jose.util.BigEndianBigInt;
import com.adyen.threeds2.internal.jose.util.ConcatKdf;
import com.adyen.threeds2.internal.jose.util.Curve;
import com.adyen.threeds2.internal.jose.util.ECUtil;
import com.adyen.threeds2.internal.util.Base64;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECPoint;

import org.json.JSONException;
import org.json.JSONObject;

public final class ECJsonWebKey extends JsonWebKeyPair {
    private static int counterA = 0;
    private static int counterB = 1;
    private static int counterC = 1;
    private static int counterD = 0;
    private static int seed = 0;

    private Curve curve;
    private ECPublicKey publicKey;
    private ECPrivateKey privateKey;

    static void initSeed() {
        seed = 1599387406;
    }

    static {
        initSeed();
        Color.argb(0, 0, 0, 0);
        ViewConfiguration.getKeyRepeatTimeout();
        ViewConfiguration.getZoomControlsTimeout();
        int step = counterC + 49;
        counterD = step % 128;
        int parity = step % 2;
    }

    public ECJsonWebKey(String keyId, Curve curve) {
        super(keyId, decodeName(Drawable.resolveOpacity(0, 0) + 87,
                2 - (ViewConfiguration.getKeyRepeatDelay() >> 16), "\u0001\uffff", false,
                2 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern());
        this.curve = curve;

        KeyPair keyPair = ECUtil.initKeyPair(curve);
        this.publicKey = (ECPublicKey) keyPair.getPublic();
        this.privateKey = (ECPrivateKey) keyPair.getPrivate();
    }

    @Override
    public boolean isDestroyed() {
        boolean curveCleared = false;
        if (curve == null) {
            int step = counterD + 101;
            counterC = step % 128;
            int parity = step % 2;
            curveCleared = true;
        }
        boolean publicKeyCleared = false;
        if (publicKey == null) {
            int step = counterD + 27;
            counterC = step % 128;
            int parity = step % 2;
            publicKeyCleared = true;
        }
        boolean privateKeyCleared = privateKey == null;
        return curveCleared && publicKeyCleared && privateKeyCleared;
    }

    @Override
    public void destroy() {
        int step = counterC + 57;
        counterD = step % 128;
        int parity = step % 2;
        super.destroy();

        curve = null;
        publicKey = null;

        try {
            ECPrivateKey key = this.privateKey;
            if (key != null) {
                key.destroy();
            }
        } catch (Throwable e) {
            return;
        } finally {
            this.privateKey = null;
        }

        int endStep = counterD + 97;
        counterC = endStep % 128;
        int endParity = endStep % 2;
    }

    public ECPublicKey loadPublicKey() {
        int step = counterD + 115;
        int reduced = step % 128;
        counterC = reduced;
        ECPublicKey key = this.publicKey;
        if (step % 2 == 0) {
            throw new ArithmeticException("/ by zero");
        }
        reduced += 41;
        counterD = reduced % 128;
        int parity = reduced % 2;
        return key;
    }

    public ECPrivateKey loadPrivateKey() {
        int step = counterC + 85;
        int reduced = step % 128;
        counterD = reduced;
        if (step % 2 == 0) {
            ECPrivateKey key = this.privateKey;
            reduced += 85;
            counterC = reduced % 128;
            int parity = reduced % 2;
            return key;
        }
        throw null;
    }

    @Override
    public PublicKey getPublicKey() {
        int step = counterD + 93;
        counterC = step % 128;
        int parity = step % 2;
        ECPublicKey key = loadPublicKey();
        int endStep = counterC + 53;
        counterD = endStep % 128;
        if (endStep % 2 == 0) {
            return key;
        }
        throw null;
    }

    @Override
    public PrivateKey getPrivateKey() {
        int step = counterD + 9;
        counterC = step % 128;
        if (step % 2 != 0) {
            return loadPrivateKey();
        }
        loadPrivateKey();
        throw null;
    }

    public byte[] deriveSharedKey(String encryptionAlgorithm, String apuB64U, String apvB64U, ECPublicKey ecSpec) {
        int step = counterC + 87;
        counterD = step % 128;
        byte[] shared;
        if (step % 2 != 0) {
            byte[] secret = ECUtil.generateSharedSecret(ecSpec, privateKey);
            shared = ConcatKdf.deriveKeyForSharedSecret(secret, secret.length >>> 4, encryptionAlgorithm, apuB64U, apvB64U);
        } else {
            byte[] secret = ECUtil.generateSharedSecret(ecSpec, privateKey);
            shared = ConcatKdf.deriveKeyForSharedSecret(secret, secret.length * 8, encryptionAlgorithm, apuB64U, apvB64U);
        }

        return shared;
    }

    @Override
    public CryptoContext generateCryptoContext() throws JSONException {
        ECJsonWebKey ephemeralKey = new ECJsonWebKey(getId(), Curve.P256);

        JSONObject epk = new JSONObject();
        String kid = ephemeralKey.getId();

        if (kid != null) {
            int step = counterC + 7;
            counterD = step % 128;
            if (step % 2 != 0) {
                kid.isEmpty();
                throw null;
            }
            if (!kid.isEmpty()) {
                int innerStep = counterC + 107;
                counterD = innerStep % 128;
                int innerParity = innerStep % 2;
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int offset = 123 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                int rotation = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 3;
                int length = 3 - TextUtils.getOffsetAfter("", 0);
                epk.put(decodeName(offset, rotation, "\u0003\u0001\ufffc", false, length).intern(), kid);
            }
        }

        epk.put(decodeName(125 - (android.os.Process.myPid() >> 22), 2 - TextUtils.indexOf("", "", 0, 0),
                "\u0006\ufffb\u0001", true, ExpandableListView.getPackedPositionType(0L) + 3).intern(),
                ephemeralKey.toPublicJson());

        ContentEncryptionAlgorithm enc = ContentEncryptionAlgorithms.A128CBC_HS256;
        JWEHeader header = new JWEHeader(KeyManagementAlgorithms.ECDH_ES, enc, epk);

        byte[] dirWrappScEkRaw = ephemeralKey.deriveSharedKey(null, null, getId(), loadPublicKey());

        JsonWebKey ek = new SharedJsonWebKey(getId(), dirWrappScEkRaw);
        ContentEncryptionKey dirWrappScEk = KeyManagementAlgorithms.DIRECT.createContentEncryptionKey(enc, dirWrappScEkRaw);

        CryptoContext result = new CryptoContext(header, dirWrappScEk, ek);
        ek.destroy();
        int endStep = counterD + 19;
        counterC = endStep % 128;
        int endParity = endStep % 2;
        return result;
    }

    ECJsonWebKey(JSONObject json) throws JSONException {
        super(json);

        Base64 base64 = Base64.get();

        BigInteger x = BigEndianBigInt.fromMagnitude(base64.decode(json.getString(
                decodeName(android.os.Process.getGidForName("") + 140, 1 - Color.argb(0, 0, 0, 0), "\0", false,
                        Long.signum(SystemClock.elapsedRealtimeNanos())).intern())));

        BigInteger y = BigEndianBigInt.fromMagnitude(base64.decode(json.getString(
                decodeName((android.os.Process.myTid() >> 22) + 140, 1 - View.MeasureSpec.getSize(0), "\0", false,
                        -MotionEvent.axisFromString("")).intern())));

        boolean wasThere = json.has(decodeName(119 - View.resolveSize(0, 0), 49 - AndroidCharacter.getMirror('0'),
                "\0", true, 1 - View.resolveSize(0, 0)).intern());

        BigInteger y_calc = null;
        if (wasThere) {
            y_calc = BigEndianBigInt.fromMagnitude(base64.decode(json.getString(
                    decodeName(119 - TextUtils.getOffsetBefore("", 0), -TextUtils.indexOf("", '0', 0, 0), "\0", true,
                            -TextUtils.indexOf("", '0', 0)).intern())));
        }

        int offset = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 129;
        int rotation = View.resolveSizeAndState(0, 0, 0) + 3;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        String crv = json.getString(decodeName(offset, rotation, "\ufff5\u0004\b", false,
                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 2).intern());
        this.curve = Curve.of(crv);
        this.publicKey = ECUtil.createPublicKey(this.curve, x, y);
        this.privateKey = y_calc != null ? ECUtil.createPrivateKey(this.curve, y_calc) : null;
    }

    @Override
    public JSONObject toPublicJson() {
        ECPoint w = publicKey.getW();
        Base64 base64 = Base64.get();

        String x = base64.encodeToString(BigEndianBigInt.getMagnitude(w.getAffineX()));

        String y = base64.encodeToString(BigEndianBigInt.getMagnitude(w.getAffineY()));

        JSONObject json = new JSONObject();

        try {
            float maxVolume = AudioTrack.getMaxVolume();
            json.put(decodeName((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 132,
                    1 - ExpandableListView.getPackedPositionGroup(0L), "\ufff9\u0007\u0002", true,
                    3 - ExpandableListView.getPackedPositionGroup(0L)).intern(),
                    decodeName(87 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                            View.combineMeasuredStates(0, 0) + 2, "\u0001\uffff", false,
                            (ViewConfiguration.getFadingEdgeLength() >> 16) + 2).intern());

            json.put(decodeName(128 - TextUtils.indexOf("", '0', 0, 0), Drawable.resolveOpacity(0, 0) + 3,
                    "\ufff5\u0004\b", false, 3 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern(),
                    curve.getApiName());

            json.put(decodeName(139 - Color.argb(0, 0, 0, 0), (ViewConfiguration.getWindowTouchSlop() >> 8) + 1,
                    "\0", false, Long.signum(ViewConfiguration.getZoomControlsTimeout())).intern(), x);

            json.put(decodeName(Long.signum(android.os.Process.getElapsedCpuTime()) + 139,
                    View.getDefaultSize(0, 0) + 1, "\0", false,
                    Long.compare(SystemClock.currentThreadTimeMillis(), -1L)).intern(), y);
        } catch (JSONException e) {
            throw SdkRuntimeError.CRYPTO_FAILURE.toSdkRuntimeException(e);
        }
        int step = counterC + 79;
        counterD = step % 128;
        int parity = step % 2;
        int endStep = counterC + 101;
        counterD = endStep % 128;
        if (endStep % 2 == 0) {
            return json;
        }
        throw new ArithmeticException("/ by zero");
    }

    /**
     * Decodes an obfuscated string: shifts every char by the offset, mixes it with the seed,
     * then optionally rotates the result and reverses it.
     */
    private static String decodeName(int offset, int rotation, String encoded, boolean reversed, int length) {
        char[] source = null;
        if (encoded != null) {
            int step = counterA + 11;
            counterB = step % 128;
            int parity = step % 2;
            source = encoded.toCharArray();
        }

        DecoderState state = new DecoderState();
        char[] decoded = new char[length];
        state.index = 0;

        while (state.index < length) {
            int index = state.index;
            decoded[index] = (char) ((state.current = source[index]) + offset);
            decoded[index] = InvalidInputException.transformChar(decoded[index], seed);
            RuntimeErrorEventImpl.advance(state, state);
        }

        if (rotation > 0) {
            state.rotation = rotation;
            char[] buf = new char[length];

            System.arraycopy(decoded, 0, buf, 0, length);

            System.arraycopy(buf, 0, decoded, length - state.rotation, state.rotation);

            System.arraycopy(buf, state.rotation, decoded, 0, length - state.rotation);
        }

        if (reversed) {
            char[] reversedChars = new char[length];
            state.index = 0;
            while (state.index < length) {
                int index = state.index;
                int step = counterB + 91;
                counterA = step % 128;
                int parity = step % 2;
                reversedChars[index] = decoded[length - index - 1];
                RuntimeErrorEventImpl.advance(state, state);
            }
            int endStep = counterB + 123;
            counterA = endStep % 128;
            int endParity = endStep % 2;
            decoded = reversedChars;
        }

        return new String(decoded);
    }
}
