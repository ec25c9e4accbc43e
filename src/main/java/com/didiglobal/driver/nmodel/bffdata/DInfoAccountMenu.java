/*
 * Gson model for an account menu: a list of top-level items, each with text, URL, key and an
 * optional list of sub-items with the same three fields. Only SubMenuItem implements Serializable,
 * so a sub-item can be passed where Serializable is required but a top-level item cannot.
 */
package com.didiglobal.driver.nmodel.bffdata;

import com.google.gson.annotations.SerializedName;
import com.garvidor.didi.tnet.NBaseResponse;

import java.io.Serializable;
import java.util.ArrayList;

public class DInfoAccountMenu extends NBaseResponse {
    public static class SubMenuItem implements Serializable {
        @SerializedName("menu_text")
        public String menu_text;
        @SerializedName("menu_url")
        public String menu_url;
        @SerializedName("menu_key")
        public String menu_key;
    }

    public static class AccountMenuItem {
        @SerializedName("menu_text")
        public String menu_text;
        @SerializedName("menu_url")
        public String menu_url;
        @SerializedName("menu_key")
        public String menu_key;
        @SerializedName("sub_menus")
        public ArrayList<SubMenuItem> subMenu;
    }

    @SerializedName("menu")
    public ArrayList<AccountMenuItem> menu;
}
