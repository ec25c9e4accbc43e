/*
 * Looks up which notification category an integer notification ID belongs to, and turns that
 * category's list of notification types into a NotificationSettings. A static table, built once
 * when the class loads, maps each ID to a category, and many IDs share one category: for example,
 * every OFFLINE_ ID in the table maps to OFFLINE_MAPS. The constructor keeps only the code from
 * the given NotificationSettings2, and buildSettings later uses that code as the key into the
 * table. If the ID is not in the table, the result has no types set. getSupportedIds gives the
 * table's keys, so callers can check whether an ID will resolve to a category before building
 * settings. The table is static final and typeId is final, so buildSettings depends only on the
 * constructor argument and can be called any number of times with the same lookup result.
 */
package com.google.android.libraries.navigation.internal.notifications;

import com.google.android.libraries.navigation.internal.collect.CategoryMap;
import com.google.android.libraries.navigation.internal.collect.CategoryMapBuilder;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.collect.ImmutableSet;
import com.google.android.libraries.navigation.internal.session2.NotificationId;

/**
 * Maps notification IDs to the {@code NotificationCategory}s they belong to, and builds settings
 * for the category of one notification ID.
 */
public class NotificationCategoryMap {

  /**
   * The only per-instance state, fixed at construction from settings.getCode() and used by
   * buildSettings as the lookup key. For example, if the code equals
   * NotificationId.OFFLINE_DOWNLOAD.notificationId, later lookups resolve to OFFLINE_MAPS. If it
   * equals NotificationId.SET_ALIAS.notificationId, they resolve to COMMUTE_PROFILE.
   */
  private final int typeId;

