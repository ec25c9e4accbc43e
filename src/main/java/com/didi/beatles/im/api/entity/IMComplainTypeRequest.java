/*
 * Requests the complaint types for a chat session. The constructors pass command 342 to
 * IMBaseRequest, with or without a role, and put only the session id in Body. The city id and the
 * bundle identifier, read from AppInfoHelper's app context, go on the outer object.
 */
package com.didi.beatles.im.api.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import device.info.AppInfo2;

import im.core2.AppInfoHelper;

public class IMComplainTypeRequest extends IMBaseRequest {

    public String bundleidentifier;
    public String city_id;

    public Body          body;

    public IMComplainTypeRequest(long session, String cityId) {
        super(342);
        body = new Body();
        // For example, session 77 is sent as "77".
        body.session_id = session+"";
        this.city_id = cityId;
        bundleidentifier = AppInfo2.getBundleIdentifier(AppInfoHelper.getAppContext());
    }
    public IMComplainTypeRequest(int role, long session, String cityId) {
        super(342, role);
        body = new Body();
        body.session_id = session + "";
        this.city_id = cityId;
        bundleidentifier = AppInfo2.getBundleIdentifier(AppInfoHelper.getAppContext());
    }

    public static class Body implements Serializable {
        @SerializedName("session_id")
        public String session_id;
    }
}
