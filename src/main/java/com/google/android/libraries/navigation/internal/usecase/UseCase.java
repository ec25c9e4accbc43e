/*
 * Enum of use-case values, each bound to a fixed int number that getNumber returns; forNumber maps
 * a number back to its constant or to null, and getVerifier hands out UseCaseValidator.INSTANCE,
 * whose isInRange check is built on forNumber. Declaration order does not follow the numbers, and
 * 27, 29 and 36 have no constant, so a constant's ordinal() is not its number and conversions must
 * go through getNumber and forNumber only.
 */
package com.google.android.libraries.navigation.internal.usecase;

import com.google.android.libraries.navigation.internal.style.EnumLite;
import com.google.android.libraries.navigation.internal.style.EnumVerifier;

/**
 * Deprecated constants such as USE_CASE_OPEN_CLOSE(7) stay declared because forNumber still maps
 * their numbers, and deleting one would shift the ordinal of every constant after it.
 */
public enum UseCase implements EnumLite { USE_CASE_UNKNOWN(0), USE_CASE_GAS_PRICE(1), @Deprecated USE_CASE_DISCOVERY_HIGHLIGHTS(2), @Deprecated USE_CASE_STAR_RATING_SUBTITLE(3), USE_CASE_LIVE_BUSYNESS(4), USE_CASE_PROGRESSIVE_DISCLOSURE(5), USE_CASE_CATEGORY_TRANSLATION(6), @Deprecated USE_CASE_OPEN_CLOSE(7), USE_CASE_TRANSIT_LINE_ICONS(8), USE_CASE_EVCS_ON_MAP(9), USE_CASE_PERSONAL_SCORE_BOOSTING(10), USE_CASE_RECENTLY_VIEWED_RESULT(11), USE_CASE_CALENDAR_EVENT(12), USE_CASE_ADDITIONAL_SEARCH_RESULT_PROGRESSIVE_DISCLOSURE(13), USE_CASE_SELECTED(14), USE_CASE_SHOPPING_CATEGORY(15), USE_CASE_HOTEL_PRICE(16), USE_CASE_MAPS_API(17), USE_CASE_ATTRACTION_SUMMARY(18), USE_CASE_RECENTLY_VIEWED_PLACE(19), USE_CASE_TEMPORARILY_CLOSED(20), USE_CASE_DINING_MODES(21), @Deprecated USE_CASE_AGGREGATED_PLACE(22), USE_CASE_USER_PREFERENCE_BOOSTING(23), @Deprecated USE_CASE_MERCHANT_POSTS(24), USE_CASE_LOCAL_RECOMMENDATIONS(25), USE_CASE_HOTEL_PROGRESSIVE_DISCLOSURE(26), USE_CASE_HOTEL_SEARCH_PROGRESSIVE_DISCLOSURE(45), USE_CASE_SEARCH_RESULT_SUMMARY(28), USE_CASE_CATEGORY_BOOST(30), USE_CASE_CATEGORY_BOOST_RELATED_PLACES(32), USE_CASE_DOUBLE_CATEGORY_BOOST(48), USE_CASE_HOTELS_BOOST_ON_TRAVEL_INTENT(46), USE_CASE_REGULATED_AREA(31), USE_CASE_TIME_OF_WEEK_BOOSTING(33), USE_CASE_DISABLE_DURING_SEARCH(34), USE_CASE_SEARCH_NEARBY(35), USE_CASE_WEATHER_FOR_POIS(37), USE_CASE_NON_RESULT_POIS(38), USE_CASE_TOP_RATED_SEARCH_RESULT(39), USE_CASE_CHEAPEST_SEARCH_RESULT(41), USE_CASE_SECONDARY_POSITION(40), @Deprecated USE_CASE_OMNIMAPS_POI_BOOSTING(42), USE_CASE_OMNIMAPS_BACKGROUD_MAP_POIS(55), USE_CASE_OMNIMAPS_MAP_ITEMS(54), USE_CASE_P13N_ML_BOOSTING(43), USE_CASE_TOP_RATED_HOTELS(44), USE_CASE_PHOTOPINS(47), USE_CASE_SEARCH_PHOTOPINS(57), USE_CASE_AREA_BUSYNESS(49), USE_CASE_LOCAL_VS_TOURIST_BOOSTING(50), USE_CASE_USER_INTENT_BOOSTING(51), USE_CASE_EMPHASIZED_POI(52), USE_CASE_EMPHASIZED_POI_BOLD(56), USE_CASE_LABEL_STRUCTURE(71), USE_CASE_TRAVEL_MAP(53), USE_CASE_TRAVEL_MAP_CATEGORICAL(76), USE_CASE_TRAVEL_AREA_OF_INTEREST_EMPHASIS(65), USE_CASE_TRAVEL_AREA_OF_INTEREST_SUBTITLE(66), USE_CASE_TRAVEL_SUGGESTED_STOP_SUBTITLE(78), USE_CASE_POI_OFFER(58), USE_CASE_POI_OFFER_DETAILED(60), USE_CASE_LIVE_BUSYNESS_BOOSTING(59), USE_CASE_BROWSE_TO_DECIDE_TOP_SAVED(61), USE_CASE_BROWSE_TO_DECIDE_COMMUNITY_FEED(62), USE_CASE_RICH_PLACE_UNDERSTANDING_COMPOUND_POI(63), USE_CASE_BROWSE_TO_DECIDE_PREVIEW_VIDEO(64), USE_CASE_INDOOR_MAP_AVAILABLE(67), USE_CASE_EXPLORE_THIS_AREA(68), USE_CASE_LISTVIEW_RANK(69), USE_CASE_PLACE_EVENTS(70), USE_CASE_3D_SELECTION_DENSITY_REDUCTION(72), USE_CASE_25D_NAV_DESTINATION_HIGHLIGHT(73), USE_CASE_3D_BUILDING_HIGHLIGHT(74), USE_CASE_TACTILE_DENSITY(75), USE_CASE_TRANSIT_ENTRANCE_SELECT(77), USE_CASE_ORGANIC_HOTEL_PRICES(79), USE_CASE_TRANSIT_DIRECTIONS_MAP(80), USE_CASE_MARS_DEBUG_INFO(81), USE_CASE_TRAVEL_SUGGESTED_STOPS(82), USE_CASE_PERSONAL_EVENT(83), USE_CASE_AIR_QUALITY_LAYER_SELECTED_POI(84);

