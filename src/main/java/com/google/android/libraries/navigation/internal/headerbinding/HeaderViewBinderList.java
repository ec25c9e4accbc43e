/*
 * Builds the list of attribute handlers for header views. The constructor stores a map controller,
 * client settings and a navigation-state holder, and these are used only when populateBinders
 * runs. That method adds a HeaderViewPropertyBinder and a ViewPropertyBinder built from the three
 * values, then lets the base class add its own handlers.
 */
package com.google.android.libraries.navigation.internal.headerbinding;

import android.content.Context;

import com.google.android.libraries.navigation.internal.binderlist.BaseViewBinderList;
import com.google.android.libraries.navigation.internal.bindings.AttributeHandler;
import com.google.android.libraries.navigation.internal.bindings.BaseBinderConfig;
import com.google.android.libraries.navigation.internal.clientsettings.ClientSettings;
import com.google.android.libraries.navigation.internal.navstate.NavigationState.NavigationStateHolder;
import com.google.android.libraries.navigation.internal.route.MapController;
import com.google.android.libraries.navigation.internal.viewbind.ViewPropertyBinder;
import com.google.android.libraries.navigation.internal.viewcolor.ColorResolver;

import java.util.List;

public final class HeaderViewBinderList extends BaseViewBinderList {
    /**
     * Stored only to be passed to ViewPropertyBinder; the three fields are final and are not
     * changed after construction.
     */
    private final MapController settings;
    private final ClientSettings telemetry;
    private final NavigationStateHolder navigationState;

    public HeaderViewBinderList(Context context, BaseBinderConfig binderConfig, MapController settings,
                                ClientSettings telemetry, NavigationStateHolder navigationState) {
        super(context, binderConfig);
        this.settings = settings;
        this.telemetry = telemetry;
        this.navigationState = navigationState;
    }

    /**
     * Adds this list's two handlers before calling super, so they come before anything the base
     * class appends. Each call creates new handler instances.
     */
    @Override
    protected final void populateBinders(List<AttributeHandler> binders) {
        binders.add(new HeaderViewPropertyBinder(new ColorResolver()));
        binders.add(new ViewPropertyBinder(settings, telemetry, navigationState));
        super.populateBinders(binders);
    }
}
