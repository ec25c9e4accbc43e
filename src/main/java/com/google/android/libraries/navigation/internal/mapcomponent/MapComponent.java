package com.google.android.libraries.navigation.internal.mapcomponent;

import com.google.android.libraries.navigation.internal.dispatch.ToastManager;
import com.google.android.libraries.navigation.internal.layout.EventParamsFactory;
import com.google.android.libraries.navigation.internal.rendering.Renderer;
import com.google.android.libraries.navigation.internal.settings.Settings;

/**
 * An opaque holder for the map component.
 */
@Deprecated
public interface MapComponent extends Disposable {    
    
    /**
     * Obtain a reference to the renderer.
     * 
     * @return the renderer
     */
    public Renderer getRenderer();

    /**
     * Obtain a reference to the settings.
     * 
     * @return the settings
     */
    public Settings getSettings();    

    /**
     * Obtain a reference to the dispatcher.
     * 
     * @return the dispatcher
     */
    public ToastManager getDispatcher(); 

    /**
     * Obtain a reference to the layout. 
     * 
     * @return the layout
     */
    public EventParamsFactory getLayout();
}
