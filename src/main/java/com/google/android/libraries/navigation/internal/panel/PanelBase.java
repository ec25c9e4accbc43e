/*
 * A prompt controller that also keeps the last state builder handed to it, so the ProtoHolder side
 * can return that builder later. Its constructor adds no logic. It passes every dependency to
 * PromptController in the order given.
 */
package com.google.android.libraries.navigation.internal.panel;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.events.EventBus2;
import com.google.android.libraries.navigation.internal.navstate2.NavState;
import com.google.android.libraries.navigation.internal.map.MapState;
import com.google.android.libraries.navigation.internal.model.ProtoHolder;
import com.google.android.libraries.navigation.internal.model.ProtoMessage;
import com.google.android.libraries.navigation.internal.network.NetworkClient;
import com.google.android.libraries.navigation.internal.prefs.Preferences;
import com.google.android.libraries.navigation.internal.prompt.PromptBase;
import com.google.android.libraries.navigation.internal.route.MapController;
import com.google.android.libraries.navigation.internal.route.ViewBinderProvider;
import com.google.android.libraries.navigation.internal.time.Clock;

import java.util.concurrent.Executor;

public class PanelBase<T extends PromptBase> extends PromptController<T> implements ProtoHolder
{
    private ProtoMessage.ProtoBuilder currentState;

    /**
     * Subclasses call this to push a new state: applyState runs first and the builder is stored
     * only afterwards. If applyState throws, the previous state stays recorded.
     */
    protected final void setState(ProtoMessage.ProtoBuilder state)
    {
	applyState(state);
	this.currentState = state;
    }



    /**
     * Protected, so only subclasses such as the reroute ETA controller build it, passing their
     * model and shared services.
     */
    protected PanelBase (
			 T newModel,

			 Context appContext,
                         EventBus2 eventBus,
                         NavState navState,
                         Preferences prefs,
                         Resources resources,

                         Clock clock,
                         MapController mapController,
                         ViewBinderProvider themeProvider,

                         ScheduledExecutor annotatedLooper,
                         Executor executor,
                         NetworkClient networkClient,
			 boolean isGm3,

			 long controllerId,
			 MapState mapState)
    {
	// Argument order must match the superclass constructor exactly, because several neighbouring
	// parameters share types.
	super(

	      newModel,
	      appContext,
	      eventBus,	      
	      navState,
	      prefs,
	      resources,
	      clock,

	      mapController,
	      themeProvider,
	      annotatedLooper,

	      executor,
	      networkClient,
	      isGm3,
	      controllerId,
	      mapState
	      );
    }

    @Override
    public ProtoMessage.ProtoBuilder getState() {
	return this.currentState;
    }
}
