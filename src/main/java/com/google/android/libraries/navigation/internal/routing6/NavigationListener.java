package com.google.android.libraries.navigation.internal.routing6;

/** Interface for starting navigation and registering location listeners. */
public interface NavigationListener {

   /** Start navigation. */
   void start();

   /** Adds a location listener. */
   void addLocationListener(LocationListener listener);

   /** Remove a location listener. */
   void removeLocationListener(LocationListener listener);
}
