/*
 * Writes one country id and country code into the base_info of every POI across any number of
 * lists, changing the objects in place. A null varargs array, null lists and POIs without
 * base_info are skipped silently.
 */
package app.evvofen;

import com.sdk.poibase.model.RpcPoi;

import java.util.ArrayList;

public class PoiCountryFiller {

    public static void setCountry(int countryId, String countryCode, ArrayList<RpcPoi>... pois) {
        if (pois == null) {
            return;
        }

        for (ArrayList<RpcPoi> p: pois) {
            if (p == null) {
                continue;
            }
            for (RpcPoi poi: p) {
                if (poi.base_info == null) {
                    continue;
                }
                poi.base_info.countryId = countryId;
                poi.base_info.countryCode = countryCode;
            }
        }
    }
}
