/*
 * Gson response for the detail of one key migration. Its Data bundles display text (button labels,
 * image URL, type description), the key's value and display form, integer status and type codes, a
 * list of KeyDetailItem tips and a nested DeleteDetail group of texts. All fields are nullable and
 * hold only what the server sent. The classes are Serializable, so a parsed Data can be handed on
 * whole.
 */
package com.didi.payment.pix.net.response;

import com.didi.payment.commonsdk.net.WBaseResp;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class PixMigrateDetail extends WBaseResp {

    /**
     * Null when the reply has no "data" object, so every read through getData needs a null check
     * first.
     */
    @SerializedName("data")
    @Nullable
    private Data data;

    public static final class Data implements Serializable {
        /**
         * The only renamed field here: the JSON array "keyTips" fills contents, so code or server
         * changes must use "keyTips" on the wire and contents in Java.
         */
        @SerializedName("keyTips")
        @Nullable
        private List<KeyDetailItem> contents;
        /**
         * A nested object that groups the four texts of DeleteDetail; it is null when the server
         * sends no "deleteDetail" object.
         */
        @Nullable
        private DeleteDetail deleteDetail;
        @Nullable
        private String firstButton;
        @Nullable
        private String imgUrl;
        @Nullable
        private String keyDisplay;
        /**
         * keyValue and keyDisplay are separate fields, so one key can show text that differs from
         * its stored value.
         */
        @Nullable
        private String keyValue;
        @Nullable
        private String migrateType;
        @Nullable
        private String secondButton;
        /**
         * Boxed Integer, unlike the int codes in PixKeyMigrateInResp, so a missing "status" reads
         * as null rather than 0 and unboxing it unchecked throws.
         */
        @Nullable
        private Integer status;
        /**
         * Also boxed and nullable, for the same reason as status.
         */
        @Nullable
        private Integer type;
        @Nullable
        private String typeDesc;

        /**
         * Returns the stored list itself, so edits by the caller change this Data.
         */
        @Nullable
        public final List<KeyDetailItem> getContents() {
            return this.contents;
        }

        @Nullable
        public final DeleteDetail getDeleteDetail() {
            return this.deleteDetail;
        }

        @Nullable
        public final String getFirstButton() {
            return this.firstButton;
        }

        @Nullable
        public final String getImgUrl() {
            return this.imgUrl;
        }

        @Nullable
        public final String getKeyDisplay() {
            return this.keyDisplay;
        }

        @Nullable
        public final String getKeyValue() {
            return this.keyValue;
        }

        @Nullable
        public final String getMigrateType() {
            return this.migrateType;
        }

        @Nullable
        public final String getSecondButton() {
            return this.secondButton;
        }

        @Nullable
        public final Integer getStatus() {
            return this.status;
        }

        @Nullable
        public final Integer getType() {
            return this.type;
        }

        @Nullable
        public final String getTypeDesc() {
            return this.typeDesc;
        }

        public final void setContents(@Nullable List<KeyDetailItem> contents) {
            this.contents = contents;
        }

        public final void setDeleteDetail(@Nullable DeleteDetail deleteDetail) {
            this.deleteDetail = deleteDetail;
        }

        public final void setFirstButton(@Nullable String firstButton) {
            this.firstButton = firstButton;
        }

        public final void setImgUrl(@Nullable String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public final void setKeyDisplay(@Nullable String keyDisplay) {
            this.keyDisplay = keyDisplay;
        }

        public final void setKeyValue(@Nullable String keyValue) {
            this.keyValue = keyValue;
        }

        public final void setMigrateType(@Nullable String migrateType) {
            this.migrateType = migrateType;
        }

        public final void setSecondButton(@Nullable String secondButton) {
            this.secondButton = secondButton;
        }

        public final void setStatus(@Nullable Integer status) {
            this.status = status;
        }

        public final void setType(@Nullable Integer type) {
            this.type = type;
        }

        public final void setTypeDesc(@Nullable String typeDesc) {
            this.typeDesc = typeDesc;
        }

    }

    /**
     * Four nullable strings read from their same-named JSON keys; nothing here fills them in when
     * the server leaves them out.
     */
    public static final class DeleteDetail implements Serializable {
        @Nullable
        private String cancelButton;
        @Nullable
        private String deleteButton;
        @Nullable
        private String deleteSubTitle;
        @Nullable
        private String deleteTitle;

        @Nullable
        public final String getCancelButton() {
            return this.cancelButton;
        }

        @Nullable
        public final String getDeleteButton() {
            return this.deleteButton;
        }

        @Nullable
        public final String getDeleteSubTitle() {
            return this.deleteSubTitle;
        }

        @Nullable
        public final String getDeleteTitle() {
            return this.deleteTitle;
        }

        public final void setCancelButton(@Nullable String cancelButton) {
            this.cancelButton = cancelButton;
        }

        public final void setDeleteButton(@Nullable String deleteButton) {
            this.deleteButton = deleteButton;
        }

        public final void setDeleteSubTitle(@Nullable String deleteSubTitle) {
            this.deleteSubTitle = deleteSubTitle;
        }

        public final void setDeleteTitle(@Nullable String deleteTitle) {
            this.deleteTitle = deleteTitle;
        }

    }

    /**
     * One tip entry that holds a single display string; an element of the "keyTips" array becomes
     * one of these.
     */
    public static final class KeyDetailItem implements Serializable {
        @Nullable
        private String display;

        @Nullable
        public final String getDisplay() {
            return this.display;
        }

        public final void setDisplay(@Nullable String display) {
            this.display = display;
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
