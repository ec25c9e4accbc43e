/*
 * Gson model for the reply to a compensation confirm call. The "data" object becomes a
 * CompensationDetail holding a status, a banner tag, title and content, a fee list, a result row,
 * an education entry and a log map. Every field is a nullable reference with no initializer, so a
 * missing key leaves it null and each getter result needs a null check.
 */
package com.didi.gsui.orderflow.tripendv2.entity;

import com.google.gson.annotations.SerializedName;
import com.garvidor.didi.tnet.NBaseResponse;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public final class CashBackCompConfirmResponse extends NBaseResponse {
   @SerializedName("data")
   @Nullable
   private CompensationDetail compensationResultData;

   @Nullable
   public final CompensationDetail getCompensationResultData() {
      return this.compensationResultData;
   }

   /**
    * Styled banner label; colors, icons and links are kept as the raw strings sent, with no
    * parsing of color values here.
    */
   public static final class CompensationTag {
      @SerializedName("font_color")
      @Nullable
      private String fontColor;
      @SerializedName("icon")
      @Nullable
      private String iconUrl;
      /**
       * Gson matches on the SerializedName value, not the field name, so a field can be renamed
       * freely while changing the annotation string stops that key from being read.
       */
      @SerializedName("url")
      @Nullable
      private String clickForwardUrl;
      @SerializedName("tag")
      @Nullable
      private String tag;
      @SerializedName("background_color")
      @Nullable
      private String backgroundColor;
      @SerializedName("jump_icon")
      @Nullable
      private String arrowIconUrl;

      @Nullable
      public final String getArrowIconUrl() {
         return this.arrowIconUrl;
      }

      @Nullable
      public final String getBackgroundColor() {
         return this.backgroundColor;
      }

      @Nullable
      public final String getClickForwardUrl() {
         return this.clickForwardUrl;
      }

      @Nullable
      public final String getFontColor() {
         return this.fontColor;
      }

      @Nullable
      public final String getIconUrl() {
         return this.iconUrl;
      }

      @Nullable
      public final String getTag() {
         return this.tag;
      }
   }

   /**
    * Single result row; only the two labels are readable, though the fee and currency keys are
    * parsed as well.
    */
   public static final class CompensationResult {
      @SerializedName("left_label")
      @Nullable
      private String leftLabel;
      @SerializedName("right_label")
      @Nullable
      private String rightLabel;
      @SerializedName("fee_key")
      @Nullable
      private String feeKey;
      @SerializedName("fee_value")
      @Nullable
      private String feeValue;
      @SerializedName("locale_fee_value")
      @Nullable
      private String localeFeeValue;
      @SerializedName("currency_sign")
      @Nullable
      private String currencySign;

      @Nullable
      public final String getLeftLabel() {
         return this.leftLabel;
      }

      @Nullable
      public final String getRightLabel() {
         return this.rightLabel;
      }
   }

   /**
    * Payload under "data"; status is a boxed Integer, so a missing key gives null rather than 0
    * and callers must tell the two apart.
    */
   public static final class CompensationDetail {
      @SerializedName("status")
      @Nullable
      private Integer status;
      @SerializedName("status_icon")
      @Nullable
      private String statusIconUrl;
      @SerializedName("banner")
      @Nullable
      private CompensationTag banner;
      @SerializedName("title")
      @Nullable
      private String title;
      @SerializedName("content")
      @Nullable
      private String content;
      /**
       * Kept in JSON order; a missing or null "fee" gives null, not an empty list.
       */
      @SerializedName("fee")
      @Nullable
      private List<FeeItem> feeList;
      @SerializedName("compensation_result")
      @Nullable
      private CompensationResult compensationResult;
      @SerializedName("edu_entry")
      @Nullable
      private EduEntry eduEntryData;
      @SerializedName("log_data")
      @Nullable
      private Map<String, ? extends Object> omegaFieldMap;

      @Nullable
      public final CompensationTag getBanner() {
         return this.banner;
      }

      @Nullable
      public final CompensationResult getCompensationResult() {
         return this.compensationResult;
      }

      @Nullable
      public final String getContent() {
         return this.content;
      }

      @Nullable
      public final EduEntry getEduEntryData() {
         return this.eduEntryData;
      }

      @Nullable
      public final List<FeeItem> getFeeList() {
         return this.feeList;
      }

      @Nullable
      public final Map<String, Object> getOmegaFieldMap() {
         // Unchecked cast of the same map object, so no copy is made and changes through the
         // returned map show up in this field.
         return (Map) this.omegaFieldMap;
      }

      @Nullable
      public final Integer getStatus() {
         return this.status;
      }

      @Nullable
      public final String getStatusIconUrl() {
         return this.statusIconUrl;
      }

      @Nullable
      public final String getTitle() {
         return this.title;
      }
   }

   /**
    * Title and link read from the "edu_entry" object.
    */
   public static final class EduEntry {
      @SerializedName("title")
      @Nullable
      private String title;
      @SerializedName("url")
      @Nullable
      private String url;

      @Nullable
      public final String getTitle() {
         return this.title;
      }

      @Nullable
      public final String getUrl() {
         return this.url;
      }
   }

   /**
    * Same JSON keys as CompensationResult but a separate type, so one cannot be passed where the
    * other is expected.
    */
   public static final class FeeItem {
      @SerializedName("left_label")
      @Nullable
      private String leftLabel;
      @SerializedName("right_label")
      @Nullable
      private String rightLabel;
      @SerializedName("fee_key")
      @Nullable
      private String feeKey;
      @SerializedName("fee_value")
      @Nullable
      private String feeValue;
      @SerializedName("currency_sign")
      @Nullable
      private String currencySign;
      @SerializedName("locale_fee_value")
      @Nullable
      private String localeFeeValue;

      @Nullable
      public final String getLeftLabel() {
         return this.leftLabel;
      }

      @Nullable
      public final String getRightLabel() {
         return this.rightLabel;
      }
   }
}
