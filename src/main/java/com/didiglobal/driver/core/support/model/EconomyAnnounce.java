/*
 * Represents an economy announcement backed by a Gson-mapped EconomyInfoModel. Parsing copies
 * title, content, portal type and push time into the base fields; serializing copies only portal
 * type and push time back before writing the model.
 */
package com.didiglobal.driver.core.support.model;

import com.google.gson.Gson;

public class EconomyAnnounce extends BaseAnnounce {
    public EconomyInfoModel model;

    public EconomyAnnounce(String source) {
        super(source);
    }

    @Override
    public void parseJson(String source) {
        Gson gson = new Gson();
        model = gson.fromJson(source, EconomyInfoModel.class);
        mTitle = model.title;
        mContent = model.content;
        setPortalType(model.portalType);
        setPushTime(model.pushTime);
    }

    @Override
    public String toJsonString() {
        model.portalType = mPortalType;
        model.pushTime = mPushTime;
        Gson gson = new Gson();
        return gson.toJson(model);
    }
}
