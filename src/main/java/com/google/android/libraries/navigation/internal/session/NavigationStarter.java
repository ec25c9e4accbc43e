/*
 * Keeps a NavigationConfig, an optional SearchRouteCallback and two required plus one optional
 * LabelStyle, and undoes their use in teardown. teardown unregisters and then releases the config
 * with the StyleEditor, does the same for the callback with the CallbackRegistry only if a
 * callback is present, and finally releases each label style.
 */
package com.google.android.libraries.navigation.internal.session;

import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.callbacks.CallbackRegistry;
import com.google.android.libraries.navigation.internal.callbacks.NavigationConfig;
import com.google.android.libraries.navigation.internal.callbacks.SearchRouteCallback;
import com.google.android.libraries.navigation.internal.callbacks.StyleEditor;
import com.google.android.libraries.navigation.internal.labelstyle.LabelStyle;

public final class NavigationStarter implements com.google.android.libraries.navigation.internal.ah.Token {
    private final MarkerManager markerManager;
    private final NavigationConfig navigationConfig;
    private final Optional<SearchRouteCallback> searchRouteCallback;
    private final LabelStyle firstLabelStyle;
    private final LabelStyle secondLabelStyle;
    private final Optional<LabelStyle> extraLabelStyle;

    /**
     * Private; other classes build instances through the package-private constructor below.
     */
    private NavigationStarter(MarkerManager markerManager, NavigationConfig navigationConfig, Optional<SearchRouteCallback> optional, LabelStyle labelStyle, LabelStyle labelStyle2, Optional<LabelStyle> optional2) {
        this.markerManager = markerManager;
        this.navigationConfig = navigationConfig;
        this.searchRouteCallback = optional;
        this.firstLabelStyle = labelStyle;
        this.secondLabelStyle = labelStyle2;
        this.extraLabelStyle = optional2;
    }

    final void teardown() {
        // The provider is looked up on each call rather than cached in a field.
        StyleEditor styleEditor = (StyleEditor) MarkerManager.styleEditorProvider(this.markerManager).get();
        styleEditor.unregister(this.navigationConfig);
        styleEditor.release(this.navigationConfig);
        // An empty Optional skips the registry entirely, so its provider is never asked for.
        if (this.searchRouteCallback.isPresent()) {
            CallbackRegistry callbackRegistry = (CallbackRegistry) MarkerManager.callbackRegistryProvider(this.markerManager).get();
            callbackRegistry.unregister(this.searchRouteCallback.get());
            callbackRegistry.release(this.searchRouteCallback.get());
        }
        this.firstLabelStyle.release();
        this.secondLabelStyle.release();
        // Only the third style is optional; the first two are released unconditionally and must
        // not be null.
        if (this.extraLabelStyle.isPresent()) {
            this.extraLabelStyle.get().release();
        }
    }

    /**
     * The trailing byte is ignored; this package-private overload lets other classes in the
     * package reach the private constructor. The raw Optional arguments are passed through
     * unchecked.
     */
    NavigationStarter(MarkerManager markerManager, NavigationConfig navigationConfig, Optional optional, LabelStyle labelStyle, LabelStyle labelStyle2, Optional optional2, byte b) {
        this(markerManager, navigationConfig, optional, labelStyle, labelStyle2, optional2);
    }
}
