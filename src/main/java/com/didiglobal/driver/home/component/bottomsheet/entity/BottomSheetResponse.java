/*
 * Gson model for a bottom-sheet network response, whose payload sits under "data" as a SheetData.
 * SheetData holds a list of SheetItem entries plus a focus type, display extras, banner ids and a
 * title. Each SheetItem keeps its type string and its raw data as an unparsed JsonObject, so
 * callers can decode it per type. Every field is nullable and stays null when its key is absent
 * from the JSON.
 */
package com.didiglobal.driver.home.component.bottomsheet.entity;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.garvidor.didi.tnet.NBaseResponse;

import java.util.ArrayList;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public final class BottomSheetResponse extends NBaseResponse {

    @SerializedName("data")
    @Nullable
    private SheetData data;

    @Nullable
    public final SheetData getData() {
        return data;
    }

    public static final class SheetItem {
        @SerializedName("type")
        @Nullable
        private String type;
        @SerializedName("data")
        @Nullable
        private JsonObject itemData;

        @Nullable
        public final JsonObject getItemData() {
            return itemData;
        }

        @Nullable
        public final String getType() {
            return type;
        }

        public final void setItemData(@Nullable JsonObject itemData) {
            this.itemData = itemData;
        }
    }

    public static final class SheetData {

        @Nullable
        @SerializedName("list")
        private ArrayList<SheetItem> bottomSheetList;
        @Nullable
        @SerializedName("focus_type")
        private String focusType;
        @Nullable
        @SerializedName("display_extras")
        private Map<String, String> displayExtras;
        /**
         * The JSON key banner_ids arrives as one string, not as a list.
         */
        @Nullable
        @SerializedName("banner_ids")
        private String adBannerIds;
        @Nullable
        private String title;

        @Nullable
        public final String getAdBannerIds() {
            return adBannerIds;
        }

        @Nullable
        public final ArrayList<SheetItem> getBottomSheetList() {
            return bottomSheetList;
        }

        @Nullable
        public final Map<String, String> getDisplayExtras() {
            return displayExtras;
        }

        @Nullable
        public final String getFocusType() {
            return focusType;
        }

        @Nullable
        public final String getTitle() {
            return title;
        }

        public final void setTitle(@Nullable String title) {
            this.title = title;
        }
    }

}
