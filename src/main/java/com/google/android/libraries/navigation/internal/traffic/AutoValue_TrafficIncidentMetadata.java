/*
 * Holds one traffic incident's metadata as an immutable value: 28 final fields are set once
 * through the constructors, and the overridden getters return them unchanged. The public getters
 * give display text, counts, flags and enums. The package-private getters give the `c_2`-wrapped
 * objects and the `eb_2` collection of wrappers as stored. `toBuilder` seeds a new builder from
 * this instance, so "changing" a value means building a new object rather than changing this one.
 * `equals` and `hashCode` both walk all 28 values in the same order with the same null handling,
 * which keeps them consistent for use as map keys or in sets.
 */
package com.google.android.libraries.navigation.internal.traffic;

import com.google.android.libraries.navigation.internal.collect.eb_2;
import com.google.android.libraries.navigation.internal.messages4.aq_2;
import com.google.android.libraries.navigation.internal.guidance2.ab_2;
import com.google.android.libraries.navigation.internal.guidance2.as_2;
import com.google.android.libraries.navigation.internal.guidance2.ax_2;
import com.google.android.libraries.navigation.internal.guidance2.bc_2;
import com.google.android.libraries.navigation.internal.guidance2.e_2;
import com.google.android.libraries.navigation.internal.jv.c_2;

/**
 * The final subclass behind `TrafficIncidentMetadata`; the private constructor is reached only
 * through the package-private overload that takes the trailing byte.
 */
final class AutoValue_TrafficIncidentMetadata extends TrafficIncidentMetadata {

  /**
   * Compared with `==` in `equals` and folded from 64 to 32 bits in `hashCode`.
   */
  private final long incidentId;

  /**
   * Unlike every other reference field, `equals` and `hashCode` call methods on this one without a
   * null check, so it must be non-null for those two methods to work.
   */
  private final String captionText;

  private final String shortCaptionText;

  private final String freetext;

  private final String scheduleText;

  private final String eventMid;

  private final String infoSheetIconUrl;

  /**
   * Compared with `equals` and may be null; a null `type` equals only another null `type`.
   */
  private final as_2 type;

  private final boolean alongTheRoute;

  private final String ei;

  private final String ved;

  private final boolean userModerationEnabled;

  private final String moderationQuestionText;

  /**
   * A boxed `Long` rather than a primitive, so "no count" can be stored as null. Two instances
   * with equal values but different boxes still compare equal, because `equals` uses
   * `Long.equals`.
   */
  private final Long confirmCount;

  private final Long denyCount;

  private final String userModerationText;

  private final ax_2.i_2.a_2 audioAlertMethod;

  /**
   * Each wrapped field is compared and hashed through the wrapper's own `equals` and `hashCode`.
   * Nothing here unwraps or inspects the contents.
   */
  private final c_2<com.google.android.libraries.navigation.internal.acd.c_2> wrappedDelayProto;

  private final c_2<com.google.android.libraries.navigation.internal.acd.c_2> wrappedAgeProto;

  private final c_2<com.google.android.libraries.navigation.internal.acd.c_2> wrappedLastUpdateTimeProto;

  private final c_2<com.google.android.libraries.navigation.internal.acd.c_2> wrappedLastReportTimeProto;

  /**
   * Compared and hashed by raw bit pattern, not `==`. So `NaN` equals `NaN`, while `0.0f` and
   * `-0.0f` are different values here.
   */
  private final float speedMetersPerSecond;

  private final boolean shouldHaveIcon;

  private final c_2<ab_2> wrappedDistanceProto;

  private final c_2<bc_2> wrappedAttributionProto;

  private final c_2<e_2> wrappedAudioComponentProto;

  private final c_2<aq_2> wrappedMoreInfoLinkProto;

  /**
   * Compared as a whole through `eb_2`'s own `equals`, so element order and contents count as that
   * type defines them.
   */
  private final eb_2<c_2<com.google.android.libraries.navigation.internal.agc.e_2.a_2>> wrappedDynamicClosureProtos;