	/**
	 * Set once per constant from its declaration and read by getNumber and toString; forNumber's
	 * switch labels repeat these values by hand and must be kept in step when a constant is added.
	 */
	public final int number;

	private UseCase(int number)
	{
		this.number = number;
	}

	/**
	 * Use this, not ordinal(): USE_CASE_HOTEL_SEARCH_PROGRESSIVE_DISCLOSURE is declared 28th, so
	 * its ordinal is 27, yet its number is 45, while forNumber(27) returns null.
	 */
	@Override
	public final int getNumber()
	{
		return this.number;
	}

	/**
	 * Joins the class name, the identity hash in hex, the number and the constant name; the
	 * identity hash differs between runs, so the result is only for logs and should not be parsed
	 * or stored.
	 */
	@Override
	public final String toString()
	{
		String str = UseCase.class.getName();
		return "<" + str + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.number + " name=" + name() + ">";
	}

	/**
	 * Reverse of getNumber, done by a switch over the assigned numbers listed in ascending order
	 * even though the constants are not declared that way; deprecated constants are still
	 * returned.
	 */
	public static UseCase forNumber(int number)
	{
		UseCase useCase;
		switch (number)
		{
			// Any number without a constant yields null instead of an exception: negatives, values
			// above 84 and the gaps 27, 29 and 36, so callers must check the result before use.
			default:
				useCase = null;
				break;
			// 0 maps to the real constant USE_CASE_UNKNOWN, so a zero number never produces null.
			case 0:
				useCase = USE_CASE_UNKNOWN;
				break;
			case 1:
				useCase = USE_CASE_GAS_PRICE;
				break;
			case 2:
				useCase = USE_CASE_DISCOVERY_HIGHLIGHTS;
				break;
			case 3:
				useCase = USE_CASE_STAR_RATING_SUBTITLE;
				break;
			case 4:
				useCase = USE_CASE_LIVE_BUSYNESS;
				break;
			case 5:
				useCase = USE_CASE_PROGRESSIVE_DISCLOSURE;
				break;
			case 6:
				useCase = USE_CASE_CATEGORY_TRANSLATION;
				break;
			case 7:
				useCase = USE_CASE_OPEN_CLOSE;
				break;
			case 8:
				useCase = USE_CASE_TRANSIT_LINE_ICONS;
				break;
			case 9:
				useCase = USE_CASE_EVCS_ON_MAP;
				break;
			case 10:
				useCase = USE_CASE_PERSONAL_SCORE_BOOSTING;
				break;
			case 11:
				useCase = USE_CASE_RECENTLY_VIEWED_RESULT;
				break;
			case 12:
				useCase = USE_CASE_CALENDAR_EVENT;
				break;
			case 13:
				useCase = USE_CASE_ADDITIONAL_SEARCH_RESULT_PROGRESSIVE_DISCLOSURE;
				break;
			case 14:
				useCase = USE_CASE_SELECTED;
				break;
			case 15:
				useCase = USE_CASE_SHOPPING_CATEGORY;
				break;
			case 16:
				useCase = USE_CASE_HOTEL_PRICE;
				break;
			case 17:
				useCase = USE_CASE_MAPS_API;
				break;
			case 18:
				useCase = USE_CASE_ATTRACTION_SUMMARY;
				break;
			case 19:
				useCase = USE_CASE_RECENTLY_VIEWED_PLACE;
				break;
			case 20:
				useCase = USE_CASE_TEMPORARILY_CLOSED;
				break;
			case 21:
				useCase = USE_CASE_DINING_MODES;
				break;
			case 22:
				useCase = USE_CASE_AGGREGATED_PLACE;
				break;
			case 23:
				useCase = USE_CASE_USER_PREFERENCE_BOOSTING;
				break;
			case 24:
				useCase = USE_CASE_MERCHANT_POSTS;
				break;
			case 25:
				useCase = USE_CASE_LOCAL_RECOMMENDATIONS;
				break;
			case 26:
				useCase = USE_CASE_HOTEL_PROGRESSIVE_DISCLOSURE;
				break;
			case 28:
				useCase = USE_CASE_SEARCH_RESULT_SUMMARY;
				break;
			case 30:
				useCase = USE_CASE_CATEGORY_BOOST;
				break;
			case 31:
				useCase = USE_CASE_REGULATED_AREA;
				break;
			case 32:
				useCase = USE_CASE_CATEGORY_BOOST_RELATED_PLACES;
				break;
			case 33:
				useCase = USE_CASE_TIME_OF_WEEK_BOOSTING;
				break;
			case 34:
				useCase = USE_CASE_DISABLE_DURING_SEARCH;
				break;
			case 35:
				useCase = USE_CASE_SEARCH_NEARBY;
				break;
			// There is no case 36, so forNumber(36) falls to the default branch and returns null.
			case 37:
				useCase = USE_CASE_WEATHER_FOR_POIS;
				break;
			case 38:
				useCase = USE_CASE_NON_RESULT_POIS;
				break;
			case 39:
				useCase = USE_CASE_TOP_RATED_SEARCH_RESULT;
				break;
			case 40:
				useCase = USE_CASE_SECONDARY_POSITION;
				break;
			case 41:
				useCase = USE_CASE_CHEAPEST_SEARCH_RESULT;
				break;
			case 42:
				useCase = USE_CASE_OMNIMAPS_POI_BOOSTING;
				break;
			case 43:
				useCase = USE_CASE_P13N_ML_BOOSTING;
				break;
			case 44:
				useCase = USE_CASE_TOP_RATED_HOTELS;
				break;
			// 45 sits between 44 and 46 here although its constant is declared right after the one
			// numbered 26; when adding a number, place the case by its value, not by where its
			// constant is declared.
			case 45:
				useCase = USE_CASE_HOTEL_SEARCH_PROGRESSIVE_DISCLOSURE;
				break;
			case 46:
				useCase = USE_CASE_HOTELS_BOOST_ON_TRAVEL_INTENT;
				break;
			case 47:
				useCase = USE_CASE_PHOTOPINS;
				break;
			case 48:
				useCase = USE_CASE_DOUBLE_CATEGORY_BOOST;
				break;
			case 49:
				useCase = USE_CASE_AREA_BUSYNESS;
				break;
			case 50:
				useCase = USE_CASE_LOCAL_VS_TOURIST_BOOSTING;
				break;
			case 51:
				useCase = USE_CASE_USER_INTENT_BOOSTING;
				break;
			case 52:
				useCase = USE_CASE_EMPHASIZED_POI;
				break;
			case 53:
				useCase = USE_CASE_TRAVEL_MAP;
				break;
			case 54:
				useCase = USE_CASE_OMNIMAPS_MAP_ITEMS;
				break;
			case 55:
				useCase = USE_CASE_OMNIMAPS_BACKGROUD_MAP_POIS;
				break;
			case 56:
				useCase = USE_CASE_EMPHASIZED_POI_BOLD;
				break;
			case 57:
				useCase = USE_CASE_SEARCH_PHOTOPINS;
				break;
			case 58:
				useCase = USE_CASE_POI_OFFER;
				break;
			case 59:
				useCase = USE_CASE_LIVE_BUSYNESS_BOOSTING;
				break;
			case 60:
				useCase = USE_CASE_POI_OFFER_DETAILED;
				break;
			case 61:
				useCase = USE_CASE_BROWSE_TO_DECIDE_TOP_SAVED;
				break;
			case 62:
				useCase = USE_CASE_BROWSE_TO_DECIDE_COMMUNITY_FEED;
				break;
			case 63:
				useCase = USE_CASE_RICH_PLACE_UNDERSTANDING_COMPOUND_POI;
				break;
			case 64:
				useCase = USE_CASE_BROWSE_TO_DECIDE_PREVIEW_VIDEO;
				break;
			case 65:
				useCase = USE_CASE_TRAVEL_AREA_OF_INTEREST_EMPHASIS;
				break;
			case 66:
				useCase = USE_CASE_TRAVEL_AREA_OF_INTEREST_SUBTITLE;
				break;
			case 67:
				useCase = USE_CASE_INDOOR_MAP_AVAILABLE;
				break;
			case 68:
				useCase = USE_CASE_EXPLORE_THIS_AREA;
				break;
			case 69:
				useCase = USE_CASE_LISTVIEW_RANK;
				break;
			case 70:
				useCase = USE_CASE_PLACE_EVENTS;
				break;
			case 71:
				useCase = USE_CASE_LABEL_STRUCTURE;
				break;
			case 72:
				useCase = USE_CASE_3D_SELECTION_DENSITY_REDUCTION;
				break;
			case 73:
				useCase = USE_CASE_25D_NAV_DESTINATION_HIGHLIGHT;
				break;
			case 74:
				useCase = USE_CASE_3D_BUILDING_HIGHLIGHT;
				break;
			case 75:
				useCase = USE_CASE_TACTILE_DENSITY;
				break;
			case 76:
				useCase = USE_CASE_TRAVEL_MAP_CATEGORICAL;
				break;
			case 77:
				useCase = USE_CASE_TRANSIT_ENTRANCE_SELECT;
				break;
			case 78:
				useCase = USE_CASE_TRAVEL_SUGGESTED_STOP_SUBTITLE;
				break;
			case 79:
				useCase = USE_CASE_ORGANIC_HOTEL_PRICES;
				break;
			case 80:
				useCase = USE_CASE_TRANSIT_DIRECTIONS_MAP;
				break;
			case 81:
				useCase = USE_CASE_MARS_DEBUG_INFO;
				break;
			case 82:
				useCase = USE_CASE_TRAVEL_SUGGESTED_STOPS;
				break;
			case 83:
				useCase = USE_CASE_PERSONAL_EVENT;
				break;
			case 84:
				useCase = USE_CASE_AIR_QUALITY_LAYER_SELECTED_POI;
				break;
		}
		// Every path through the switch assigns this, either a constant or null from the default
		// branch.
		return useCase;
	}

	/**
	 * Returns the single shared validator; its isInRange(n) is true exactly when forNumber(n) is
	 * non-null, for example true for 45 and 84 and false for 27 or 85.
	 */
	public static EnumVerifier getVerifier()
	{
		return UseCaseValidator.INSTANCE;
	}
}
