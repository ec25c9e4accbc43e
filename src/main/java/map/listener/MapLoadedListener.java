/*
 * Parameterless callback signalling that the map has finished loading.
 */
package map.listener;

public interface MapLoadedListener {
    void onMapLoaded();
}
