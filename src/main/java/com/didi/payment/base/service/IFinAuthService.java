/*
 * Takes nullable JSON updates, which may throw JSONException, and reports whether to show a red
 * dot.
 */
package com.didi.payment.base.service;

import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public interface IFinAuthService {

    void onDataUpdate(@Nullable JSONObject data) throws JSONException;

    boolean showRedDot();
}