  /** Maps notification ID to corresponding {@code NotificationCategory}. */
  private static final CategoryMap<Integer, NotificationCategory> categoryById =
      new CategoryMapBuilder<Integer, NotificationCategory>()
          .put(
              NotificationId.ANNOUNCEMENTS.notificationId,
              NotificationCategory.NEW_ON_MAPS)
          .put(
              NotificationId.ADD_YOUR_PICKUP_ORDER.notificationId,
              NotificationCategory.ORDER_PICKUP)
          .put(
              NotificationId.LAST_CHANCE_FOR_PICKUP.notificationId,
              NotificationCategory.ORDER_PICKUP)
          .put(
              NotificationId.PICKUP_ORDER_ADDED.notificationId,
              NotificationCategory.ORDER_PICKUP)
          .put(
              NotificationId.PICKUP_ORDER_CANCELED.notificationId,
              NotificationCategory.ORDER_PICKUP)
          .put(
              NotificationId.PICKUP_ORDER_CHECK_IN.notificationId,
              NotificationCategory.ORDER_PICKUP)
          .put(
              NotificationId.PICKUP_ORDER_REMINDER.notificationId,
              NotificationCategory.ORDER_PICKUP)
          .put(
              NotificationId.PICKUP_ORDER_WAITING_TO_BE_ADDED.notificationId,
              NotificationCategory.ORDER_PICKUP)
          .put(
              NotificationId.READY_FOR_PICKUP.notificationId,
              NotificationCategory.ORDER_PICKUP)
          .put(
              NotificationId.AT_A_PLACE_SAMPLE.notificationId,
              NotificationCategory.SUGGESTION_WRITE_REVIEW)
          .put(
              NotificationId.BUSINESS_LISTINGS.notificationId,
              NotificationCategory.YOUR_BUSINESS)
          .put(
              NotificationId.INSIGHTS_BUSINESS_NOTIFICATION.notificationId,
              NotificationCategory.YOUR_BUSINESS)
          .put(
              NotificationId.BUSINESS_OWNER_HOURS.notificationId,
              NotificationCategory.MESSAGES_FROM_MERCHANT)
          .put(
              NotificationId.CAR_ROADBLOCK_FIRST_RUN.notificationId,
              NotificationCategory.NAVIGATION_URGENT)
          .put(
              NotificationId.CONTRIBUTION_IMPACT_MILESTONE.notificationId,
              NotificationCategory.LIKES_MILESTONES_BADGES)
          .put(
              NotificationId.DESKTOP_CALL.notificationId,
              NotificationCategory.MAPS_FEATURES_URGENT)
          .put(
              NotificationId.EDIT_PUBLISHED.notificationId,
              NotificationCategory.LIKES_MILESTONES_BADGES)
          .put(
              NotificationId.EMPLOYEE_HOURS.notificationId,
              NotificationCategory.PLACES_YOU_VISITED)
          .put(
              NotificationId.FOOD_REMINDER.notificationId,
              NotificationCategory.NEARBY_PLACES_EVENTS)
          .put(
              NotificationId.IN_APP_SHARE.notificationId,
              NotificationCategory.MESSAGES_FROM_MERCHANT)
          .put(
              NotificationId.JOURNEY_SHARING_ARRIVAL_NOTIFICATION_RECEIVED.notificationId,
              NotificationCategory.GOOGLE_LOCATION_SHARING_FRIENDS)
          .put(
              NotificationId.LIVE_TRIPS_STATUS.notificationId,
              NotificationCategory.NAVIGATION_PRIORITY_BASED)
          .put(
              NotificationId.LIVE_TRIPS_END_TRIP.notificationId,
              NotificationCategory.NAVIGATION_PRIORITY_BASED)
          .put(
              NotificationId.LOCAL_DISCOVERY_AT_A_PLACE.notificationId,
              NotificationCategory.NEARBY_PLACES_EVENTS)
          .put(
              NotificationId.LOCAL_DISCOVERY_NEW_POST.notificationId,
              NotificationCategory.NEW_TRENDING_PLACES)
          .put(
              NotificationId.LOCAL_DISCOVERY_WELCOME_TO_DESTINATION.notificationId,
              NotificationCategory.NEARBY_PLACES_EVENTS)
          .put(
              NotificationId.LOCAL_EVENT.notificationId,
              NotificationCategory.TRAFFIC_FROM_NEARBY_EVENTS)
          .put(
              NotificationId.LOCAL_GUIDES_PERKS.notificationId,
              NotificationCategory.LIKES_MILESTONES_BADGES)
          .put(
              NotificationId.SHARED_LOCATION_RECEIVED.notificationId,
              NotificationCategory.GOOGLE_LOCATION_SHARING_FRIENDS)
          .put(
              NotificationId.LOCATION_SHARING_ONGOING_BURSTING.notificationId,
              NotificationCategory.GOOGLE_LOCATION_SHARING_UPDATES)
          .put(
              NotificationId.SHARED_LOCATION_REQUEST.notificationId,
              NotificationCategory.GOOGLE_LOCATION_SHARING_YOU)
          .put(
              NotificationId.LOCATION_SHARING_DEBUG.notificationId,
              NotificationCategory.MAPS_FEATURES_DEBUG)
          .put(
              NotificationId.LOCATION_SHARING_USER_SALVAGE_AND_RESCUE.notificationId,
              NotificationCategory.GOOGLE_LOCATION_SHARING_YOU)
          .put(
              NotificationId.LOCATION_SHARING_AADC_REMINDER_NOTIFICATION.notificationId,
              NotificationCategory.GOOGLE_LOCATION_SHARING_YOU)
          .put(
              NotificationId.LOCATION_SHARING_GEOFENCE_ALERT_CREATED.notificationId,
              NotificationCategory.GOOGLE_LOCATION_SHARING_YOU)
          .put(
              NotificationId.LOCATION_SHARING_GEOFENCE_ALERT_TRIGGERED.notificationId,
              NotificationCategory.GOOGLE_LOCATION_SHARING_FRIENDS)
          .put(
              NotificationId.MAPS_BADGES.notificationId,
              NotificationCategory.LIKES_MILESTONES_BADGES)
          .put(
              NotificationId.BUSINESS_MESSAGE_FROM_MERCHANT.notificationId,
              NotificationCategory.MESSAGES_FROM_MERCHANT)
          .put(
              NotificationId.BUSINESS_MESSAGE_FROM_CUSTOMER.notificationId,
              NotificationCategory.MESSAGES_FROM_CUSTOMER)
          .put(
              NotificationId.MERCHANT_MISSED_CALLS.notificationId,
              NotificationCategory.YOUR_BUSINESS)
          .put(
              NotificationId.BUSINESS_MESSAGING_MERCHANT_UNRESPONSIVE_SUMMARY.notificationId,
              NotificationCategory.YOUR_BUSINESS)
          .put(
              NotificationId.NAVIGATION_PROMPTS.notificationId,
              NotificationCategory.NAVIGATION_PRIORITY_BASED)
          .put(
              NotificationId.NAVIGATION_STATUS.notificationId,
              NotificationCategory.NAVIGATION_PRIORITY_BASED)
          .put(
              NotificationId.NAVIGATION_DONATE_SESSION.notificationId,
              NotificationCategory.MAPS_FEATURES_DEBUG)
          .put(
              NotificationId.NEW_BUSINESS_REVIEW.notificationId,
              NotificationCategory.YOUR_BUSINESS)
          .put(
              NotificationId.OFFLINE_APP_UPGRADE.notificationId,
              NotificationCategory.OFFLINE_MAPS)
          .put(
              NotificationId.OFFLINE_BACKEND_CLEARED_ERROR.notificationId,
              NotificationCategory.OFFLINE_MAPS)
          .put(
              NotificationId.OFFLINE_COVERAGE_LOST.notificationId,
              NotificationCategory.OFFLINE_MAPS)
          .put(
              NotificationId.OFFLINE_DOWNLOAD.notificationId,
              NotificationCategory.OFFLINE_MAPS)
          .put(
              NotificationId.OFFLINE_DOWNLOAD_FAILED.notificationId,
              NotificationCategory.OFFLINE_MAPS)
          .put(
              NotificationId.OFFLINE_DOWNLOAD_SUCCESS.notificationId,
              NotificationCategory.OFFLINE_MAPS)
          .put(
              NotificationId.OFFLINE_MAP_EXPIRED.notificationId,
              NotificationCategory.OFFLINE_MAPS)
          .put(
              NotificationId.OFFLINE_REGION_EXPIRING_SOON.notificationId,
              NotificationCategory.OFFLINE_MAPS)
          .put(
              NotificationId.OFFLINE_TRIP_REGION_EXPIRED.notificationId,
              NotificationCategory.OFFLINE_MAPS)
          .put(
              NotificationId.OFFLINE_TRIP_REGION_EXPIRING_SOON.notificationId,
              NotificationCategory.OFFLINE_MAPS)
          .put(
              NotificationId.OFFLINE_UNUSED_REGION_EXPIRED.notificationId,
              NotificationCategory.OFFLINE_MAPS)
          .put(
              NotificationId.OFFLINE_UNUSED_REGION_EXPIRING_SOON.notificationId,
              NotificationCategory.OFFLINE_MAPS)
          .put(
              NotificationId.OFFLINE_ONBOARDING_PROMPT.notificationId,
              NotificationCategory.OFFLINE_MAPS)
          .put(
              NotificationId.OFFLINE_RECOMMENDATION_FROM_GEOMETRY_CHANGE.notificationId,
              NotificationCategory.OFFLINE_MAPS)
          .put(
              NotificationId.OFFLINE_RECOMMENDED_REGIONS_CHANGED.notificationId,
              NotificationCategory.OFFLINE_MAPS)
          .put(
              NotificationId.OFFLINE_REGION_PARTLY_REPLACED_FROM_GEOMETRY_CHANGE.notificationId,
              NotificationCategory.OFFLINE_MAPS)
          .put(
              NotificationId.OFFLINE_REGION_REPLACED_FROM_GEOMETRY_CHANGE.notificationId,
              NotificationCategory.OFFLINE_MAPS)
          .put(
              NotificationId.OFFLINE_REGION_SOURCES_GONE.notificationId,
              NotificationCategory.OFFLINE_MAPS)
          .put(
              NotificationId.OFFLINE_TRIPS.notificationId,
              NotificationCategory.OFFLINE_MAPS)
          .put(
              NotificationId.OFFLINE_UPCOMING_TRIP.notificationId,
              NotificationCategory.OFFLINE_MAPS)
          .put(
              NotificationId.OFFLINE_CURRENT_TRIP.notificationId,
              NotificationCategory.OFFLINE_MAPS)
          .put(
              NotificationId.OFFLINE_MULTI_UPCOMING_TRIPS.notificationId,
              NotificationCategory.OFFLINE_MAPS)
          .put(
              NotificationId.SAVED_PARKING_LOCATION.notificationId,
              NotificationCategory.PARKING_LOCATION)
          .put(
              NotificationId.SAVED_PARKING_LOCATION_EXPIRE_TIME.notificationId,
              NotificationCategory.PARKING_LOCATION)
          .put(
              NotificationId.PARKING_PAYMENT_SESSION_EXPIRATION.notificationId,
              NotificationCategory.PARKING_LOCATION)
          .put(
              NotificationId.PEOPLE_FOLLOW_NEW_FOLLOWER.notificationId,
              NotificationCategory.YOUR_PROFILE_AND_FOLLOWING)
          .put(
              NotificationId.PEOPLE_FOLLOW_NEW_REQUEST.notificationId,
              NotificationCategory.YOUR_PROFILE_AND_FOLLOWING)
          .put(
              NotificationId.PHOTO_TAKEN.notificationId,
              NotificationCategory.SHARE_TAG_PHOTOS)
          .put(
              NotificationId.GEO_PHOTO_UPLOADS.notificationId,
              NotificationCategory.SHARE_TAG_PHOTOS)
          .put(
              NotificationId.PLACE_LIST_JOINED.notificationId,
              NotificationCategory.GROUP_PLANNING)
          .put(
              NotificationId.PLACE_QA.notificationId,
              NotificationCategory.PLACES_YOU_VISITED)
          .put(
              NotificationId.PLACE_QA_MERCHANT.notificationId,
              NotificationCategory.MESSAGES_FROM_MERCHANT)
          .put(
              NotificationId.REVIEW_AT_A_PLACE_PLACE_REMOVED_FROM_TIMELINE.notificationId,
              NotificationCategory.SUGGESTION_WRITE_REVIEW)
          .put(
              NotificationId.POST_CONTRIBUTION_IMPACT.notificationId,
              NotificationCategory.LIKES_MILESTONES_BADGES)
          .put(
              NotificationId.POST_INLINE_REVIEW_THANKS.notificationId,
              NotificationCategory.SUGGESTION_WRITE_REVIEW)
          .put(
              NotificationId.POST_PHOTO_VIEWS.notificationId,
              NotificationCategory.LIKES_MILESTONES_BADGES)
          .put(
              NotificationId.POST_PLACE_QA_BEST_ANSWER.notificationId,
              NotificationCategory.LIKES_MILESTONES_BADGES)
          .put(
              NotificationId.POST_PLACE_QA_LIKE.notificationId,
              NotificationCategory.LIKES_MILESTONES_BADGES)
          .put(
              NotificationId.REENGAGEMENT_CATEGORICAL_SEARCH_REOPENED_BUSINESS.notificationId,
              NotificationCategory.NEARBY_PLACES_EVENTS)
          .put(
              NotificationId.REENGAGEMENT_PLACESHEET_REOPENED_BUSINESS.notificationId,
              NotificationCategory.NEARBY_PLACES_EVENTS)
          .put(
              NotificationId.REENGAGEMENT_CATEGORICAL_SEARCH_TAKEOUT.notificationId,
              NotificationCategory.NEARBY_PLACES_EVENTS)
          .put(
              NotificationId.REENGAGEMENT_PLACESHEET_TAKEOUT.notificationId,
              NotificationCategory.NEARBY_PLACES_EVENTS)
          .put(
              NotificationId.REVIEW_AT_A_PLACE.notificationId,
              NotificationCategory.SUGGESTION_WRITE_REVIEW)
          .put(
              NotificationId.REVIEW_AT_A_PLACE_SUBMISSION_FAILURE.notificationId,
              NotificationCategory.SUGGESTION_WRITE_REVIEW)
          .put(
              NotificationId.REVIEW_REPLY.notificationId,
              NotificationCategory.MESSAGES_FROM_MERCHANT)
          .put(
              NotificationId.RIDDLER.notificationId,
              NotificationCategory.PLACES_YOU_VISITED)
          .put(
              NotificationId.SEND_TO_PHONE.notificationId,
              NotificationCategory.MAPS_FEATURES_URGENT)
          .put(
              NotificationId.SERVICE_RECOMMENDATION.notificationId,
              NotificationCategory.SUGGESTION_WRITE_REVIEW)
          .put(
              NotificationId.SERVICE_RECOMMENDATION_POST_INTERACTION.notificationId,
              NotificationCategory.SUGGESTION_WRITE_REVIEW)
          .put(
              NotificationId.SET_ALIAS.notificationId,
              NotificationCategory.COMMUTE_PROFILE)
          .put(
              NotificationId.SOCIAL_PLANNING_PLACE_ADDED.notificationId,
              NotificationCategory.GROUP_PLANNING)
          .put(
              NotificationId.SOCIAL_PLANNING_PLACE_REACTION.notificationId,
              NotificationCategory.GROUP_PLANNING)
          .put(
              NotificationId.SOCIAL_PLANNING_GROUP_SUMMARY.notificationId,
              NotificationCategory.GROUP_PLANNING)
          .put(
              NotificationId.TIMELINE_RECEIPTS_PARSED.notificationId,
              NotificationCategory.GOOGLE_MAPS_TIMELINE)
          .put(
              NotificationId.TIMELINE_VISIT_CONFIRMATION.notificationId,
              NotificationCategory.GOOGLE_MAPS_TIMELINE)
          .put(
              NotificationId.TIMELINE_WARM_WELCOME.notificationId,
              NotificationCategory.GOOGLE_MAPS_TIMELINE)
          .put(
              NotificationId.TODO_LIST.notificationId,
              NotificationCategory.SUGGESTION_WRITE_REVIEW)
          .put(
              NotificationId.TODO_PHOTO.notificationId,
              NotificationCategory.SHARE_TAG_PHOTOS)
          .put(
              NotificationId.TODO_REVIEW.notificationId,
              NotificationCategory.SUGGESTION_WRITE_REVIEW)
          .put(
              NotificationId.TRANSIT_GUIDANCE.notificationId,
              NotificationCategory.MAPS_FEATURES_URGENT)
          .put(
              NotificationId.TRANSIT_GUIDANCE_QUESTIONS.notificationId,
              NotificationCategory.YOUR_AREA_ROADS_TRIPS)
          .put(
              NotificationId.TRANSIT_REROUTING.notificationId,
              NotificationCategory.MAPS_FEATURES_URGENT)
          .put(
              NotificationId.TRANSIT_SEND_TRACK.notificationId,
              NotificationCategory.MAPS_FEATURES_DEBUG)
          .put(
              NotificationId.TRANSIT_STATION.notificationId,
              NotificationCategory.TRANSIT_INFO_MAPS)
          .put(
              NotificationId.TRANSIT_STATION_FEEDBACK.notificationId,
              NotificationCategory.TRANSIT_INFO_MAPS)
          .put(
              NotificationId.UGC_AT_A_PLACE_POI_WIZARD_NOTIFICATION.notificationId,
              NotificationCategory.PLACES_YOU_VISITED)
          .put(
              NotificationId.UGC_FACTUAL_IMPACT_ADD_A_PLACE.notificationId,
              NotificationCategory.LIKES_MILESTONES_BADGES)
          .put(
              NotificationId.UGC_FACTUAL_IMPACT_LOCATION_EDIT.notificationId,
              NotificationCategory.LIKES_MILESTONES_BADGES)
          .put(
              NotificationId.UGC_HOME_STREET.notificationId,
              NotificationCategory.YOUR_AREA_ROADS_TRIPS)
          .put(
              NotificationId.UGC_PHOTO_BECAME_PLACE_HERO_IMAGE.notificationId,
              NotificationCategory.YOUR_AREA_ROADS_TRIPS)
          .put(
              NotificationId.UGC_POST_TRIP_QUESTIONS.notificationId,
              NotificationCategory.YOUR_AREA_ROADS_TRIPS)
          .put(
              NotificationId.UPDATE_COMMUTE_TRAVEL_MODE.notificationId,
              NotificationCategory.COMMUTE_PROFILE)
          .build();

