package com.didiglobal.driver.sdk.zeus.action;

import android.content.Context;

import com.google.gson.JsonObject;

import java.util.Map;

/** A Zeus action: it hears the instruction's id and tracking, then runs on its data. */
public interface ActionListener {

    void onEvent(String id, Map<String, Object> track);

    void onJsonEvent(Context context, JsonObject data);
}
