/*
 * Collects callbacks from an instruction formatter into one LatLng2 result. The result holds
 * primary and secondary text, a road text, an exit number, and an ordered list of StepCueComponent
 * parts, one component per add call. Text from setPendingText is held until the next token or
 * setSecondaryText, then goes to roadText or exitNumber depending on lastTextKind. addManeuver and
 * addExitName read the public maneuver and exitName fields, so those fields must be assigned
 * first; build comes last.
 */
package com.google.android.libraries.navigation.internal.maneuver;

import android.graphics.drawable.Drawable;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.guidance2.ExitSign;
import com.google.android.libraries.navigation.internal.sv.Maneuver;
import com.google.android.libraries.navigation.internal.sv.SectionItem;
import com.google.android.libraries.navigation.internal.instructionmodel.SectionItemKind;
import com.google.android.libraries.navigation.internal.instructiontext.InstructionFormatter;
import com.google.android.libraries.navigation.internal.stepcue.LatLng2;
import com.google.android.libraries.navigation.internal.stepcue.StepCueComponent;
import com.google.android.libraries.navigation.internal.stepcue.StepCueComponentBuilder;
import com.google.android.libraries.navigation.internal.turnicon.TurnIconRegistry;

/**
 * Implementation of callback handler for turn-by-turn text.
 *
 * <p>Provides a mechanism for incrementally constructing text for maneuvering.
 *
 * <p>This implementation uses the following strategy to set the appropriate fields:
 *
 * <ul>
 *   <li>Text list is incrementally constructed
 *   <li>{@code lastTextKind} records last reported text chunk; this is used to determine how to
 *       assign text inputs to the final result.
 *   <li>{@code pendingText} tracks optional text grouping, this is used to populate a field (e.g.,
 *       the Road name) when the text is suffixed with another element (like an Exit Number).
 * </ul>
 */
public final class InstructionBuilder implements InstructionFormatter.InstructionSink {
  /**
   * Defaults to an empty built Maneuver until a caller assigns it.
   */
  public Maneuver maneuver = Maneuver.builder().build();
  /**
   * Either assigned directly by a caller or overwritten by pending text when a token follows a
   * call that was not TEXT.
   */
  public String exitNumber = "";
  /**
   * Used as the token text by addExitName; an empty value still adds a token.
   */
  public String exitName = "";

  private final ImmutableList.Builder<StepCueComponent> textParts = ImmutableList.builder();
  private String primaryText = "";
  private String secondaryText = "";
  private String pendingText = "";
  private String roadText = "";
  /**
   * Kind of the last text-setting call, read when resolving pending text; starts as OTHER.
   */
  private int lastTextKind = LaneFlags.OTHER;

  @Override
  public void setPrimaryText(String text) {
    primaryText = text.trim();
    lastTextKind = LaneFlags.TEXT;
  }

  @Override
  public void setSecondaryText(String text) {
    secondaryText = text.trim();
    // The flush runs before lastTextKind becomes TEXT, so pending text goes to roadText only if
    // the previous call was a road; otherwise it is dropped.
    flushPending();
    lastTextKind = LaneFlags.TEXT;
  }

  @Override
  public void setPendingText(String text) {
    // Stored untrimmed and replaced by any later call; it is placed only when a token is added or
    // secondary text is set.
    this.pendingText = text;
  }

  @Override
  public void addExitNumber(String number, String directionWord, ExitSign.Side side,
      Drawable drawable) {
    StepCueComponentBuilder componentBuilder = StepCueComponent.builder();
    // The exit-number helper resolves pending text before the direction word is added. For
    // example, after setPrimaryText and then setPendingText("Main St"), this call sets roadText to
    // Main St.
    addExitNumberPart(componentBuilder, number, side);
    addTextualPart(componentBuilder, directionWord, /* primary= */ false);
    textParts.add(componentBuilder.build());
    lastTextKind = LaneFlags.OTHER;
  }

  @Override
  public void addExitName(int meters) {
    StepCueComponentBuilder componentBuilder = StepCueComponent.builder();
    // Unlike the textual helper, this adds the token even when exitName is empty. Pending text
    // goes to roadText only after TEXT and is otherwise dropped.
    addTextPart(componentBuilder, exitName);
    textParts.add(componentBuilder.build());
  }

  @Override
  public void addRoadInfo(String prefixText, String roadName, String suffixText) {
    StepCueComponentBuilder componentBuilder = StepCueComponent.builder();
    if (prefixText != null) {
      addTextualPart(componentBuilder, prefixText, /* primary= */ false);
    }
    // The road name is trimmed without a null check, so it must be non-null, while a null prefix
    // or suffix is skipped; an empty trimmed part adds no token.
    addTextualPart(componentBuilder, roadName, /* primary= */ true);
    if (suffixText != null) {
      addTextualPart(componentBuilder, suffixText, /* primary= */ false);
    }
    textParts.add(componentBuilder.build());
    // Marks a road, so a later setSecondaryText puts pending text into roadText.
    lastTextKind = LaneFlags.ROAD;
  }

