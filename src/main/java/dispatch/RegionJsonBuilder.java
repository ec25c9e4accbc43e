/*
 * Builds the region hint string attached to dispatch envelopes: a JSON object whose xregionkeyname
 * is fixed to deal_country and whose xregionkeyvalue is the current country code.
 */
package dispatch;

import android.text.TextUtils;

import app.context.TrackerProvider;
import app.driver.proxy.CountryInfo;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class RegionJsonBuilder {
    public static String buildRegionJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            String regionValue;
            String countryCode = CountryInfo.getInstance().getCountryCode();
            jsonObject.put("xregionkeyname", "deal_country");
            // An empty or null country code is only reported; the object is still built, and a
            // null code is written as an empty string.
            if (TextUtils.isEmpty(countryCode)) {
                TrackerProvider.getTracker().trackEvent("HintContentEmpty");
            }
            if (countryCode == null) {
                regionValue = "";
            } else {
                regionValue = countryCode;
            }
            jsonObject.put("xregionkeyvalue", regionValue);
        } catch (JSONException e) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("EMsg", e.getMessage());
            TrackerProvider.getTracker().trackEventWithParams("HintContentException", "", hashMap);
            return new JSONObject().toString();
        }
        return jsonObject.toString();
    }
}
