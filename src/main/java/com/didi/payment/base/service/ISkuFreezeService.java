/*
 * Defines a lookup of SKU freeze information plus two serializable data holders. getFreezeInfo
 * takes an int type and an optional callback that receives a FreezeDialog. FreezeDialog carries
 * the dialog's title, description, button texts, confirm link and a SKU id as nullable strings.
 * SkuFreezeInfo pairs one FreezeDialog with a list of frozen SKU ids.
 */
package com.didi.payment.base.service;

import kotlin.Unit;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

/**
 * SKU 冻结服务
 */
public interface ISkuFreezeService {

    /**
     * The callback is nullable, so an implementation must cope with being called without one.
     */
    void getFreezeInfo(int type, @Nullable Function1<? super FreezeDialog, Unit> callback);


    /**
     * Every field starts null and stays so until its setter runs; Serializable lets instances
     * travel in Intent extras or Bundles.
     */
    final class FreezeDialog implements Serializable {
        @Nullable private String cancelBtn;

        @Nullable private String confirmBtn;

        @Nullable private String confirmLink;

        @Nullable private String desc;

        @Nullable private String skuId;

        @Nullable private String title;

        @Nullable
        public final String getCancelBtn() {
            return cancelBtn;
        }

        @Nullable
        public final String getConfirmBtn() {
            return confirmBtn;
        }

        @Nullable
        public final String getConfirmLink() {
            return confirmLink;
        }

        @Nullable
        public final String getDesc() {
            return desc;
        }

        @Nullable
        public final String getSkuId() {
            return skuId;
        }

        @Nullable
        public final String getTitle() {
            return title;
        }

        public final void setCancelBtn(@Nullable String value) {
            cancelBtn = value;
        }

        public final void setConfirmBtn(@Nullable String value) {
            confirmBtn = value;
        }

        public final void setConfirmLink(@Nullable String value) {
            confirmLink = value;
        }

        public final void setDesc(@Nullable String value) {
            desc = value;
        }

        public final void setSkuId(@Nullable String value) {
            skuId = value;
        }

        public final void setTitle(@Nullable String value) {
            title = value;
        }
    }

    /**
     * The SKU ids here are Integers while FreezeDialog holds its SKU id as a String, so comparing
     * the two needs a conversion.
     */
    final class SkuFreezeInfo implements Serializable {
        @Nullable private FreezeDialog freezeDialog;

        @Nullable private ArrayList<Integer> freezeSkuIds;

        @Nullable
        public final FreezeDialog getFreezeDialog() {
            return freezeDialog;
        }

        @Nullable
        public final ArrayList<Integer> getFreezeSkuIds() {
            return freezeSkuIds;
        }

        public final void setFreezeDialog(@Nullable FreezeDialog dialog) {
            freezeDialog = dialog;
        }

        /**
         * Stores the given list reference itself, so later changes to that list show through
         * getFreezeSkuIds.
         */
        public final void setFreezeSkuIds(@Nullable ArrayList<Integer> list) {
            freezeSkuIds = list;
        }
    }
}
