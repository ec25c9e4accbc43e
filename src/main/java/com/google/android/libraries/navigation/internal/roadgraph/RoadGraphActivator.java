/*
 * Contract for reading the current key and marking a key active or inactive.
 */
package com.google.android.libraries.navigation.internal.roadgraph;

public interface RoadGraphActivator {
   int getKey();

   void setActive(int key, boolean active);
}
