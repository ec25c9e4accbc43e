/*
 * Gson model for the cash-back enabled check: "data" holds a state code and two detail links, of
 * which the state and the relative link are readable.
 */
package com.didi.gsui.orderflow.tripendv2.entity;

import com.google.gson.annotations.SerializedName;
import com.garvidor.didi.tnet.NBaseResponse;

import org.jetbrains.annotations.Nullable;

public final class CashBackEnabledResponse extends NBaseResponse {
   @SerializedName("data")
   @Nullable
   private EnabledData data;

   @Nullable
   public final EnabledData getData() {
      return this.data;
   }

   public static final class EnabledData {
      @SerializedName("state")
      @Nullable
      private Integer state;
      @SerializedName("detail_link")
      @Nullable
      private String detail_link;
      @SerializedName("relative_detail_link")
      @Nullable
      private String relative_detail_link;

      @Nullable
      public final String getRelativeDetailLink() {
         return this.relative_detail_link;
      }

      @Nullable
      public final Integer getState() {
         return this.state;
      }
   }
}
