package com.didiglobal.driver.sdk.zeus.model;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/** The data of an "api" instruction: the Bff ability to call and its parameters. */
public class ApiModel {

    @SerializedName("ability_id")
    public String abilityId;

    public Map<String, Object> params;
}
