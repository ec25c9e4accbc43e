/*
 * Contract for turning a selector that picks a SettingsMessage out of a NavState into a
 * ConfigValue of that message.
 */
package com.google.android.libraries.navigation.internal.capabilities;

import com.google.android.libraries.navigation.internal.function.Function;
import com.google.android.libraries.navigation.internal.clientconfig.ConfigValue;
import com.google.android.libraries.navigation.internal.navstate2.NavState;
import com.google.android.libraries.navigation.internal.messages3.SettingsMessage;

public interface TileRequestSource {
    ConfigValue<SettingsMessage> fetch(Function<NavState, SettingsMessage> function);
}
