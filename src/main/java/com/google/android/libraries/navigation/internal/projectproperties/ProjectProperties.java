package com.google.android.libraries.navigation.internal.projectproperties;

import com.google.android.libraries.navigation.internal.settings.ClientSettings;
import com.google.android.libraries.navigation.internal.settings.ConfigKeys;
import com.google.android.libraries.navigation.internal.telemetry2.Consent;

import java.util.List;

/**
 * Project properties known by the backend.
 *
 * <p>These are:
 *
 * <ul>
 *   <li>Whether the project is "Happy Meal".
 *   <li>Whether the user may skip the Terms of Service.
 * </ul>
 */
public abstract class ProjectProperties {

    /** Whether the project is "Happy Meal". */
    public abstract boolean isHappyMeal();

    /** Whether the user may skip the Terms of Service. */
    public abstract boolean canSkipToS();

    /**
     * A property is true only if its consent type appears in the list; an empty list gives both
     * false.
     */
    public static ProjectProperties fromEnums(List<Consent.ConsentType> consents) {
        return new ProjectPropertiesValue(
                consents.contains(Consent.ConsentType.CONTRACT_HAPPY_MEAL),
                consents.contains(Consent.ConsentType.ALLOWLIST_TOS));
    }

    /** Returns the saved properties, or null unless both of them were saved. */
    public static ProjectProperties fromSettings(ClientSettings settings) {
        // Both keys must be present, so a partial save reads as unknown rather than defaulting one
        // value to false.
        if (settings.contains(ConfigKeys.IS_HAPPY_MEAL)
                && settings.contains(ConfigKeys.CAN_SKIP_TOS)) {
            return new ProjectPropertiesValue(
                    settings.getBoolean(ConfigKeys.IS_HAPPY_MEAL, false),
                    settings.getBoolean(ConfigKeys.CAN_SKIP_TOS, false));
        } else {
            return null;
        }
    }

    /**
     * Writes both keys, which makes a later fromSettings return a value instead of null.
     */
    public static void saveTo(ProjectProperties props, ClientSettings settings) {
        settings.putBoolean(ConfigKeys.IS_HAPPY_MEAL, props.isHappyMeal());
        settings.putBoolean(ConfigKeys.CAN_SKIP_TOS, props.canSkipToS());
    }
}
