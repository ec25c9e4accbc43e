/*
 * Gson model for the compensation detail reply. "data" becomes a DetailData carrying a valid flag,
 * an optional two-button popup, a type, error text, title and content, a compensation message, a
 * fee array, a hide-fee flag and a log map. ButtonDetial and Popup implement Serializable, so Java
 * serialization of a popup succeeds only if every value in each button's params map is
 * serializable too. The nested types share names with those in CashBackDetailResponse but are
 * distinct classes.
 */
package com.didi.gsui.orderflow.tripendv2.entity;

import com.google.gson.annotations.SerializedName;
import com.garvidor.didi.tnet.NBaseResponse;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CashBackCompDetailResponse extends NBaseResponse {
   @SerializedName("data")
   @Nullable
   private DetailData data;

   @Nullable
   public final DetailData getData() {
      return this.data;
   }

   public static final class ButtonDetial implements Serializable {
      @SerializedName("router")
      @Nullable
      private String router;
      /**
       * Gson runs this class's implicit no-argument constructor, so the initializer leaves an
       * empty HashMap when the "params" key is absent.
       */
      @SerializedName("params")
      @NotNull
      private HashMap<String, Object> params = new HashMap<>();
      @SerializedName("content")
      @Nullable
      private String content;

      @Nullable
      public final String getContent() {
         return this.content;
      }

      @NotNull
      public final HashMap<String, Object> getParams() {
         // Returns the live map, not a copy, so edits by a caller change this button.
         return this.params;
      }

      @Nullable
      public final String getRouter() {
         return this.router;
      }
   }

   /**
    * valid and isHideFee are boxed Booleans: a missing key gives null, Boolean.TRUE.equals treats
    * that as false, and unboxing it directly throws NullPointerException.
    */
   public static final class DetailData {
      @SerializedName("valid")
      @Nullable
      private Boolean valid;
      @SerializedName("popup")
      @Nullable
      private Popup popup;
      @SerializedName("type")
      @Nullable
      private String type;
      @SerializedName("error")
      @Nullable
      private ErrorInfo2 error;
      @SerializedName("title")
      @Nullable
      private String title;
      @SerializedName("content")
      @Nullable
      private String content;
      @SerializedName("compensation")
      @Nullable
      private CompensationMessage compensation;
      /**
       * An array rather than a list: a JSON array of three objects gives FeeItem[3], and a missing
       * key gives null.
       */
      @SerializedName("fee")
      @Nullable
      private FeeItem[] fee;
      @SerializedName("log_data")
      @Nullable
      private Map<String, ? extends Object> omegaFieldMap;
      @SerializedName("is_hide_fee")
      @Nullable
      private Boolean isHideFee;

      @Nullable
      public final CompensationMessage getCompensation() {
         return this.compensation;
      }

      @Nullable
      public final String getContent() {
         return this.content;
      }

      @Nullable
      public final ErrorInfo2 getError() {
         return this.error;
      }

      @Nullable
      public final FeeItem[] getFee() {
         return this.fee;
      }

      @Nullable
      public final Map<String, Object> getOmegaFieldMap() {
         // Same unchecked cast of the stored map, with no copy.
         return (Map) this.omegaFieldMap;
      }

      @Nullable
      public final Popup getPopup() {
         return this.popup;
      }

      @Nullable
      public final String getTitle() {
         return this.title;
      }

      @Nullable
      public final String getType() {
         return this.type;
      }

      @Nullable
      public final Boolean getValid() {
         return this.valid;
      }

      @Nullable
      public final Boolean getIsHideFee() {
         return this.isHideFee;
      }
   }

   /**
    * Error details; errno is read from JSON but not exposed by a getter.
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

   /**
    * Field names mirror the JSON keys and the getters rename them, for example fee_value is
    * returned by getFeeValue.
    */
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

   /**
    * amount is an Integer, so a fractional JSON number such as 1.5 makes Gson fail the whole
    * parse.
    */
   public static final class CompensationMessage {
      @SerializedName("message")
      @Nullable
      private String message;
      @SerializedName("amount")
      @Nullable
      private Integer amount;

      @Nullable
      public final String getMessage() {
         return this.message;
      }
   }

   /**
    * Left and right buttons are each optional; a popup with only one button leaves the other null.
    */
   public static final class Popup implements Serializable {
      @SerializedName("left_button")
      @Nullable
      private ButtonDetial left_button;
      @SerializedName("right_button")
      @Nullable
      private ButtonDetial right_button;

      @Nullable
      public final ButtonDetial getLeftButton() {
         return this.left_button;
      }

      @Nullable
      public final ButtonDetial getRightButton() {
         return this.right_button;
      }
   }
}