  private AutoValue_TrafficIncidentMetadata(
      long incidentId,
      String captionText,
      String shortCaptionText,
      String freetext,
      String scheduleText,
      String eventMid,
      String infoSheetIconUrl,
      as_2 type,
      boolean alongTheRoute,
      String ei,
      String ved,
      boolean userModerationEnabled,
      String moderationQuestionText,
      Long confirmCount,
      Long denyCount,
      String userModerationText,
      ax_2.i_2.a_2 audioAlertMethod,
      c_2<com.google.android.libraries.navigation.internal.acd.c_2> wrappedDelayProto,
      c_2<com.google.android.libraries.navigation.internal.acd.c_2> wrappedAgeProto,
      c_2<com.google.android.libraries.navigation.internal.acd.c_2> wrappedLastUpdateTimeProto,
      c_2<com.google.android.libraries.navigation.internal.acd.c_2> wrappedLastReportTimeProto,
      float speedMetersPerSecond,
      boolean shouldHaveIcon,
      c_2<ab_2> wrappedDistanceProto,
      c_2<bc_2> wrappedAttributionProto,
      c_2<e_2> wrappedAudioComponentProto,
      c_2<aq_2> wrappedMoreInfoLinkProto,
      eb_2<c_2<com.google.android.libraries.navigation.internal.agc.e_2.a_2>> wrappedDynamicClosureProtos) {
    // Stores each argument exactly as given, with no validation or defaulting; any null passed in
    // is kept and later handled by the null-guarded branches of `equals`, `hashCode` and
    // `toString`.
    this.incidentId = incidentId;
    this.captionText = captionText;
    this.shortCaptionText = shortCaptionText;
    this.freetext = freetext;
    this.scheduleText = scheduleText;
    this.eventMid = eventMid;
    this.infoSheetIconUrl = infoSheetIconUrl;
    this.type = type;
    this.alongTheRoute = alongTheRoute;
    this.ei = ei;
    this.ved = ved;
    this.userModerationEnabled = userModerationEnabled;
    this.moderationQuestionText = moderationQuestionText;
    this.confirmCount = confirmCount;
    this.denyCount = denyCount;
    this.userModerationText = userModerationText;
    this.audioAlertMethod = audioAlertMethod;
    this.wrappedDelayProto = wrappedDelayProto;
    this.wrappedAgeProto = wrappedAgeProto;
    this.wrappedLastUpdateTimeProto = wrappedLastUpdateTimeProto;
    this.wrappedLastReportTimeProto = wrappedLastReportTimeProto;
    this.speedMetersPerSecond = speedMetersPerSecond;
    this.shouldHaveIcon = shouldHaveIcon;
    this.wrappedDistanceProto = wrappedDistanceProto;
    this.wrappedAttributionProto = wrappedAttributionProto;
    this.wrappedAudioComponentProto = wrappedAudioComponentProto;
    this.wrappedMoreInfoLinkProto = wrappedMoreInfoLinkProto;
    this.wrappedDynamicClosureProtos = wrappedDynamicClosureProtos;
  }

