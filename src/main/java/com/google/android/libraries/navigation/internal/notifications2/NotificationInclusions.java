/*
 * Holds a fixed list of notification identifiers and reports whether a given identifier is on it.
 * The set is filled once at class initialization from the value field of each listed
 * NotificationId constant and is only read after that. isListed only tests membership, so its
 * result depends on nothing but the argument. This set is separate from the one in
 * NotificationExclusions, and neither class consults the other.
 */
package com.google.android.libraries.navigation.internal.notifications2;

import com.google.android.libraries.navigation.internal.collect.ImmutableSet;
import com.google.android.libraries.navigation.internal.session2.NotificationId;

/**
 * Contains only static members and no mutable state, so calls never change anything and the same
 * argument always gets the same answer.
 */
public final class NotificationInclusions {
    /**
     * Membership is by numeric value, as in the other two lists in this package. Many entries also
     * appear in NotificationExclusions. AREA_TRAFFIC_WARM_UP, for one, is listed in both: isListed
     * returns true for it while NotificationExclusions.isAllowed returns false for the same value.
     * Others, such as FOOD_REMINDER, SAVED_PARKING_LOCATION and RIDDLER, appear only here. A
     * caller that consults both classes decides which answer takes effect.
     */
    private static final ImmutableSet<Integer> types = ImmutableSet.of(
        Integer.valueOf(NotificationId.AREA_TRAFFIC_WARM_UP.value), 
        Integer.valueOf(NotificationId.INSIGHTS_BUSINESS_NOTIFICATION.value), 
        Integer.valueOf(NotificationId.BUSINESS_LISTINGS.value), 
        Integer.valueOf(NotificationId.CITY_QA.value), 
        Integer.valueOf(NotificationId.CONTRIBUTION_IMPACT_MILESTONE.value), 
        Integer.valueOf(NotificationId.EDIT_PUBLISHED.value), 
        Integer.valueOf(NotificationId.FOOD_REMINDER.value), 
        Integer.valueOf(NotificationId.IN_APP_SHARE.value), 
        Integer.valueOf(NotificationId.JOURNEY_SHARING_ARRIVAL_NOTIFICATION_RECEIVED.value), 
        Integer.valueOf(NotificationId.LOCAL_DISCOVERY_SAVED_PLACE_NEARBY.value), 
        Integer.valueOf(NotificationId.LOCAL_DISCOVERY_WELCOME_TO_DESTINATION.value), 
        Integer.valueOf(NotificationId.LOCAL_EVENT.value), 
        Integer.valueOf(NotificationId.LOCAL_GUIDES_PERKS.value), 
        Integer.valueOf(NotificationId.SHARED_LOCATION_RECEIVED.value), 
        Integer.valueOf(NotificationId.SHARED_LOCATION_REQUEST.value), 
        Integer.valueOf(NotificationId.MAPS_BADGES.value), 
        Integer.valueOf(NotificationId.NEW_BUSINESS_REVIEW.value), 
        Integer.valueOf(NotificationId.OFFLINE_APP_UPGRADE.value), 
        Integer.valueOf(NotificationId.OFFLINE_BACKEND_CLEARED_ERROR.value), 
        Integer.valueOf(NotificationId.OFFLINE_CURRENT_TRIP.value), 
        Integer.valueOf(NotificationId.OFFLINE_DOWNLOAD_FAILED.value), 
        Integer.valueOf(NotificationId.OFFLINE_DOWNLOAD_SUCCESS.value), 
        Integer.valueOf(NotificationId.OFFLINE_MAP_EXPIRED.value), 
        Integer.valueOf(NotificationId.OFFLINE_MULTI_UPCOMING_TRIPS.value), 
        Integer.valueOf(NotificationId.OFFLINE_REGION_EXPIRING_SOON.value), 
        Integer.valueOf(NotificationId.OFFLINE_ONBOARDING_PROMPT.value), 
        Integer.valueOf(NotificationId.OFFLINE_RECOMMENDED_REGIONS_CHANGED.value), 
        Integer.valueOf(NotificationId.OFFLINE_REGION_SOURCES_GONE.value), 
        Integer.valueOf(NotificationId.OFFLINE_TRIP_REGION_EXPIRED.value), 
        Integer.valueOf(NotificationId.OFFLINE_TRIP_REGION_EXPIRING_SOON.value), 
        Integer.valueOf(NotificationId.OFFLINE_TRIPS.value), 
        Integer.valueOf(NotificationId.OFFLINE_UNUSED_REGION_EXPIRED.value), 
        Integer.valueOf(NotificationId.OFFLINE_UNUSED_REGION_EXPIRING_SOON.value), 
        Integer.valueOf(NotificationId.OFFLINE_UPCOMING_TRIP.value), 
        Integer.valueOf(NotificationId.SAVED_PARKING_LOCATION.value), 
        Integer.valueOf(NotificationId.SAVED_PARKING_LOCATION_EXPIRE_TIME.value), 
        Integer.valueOf(NotificationId.PARKING_PAYMENT_SESSION_EXPIRATION.value), 
        Integer.valueOf(NotificationId.PEOPLE_FOLLOW_NEW_FOLLOWER.value), 
        Integer.valueOf(NotificationId.PEOPLE_FOLLOW_NEW_REQUEST.value), 
        Integer.valueOf(NotificationId.PLACE_LIST_JOINED.value), 
        Integer.valueOf(NotificationId.PLACE_QA.value), 
        Integer.valueOf(NotificationId.PLACE_QA_MERCHANT.value), 
        Integer.valueOf(NotificationId.POST_CONTRIBUTION_IMPACT.value), 
        Integer.valueOf(NotificationId.POST_PHOTO_VIEWS.value), 
        Integer.valueOf(NotificationId.POST_PLACE_QA_BEST_ANSWER.value), 
        Integer.valueOf(NotificationId.POST_PLACE_QA_LIKE.value), 
        Integer.valueOf(NotificationId.REVIEW_AT_A_PLACE.value), 
        Integer.valueOf(NotificationId.REVIEW_REPLY.value), 
        Integer.valueOf(NotificationId.RIDDLER.value), 
        Integer.valueOf(NotificationId.SEND_TO_PHONE.value), 
        Integer.valueOf(NotificationId.SERVICE_RECOMMENDATION.value), 
        Integer.valueOf(NotificationId.SERVICE_RECOMMENDATION_POST_INTERACTION.value), 
        Integer.valueOf(NotificationId.SET_ALIAS.value), 
        Integer.valueOf(NotificationId.SOCIAL_PLANNING_GROUP_SUMMARY.value), 
        Integer.valueOf(NotificationId.SOCIAL_PLANNING_PLACE_ADDED.value), 
        Integer.valueOf(NotificationId.SOCIAL_PLANNING_PLACE_REACTION.value), 
        Integer.valueOf(NotificationId.TIMELINE_VISIT_CONFIRMATION.value), 
        Integer.valueOf(NotificationId.TIMELINE_WARM_WELCOME.value), 
        Integer.valueOf(NotificationId.TODO_LIST.value), 
        Integer.valueOf(NotificationId.TODO_PHOTO.value), 
        Integer.valueOf(NotificationId.TODO_REVIEW.value), 
        Integer.valueOf(NotificationId.UGC_FACTUAL_IMPACT_ADD_A_PLACE.value), 
        Integer.valueOf(NotificationId.UGC_FACTUAL_IMPACT_LOCATION_EDIT.value), 
        Integer.valueOf(NotificationId.UGC_HOME_STREET.value), 
        Integer.valueOf(NotificationId.UGC_PHOTO_BECAME_PLACE_HERO_IMAGE.value), 
        Integer.valueOf(NotificationId.UPDATE_COMMUTE_TRAVEL_MODE.value));

    /**
     * Returns true only when notificationType equals the value of a listed constant. For example,
     * isListed(NotificationId.OFFLINE_TRIPS.value) is true, and an int matching no listed value
     * gives false. Unlike NotificationExclusions.isAllowed, the membership result is returned as
     * is, not inverted.
     */
    public static boolean isListed(int notificationType) {
        // Boxing lets the int be compared by equals against the stored Integer keys; no instance
        // identity is involved.
        return types.contains(Integer.valueOf(notificationType));
    }
}
