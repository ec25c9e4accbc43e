package com.didi.map.sdk.env;

/**
 * Whose view of the trip the map shows, as TripContext keeps it.
 */
public enum RoleType {
    PASSENGER
}