  // Entry point for the builder; the trailing byte only sets this overload apart from the private one.
  AutoValue_TrafficIncidentMetadata(
      long incidentId,
      String captionText,
      String shortCaptionText,
      String freetext,
      String scheduleText,
      String eventMid,
      String infoSheetIconUrl,
      as_2 type,
      boolean alongTheRoute,
      String ei,
      String ved,
      boolean userModerationEnabled,
      String moderationQuestionText,
      Long confirmCount,
      Long denyCount,
      String userModerationText,
      ax_2.i_2.a_2 audioAlertMethod,
      c_2<com.google.android.libraries.navigation.internal.acd.c_2> wrappedDelayProto,
      c_2<com.google.android.libraries.navigation.internal.acd.c_2> wrappedAgeProto,
      c_2<com.google.android.libraries.navigation.internal.acd.c_2> wrappedLastUpdateTimeProto,
      c_2<com.google.android.libraries.navigation.internal.acd.c_2> wrappedLastReportTimeProto,
      float speedMetersPerSecond,
      boolean shouldHaveIcon,
      c_2<ab_2> wrappedDistanceProto,
      c_2<bc_2> wrappedAttributionProto,
      c_2<e_2> wrappedAudioComponentProto,
      c_2<aq_2> wrappedMoreInfoLinkProto,
      eb_2<c_2<com.google.android.libraries.navigation.internal.agc.e_2.a_2>> wrappedDynamicClosureProtos,
      byte overloadMarker) {
    // Forwards every argument in the same order to the private constructor and ignores
    // `overloadMarker`, so the byte's value has no effect on the object.
    this(
        incidentId,
        captionText,
        shortCaptionText,
        freetext,
        scheduleText,
        eventMid,
        infoSheetIconUrl,
        type,
        alongTheRoute,
        ei,
        ved,
        userModerationEnabled,
        moderationQuestionText,
        confirmCount,
        denyCount,
        userModerationText,
        audioAlertMethod,
        wrappedDelayProto,
        wrappedAgeProto,
        wrappedLastUpdateTimeProto,
        wrappedLastReportTimeProto,
        speedMetersPerSecond,
        shouldHaveIcon,
        wrappedDistanceProto,
        wrappedAttributionProto,
        wrappedAudioComponentProto,
        wrappedMoreInfoLinkProto,
        wrappedDynamicClosureProtos);
  }

  /**
   * The flag, count and text getters that follow return the stored field directly and do no work,
   * so repeated calls return the same reference or value.
   */
  @Override
  public boolean isAlongTheRoute() {
    return alongTheRoute;
  }

  @Override
  public boolean isUserModerationEnabled() {
    return userModerationEnabled;
  }

  @Override
  public boolean shouldHaveIcon() {
    return shouldHaveIcon;
  }

  @Override
  public float getSpeedMetersPerSecond() {
    return speedMetersPerSecond;
  }

  @Override
  public long getIncidentId() {
    return incidentId;
  }

  /**
   * These package-private getters hand back the stored wrapper itself, so callers see the same
   * object that was passed to the constructor.
   */
  @Override
  c_2<com.google.android.libraries.navigation.internal.acd.c_2> getWrappedAgeProto() {
    return wrappedAgeProto;
  }

  @Override
  c_2<ab_2> getWrappedDistanceProto() {
    return wrappedDistanceProto;
  }

  @Override
  c_2<e_2> getWrappedAudioComponentProto() {
    return wrappedAudioComponentProto;
  }

  @Override
  c_2<com.google.android.libraries.navigation.internal.acd.c_2> getWrappedDelayProto() {
    return wrappedDelayProto;
  }

  @Override
  c_2<bc_2> getWrappedAttributionProto() {
    return wrappedAttributionProto;
  }

  @Override
  c_2<com.google.android.libraries.navigation.internal.acd.c_2> getWrappedLastReportTimeProto() {
    return wrappedLastReportTimeProto;
  }

  @Override
  c_2<com.google.android.libraries.navigation.internal.acd.c_2> getWrappedLastUpdateTimeProto() {
    return wrappedLastUpdateTimeProto;
  }

  @Override
  c_2<aq_2> getWrappedMoreInfoLinkProto() {
    return wrappedMoreInfoLinkProto;
  }

  @Override
  public Builder toBuilder() {
    // Passes this instance to the builder's constructor, so the builder starts from all 28 current
    // values; because the fields are final, later builder edits cannot reach back into this
    // object.
    return new AutoValue_TrafficIncidentMetadata_Builder(this);
  }

  @Override
  eb_2<c_2<com.google.android.libraries.navigation.internal.agc.e_2.a_2>> getWrappedDynamicClosureProtos() {
    return wrappedDynamicClosureProtos;
  }

  @Override
  public as_2 getType() {
    return type;
  }

  @Override
  public ax_2.i_2.a_2 getAudioAlertMethod() {
    return audioAlertMethod;
  }

