/*
 * Reads the key type and the certificate chain from a parsed JSON Web Key object, reporting bad
 * input as ParseException.
 */
package com.solretix.util;

import com.solretix.dependencies.internal.minidev.json.JSONArray;
import com.solretix.dependencies.internal.minidev.json.JSONObject;
import com.solretix.dependencies.internal.nimbusds.jose.util.Base64;

import java.text.ParseException;
import java.util.List;

public final class JWKParser {
    public static KeyType parseKeyType(JSONObject jsonObject) throws ParseException {
        try {
            return KeyType.fromValue(JsonFieldReader.getField(jsonObject, "kty", String.class));
        } catch (IllegalArgumentException e) {
            // An IllegalArgumentException from the lookup is rethrown as a ParseException at
            // offset 0 that keeps the same message.
            throw new ParseException(e.getMessage(), 0);
        }
    }

    public static List<Base64> parseCertificateChain(JSONObject jsonObject) throws ParseException {
        List<Base64> base64List = JsonFieldReader.toBase64List(JsonFieldReader.getField(jsonObject, "x5c", JSONArray.class));
        // An absent x5c stays null and an empty array also becomes null, so callers see either
        // null or a non-empty list.
        if (base64List == null || !base64List.isEmpty()) {
            return base64List;
        }
        return null;
    }

    JWKParser() {
    }
}
