/*
 * Type that MapComponentBuilder.build returns; adds nothing to MapComponent.
 */
package com.google.android.libraries.navigation.internal.mapenvironment;

import com.google.android.libraries.navigation.internal.maps.MapComponent;

public interface NavigationComponent2 extends MapComponent {
}
