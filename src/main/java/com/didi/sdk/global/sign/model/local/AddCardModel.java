package com.didi.sdk.global.sign.model.local;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * The pay-method list's "add card" entry (the add_card JSON of a pay method): its card options,
 * how many of them show before a "more" entry, and that entry's title.
 */
public class AddCardModel {
    public int maximum_display;
    public String spread_title;
    public List<AddCardItemModel> add_card_list;

    /**
     * One card option that can be added.
     */
    public static class AddCardItemModel {
        public String icon_url;
        public String market_ext;
        public String payment_select_name;
        public String show_msg;
        public String discount_title;
        public List<String> discount_tags;
        public JsonObject log_data;
    }
}
