/*
 * Gson model for comment tag settings: "data" is a list of CommentTag entries carrying default
 * text, a default score, guide and force-comment values, a pid, score forms and a version.
 * extraLabel and extraText are transient, so Gson neither reads nor writes them, and only the
 * setters fill them.
 */
package com.didi.gsui.orderflow.tripendv2.entity;

import com.google.gson.annotations.SerializedName;
import com.garvidor.didi.tnet.NBaseResponse;

import app.feedback2.FeedbackForm;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class CommentTagResponse extends NBaseResponse {
   @SerializedName("data")
   @Nullable
   private ArrayList<CommentTagResponse.CommentTag> data;

   @Nullable
   public final ArrayList<CommentTagResponse.CommentTag> getData() {
      return this.data;
   }

   public static final class CommentTag {
      @SerializedName("defaultContent")
      @Nullable
      private String defaultContent;
      @Nullable
      private transient String extraLabel;
      @Nullable
      private transient String extraText;
      /**
       * Primitive ints, so a missing key leaves 0, which cannot be told apart from an explicit 0.
       */
      @SerializedName("guideShowMaxTime")
      private int guideShowMaxTime;
      @SerializedName("isForceComment")
      private int isForceComment;
      @SerializedName("isNewUI")
      private int isNewUI;
      /**
       * Final, yet Gson still writes it by reflection when "defaultScore" is present; otherwise
       * the constructor's 5 stays.
       */
      @SerializedName("defaultScore")
      private final int defaultScore;
      @SerializedName("pid")
      @Nullable
      private String pid;
      /**
       * Each entry is parsed as a FeedbackForm; a missing key gives null, not an empty list.
       */
      @SerializedName("scores")
      @Nullable
      private List<FeedbackForm> scores;
      @SerializedName("version")
      @Nullable
      private String version;

      // Assigned here rather than inline so the value read from JSON is not replaced by a constant
      public CommentTag() {
         this.defaultScore = 5;
      }

      public final int getDefaultScore() {
         return this.defaultScore;
      }

      public final int getGuideShowMaxTime() {
         return this.guideShowMaxTime;
      }

      @Nullable
      public final String getPid() {
         return this.pid;
      }

      @Nullable
      public final List<FeedbackForm> getScores() {
         return this.scores;
      }

      @Nullable
      public final String getVersion() {
         return this.version;
      }

      public final int getIsForceComment() {
         return this.isForceComment;
      }

      public final int getIsNewUI() {
         return this.isNewUI;
      }

      public final void setExtraLabel(@Nullable String label) {
         this.extraLabel = label;
      }

      public final void setExtraText(@Nullable String text) {
         this.extraText = text;
      }

      @Nullable
      public final String getExtraText() {
         return this.extraText;
      }
   }
}
