/*
 * Gson model for a questionnaire reply: "data" holds a root string and a questions map, and only
 * the map is exposed.
 */
package com.didi.gsui.orderflow.tripendv2.entity;

import com.google.gson.annotations.SerializedName;
import com.garvidor.didi.tnet.NBaseResponse;

import java.util.Map;

import org.jetbrains.annotations.Nullable;

public final class QuestionaireResponseV2 extends NBaseResponse {
   @SerializedName("data")
   @Nullable
   private QuestionaireResponseV2.QuestionnaireData data;

   @Nullable
   public final QuestionaireResponseV2.QuestionnaireData getData() {
      return this.data;
   }

   public static final class QuestionnaireData {
      @SerializedName("root")
      @Nullable
      private String root;
      @SerializedName("questions")
      @Nullable
      private Map<String, Object> questions;

      @Nullable
      public final Map<String, Object> getQuestions() {
         return this.questions;
      }
   }
}
