/*
 * Abstract key-pair base that adds the private key, the public key and a public-only JSON form to
 * JsonWebKey's id and type, and declares a native method whose library is loaded when the class
 * initialises.
 */
package com.adyen.threeds2.internal.jose.jwk;

import com.adyen.threeds2.internal.Destroyable;
import com.adyen.threeds2.internal.jose.jwe.CryptoContextGenerator;

import java.security.PrivateKey;
import java.security.PublicKey;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonWebKeyPair extends JsonWebKey implements Destroyable, CryptoContextGenerator {
    static {
        System.loadLibrary("");
    }

    JsonWebKeyPair(JSONObject jSONObject) throws JSONException {
        super(jSONObject);
    }

    JsonWebKeyPair(String id, String type) {
        super(id, type);
    }

    /**
     * Implemented in native code; it can run only after the library load in the static block has
     * succeeded, and otherwise calls fail with UnsatisfiedLinkError.
     */
    public static native char E(int first, int second);

    public abstract PrivateKey getPrivateKey();

    public abstract PublicKey getPublicKey();

    public abstract JSONObject toPublicJson();
}
