package com.google.android.libraries.navigation.internal.events3;

/** Basic type of a navigation prompt. */
public interface PromptBase {

  /** The kind of a prompt. */
  public enum PromptKind {
    /**
     * The numbers follow declaration order from 0; keep them unique and in sequence when adding
     * kinds.
     */
    BETTER_ROUTE(0),
    ENROUTE_SEARCH_RESULT_UPGRADE(1),
    ENROUTE_SEARCH_RESULT_LIST(2),
    FREE_NAV_DESTINATION_EXPLICIT(3),
    @Deprecated FREE_NAV_DESTINATION_OPPORTUNISTIC(4),
    JRNY_PENDING(5),
    JRNY_PEOPLE_PICKER(6),
    JRNY_CONFIRMATION(7),
    NAVIGATION_AD(8),
    NAV_CORE_ARRIVAL(9),
    NAV_CORE_EXIT(10),
    NAVIGATION_POI(11),
    NAVIGATION_POPUP(12),
    OFFLINE_TO_ONLINE_TRANSITION(13),
    OPTIONS_CHANGE(14),
    REPORT_INCIDENT(15),
    SUGGEST_TRAVEL_MODE_CHANGE(16),
    TRAFFIC_INCIDENT(17),
    TRAFFIC_REPORT(18),
    WAYPOINT_ALERT(19),
    INCIDENT_CALLOUT(20),
    MODERATABLE_TRAFFIC_INCIDENT(21),
    CHEVRON_PICKER(22),
    SPEED_LIMIT_MODERATION(23),
    ASSISTANT_ROUTINE(24),
    @Deprecated ASSISTIVE_PICKUP_SHARING_CONFIRMATION(25),
    @Deprecated ASSISTIVE_PICKUP_SHARING_NAV_EXIT(26),
    REMOVE_WAYPOINT_OR_EXIT_NAVIGATION(27),
    @Deprecated ASSISTIVE_PICKUP_SHARING_NOTICE(28),
    BETTER_TRIP_PLAN(29),
    THERMAL_NIGHT_MODE(30),
    MAPS_SUGGESTS_CHARGING_WHEN_BATTERY_IS_LOW(31);

    // The value is not stored.
    PromptKind(int value) {}
  }

  PromptKind getEventType();

  /**
   * True means the prompt is shown without audio alerting.
   */
  boolean isSilent();

  boolean isInterruptive();

  boolean isPersistent();

  /**
   * Absolute time in milliseconds after which the prompt is stale.
   */
  long getExpiry();

  /** Marks this prompt as consumed. */
  void markConsumed(boolean consumed);

  /** Returns whether this prompt has been marked consumed. */
  boolean isConsumed();
}
