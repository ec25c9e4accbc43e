/*
 * Parses the header part of a compact JWS token. The base64url text goes to JsonWebComponent and
 * is read as a JSON object. Two members are taken from it: an algorithm name, resolved against the
 * caller's allow-list, and an array of certificate strings, turned into X509Certificate objects in
 * array order. The member names are produced by decodeString at run time. JSON and certificate
 * parse failures are rethrown as a CRYPTO_FAILURE SDK runtime exception, and destroy should be the
 * last call on an instance.
 */
package com.adyen.threeds2.internal.jose.jws;

import android.graphics.Color;
import android.view.ViewConfiguration;

import atd.decoding.StringDecoderState;

import com.adyen.threeds2.ChallengeResult;
import com.adyen.threeds2.InitializeResultKt;
import com.adyen.threeds2.internal.error.SdkRuntimeError;
import com.adyen.threeds2.internal.exception.ThreeDS2ChallengeException;
import com.adyen.threeds2.internal.jose.jwa.signing.SigningAlgorithm;
import com.adyen.threeds2.internal.jose.jwa.signing.SigningAlgorithms;
import com.adyen.threeds2.internal.jose.util.JsonWebComponent;
import com.adyen.threeds2.internal.jose.util.X509Util;
import com.adyen.threeds2.internal.result.ResultCode;
import com.adyen.threeds2.internal.util.X509CertificateExtensionsKt;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JWS Header.
 */
public final class JWSHeader extends JsonWebComponent {

    // Key used to decode the obfuscated JSON member names.
    private static long stringKey = -7921277827664677232L;

    private SigningAlgorithm signingAlgorithm;
    private List<X509Certificate> certificates;

    /**
     * The super call reports JWS_HEADER_NOT_BASE64URL_ENCODED when the text is not base64url; that
     * exception passes straight through, unlike the JSON and certificate errors caught below.
     */
    JWSHeader(String value, List<SigningAlgorithm> allowedAlgorithms) throws ThreeDS2ChallengeException {
        super(value, ResultCode.JWS_HEADER_NOT_BASE64URL_ENCODED);

        try {
            JSONObject jsonObject = toJsonObject();
            Object[] algorithmName = new Object[1];
            // The decoded name is the JSON key for the algorithm; if the key is missing, getString
            // throws JSONException, which ends up as CRYPTO_FAILURE.
            decodeString("", (ViewConfiguration.getWindowTouchSlop() >> 8) + 1, algorithmName);
            // SigningAlgorithms.forName checks the name against allowedAlgorithms, so a header
            // naming an algorithm outside that list does not yield an instance.
            this.signingAlgorithm = SigningAlgorithms.forName(jsonObject.getString(((String) algorithmName[0]).intern()), allowedAlgorithms);
            this.certificates = new ArrayList<>();
            Object[] certificatesName = new Object[1];
            decodeString("", Color.argb(0, 0, 0, 0) + 1, certificatesName);
            JSONArray jsonArray = jsonObject.getJSONArray(((String) certificatesName[0]).intern());
            // Certificates keep their JSON array order; JsonWebSignature.verify uses the key of
            // index 0 and verifyAny treats the last entry as the chain's end. An empty array
            // leaves an empty list.
            for (int i = 0; i < jsonArray.length(); i++) {
                X509Certificate cert = X509Util.generateCertificate(jsonArray.getString(i));
                this.certificates.add(cert);
            }
        } catch (JSONException | CertificateException e) {
            throw SdkRuntimeError.CRYPTO_FAILURE.toSdkRuntimeException(e);
        }
    }

    // Decodes an obfuscated string literal; the result is stored in out[0].
    private static void decodeString(String encoded, int seed, Object[] out) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        StringDecoderState state = new StringDecoderState();
        char[] decoded = StringDecoderState.prepare(stringKey ^ 0x1e22cd2f140bc253L, chars, seed);
        state.position = 4;
        while (state.position < decoded.length) {
            int position = state.position;
            int offset = state.offset = position - 4;
            decoded[position] = ChallengeResult.Cancelled.decodeChar(decoded[position] ^ decoded[position % 4], offset, stringKey);
            InitializeResultKt.advance(state, state);
        }
        out[0] = new String(decoded, 4, decoded.length - 4);
    }

    public final SigningAlgorithm getSigningAlgorithm() {
        return signingAlgorithm;
    }

    /**
     * Returns a new list each call, so callers cannot add or remove entries in the header's own
     * list; the certificate objects themselves are shared.
     */
    public final List<X509Certificate> getCertificates() {
        return new ArrayList<>(certificates);
    }

    /**
     * Each certificate is destroyed before the list is cleared and dropped; the null check makes a
     * second call skip that loop.
     */
    @Override
    public final void destroy() {
        super.destroy();
        this.signingAlgorithm = null;
        if (this.certificates != null) {
            Iterator<X509Certificate> iterator = this.certificates.iterator();
            while (iterator.hasNext()) {
                X509CertificateExtensionsKt.destroy(iterator.next());
            }
            this.certificates.clear();
            this.certificates = null;
        }
    }
}
