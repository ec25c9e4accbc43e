/*
 * Builds a complaint submission request. Each constructor hands 340 to IMBaseRequest as the
 * command, optionally with a role, then packs the session, the complained party's name, the chosen
 * type ids, remarks and the message list into a nested Body. city_id and bundleidentifier sit
 * beside body on the outer object. The bundle identifier is read from the app context held by
 * AppInfoHelper while the constructor runs, so that context must be set up before either
 * constructor is called.
 */
package com.didi.beatles.im.api.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import device.info.AppInfo2;

import im.core2.AppInfoHelper;

public class IMComplainSubmitRequest extends IMBaseRequest {

    public String         city_id;
    public String         bundleidentifier;
    public Body           body;

    public IMComplainSubmitRequest(long session,
                                   String cityId,
                                   String complainedName,
                                   List<Integer> types,
                                   String remarks,
                                   List<IMComplainMsgInfo> list) {
        super(340);
        body = new Body();
        // The long session becomes its decimal text, e.g. 1024 gives "1024".
        body.session_id = session + "";
        body.complainted_name = complainedName;
        body.type = types;
        // The lists are stored by reference, so later changes the caller makes to them show up in
        // this request.
        body.contents = list;
        body.remarks = remarks;
        this.city_id = cityId;
        bundleidentifier = AppInfo2.getBundleIdentifier(AppInfoHelper.getAppContext());
    }

    public IMComplainSubmitRequest(int role,
                                   long session,
                                   String cityId,
                                   String complainedName,
                                   List<Integer> types,
                                   String remarks,
                                   List<IMComplainMsgInfo> list) {
        super(340, role);
        body = new Body();
        body.session_id = session + "";
        body.complainted_name = complainedName;
        body.type = types;
        body.contents = list;
        body.remarks = remarks;
        this.city_id = cityId;
        bundleidentifier = AppInfo2.getBundleIdentifier(AppInfoHelper.getAppContext());
    }

    /**
     * The annotations fix the JSON keys Gson writes for each field.
     */
    public static class Body implements Serializable {

        @SerializedName("session_id")
        public String session_id;

        @SerializedName("complainted_name")
        public String complainted_name;

        @SerializedName("contents")
        public List<IMComplainMsgInfo> contents;

        @SerializedName("type")
        public List<Integer> type;

        @SerializedName("remarks")
        public String remarks;

    }
}
