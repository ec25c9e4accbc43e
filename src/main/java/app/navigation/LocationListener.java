/*
 * NavigationManager passes each raw location fix here before handing it to its navigator.
 */
package app.navigation;

import com.didichuxing.bigdata.dp.locsdk.DIDILocation;

public interface LocationListener {

    void onLocation(DIDILocation location);

}
