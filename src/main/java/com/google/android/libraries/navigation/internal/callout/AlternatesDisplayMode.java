package com.google.android.libraries.navigation.internal.callout;

/**
 * Describes which alternate routes are shown.
 */
public enum AlternatesDisplayMode
{
    /**
     * do not show alternates.
     */
    SHOW_NONE,
    /**
     * Show only alternate routes.
     */
    SHOW_ALTERNATES_ONLY,
    /**
     * Show alternate routes together with all of their semantic labels.
     */
    SHOW_ALTERNATES_WITH_ALL_SEMANTIC_LABELS,

    /**
     * show all routes.
     */
    SHOW_ALL,

    /**
     * The values that follow have no descriptions here, so look at where each one is used before
     * changing or reordering them.
     */
    SHOW_AS_CURRENT_FASTER,

    SHOW_AS_NEW_CLOSED,
    SHOW_AS_NEW_CURRENT,
    CAR_ALTERNATES,

    SHOW_ALTERNATES_AND_LOW_PRIORITY,
}
