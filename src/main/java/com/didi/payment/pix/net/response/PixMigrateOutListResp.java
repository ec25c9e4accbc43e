/*
 * Gson response for a list of keys to migrate out. Its Data carries a title and an ArrayList of
 * KeyItem read from "migrateOutList". Each KeyItem holds display strings, the target in portOutTo,
 * and an int type whose default marks that the server sent no value.
 */
package com.didi.payment.pix.net.response;

import com.didi.payment.commonsdk.net.WBaseResp;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

public final class PixMigrateOutListResp extends WBaseResp  {
    @SerializedName("data")
    @Nullable
    private Data data;

    public static final class Data implements Serializable {
        /**
         * The wire key "migrateOutList" fills items. The field is a concrete ArrayList, so Gson
         * builds an ArrayList here, and the field is null when the key is absent.
         */
        @SerializedName("migrateOutList")
        @Nullable
        private ArrayList<KeyItem> items;
        @Nullable
        private String title;

        @Nullable
        public final ArrayList<KeyItem> getItems() {
            return this.items;
        }

        @Nullable
        public final String getTitle() {
            return this.title;
        }

        public final void setItems(@Nullable ArrayList<KeyItem> items) {
            this.items = items;
        }

        public final void setTitle(@Nullable String title) {
            this.title = title;
        }

    }

    /**
     * Has an implicit no-argument constructor, so Gson runs the field initializers when it builds
     * an item and the default below survives a missing key.
     */
    public static final class KeyItem implements Serializable {
        @Nullable
        private String desc;
        @Nullable
        private String imgUrl;
        @Nullable
        private String portOutTo;
        /**
         * Starts at -100 rather than 0. For example, {"value":"k"} parses to an item whose
         * getType() returns -100, so "type not sent" can be told from a real 0.
         */
        private int type = -100;
        @Nullable
        private String typeDesc;
        @Nullable
        private String value;

        @Nullable
        public final String getDesc() {
            return this.desc;
        }

        @Nullable
        public final String getImgUrl() {
            return this.imgUrl;
        }

        @Nullable
        public final String getPortOutTo() {
            return this.portOutTo;
        }

        /**
         * Returns -100 when the JSON had no "type" and setType was never called.
         */
        public final int getType() {
            return this.type;
        }

        @Nullable
        public final String getTypeDesc() {
            return this.typeDesc;
        }

        @Nullable
        public final String getValue() {
            return this.value;
        }

        public final void setDesc(@Nullable String desc) {
            this.desc = desc;
        }

        public final void setImgUrl(@Nullable String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public final void setPortOutTo(@Nullable String portOutTo) {
            this.portOutTo = portOutTo;
        }

        public final void setType(int type) {
            this.type = type;
        }

        public final void setTypeDesc(@Nullable String typeDesc) {
            this.typeDesc = typeDesc;
        }

        public final void setValue(@Nullable String value) {
            this.value = value;
        }

    }

    @Nullable
    public final Data getData() {
        return this.data;
    }

    public final void setData(@Nullable Data data) {
        this.data = data;
    }

}
