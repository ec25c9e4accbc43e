/*
 * Holds a set of public switches and limits on top of ProtoMessage: an int minSeverity, ten
 * boolean show flags and an int maxResults. DEFAULT_INSTANCE is built and registered during class
 * initialization and seeds each builder. dynamicMethod serves the base class's numbered requests
 * and builds message info from a twelve-entry object array.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class IncidentFilter extends
    ProtoMessage<IncidentFilter, IncidentFilter.IncidentFilterBuilder> implements
    MessageLiteOrBuilder {
  private IncidentFilter() {
  }

  public static final class IncidentFilterBuilder extends
      GeneratedBuilder<
      IncidentFilter, IncidentFilter.IncidentFilterBuilder>
      implements MessageLiteOrBuilder {
    IncidentFilterBuilder() {
      super(DEFAULT_INSTANCE);
    }
  }
  @Override
  protected final Object dynamicMethod(
      int method,
      Object arg) {
    // Requests 1 and 2 need no per-instance state: the type reports 1, and it ignores arg when
    // asked to store a value.
    switch (method - 1) {
      case 0: { // get memoized is-initialized
        return (byte) 1;
      }
      case 1: { // set memoized is-initialized
        return null;
      }
      case 2: { // build message info
        Object[] objects = new Object[] {
          "",
          "",
          "",
          "",
          "",
          "",
          "",
          "",
          "",
          "",
          "",
          "",
        };
        return newMessageInfo(
            DEFAULT_INSTANCE,
            "",
            objects);
      }
      case 3: { // new mutable instance
        return new IncidentFilter();
      }
      case 4: { // new builder
        return new IncidentFilterBuilder();
      }
      case 5: { // default instance
        return DEFAULT_INSTANCE;
      }
      case 6: { // parser
        Parser2<IncidentFilter> parser =
            PARSER;
        if (parser == null) {
            synchronized (IncidentFilter.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultParser<IncidentFilter>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
        }
        return parser;
      }
    }
    throw new UnsupportedOperationException();
  }



  public int minSeverity;
  /**
   * Field initializers make five flags true on every new instance (road closed, accidents,
   * construction, speed traps and other), while the remaining five booleans start false, so an
   * unset filter already has a mix of on and off flags.
   */
  public boolean showRoadClosed_ = true;
  public boolean showAccidents_ = true;
  public boolean showConstruction_ = true;
  public boolean showSpeedTraps_ = true;
  public boolean showSuspectedJams;
  public boolean showSpeedLimits;
  public boolean showStalledVehicles;
  public boolean showObjectsOnRoad;
  public boolean showOther_ = true;
  public boolean showWeather;
  /**
   * Starts at 0, as minSeverity does; no field initializer sets either one.
   */
  public int maxResults;
  private static volatile Parser2<IncidentFilter> PARSER;

  public static final IncidentFilter DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new IncidentFilter();
    ProtoMessage.registerDefaultInstance(IncidentFilter.class, DEFAULT_INSTANCE);
  }

}
