/*
 * Opens HTTP connections from a URL string, giving each HTTPS connection one shared TLS socket
 * factory and passing any other connection to a subclass through wrap. The socket factory and the
 * key are static and set once in the static initializer. The key is set first because decrypt
 * reads it. If the TLS socket factory cannot be built, loading the class fails with a
 * RuntimeException that keeps the original exception as its cause.
 */
package com.adyen.threeds2.internal.api;

import android.text.TextUtils;

import codec.state.DecoderState;

import com.adyen.threeds2.ChallengeResult;
import com.adyen.threeds2.InitializeResultKt;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

abstract class ConnectionFactory {
    private static final SSLSocketFactory socketFactory;

    private static long key;

    static {
        // Must run before decrypt below, which uses key both to prepare the buffer and in every
        // character step.
        initKey();
        try {
            socketFactory = new TlsSocketFactory();
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            int seed = -TextUtils.indexOf("", '0', 0);
            Object[] objArr = new Object[1];
            decrypt("", seed, objArr);
            throw new RuntimeException(((String) objArr[0]).intern(), e);
        }
    }

    static void initKey() {
        key = 3081807488857172020L;
    }

    // Decodes an obfuscated string constant into out[0].
    private static void decrypt(String input, int seed, Object[] out) {
        char[] chars = input != null ? input.toCharArray() : null;
        DecoderState state = new DecoderState();
        // The first four chars of the prepared buffer act as a rotating mask: each later char is
        // XORed with decoded[position % 4] before decodeChar, and the result string leaves those
        // four out.
        char[] decoded = DecoderState.prepare(key ^ 0x1e22cd2f140bc253L, chars, seed);
        state.position = 4;
        while (state.position < decoded.length) {
            int position = state.position;
            int offset = state.offset = position - 4;
            decoded[position] = ChallengeResult.Cancelled.decodeChar(decoded[position] ^ decoded[position % 4], offset, key);
            InitializeResultKt.step(state, state);
        }
        out[0] = new String(decoded, 4, decoded.length - 4);
    }

    final HttpURLConnection openConnection(String url) throws IOException {
        HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
        // A connection for a plain http URL is not an HttpsURLConnection, so it skips the socket
        // factory and goes to wrap.
        if (httpURLConnection instanceof HttpsURLConnection) {
            HttpsURLConnection httpsURLConnection = (HttpsURLConnection) httpURLConnection;
            httpsURLConnection.setSSLSocketFactory(socketFactory);
            return httpsURLConnection;
        } else {
            return wrap(httpURLConnection);
        }
    }

    abstract HttpURLConnection wrap(HttpURLConnection httpURLConnection);
}
