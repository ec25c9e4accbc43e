/*
 * Holds a fixed deny-list of notification identifiers and answers whether a given identifier may
 * pass. The set is built once when the class initializes, from the numeric value field of each
 * listed NotificationId constant, and is only read afterwards. isAllowed tests an int against it
 * and inverts the result. Any value not in the set is reported as allowed, including one that
 * matches no NotificationId constant at all. The class keeps no other state and needs no setup, so
 * calls may come in any order and never change later answers.
 */
package com.google.android.libraries.navigation.internal.notifications2;

import com.google.android.libraries.navigation.internal.collect.ImmutableSet;
import com.google.android.libraries.navigation.internal.session2.NotificationId;

/**
 * Holds only static members. Creating an instance through the default constructor gives access to
 * nothing extra. The sets in NavigationNotificationTypes and NotificationInclusions are separate
 * objects that this class never reads. Their contents overlap with this one, so an edit here does
 * not carry over to them, and an edit there does not change what isAllowed returns.
 */
public final class NotificationExclusions {
    /**
     * Keys are boxed Integers taken from each constant's value field. Membership is therefore
     * decided by numeric equality, not by which constant produced the number: a raw int from any
     * source matches as long as it equals some listed constant's value. NAVIGATION_STATUS,
     * TRANSIT_GUIDANCE, LIVE_TRIPS_STATUS and LIVE_TRIPS_END_TRIP are the four values
     * NavigationNotificationTypes lists, and all four also appear here, so isAllowed returns false
     * for each of them. Adding an identifier to this list makes isAllowed reject it; removing one
     * lets it through.
     */
    private static final ImmutableSet<Integer> types = ImmutableSet.of(
        Integer.valueOf(NotificationId.ADD_YOUR_PICKUP_ORDER.value), 
        Integer.valueOf(NotificationId.ANNOUNCEMENTS.value), 
        Integer.valueOf(NotificationId.AREA_TRAFFIC_WARM_UP.value), 
        Integer.valueOf(NotificationId.BUSINESS_LISTINGS.value), 
        Integer.valueOf(NotificationId.BUSINESS_MESSAGE_FROM_CUSTOMER.value), 
        Integer.valueOf(NotificationId.BUSINESS_MESSAGE_FROM_MERCHANT.value), 
        Integer.valueOf(NotificationId.BUSINESS_MESSAGING_MERCHANT_PROMO.value), 
        Integer.valueOf(NotificationId.BUSINESS_MESSAGING_MERCHANT_UNRESPONSIVE_SUMMARY.value), 
        Integer.valueOf(NotificationId.BUSINESS_OWNER_HOURS.value), 
        Integer.valueOf(NotificationId.CITY_QA.value), 
        Integer.valueOf(NotificationId.COMMUTE_SETUP.value), 
        Integer.valueOf(NotificationId.CONTRIBUTION_IMPACT_MILESTONE.value), 
        Integer.valueOf(NotificationId.EDIT_PUBLISHED.value), 
        Integer.valueOf(NotificationId.GMB_VERIFICATION_REMINDER.value), 
        Integer.valueOf(NotificationId.INSIGHTS_BUSINESS_NOTIFICATION.value), 
        Integer.valueOf(NotificationId.JOURNEY_SHARING_ARRIVAL_NOTIFICATION_RECEIVED.value), 
        Integer.valueOf(NotificationId.LAST_CHANCE_FOR_PICKUP.value), 
        Integer.valueOf(NotificationId.LIVE_TRIPS_END_TRIP.value), 
        Integer.valueOf(NotificationId.LIVE_TRIPS_STATUS.value), 
        Integer.valueOf(NotificationId.LOCAL_DISCOVERY_FOODIE_FAVORITE.value), 
        Integer.valueOf(NotificationId.LOCAL_DISCOVERY_FOODIE_FAVORITE_ONBOARD_BY_NOTIF.value), 
        Integer.valueOf(NotificationId.LOCAL_DISCOVERY_NEWLY_OPENED_PLACES.value), 
        Integer.valueOf(NotificationId.LOCAL_DISCOVERY_NEWLY_OPENED_PLACES_ONBOARD_BY_NOTIF.value), 
        Integer.valueOf(NotificationId.LOCAL_DISCOVERY_NEW_POST.value), 
        Integer.valueOf(NotificationId.LOCAL_DISCOVERY_NEW_POST_ONBOARD_BY_NOTIF.value), 
        Integer.valueOf(NotificationId.LOCAL_DISCOVERY_PERSONALIZED_RECOMMENDATION.value), 
        Integer.valueOf(NotificationId.LOCAL_DISCOVERY_PERSONALIZED_RECOMMENDATION_ONBOARD_BY_NOTIF.value), 
        Integer.valueOf(NotificationId.LOCAL_DISCOVERY_PLACES_IN_THE_NEWS.value), 
        Integer.valueOf(NotificationId.LOCAL_DISCOVERY_PUBLIC_LIST.value), 
        Integer.valueOf(NotificationId.LOCAL_DISCOVERY_PUBLIC_LIST_ONBOARD_BY_NOTIF.value), 
        Integer.valueOf(NotificationId.LOCAL_DISCOVERY_TRAVEL.value), 
        Integer.valueOf(NotificationId.LOCAL_DISCOVERY_TRAVEL_ONBOARD_BY_NOTIF.value), 
        Integer.valueOf(NotificationId.LOCAL_DISCOVERY_TRENDING_PLACES.value), 
        Integer.valueOf(NotificationId.LOCAL_DISCOVERY_TRENDING_PLACES_ONBOARD_BY_NOTIF.value), 
        Integer.valueOf(NotificationId.LOCAL_DISCOVERY_UPCOMING_EVENTS.value), 
        Integer.valueOf(NotificationId.LOCAL_EVENT.value), 
        Integer.valueOf(NotificationId.LOCAL_GUIDES_PERKS.value), 
        Integer.valueOf(NotificationId.LOCATION_SHARING_AADC_REMINDER_NOTIFICATION.value), 
        Integer.valueOf(NotificationId.LOCATION_SHARING_GEOFENCE_ALERT_CREATED.value), 
        Integer.valueOf(NotificationId.LOCATION_SHARING_GEOFENCE_ALERT_TRIGGERED.value), 
        Integer.valueOf(NotificationId.LOCATION_SHARING_ONGOING_BURSTING.value), 
        Integer.valueOf(NotificationId.LOCATION_SHARING_DEBUG.value), 
        Integer.valueOf(NotificationId.LOCATION_SHARING_USER_SALVAGE_AND_RESCUE.value), 
        Integer.valueOf(NotificationId.MAPS_BADGES.value), 
        Integer.valueOf(NotificationId.MERCHANT_CALLS_ORCHID_ONBOARDING.value), 
        Integer.valueOf(NotificationId.MERCHANT_INSIGHTS_MPR.value), 
        Integer.valueOf(NotificationId.MERCHANT_MESSAGING_FEATURE_NOTICE.value), 
        Integer.valueOf(NotificationId.MERCHANT_MISSED_CALLS.value), 
        Integer.valueOf(NotificationId.MERCHANT_REVIEW_SOLICITATION.value), 
        Integer.valueOf(NotificationId.MERCHANT_SERVICE_LIST_NOTIFICATION.value), 
        Integer.valueOf(NotificationId.NAVIGATION_STATUS.value), 
        Integer.valueOf(NotificationId.NAVIGATION_PROMPTS.value), 
        Integer.valueOf(NotificationId.NAVIGATION_DONATE_SESSION.value), 
        Integer.valueOf(NotificationId.NEW_BUSINESS_REVIEW.value), 
        Integer.valueOf(NotificationId.NMX_PROMO_NOTIFICATION.value), 
        Integer.valueOf(NotificationId.OFFLINE_APP_UPGRADE.value), 
        Integer.valueOf(NotificationId.OFFLINE_BACKEND_CLEARED_ERROR.value), 
        Integer.valueOf(NotificationId.OFFLINE_COVERAGE_LOST.value), 
        Integer.valueOf(NotificationId.OFFLINE_CURRENT_TRIP.value), 
        Integer.valueOf(NotificationId.OFFLINE_DOWNLOAD.value), 
        Integer.valueOf(NotificationId.OFFLINE_DOWNLOAD_FAILED.value), 
        Integer.valueOf(NotificationId.OFFLINE_DOWNLOAD_SUCCESS.value), 
        Integer.valueOf(NotificationId.OFFLINE_MAP_EXPIRED.value), 
        Integer.valueOf(NotificationId.OFFLINE_MULTI_UPCOMING_TRIPS.value), 
        Integer.valueOf(NotificationId.OFFLINE_REGION_EXPIRING_SOON.value), 
        Integer.valueOf(NotificationId.OFFLINE_TRIP_REGION_EXPIRED.value), 
        Integer.valueOf(NotificationId.OFFLINE_TRIP_REGION_EXPIRING_SOON.value), 
        Integer.valueOf(NotificationId.OFFLINE_UNUSED_REGION_EXPIRED.value), 
        Integer.valueOf(NotificationId.OFFLINE_UNUSED_REGION_EXPIRING_SOON.value), 
        Integer.valueOf(NotificationId.OFFLINE_ONBOARDING_PROMPT.value), 
        Integer.valueOf(NotificationId.OFFLINE_RECOMMENDED_REGIONS_CHANGED.value), 
        Integer.valueOf(NotificationId.OFFLINE_RECOMMENDATION_FROM_GEOMETRY_CHANGE.value), 
        Integer.valueOf(NotificationId.OFFLINE_REGION_PARTLY_REPLACED_FROM_GEOMETRY_CHANGE.value), 
        Integer.valueOf(NotificationId.OFFLINE_REGION_REPLACED_FROM_GEOMETRY_CHANGE.value), 
        Integer.valueOf(NotificationId.OFFLINE_REGION_SOURCES_GONE.value), 
        Integer.valueOf(NotificationId.OFFLINE_TRIPS.value), 
        Integer.valueOf(NotificationId.OFFLINE_UPCOMING_TRIP.value), 
        Integer.valueOf(NotificationId.PEOPLE_FOLLOW_NEW_FOLLOWER.value), 
        Integer.valueOf(NotificationId.PEOPLE_FOLLOW_NEW_REQUEST.value), 
        Integer.valueOf(NotificationId.PICKUP_ORDER_ADDED.value), 
        Integer.valueOf(NotificationId.PICKUP_ORDER_CANCELED.value), 
        Integer.valueOf(NotificationId.PICKUP_ORDER_CHECK_IN.value), 
        Integer.valueOf(NotificationId.PICKUP_ORDER_REMINDER.value), 
        Integer.valueOf(NotificationId.PICKUP_ORDER_WAITING_TO_BE_ADDED.value), 
        Integer.valueOf(NotificationId.PLACE_LIST_JOINED.value), 
        Integer.valueOf(NotificationId.PLACE_QA.value), 
        Integer.valueOf(NotificationId.PLACE_QA_MERCHANT.value), 
        Integer.valueOf(NotificationId.POST_CONTRIBUTION_IMPACT.value), 
        Integer.valueOf(NotificationId.POST_PHOTO_VIEWS.value), 
        Integer.valueOf(NotificationId.POST_PLACE_QA_LIKE.value), 
        Integer.valueOf(NotificationId.READY_FOR_PICKUP.value), 
        Integer.valueOf(NotificationId.REENGAGEMENT_CATEGORICAL_SEARCH_REOPENED_BUSINESS.value), 
        Integer.valueOf(NotificationId.REENGAGEMENT_CATEGORICAL_SEARCH_TAKEOUT.value), 
        Integer.valueOf(NotificationId.REENGAGEMENT_PLACESHEET_REOPENED_BUSINESS.value), 
        Integer.valueOf(NotificationId.REENGAGEMENT_PLACESHEET_TAKEOUT.value), 
        Integer.valueOf(NotificationId.SEND_TO_PHONE.value), 
        Integer.valueOf(NotificationId.SERVICE_RECOMMENDATION.value), 
        Integer.valueOf(NotificationId.SET_ALIAS.value), 
        Integer.valueOf(NotificationId.SHARED_LOCATION_RECEIVED.value), 
        Integer.valueOf(NotificationId.SHARED_LOCATION_REQUEST.value), 
        Integer.valueOf(NotificationId.SOCIAL_PLANNING_GROUP_SUMMARY.value), 
        Integer.valueOf(NotificationId.SOCIAL_PLANNING_PLACE_ADDED.value), 
        Integer.valueOf(NotificationId.SOCIAL_PLANNING_PLACE_REACTION.value), 
        Integer.valueOf(NotificationId.TIMELINE_WARM_WELCOME.value), 
        Integer.valueOf(NotificationId.TODO_LIST.value), 
        Integer.valueOf(NotificationId.TODO_PHOTO.value), 
        Integer.valueOf(NotificationId.TODO_REVIEW.value), 
        Integer.valueOf(NotificationId.TRANSIT_GUIDANCE.value), 
        Integer.valueOf(NotificationId.TRANSIT_GUIDANCE_QUESTIONS.value), 
        Integer.valueOf(NotificationId.TRANSIT_SEND_TRACK.value), 
        Integer.valueOf(NotificationId.UGC_CAMPAIGN.value), 
        Integer.valueOf(NotificationId.UGC_COMMENT_MERCHANT.value), 
        Integer.valueOf(NotificationId.UGC_FACTUAL_IMPACT_ADD_A_PLACE.value), 
        Integer.valueOf(NotificationId.UGC_FACTUAL_IMPACT_LOCATION_EDIT.value), 
        Integer.valueOf(NotificationId.UGC_HOME_STREET.value), 
        Integer.valueOf(NotificationId.UGC_POST_TRIP_QUESTIONS.value), 
        Integer.valueOf(NotificationId.UPDATE_COMMUTE_TRAVEL_MODE.value));

    /**
     * Returns true exactly when notificationType is absent from the set. For example,
     * NAVIGATION_PROMPTS is listed, so isAllowed(NotificationId.NAVIGATION_PROMPTS.value) is
     * false. FOOD_REMINDER is not among the listed constants, so its value yields true unless it
     * happens to equal a listed constant's value. Any int that is not the value of a listed
     * constant also yields true.
     */
    public static boolean isAllowed(int notificationType) {
        // The primitive is boxed because the set stores Integer objects. contains compares by
        // equals, so the boxed argument need not be the same instance as the stored key. The
        // negation is the whole rule: there is no default-deny branch, so unrecognised values
        // pass.
        return !types.contains(Integer.valueOf(notificationType));
    }
}
