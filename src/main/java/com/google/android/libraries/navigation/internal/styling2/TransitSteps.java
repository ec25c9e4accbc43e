package com.google.android.libraries.navigation.internal.styling2;

import com.google.android.libraries.navigation.internal.aak.ae;
import com.google.android.libraries.navigation.internal.aak.ai_2;
import com.google.android.libraries.navigation.internal.aak.at_2;
import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.aak.bb_2;
import com.google.android.libraries.navigation.internal.collect.cj_2;
import com.google.android.libraries.navigation.internal.collect.fm_2;
import com.google.android.libraries.navigation.internal.aao.g_2;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.guidance2.RouteStep;
import com.google.android.libraries.navigation.internal.guidance2.TextComponent;
import com.google.android.libraries.navigation.internal.guidance2.TextInfo2;

import java.util.Arrays;

/**
 * Helper methods to work with Directions step data.
 */
public final class TransitSteps {
  private static final g_2 logger = g_2.a("com/google/android/libraries/navigation/internal/cw/o");

  /** Creates a text component with simple text contents */
  public static TextComponent createRawStep(String text) {
    return new StepBuilder().withText(at_2.c(text)).build();
  }

  /**
   * Extracts the transit icon from the navigation step, if it has one.
   */
  private static RouteStep getTransitIcon(TextComponent step) {
    // Bit 1 of bitField0 marks the type field as set; without it the step carries no type, so no
    // icon can apply.
    boolean hasData = (step.bitField0 & 1) != 0;
    if (!hasData) {
      return null;
    }
    // An unrecognised type number maps to UNKNOWN_TYPE rather than null, so the later comparisons
    // never see null.
    TextComponent.TextComponentType textType = TextComponent.TextComponentType.forNumber(step.typeId);
    if (textType == null) {
      textType = TextComponent.TextComponentType.UNKNOWN_TYPE;
    }
    // Bit 4 marks the summary as set; a transit type alone is not enough to return an icon.
    boolean isTransitStep = isTransitType(textType)
            && (step.bitField0 & 4) != 0;
    if (!isTransitStep) {
      return null;
    }
    RouteStep audioStep = step.summary;
    if (audioStep == null) {
      audioStep = RouteStep.DEFAULT_INSTANCE;
    }
    RouteStep.StepType audioTextType = RouteStep.StepType.forNumber(audioStep.secondaryIndex);
    if (audioTextType == null) {
      audioTextType = RouteStep.StepType.DEFAULT_TYPE;
    }
    // Only a summary whose own type is TRANSIT_ICON counts; any other summary yields null.
    return audioTextType == RouteStep.StepType.TRANSIT_ICON ? audioStep : null;
  }

  /** Returns the icon's name, if present. */
  private static String iconNameOf(TextComponent step) {
    RouteStep transitIcon = getTransitIcon(step);
    // Bit 2 of primaryIndex marks the icon name as set; an icon without it gives null, not an
    // empty name.
    return transitIcon != null && (transitIcon.primaryIndex & 2) != 0 ? transitIcon.name : null;
  }

  /** Returns the line name, if present. */
  private static String lineLabelOf(TextComponent step) {
    TextComponent.TextComponentType textType = TextComponent.TextComponentType.forNumber(step.typeId);
    if (textType == null) {
      textType = TextComponent.TextComponentType.UNKNOWN_TYPE;
    }
    // Only LINE components can carry a line label; every other type returns null.
    if (textType == TextComponent.TextComponentType.LINE) {
      RouteStep audioStep = step.summary;
      if (audioStep == null) {
        audioStep = RouteStep.DEFAULT_INSTANCE;
      }
      RouteStep.StepType audioTextType = RouteStep.StepType.forNumber(audioStep.secondaryIndex);
      if (audioTextType == null) {
        audioTextType = RouteStep.StepType.DEFAULT_TYPE;
      }
      if (audioTextType == RouteStep.StepType.TRANSIT_ICON) {
        RouteStep transitIcon = step.summary;
        if (transitIcon == null) {
          transitIcon = RouteStep.DEFAULT_INSTANCE;
        }
        // Bit 4 of primaryIndex marks the label as set.
        if ((transitIcon.primaryIndex & 4) != 0) {
          return transitIcon.label;
        }
      }
    }
    return null;
  }

  /** Returns the most preferable label for the given steps. */
  public static String getPreferredLabel(Iterable<TextComponent> steps) {
    // Text of the first LINE component wins; the summary label is used only when no LINE component
    // has non-empty text.
    String stepText = findStepText(steps, TextComponent.TextComponentType.LINE);
    String lineLabel = TransitSteps.getLineLabel(steps);
    return firstNonNull(stepText, lineLabel);
  }

  @SafeVarargs
  private static <T> T firstNonNull(T... objects) {
    // Returns the first non-null argument.
    return fm_2.a(Arrays.asList(objects), bb_2.NOT_NULL).b();
  }

  /** Returns the icon name, or null if not present. */
  public static String getIconName(Iterable<TextComponent> steps) {
    // Later steps overwrite earlier ones, so the last step with an icon name wins.
    String lastSeenIconName = null;
    for (TextComponent step : steps) {
      String iconName = iconNameOf(step);
      if (iconName != null) {
        lastSeenIconName = iconName;
      }
    }
    return lastSeenIconName;
  }

