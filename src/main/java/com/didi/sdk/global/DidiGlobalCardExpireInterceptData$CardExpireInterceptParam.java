/*
 * Holds the data for a card-expiry prompt. Its two JsonObject fields are transient, so they are
 * left out of default serialization. writeObject appends them as JSON strings after the default
 * fields, and readObject reads them back in the same order and parses them. A null object is
 * written as null and read back as null.
 */
package com.didi.sdk.global;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Card Expire Intercept param
 */
public class DidiGlobalCardExpireInterceptData$CardExpireInterceptParam implements Serializable {

    public int type;
    public String title;
    public String icon;
    public String cardNo;
    public transient JsonObject selectAction;
    public transient JsonObject actionData;

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeObject(selectAction == null ? null : selectAction.toString());
        out.writeObject(actionData == null ? null : actionData.toString());
    }

    /**
     * The two readObject calls must keep the order of writeObject: select first, then action.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        String select = (String) in.readObject();
        String action = (String) in.readObject();
        selectAction = select == null ? null : new JsonParser().parse(select).getAsJsonObject();
        actionData = action == null ? null : new JsonParser().parse(action).getAsJsonObject();
    }
}
