package com.didiglobal.driver.sdk.zeus.model;

import android.text.TextUtils;

import com.google.gson.JsonObject;

import java.util.Map;

/**
 * One Zeus instruction: its id, the type of action that runs it (toast, dialog, sheet, route,
 * api), the action's data, the tracking it reports, and whether it stops the caller's own
 * handling.
 */
public class ZeusModel {

    public String id;

    public String type;

    public JsonObject data;

    public Map<String, Object> track;

    public boolean intercept;

    /** An instruction runs only with a type. */
    public boolean isValid() {
        return !TextUtils.isEmpty(type);
    }
}