  @Override
  public Long getConfirmCount() {
    return confirmCount;
  }

  @Override
  public Long getDenyCount() {
    return denyCount;
  }

  @Override
  public String getCaptionText() {
    return captionText;
  }

  @Override
  public String getEi() {
    return ei;
  }

  @Override
  public String getEventMid() {
    return eventMid;
  }

  @Override
  public String getFreetext() {
    return freetext;
  }

  @Override
  public String getInfoSheetIconUrl() {
    return infoSheetIconUrl;
  }

  @Override
  public String getModerationQuestionText() {
    return moderationQuestionText;
  }

  @Override
  public String getScheduleText() {
    return scheduleText;
  }

  @Override
  public String getShortCaptionText() {
    return shortCaptionText;
  }

  @Override
  public String getUserModerationText() {
    return userModerationText;
  }

  @Override
  public String getVed() {
    return ved;
  }

  @Override
  public String toString() {
    // String concatenation turns null fields into the text "null" instead of throwing, and nested
    // objects use their own `toString`. The three boolean keys read `isAlongTheRoute`,
    // `isUserModerationEnabled` and `shouldHaveIcon`, matching the getter names rather than the
    // field names.
    return "TrafficIncidentMetadata{"
        + "incidentId=" + incidentId + ", "
        + "captionText=" + captionText + ", "
        + "shortCaptionText=" + shortCaptionText + ", "
        + "freetext=" + freetext + ", "
        + "scheduleText=" + scheduleText + ", "
        + "eventMid=" + eventMid + ", "
        + "infoSheetIconUrl=" + infoSheetIconUrl + ", "
        + "type=" + type + ", "
        + "isAlongTheRoute=" + alongTheRoute + ", "
        + "ei=" + ei + ", "
        + "ved=" + ved + ", "
        + "isUserModerationEnabled=" + userModerationEnabled + ", "
        + "moderationQuestionText=" + moderationQuestionText + ", "
        + "confirmCount=" + confirmCount + ", "
        + "denyCount=" + denyCount + ", "
        + "userModerationText=" + userModerationText + ", "
        + "audioAlertMethod=" + audioAlertMethod + ", "
        + "wrappedDelayProto=" + wrappedDelayProto + ", "
        + "wrappedAgeProto=" + wrappedAgeProto + ", "
        + "wrappedLastUpdateTimeProto=" + wrappedLastUpdateTimeProto + ", "
        + "wrappedLastReportTimeProto=" + wrappedLastReportTimeProto + ", "
        + "speedMetersPerSecond=" + speedMetersPerSecond + ", "
        + "shouldHaveIcon=" + shouldHaveIcon + ", "
        + "wrappedDistanceProto=" + wrappedDistanceProto + ", "
        + "wrappedAttributionProto=" + wrappedAttributionProto + ", "
        + "wrappedAudioComponentProto=" + wrappedAudioComponentProto + ", "
        + "wrappedMoreInfoLinkProto=" + wrappedMoreInfoLinkProto + ", "
        + "wrappedDynamicClosureProtos=" + wrappedDynamicClosureProtos
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    // Identity shortcut: the same object is equal to itself without comparing the 28 fields.
    if (o == this) {
      return true;
    }
    // Accepts any `TrafficIncidentMetadata`, not just this class, and reads the other side through
    // its getters, so another implementation with matching values is equal. A null `o` fails
    // `instanceof` and falls through to false.
    if (o instanceof TrafficIncidentMetadata) {
      TrafficIncidentMetadata that = (TrafficIncidentMetadata) o;
      // The `&&` chain stops at the first mismatch. Primitives use `==`, the float uses bit
      // comparison, and every reference except `captionText` uses a null-safe pattern: null
      // matches only null, otherwise `equals` decides. For example, two objects that differ only
      // in `denyCount`, 3 versus null, fail at that term.
      return this.incidentId == that.getIncidentId()
          && this.captionText.equals(that.getCaptionText())
          && (this.shortCaptionText == null ? that.getShortCaptionText() == null : this.shortCaptionText.equals(that.getShortCaptionText()))
          && (this.freetext == null ? that.getFreetext() == null : this.freetext.equals(that.getFreetext()))
          && (this.scheduleText == null ? that.getScheduleText() == null : this.scheduleText.equals(that.getScheduleText()))
          && (this.eventMid == null ? that.getEventMid() == null : this.eventMid.equals(that.getEventMid()))
          && (this.infoSheetIconUrl == null ? that.getInfoSheetIconUrl() == null : this.infoSheetIconUrl.equals(that.getInfoSheetIconUrl()))
          && (this.type == null ? that.getType() == null : this.type.equals(that.getType()))
          && this.alongTheRoute == that.isAlongTheRoute()
          && (this.ei == null ? that.getEi() == null : this.ei.equals(that.getEi()))
          && (this.ved == null ? that.getVed() == null : this.ved.equals(that.getVed()))
          && this.userModerationEnabled == that.isUserModerationEnabled()
          && (this.moderationQuestionText == null ? that.getModerationQuestionText() == null : this.moderationQuestionText.equals(that.getModerationQuestionText()))
          && (this.confirmCount == null ? that.getConfirmCount() == null : this.confirmCount.equals(that.getConfirmCount()))
          && (this.denyCount == null ? that.getDenyCount() == null : this.denyCount.equals(that.getDenyCount()))
          && (this.userModerationText == null ? that.getUserModerationText() == null : this.userModerationText.equals(that.getUserModerationText()))
          && (this.audioAlertMethod == null ? that.getAudioAlertMethod() == null : this.audioAlertMethod.equals(that.getAudioAlertMethod()))
          && (this.wrappedDelayProto == null ? that.getWrappedDelayProto() == null : this.wrappedDelayProto.equals(that.getWrappedDelayProto()))
          && (this.wrappedAgeProto == null ? that.getWrappedAgeProto() == null : this.wrappedAgeProto.equals(that.getWrappedAgeProto()))
          && (this.wrappedLastUpdateTimeProto == null ? that.getWrappedLastUpdateTimeProto() == null : this.wrappedLastUpdateTimeProto.equals(that.getWrappedLastUpdateTimeProto()))
          && (this.wrappedLastReportTimeProto == null ? that.getWrappedLastReportTimeProto() == null : this.wrappedLastReportTimeProto.equals(that.getWrappedLastReportTimeProto()))
          && Float.floatToIntBits(this.speedMetersPerSecond) == Float.floatToIntBits(that.getSpeedMetersPerSecond())
          && this.shouldHaveIcon == that.shouldHaveIcon()
          && (this.wrappedDistanceProto == null ? that.getWrappedDistanceProto() == null : this.wrappedDistanceProto.equals(that.getWrappedDistanceProto()))
          && (this.wrappedAttributionProto == null ? that.getWrappedAttributionProto() == null : this.wrappedAttributionProto.equals(that.getWrappedAttributionProto()))
          && (this.wrappedAudioComponentProto == null ? that.getWrappedAudioComponentProto() == null : this.wrappedAudioComponentProto.equals(that.getWrappedAudioComponentProto()))
          && (this.wrappedMoreInfoLinkProto == null ? that.getWrappedMoreInfoLinkProto() == null : this.wrappedMoreInfoLinkProto.equals(that.getWrappedMoreInfoLinkProto()))
          && (this.wrappedDynamicClosureProtos == null ? that.getWrappedDynamicClosureProtos() == null : this.wrappedDynamicClosureProtos.equals(that.getWrappedDynamicClosureProtos()));
    }
    // Reached for null and for any object that is not a `TrafficIncidentMetadata`.
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1. For each field in declaration order it multiplies by the constant and then XORs
    // in that field's hash, letting int overflow wrap silently. Because each step multiplies
    // first, the order of fields changes the result.
    int h$ = 1;
    h$ *= 1000003;
    // Folds the long's high 32 bits into its low 32 bits, the same value `Long.hashCode` gives.
    // With `incidentId` 5 the fold gives 5, and h becomes 1000003 XOR 5 = 1000006. With
    // `incidentId` 2^32 + 1 the halves cancel and the contribution is 0.
    h$ ^= (int) ((incidentId >>> 32) ^ incidentId);
    h$ *= 1000003;
    // No null guard here, matching the direct `captionText.equals` call in `equals`.
    h$ ^= captionText.hashCode();
    h$ *= 1000003;
    // A null field contributes 0 to the XOR step, so nulls still pass through the multiply and
    // keep their position in the sequence.
    h$ ^= (shortCaptionText == null) ? 0 : shortCaptionText.hashCode();
    h$ *= 1000003;
    h$ ^= (freetext == null) ? 0 : freetext.hashCode();
    h$ *= 1000003;
    h$ ^= (scheduleText == null) ? 0 : scheduleText.hashCode();
    h$ *= 1000003;
    h$ ^= (eventMid == null) ? 0 : eventMid.hashCode();
    h$ *= 1000003;
    h$ ^= (infoSheetIconUrl == null) ? 0 : infoSheetIconUrl.hashCode();
    h$ *= 1000003;
    h$ ^= (type == null) ? 0 : type.hashCode();
    h$ *= 1000003;
    // 1231 and 1237 are the values `Boolean.hashCode` uses for true and false, so the two states
    // contribute different bits.
    h$ ^= alongTheRoute ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (ei == null) ? 0 : ei.hashCode();
    h$ *= 1000003;
    h$ ^= (ved == null) ? 0 : ved.hashCode();
    h$ *= 1000003;
    h$ ^= userModerationEnabled ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (moderationQuestionText == null) ? 0 : moderationQuestionText.hashCode();
    h$ *= 1000003;
    h$ ^= (confirmCount == null) ? 0 : confirmCount.hashCode();
    h$ *= 1000003;
    h$ ^= (denyCount == null) ? 0 : denyCount.hashCode();
    h$ *= 1000003;
    h$ ^= (userModerationText == null) ? 0 : userModerationText.hashCode();
    h$ *= 1000003;
    h$ ^= (audioAlertMethod == null) ? 0 : audioAlertMethod.hashCode();
    h$ *= 1000003;
    h$ ^= (wrappedDelayProto == null) ? 0 : wrappedDelayProto.hashCode();
    h$ *= 1000003;
    h$ ^= (wrappedAgeProto == null) ? 0 : wrappedAgeProto.hashCode();
    h$ *= 1000003;
    h$ ^= (wrappedLastUpdateTimeProto == null) ? 0 : wrappedLastUpdateTimeProto.hashCode();
    h$ *= 1000003;
    h$ ^= (wrappedLastReportTimeProto == null) ? 0 : wrappedLastReportTimeProto.hashCode();
    h$ *= 1000003;
    // Uses the same `floatToIntBits` value as `equals`, so floats that compare equal there also
    // hash equally, including `NaN`.
    h$ ^= Float.floatToIntBits(this.speedMetersPerSecond);
    h$ *= 1000003;
    h$ ^= shouldHaveIcon ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (wrappedDistanceProto == null) ? 0 : wrappedDistanceProto.hashCode();
    h$ *= 1000003;
    h$ ^= (wrappedAttributionProto == null) ? 0 : wrappedAttributionProto.hashCode();
    h$ *= 1000003;
    h$ ^= (wrappedAudioComponentProto == null) ? 0 : wrappedAudioComponentProto.hashCode();
    h$ *= 1000003;
    h$ ^= (wrappedMoreInfoLinkProto == null) ? 0 : wrappedMoreInfoLinkProto.hashCode();
    h$ *= 1000003;
    h$ ^= (wrappedDynamicClosureProtos == null) ? 0 : wrappedDynamicClosureProtos.hashCode();
    // Equal objects produce the same result because the hash reads exactly the fields `equals`
    // compares, treated the same way. Different objects may still collide.
    return h$;
  }

}
