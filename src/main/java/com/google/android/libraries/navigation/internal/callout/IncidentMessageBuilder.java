package com.google.android.libraries.navigation.internal.callout;

import android.content.Context;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.navigation.internal.aak.as_2;
import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.aak.ax_2;
import com.google.android.libraries.navigation.internal.collect.cj_2;
import com.google.android.libraries.navigation.internal.collect.dt_2;
import com.google.android.libraries.navigation.internal.collect.eb_2;
import com.google.android.libraries.navigation.internal.collect.ff_2;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.articulation.Articulation;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.flags6.ClientSettings;
import com.google.android.libraries.navigation.internal.flags6.ConfigKeys;
import com.google.android.libraries.navigation.internal.guidance2.AudioOutput;
import com.google.android.libraries.navigation.internal.guidance2.PromptExtras;
import com.google.android.libraries.navigation.internal.fn.UniqueIncidents;
import com.google.android.libraries.navigation.internal.labelstyle.PointConverter;
import com.google.android.libraries.navigation.internal.legend.Annotation2;
import com.google.android.libraries.navigation.internal.legend.Decoration;
import com.google.android.libraries.navigation.internal.legend.LayoutSpec;
import com.google.android.libraries.navigation.internal.legend.LocationInfo2;
import com.google.android.libraries.navigation.internal.legend.Point2;
import com.google.android.libraries.navigation.internal.messages3.IncidentReport;
import com.google.android.libraries.navigation.internal.navstate2.NavState;
import com.google.android.libraries.navigation.internal.render2.RenderEngine;
import com.google.android.libraries.navigation.internal.resources.Strings;
import com.google.android.libraries.navigation.internal.styling2.IncidentIcons;
import com.google.android.libraries.navigation.internal.time.DurationFormatter;
import com.google.android.libraries.navigation.internal.util.ScaleUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class IncidentMessageBuilder {

  /** Context used for strings and layout direction. */
  private final Context context;

  /** The render engine handed to the label factory. */
  private final RenderEngine settings;

  /** Whether the incident message is targeted to car display. */
  private final boolean carMode;

  /** Label factory; null once released. */
  private CalloutLabelFactory builder;

  /** A reference to the user settings. */
  private final ClientSettings storage;

  /** A reference to the current NavState. */
  private final NavState navState;

  /** The incident info from the attached NavState. */
  private IncidentReport.ReportDetails incidentInfo;

  /** Positive values from {@link #incidentInfo}, if present. */
  private ff_2<Long> timestamps;

  /** The clock used to record when messages were shown. */
  private final Clock clock;

  /**
   * Computes a priority for the given announcement. Road closures map to {@link
   * Integer#MIN_VALUE} when {@code sizeHintAlwaysProvided} is set.
   */
  public static int getPriority(
      AudioOutput audioOutput, boolean forCar, boolean sizeHintAlwaysProvided) {
    // Road closures get the lowest possible priority only when this flag is set. Without it they
    // are ranked like any other incident.
    if (sizeHintAlwaysProvided) {
      // Unknown prompt codes are treated as INCIDENT_OTHER, so they can never be mistaken for a
      // road closure.
      PromptExtras promptExtras = PromptExtras.forNumber(audioOutput.u);
      if (promptExtras == null) {
        promptExtras = PromptExtras.INCIDENT_OTHER;
      }

      if (promptExtras == PromptExtras.INCIDENT_ROAD_CLOSED) {
        return Integer.MIN_VALUE;
      }
    }
    // Only payload case 22 carries incident data. Any other case reads the default payload.
    Articulation articulation =
        (audioOutput.c == 22
                ? (AudioOutput.IncidentPayload) audioOutput.d
                : AudioOutput.IncidentPayload.DEFAULT_INSTANCE)
            .e;
    // The priority is the negated articulation value. For example, c = 3 gives -3, and on a car
    // with the flag set it becomes -30000.
    int priority =
        -(articulation == null ? Articulation.DEFAULT_INSTANCE : articulation).c;
    if ((forCar && sizeHintAlwaysProvided)) {
      priority *= 10000;
    }
    return priority;
  }

  public IncidentMessageBuilder(
      Context context,
      RenderEngine settings,
      boolean carMode,
      ClientSettings storage,
      NavState navState,
      Clock clock) {
    this.context = context;
    this.settings = settings;
    this.carMode = carMode;
    this.builder = new CalloutLabelFactory(this.context, this.settings, carMode);
    this.storage = storage;
    this.navState = navState;
    // Both bits 2 and 4 must be set. Otherwise incidentInfo and timestamps stay null, and
    // buildTimedMessage always falls back to the simple message.
    if (navState != null
        && (navState.getIncidentSettings().getReportDetails().b & 2) != 0
        && (navState.getIncidentSettings().getReportDetails().b & 4) != 0) {
      this.incidentInfo = navState.getIncidentSettings().getReportDetails();
      // Non-positive values are dropped here so that the floor lookup in buildTimedMessage only
      // ever returns a positive value.
      this.timestamps =
          ff_2.b(
              eb_2.a(
                  cj_2
                      .a((Iterable) incidentInfo.d)
                      .a((ax_2<Long>) x -> x > 0L)
                      .a()));
    }
    this.clock = clock;
  }

  /**
   * Ensures the inner builder is initialized.
   */
  public synchronized void ensureInitialized() {
    // This recreates the label factory after release(). Until it is called, every build returns
    // LayoutSpec.DEFAULT_INSTANCE.
    if (this.builder == null) {
      this.builder =
              new CalloutLabelFactory(this.context, this.settings, this.carMode);
    }
  }

  /**
   * Builds a message from its parts.
   * @param forCar whether this is a car line.
   * @param domainName the textual domain name holder of this incident.
   * @param text the main text in a callout.
   * @param extra additional text to display after the main text (can be null).
   * @param position the location to display the callout at (can be null).
   * @param audioAnnouncement the audio announcement associated with this incident report.
   *
   * @return built layout spec.
   */
  private synchronized LayoutSpec buildMessage(
      boolean forCar,
      String domainName,
      String text,
      String extra,
      IntPoint3 position,
      AudioOutput audioAnnouncement) {
    return createMessage(forCar, domainName, text, extra, position, audioAnnouncement, true);
  }

  /**
   * Composes a traffic incident message.
   * @param forCar whether this is a car line.
   * @param backingLayoutSpec the first label of the message
   * @param text the main text in a callout
   * @param extra additional text to display after the main text (can be null)
   * @param position the location to display the callout at (can be null)
   * @param audioAnnouncement the audio announcement associated with this incident report
   * @param forceToLowerCase selects the label used for the extra text when there is no main text
   * @return built layout spec.
   */
  private synchronized LayoutSpec buildMessageFromParts(
      boolean forCar,
      LocationInfo2.Builder backingLayoutSpec,
      String text,
      String extra,
      IntPoint3 position,
      AudioOutput audioAnnouncement,
      Boolean forceToLowerCase) {
    // After release() this returns the empty spec instead of touching the dropped factory.
    if (builder == null) {
      return LayoutSpec.DEFAULT_INSTANCE;
    }
    CalloutLabelFactory labelFactory = av_2.a(this.builder);
    final DeviceType deviceType = forCar ? DeviceType.CAR : DeviceType.PHONE;

    Annotation2.Builder annotationBuilder =
        (Annotation2.Builder) Annotation2.DEFAULT_INSTANCE.o();
    int rank = labelFactory.getAnnotationRank().a();
    if (!annotationBuilder.b.y()) {
      annotationBuilder.o();
    }
    Annotation2 annotation = (Annotation2) annotationBuilder.b;
    annotation.b |= 1;
    annotation.d = rank;

    dt_2 locationInfosBuilder = eb_2.g();
    locationInfosBuilder.a(backingLayoutSpec);
    // When extra is null, text is not added either, so the callout holds only the primary label.
    // The order is primary, separator, text, extra.
    if (extra != null) {
      // A single space separates the extra text from the preceding labels.
      ap_2.b_2 separatorBuilder = labelFactory.separatorLabel().c();
      if (!separatorBuilder.b.y()) {
        separatorBuilder.o();
      }
      LocationInfo2 separator = (LocationInfo2) separatorBuilder.b;
      separator.b |= 1;
      separator.c = " ";
      locationInfosBuilder.a(separatorBuilder);
      ap_2.b_2 extraBuilder;
      if (text != null) {
        locationInfosBuilder.a(labelFactory.textLabel(text, deviceType).c());
        extraBuilder = labelFactory.secondaryLabel(deviceType).c();
      } else if (forceToLowerCase) {
        extraBuilder = labelFactory.alternateSecondaryLabel(deviceType).c();
      } else {
        extraBuilder = labelFactory.secondaryLabel(deviceType).c();
      }
      if (!extraBuilder.b.y()) {
        extraBuilder.o();
      }
      LocationInfo2 extraInfo = (LocationInfo2) extraBuilder.b;
      extraInfo.b |= 1;
      extraInfo.c = extra;
      locationInfosBuilder.a(extraBuilder);
    }

    // Right-to-left layouts take the labels in reverse order.
    eb_2 locationInfos;
    // The primary label is reversed along with the rest, so in right-to-left layouts it ends up
    // last.
    if (ScaleUtil.isRightToLeft(context)) {
      locationInfos = ((eb_2) locationInfosBuilder.a()).i();
    } else {
      locationInfos = (eb_2) locationInfosBuilder.a();
    }

    for (Object item : locationInfos) {
      annotationBuilder.addLocation((LocationInfo2.Builder) item);
    }

    final Decoration.DecorationBuilder decorationBuilder =
        (Decoration.DecorationBuilder) Decoration.DEFAULT_INSTANCE.o();

    // The first alignment is used unconditionally. Position only adds a point and never changes
    // the alignment.
    Decoration.Alignment alignment = CalloutLabelFactory.ALIGNMENTS.get(0);
    if (!decorationBuilder.b.y()) {
      decorationBuilder.o();
    }
    Decoration decoration = (Decoration) decorationBuilder.b;
    decoration.d = alignment.value;
    decoration.b |= 2;

    // With no position, the decoration carries only the alignment, and presence bit 1 stays clear.
    if (position != null) {
      Point2 point = PointConverter.convert(position);
      if (!decorationBuilder.b.y()) {
        decorationBuilder.o();
      }
      Decoration positioned = (Decoration) decorationBuilder.b;
      positioned.c = point;
      positioned.b |= 1;
    }

    // This local shadows the builder field. The label factory was already captured in labelFactory
    // above.
    LayoutSpec.Builder builder = (LayoutSpec.Builder) LayoutSpec.DEFAULT_INSTANCE.o();
    if (!builder.b.y()) {
      builder.o();
    }
    LayoutSpec spec = (LayoutSpec) builder.b;
    spec.c = (Annotation2) annotationBuilder.m();
    spec.b |= 1;
    if (!builder.b.y()) {
      builder.o();
    }
    LayoutSpec styledSpec = (LayoutSpec) builder.b;
    styledSpec.e = (Decoration) decorationBuilder.m();
    styledSpec.b |= 8;

    if (audioAnnouncement != null) {
      IncidentIcons.formatText(audioAnnouncement).isEmpty();
    }

    return (LayoutSpec) builder.m();
  }

  /**
   * Composes a traffic incident message.
   *
   * @param forCar whether this is a car line.
   * @param domainName the textual domain name holder of this incident.
   * @param text the main text in a callout
   * @param extra additional text to display after the main text (can be null)
   * @param position the location to display the callout at (can be null)
   * @param audioAnnouncement the audio announcement associated with this incident report
   * @param forceToLowerCase selects the label used for the extra text when there is no main text
   * @return built layout spec.
   */
  public synchronized LayoutSpec createMessage(
      boolean forCar,
      String domainName,
      String text,
      String extra,
      IntPoint3 position,
      AudioOutput audioAnnouncement,
      Boolean forceToLowerCase) {
    if (builder == null) {
      return LayoutSpec.DEFAULT_INSTANCE;
    }

    LocationInfo2.Builder backingLayoutSpec =
            av_2.a(builder)
            .primaryLabel(domainName, forCar ? DeviceType.CAR : DeviceType.PHONE)
            .c();
    return buildMessageFromParts(
        forCar,
        backingLayoutSpec,
        text,
        extra,
        position,
        audioAnnouncement,
        forceToLowerCase);
  }

  /**
   * Builds a message with a formatted count as extra text.
   *
   * @param numIncidents value to format; nothing is added unless it is positive
   * @param forCar whether the message is shown on a car display
   * @param domainName the textual domain name holder of this incident.
   * @param audioAnnouncement the audio announcement associated with this incident report
   * @return built layout spec.
   */
  public LayoutSpec buildCountMessage(
          int numIncidents, boolean forCar, String domainName, AudioOutput audioAnnouncement) {
    String incidentText = null;
    // A zero or negative count leaves incidentText null. Because text is also null, the result
    // then matches buildSimpleMessage.
    if (numIncidents > 0) {
      incidentText =
          context.getString(
              Strings.incident_summary,
              DurationFormatter.format(
                      context.getResources(), numIncidents, DurationFormatter.Style.DAYS_HOURS)
                  .toString());
    }
    return buildMessage(
        forCar, domainName, null, incidentText, null, audioAnnouncement);
  }

  /**
   * Builds a simple message with no position and no extra text.
   *
   * @param forCar whether the message is shown on a car display
   * @param domainName the textual domain name holder of this incident.
   * @param audioAnnouncement the audio announcement associated with this incident report
   * @return built layout spec.
   */
  public LayoutSpec buildSimpleMessage(
          boolean forCar,
          String domainName,
          AudioOutput audioAnnouncement) {
    return buildMessage(forCar, domainName, null, null, null, audioAnnouncement);
  }

  /**
   * Builds a message that shows a count, falling back to a simple message when the count is not
   * positive or the incident info is unavailable. While fewer days than the configured limit have
   * been recorded, the full text is used and today is recorded.
   *
   * @param updates the count to display
   * @param forCar whether the message is shown on a car display
   * @param domainName the textual domain name holder of this incident.
   * @param position not used
   * @param audioAnnouncement the audio announcement associated with this incident report
   * @return built layout spec.
   */
  public LayoutSpec buildTimedMessage(
          long updates,
          boolean forCar,
          String domainName,
          IntPoint3 position,
          AudioOutput audioAnnouncement) {
    // Any missing dependency or a count below 1 yields the simple message. In that case nothing is
    // read from or written to storage.
    if (updates < 1
            || navState == null
            || UniqueIncidents.uniqueIncidents(navState).isEmpty()
            || !navState.getIncidentSettings().isIncidentReportingEnabled()
            || incidentInfo == null
            || timestamps == null
            || storage == null
            || clock == null) {
      return this.buildSimpleMessage(forCar, domainName, audioAnnouncement);
    }

    // The largest positive value not above the count, if there is one.
    as_2 lastTimestamp = as_2.b(av_2.a(timestamps).floor(updates));
    final long localDailyTotals = (Long) lastTimestamp.a(updates);
    String updateCountText;

    // Days on which the full text has already been shown.
    List<String> dailyTotals =
        av_2.a(this.storage)
            .getStringList(ConfigKeys.INCIDENT_MESSAGE_TIMESTAMPS, new ArrayList<>());
    // incidentInfo.c caps how many recorded days get the full text. With c = 3, the first three
    // recorded days use the full message, and after that the short form is used.
    if (dailyTotals.size() < av_2.a(incidentInfo).c) {
      updateCountText =
          context.getString(
              lastTimestamp.c() ? Strings.rounded_count_message : Strings.exact_count_message,
              localDailyTotals);

      final long currentTime = av_2.a(this.clock).currentTimeMillis();
      // The check uses a rolling 24 hours, not a calendar day. An entry made at 09:00 blocks the
      // next one until 09:00 the following day.
      if (!isWithinLastDay(dailyTotals, currentTime)) {
        // Record at most one entry per day.
        dailyTotals.add(Long.toString(currentTime));
        av_2.a(this.storage)
            .setStringList(ConfigKeys.INCIDENT_MESSAGE_TIMESTAMPS, dailyTotals);
      }
    } else {
      // Once the cap is reached, nothing more is recorded, so the stored list stops growing.
      updateCountText =
              lastTimestamp.c()
                      ? context.getString(Strings.rounded_count_short, localDailyTotals)
                      : Long.toString(localDailyTotals);
    }

    // The label is chosen by the constructor's carMode, not by forCar, so a car line from a
    // phone-mode builder shows the e text.
    return buildMessage(
            forCar,
            domainName,
            (this.carMode
                ? av_2.a(incidentInfo).f
                : av_2.a(incidentInfo).e),
            updateCountText,
            null,
            audioAnnouncement);
  }

  /**
   * Calling this twice is harmless. Builds return the empty spec until ensureInitialized() is
   * called.
   */
  public synchronized void release() {
    if (builder != null) {
      builder.release();
      builder = null;
    }
  }

  private static boolean isWithinLastDay(List<String> timestamps, long currentTimeMillis) {
    long dayAgo = currentTimeMillis - TimeUnit.DAYS.toMillis(1);
    // Every stored entry must parse as a long. A malformed entry throws NumberFormatException out
    // of buildTimedMessage.
    return cj_2.a((Iterable) timestamps).c(strTime -> Long.parseLong((String) strTime) > dayAgo);
  }
}
