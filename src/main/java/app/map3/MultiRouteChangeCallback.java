/*
 * Receives a list of pass point items when they are delivered.
 */
package app.map3;

import java.util.ArrayList;

import app.traffic.model2.PassPointItem;

public interface MultiRouteChangeCallback {

    void onItemsReceived(ArrayList<PassPointItem> passPointItems);


}