  @Override
  public void addAlternateRoadInfo(String prefixText, String roadName, String suffixText) {
    // Builds the same parts as addRoadInfo and also marks the last kind as a road.
    StepCueComponentBuilder componentBuilder = StepCueComponent.builder();
    if (prefixText != null) {
      addTextualPart(componentBuilder, prefixText, /* primary= */ false);
    }
    addTextualPart(componentBuilder, roadName, /* primary= */ true);
    if (suffixText != null) {
      addTextualPart(componentBuilder, suffixText, /* primary= */ false);
    }
    textParts.add(componentBuilder.build());
    lastTextKind = LaneFlags.ROAD;
  }

  @Override
  public void addRoadBadge(String badge, String roadName, String anchorText, Drawable drawable) {
    StepCueComponentBuilder componentBuilder = StepCueComponent.builder();
    // The badge token carries the trimmed road name as its text alongside the badge value.
    addRoadBadgePart(componentBuilder, badge, roadName);
    addTextualPart(componentBuilder, anchorText, /* primary= */ false);
    textParts.add(componentBuilder.build());
    lastTextKind = LaneFlags.ROAD;
  }

  @Override
  public void addManeuver(TurnIconRegistry.ManeuverType maneuverType) {
    StepCueComponentBuilder componentBuilder = StepCueComponent.builder();
    // The token uses this builder's current maneuver, not the reported type.
    addManeuverPart(componentBuilder, maneuver);
    this.textParts.add(componentBuilder.build());
  }

  /**
   * Reads only the fields, so pending text not yet resolved by a token or setSecondaryText is left
   * out of the result.
   */
  public LatLng2 build() {
    return LatLng2.builder()
        .setPrimaryText(primaryText)
        .setSecondaryText(secondaryText)
        .setRoadText(roadText)
        .setExitNumber(exitNumber)
        .setTextParts(textParts.build())
        .build();
  }

  @Override
  public void addText(String text) {
    StepCueComponentBuilder componentBuilder = StepCueComponent.builder();
    // Adds a primary text token and leaves lastTextKind unchanged. For example, after addRoadInfo
    // and setPendingText("5"), calling addText("toward Exit") sets exitNumber to 5.
    addTextualPart(componentBuilder, text, true);
    textParts.add(componentBuilder.build());
  }

  @Override
  public void addAlternateText(String text) {
    StepCueComponentBuilder componentBuilder = StepCueComponent.builder();
    addTextualPart(componentBuilder, text, true);
    textParts.add(componentBuilder.build());
  }

  // <editor-fold desc="HELPER METHODS">

  /** Dump any pending text into one of the final text fields. */
  private void flushPending() {
    // Pending text is cleared whether or not it was placed.
    if (!pendingText.isEmpty()) {
      if (lastTextKind == LaneFlags.ROAD) {
        roadText = pendingText;
      }
      pendingText = "";
    }
  }

  private void addTextPart(StepCueComponentBuilder componentBuilder, String text) {
    text = text.trim();
    componentBuilder.addToken(
        SectionItem.of(SectionItemKind.TEXTUAL)
            .setText(text)
            .build());

    if (!pendingText.isEmpty()) {
      if (lastTextKind == LaneFlags.TEXT ) {
        roadText = pendingText;
      }
      pendingText = "";
    }
  }

  private void addExitNumberPart(StepCueComponentBuilder componentBuilder, String exitNumber, ExitSign.Side side) {
    exitNumber = exitNumber.trim();

    componentBuilder.addToken(
        SectionItem.of(SectionItemKind.EXIT_NUMBER)
            .setText(exitNumber)
            .setSide(side)
            .build());

    // After TEXT, pending text becomes road text; after ROAD or OTHER, it replaces exitNumber and
    // overwrites any value a caller assigned.
    if (!pendingText.isEmpty()) {
      if (lastTextKind == LaneFlags.TEXT) {
        roadText = pendingText;
      } else {
        this.exitNumber = pendingText;
      }
      pendingText = "";
    }
  }

  private static void addManeuverPart(StepCueComponentBuilder componentBuilder, Maneuver maneuver) {
    componentBuilder.addToken(SectionItem.of(SectionItemKind.MANEUVER).setManeuver(maneuver).build());
  }

  private void addRoadBadgePart(StepCueComponentBuilder componentBuilder, String badge, String roadName) {
    roadName = roadName.trim();

    componentBuilder.addToken(
        SectionItem.of(SectionItemKind.ROAD_BADGE)
            .setText(roadName)
            .setBadge(badge)
            .build());

    if (!pendingText.isEmpty()) {
      if (lastTextKind == LaneFlags.TEXT) {
        roadText = pendingText;
      } else {
        this.exitNumber = pendingText;
      }
      pendingText = "";
    }
  }

  private void addTextualPart(StepCueComponentBuilder componentBuilder, String text, boolean isPrimary) {
    text = text.trim();

    // This returns before pending resolution, so an empty part leaves pending text for the next
    // token.
    if (text.isEmpty()){
      return;
    }

    componentBuilder.addToken(
        SectionItem.of(SectionItemKind.TEXTUAL)
            .setText(text)
            .setPrimary(isPrimary)
            .build());

    if (!pendingText.isEmpty()) {
      if (lastTextKind == LaneFlags.TEXT) {
        roadText = pendingText;
      } else {
        this.exitNumber = pendingText;
      }
      pendingText = "";
    }
  }

  // </editor-fold>
}
