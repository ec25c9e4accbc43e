/*
 * Serializable holder of a token, a language, a face session id and an extra string that defaults
 * to {}, each exposed through a getter; @Keep stops code shrinking from removing or renaming it.
 */
package com.didichuxing.diface.appeal.mexico;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class GlobalSubmitParam implements Serializable {
    public String token;
    public String language;
    public String extra = "{}";
    public String faceSessionId;

    public String getExtra() {
        return extra;
    }

    public String getFaceSessionId() {
        return faceSessionId;
    }

    public String getLanguage() {
        return language;
    }

    public String getToken() {
        return token;
    }
}
