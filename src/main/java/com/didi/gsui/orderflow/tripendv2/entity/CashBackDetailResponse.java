/*
 * Gson model for the cash-back detail reply: "data" holds a valid flag, error text and a fee
 * array. The nested ErrorInfo2 and FeeItem use the same JSON keys as the like-named types in
 * CashBackCompDetailResponse but are separate classes, so values from one reply cannot be handed
 * to code typed for the other.
 */
package com.didi.gsui.orderflow.tripendv2.entity;

import com.google.gson.annotations.SerializedName;
import com.garvidor.didi.tnet.NBaseResponse;

import org.jetbrains.annotations.Nullable;

public final class CashBackDetailResponse extends NBaseResponse {
   @SerializedName("data")
   @Nullable
   private DetailData data;

   @Nullable
   public final DetailData getData() {
      return this.data;
   }

   /**
    * valid is a boxed Boolean, so an absent key means null, and unboxing it directly throws
    * NullPointerException.
    */
   public static final class DetailData {
      @SerializedName("valid")
      @Nullable
      private Boolean valid;
      @SerializedName("error")
      @Nullable
      private ErrorInfo2 error;
      /**
       * Null when the key is missing; an empty JSON array gives a zero-length array instead.
       */
      @SerializedName("fee")
      @Nullable
      private FeeItem[] fee;

      @Nullable
      public final ErrorInfo2 getError() {
         return this.error;
      }

      @Nullable
      public final FeeItem[] getFee() {
         // Returns the stored array itself, so writes into it change this response.
         return this.fee;
      }

      @Nullable
      public final Boolean getValid() {
         return this.valid;
      }
   }

   /**
    * errno is read from JSON but has no getter here.
    */
   public static final class ErrorInfo2 {
      @SerializedName("errno")
      @Nullable
      private String errno;
      @SerializedName("title")
      @Nullable
      private String title;
      @SerializedName("content")
      @Nullable
      private String content;
      @SerializedName("confirm")
      @Nullable
      private String confirm;

      @Nullable
      public final String getConfirm() {
         return this.confirm;
      }

      @Nullable
      public final String getContent() {
         return this.content;
      }

      @Nullable
      public final String getTitle() {
         return this.title;
      }
   }

   public static final class FeeItem {
      @SerializedName("left_label")
      @Nullable
      private String left_label;
      @SerializedName("right_label")
      @Nullable
      private String right_label;
      @SerializedName("fee_key")
      @Nullable
      private String fee_key;
      @SerializedName("fee_value")
      @Nullable
      private String fee_value;
      @SerializedName("locale_fee_value")
      @Nullable
      private String locale_fee_value;
      @SerializedName("currency_sign")
      @Nullable
      private String currency_sign;

      @Nullable
      public final String getCurrencySign() {
         return this.currency_sign;
      }

      @Nullable
      public final String getFeeValue() {
         return this.fee_value;
      }

      @Nullable
      public final String getLeftLabel() {
         return this.left_label;
      }

      @Nullable
      public final String getLocaleFeeValue() {
         return this.locale_fee_value;
      }

      @Nullable
      public final String getRightLabel() {
         return this.right_label;
      }
   }
}
