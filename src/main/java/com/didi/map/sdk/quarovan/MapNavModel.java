/*
 * Lists the map and navigator pairings plus EMPTY. Each keeps a descriptive label, which toString
 * wraps as MapNavModel{name='...'}.
 */
package com.didi.map.sdk.quarovan;

public enum MapNavModel {
    GMap_GNav("GoogleMap+GoogleNavigator"),
    DMap_DNav("DDMap+DDNavigator"),
    DMap_GNav("DDMap+GoogleNavigator"),
    HMap_NullNav("HauweiMap+NullNav"),
    EMPTY("empty");
    
    private final String name;

    @Override
    public String toString() {
        return "MapNavModel{name='" + this.name + '\'' + '}';
    }

    private MapNavModel(String name) {
        this.name = name;
    }
}
