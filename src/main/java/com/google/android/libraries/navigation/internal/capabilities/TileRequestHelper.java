/*
 * Builds a subscription to the getSubstateU2 settings of NavState by handing that getter to a
 * TileRequestSource as its selector.
 */
package com.google.android.libraries.navigation.internal.capabilities;

import com.google.android.libraries.navigation.internal.navstate2.NavState;
import com.google.android.libraries.navigation.internal.navstate2.Subscribable;
import com.google.android.libraries.navigation.internal.messages3.SettingsMessage;

public class TileRequestHelper {

    /**
     * The ConfigValue that fetch returns is handed back as a Subscribable, which the compiler
     * accepts only because ConfigValue is one.
     */
    static Subscribable<SettingsMessage> request(TileRequestSource source) {
        return source.fetch(NavState::getSubstateU2);
    }
}