  /** Gets the supported notification IDs. */
  public static ImmutableSet<Integer> getSupportedIds() {
    // These are exactly the IDs registered in the static table. An ID outside this set still
    // constructs without error, but buildSettings then finds no category and leaves the types
    // unset. Checking membership here is the way to tell those two outcomes apart before building.
    return (ImmutableSet<Integer>) categoryById.keySet();
  }

  /**
   * settings must not be null, because a method is called on it right away and Java would throw a
   * NullPointerException. Only the code is stored, so two settings objects with the same code but
   * different trigger modes or enabled flags produce the same result from buildSettings.
   */
  public NotificationCategoryMap(NotificationSettings2 settings) {
    // The code is captured once here rather than read on each build. Later changes visible through
    // the settings object therefore have no effect on this instance's lookups.
    typeId = settings.getCode();
    // Read but not used.
    settings.getTriggerMode();
    settings.isEnabled();
  }

  /** Gets the {@code NotificationCategory} corresponding to the notification ID, if it exists. */
  private static NotificationCategory categoryOf(int typeId) {
    // The int key is autoboxed to Integer to match the table's key type. Per this method's
    // contract and the null check in buildSettings, an ID with no entry comes back as null rather
    // than as a default category.
    return categoryById.get(typeId);
  }

  /** Builds a new settings object for the category of this notification ID. */
  public final NotificationSettings buildSettings() {
    // Resolves this instance's ID through the shared static table. For example, an ID equal to
    // NotificationId.ANNOUNCEMENTS.notificationId yields NEW_ON_MAPS. An ID equal to
    // NotificationId.TRANSIT_STATION.notificationId yields TRANSIT_INFO_MAPS.
    NotificationCategory category = categoryOf(typeId);
    // Two cases collapse into a null types value here: the ID has no category, or the category's
    // types field is itself null. Both lead to the same outcome below, so buildSettings never
    // dereferences a missing category. For example, an unmapped ID gives category null and then
    // types null.
    ImmutableList<NotificationType> types = category == null ? null : category.types;

    // A new builder is taken on every call, so nothing set during one build carries into the next.
    // Repeated calls on the same instance each start from the builder's defaults.
    NotificationSettingsBuilder settingsBuilder = NotificationSettings.newBuilder();
    // Guarding the call means setTypes never receives null. In the unmapped case the builder's
    // types are simply left at whatever it starts with.
    if (types != null) {
      // The category's list is handed to the builder as is. For an ID that maps to OFFLINE_MAPS,
      // this is that category's types list, and it is shared by every offline ID in the table.
      settingsBuilder.setTypes(types);
    }
    // Built regardless of whether a category was found, so this method always returns a settings
    // object instead of signalling a miss. Callers that need to know whether the ID was supported
    // should consult getSupportedIds.
    return settingsBuilder.build();
  }
}
