package com.google.android.libraries.navigation.internal.mapcomponent;

import android.content.Context;

import com.google.android.libraries.navigation.internal.execution.TaskExecutor;
import com.google.android.libraries.navigation.internal.layout.StatusBarComponent;
import com.google.android.libraries.navigation.internal.turnfilter.FilterConfig;

/**
 * A builder of maps.
 */
public interface MapBuilder {
    /**
     * Sets the context of the builder.
     * @param renderer the context
     * @return the builder, for chaining
     */
    public MapBuilder setContext(Context renderer); 

    /**
     * Installs the tile source of the map.
     * @param filter the filter
     * @return the builder, for chaining
     */
    public MapBuilder setTileSource(FilterConfig filter); 

    /**
     * Installs the executor of a map.
     * @param executor the executor
     * @return the builder, for chaining
     */
    public MapBuilder setExecutor(TaskExecutor executor); 


    /**
     * Installs the transformer of a map.
     * @param personalizer the transformer
     * @return the builder, for chaining
     */
    public MapBuilder setTransformer(Transformer personalizer); 


    /**
     * Installs the map options of a map and returns the builder, for chaining.
     */
    public MapBuilder setMapOptions(StatusBarComponent options);

    /**
     * Constructs the map.
     * @return the map. 
     */
    public Disposable build();
}
