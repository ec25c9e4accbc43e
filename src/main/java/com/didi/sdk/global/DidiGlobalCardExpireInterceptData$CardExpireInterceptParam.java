package com.didi.sdk.global;

import com.google.gson.JsonObject;

import java.io.Serializable;

/**
 * Card Expire Intercept param
 */
public class DidiGlobalCardExpireInterceptData$CardExpireInterceptParam implements Serializable {

    /**
     * Plain public fields passed as a Serializable payload; they carry no validation.
     */
    public int type;
    public String title;
    public String icon;
    public String cardNo;
    /**
     * The JSON fields are Gson objects and must stay serializable alongside the rest.
     */
    public JsonObject selectAction;
    public JsonObject actionData;
}