  /** Returns the step texts joined with space separators. */
  public static String joinStepTexts(Iterable<TextComponent> steps) {
    Iterable<String> textIter = cj_2.a(steps)
            .a(
                (ae<TextComponent, String>)
                        step -> {
                          // Each step's route text is trimmed before joining; a missing route
                          // falls back to the default instance.
                          TextInfo2 route = av_2.a(step).route;
                          return at_2.b((route == null ? TextInfo2.DEFAULT_INSTANCE : route)
                                  .text.trim());
                        });
    // Joins with a single space between the trimmed texts.
    return ai_2.b(' ').a().a(textIter);
  }

  /** Returns the first name of the leader icon, or null if one can't be found */
  public static String getFirstIconName(Iterable<TextComponent> steps) {
    for (TextComponent step : steps) {
      // Unlike getIconName, this checks no component type and skips null steps, returning the
      // first match rather than the last.
      if (step != null && (step.bitField0 & 4) != 0) {
        RouteStep transitIcon = step.summary;
        if (transitIcon == null) {
          transitIcon = RouteStep.DEFAULT_INSTANCE;
        }
        if ((transitIcon.primaryIndex & 2) != 0) {
          return transitIcon.name;
        }
      }
    }
    return null;
  }

  /**
   * Finds the first text component matching a specific type.
   *
   * @param steps Navigation steps to search through
   * @param type Desired text component type
   * @return the first non-empty text of a matching component, or null if none is found
   */
  private static String findStepText(Iterable<TextComponent> steps, TextComponent.TextComponentType type) {
    for (TextComponent step : steps) {
      TextComponent.TextComponentType stepTypeId = TextComponent.TextComponentType.forNumber(step.typeId);
      if (stepTypeId == null) {
        stepTypeId = TextComponent.TextComponentType.UNKNOWN_TYPE;
      }
      if (stepTypeId == type) {
        // Bit 2 marks the route as set; components without it are skipped even when the type
        // matches.
        boolean hasData = (step.bitField0 & 2) != 0;
        if (hasData) {
          TextInfo2 routeData = step.route;
          if (routeData == null) {
            routeData = TextInfo2.DEFAULT_INSTANCE;
          }
          // Matching components with empty text are skipped, so a later match can still be
          // returned.
          if (!routeData.text.isEmpty()) {
            TextInfo2 currentRouteData = step.route;
            return (currentRouteData == null ? TextInfo2.DEFAULT_INSTANCE : currentRouteData).text;
          }
        }
      }
    }
    return null;
  }

  /** Returns the line name, if present, or null which indicates that no line name was found in the steps */
  public static String getLineLabel(Iterable<TextComponent> steps) {
    // The last step that yields a label wins.
    String result = null;
    for (TextComponent step : steps) {
      String label = lineLabelOf(step);
      if (label != null) {
        result = label;
      }
    }
    return result;
  }

  /**
   * Whether the given text component type is associated with transit line information.
   */
  private static boolean isTransitType(TextComponent.TextComponentType stepTypeId) {
    return stepTypeId == TextComponent.TextComponentType.TRAVEL_MODE
            || stepTypeId == TextComponent.TextComponentType.VEHICLE_TYPE
            || stepTypeId == TextComponent.TextComponentType.LINE;
  }

  /** Convenience builder to manipulate a text component with a route */
  public static final class StepBuilder {
    /**
     * Both builders are created once per StepBuilder and keep their state across calls.
     */
    private final TextComponent.TextComponentBuilder step =
            (TextComponent.TextComponentBuilder) TextComponent.DEFAULT_INSTANCE.o();
    private final TextInfo2.Builder textBuilder =
            (TextInfo2.Builder) TextInfo2.DEFAULT_INSTANCE.o();

    public StepBuilder() {
      TextComponent.TextComponentType rawText = TextComponent.TextComponentType.RAW_TEXT;
      // Copies the message before writing when it is not yet mutable, so shared default instances
      // are never changed.
      if (!step.b.y()) {
        step.o();
      }
      TextComponent message = (TextComponent) step.b;
      message.typeId = rawText.number;
      // Bit 1 records that the type field is set, which getTransitIcon requires.
      message.bitField0 |= 1;
    }

    public StepBuilder withText(String text) {
      ap_2.b_2 builder = textBuilder;
      if (!builder.b.y()) {
        builder.o();
      }
      TextInfo2 message = (TextInfo2) builder.b;
      // Fails fast with a NullPointerException on null text.
      text.getClass();
      message.bitField0 |= 1;
      message.text = text;
      return this;
    }

    public TextComponent build() {
      ap_2.b_2 stepBuilder = step;
      ap_2.b_2 routeBuilder = textBuilder;
      if (!stepBuilder.b.y()) {
        stepBuilder.o();
      }
      TextComponent message = (TextComponent) stepBuilder.b;
      // The route is built at each build call, so text set later in the chain is included.
      TextInfo2 route = (TextInfo2) routeBuilder.m();
      route.getClass();
      message.route = route;
      // Bit 2 records the route as set, which findStepText requires.
      message.bitField0 |= 2;
      return (TextComponent) stepBuilder.m();
    }
  }
}
