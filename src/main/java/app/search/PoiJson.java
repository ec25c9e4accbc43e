/*
 * Converts POI objects to and from JSON text under fixed keys such as poiID, poiCity, poiAddress
 * and searchID. It also has small helpers for network state, call throttling and a recent-places
 * history. The single-POI form carries countryId and countryCode, but the list form leaves them
 * out, so a POI round-tripped through a list loses those two fields. parsePoiList returns entries
 * newest first by userSelectTime, the same order addToHistory keeps, and poiListToJson writes them
 * back in list order.
 */
package app.search;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.didi.map.sug.business.data.POI;
import com.didiglobal.driver.core.support.util.hook.AssitHookUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PoiJson {
    /**
     * Shared by every caller of isRapidCall; the starting 0 makes the first call never count as
     * rapid.
     */
    private static long lastCallTime = 0;

    public static POI parsePoi(String jsonData) {
        if (TextUtils.isEmpty(jsonData)) {
            return null;
        }
        // Stays null if the text is not a JSON object, so malformed input returns null just like
        // empty input.
        POI poi = null;
        try {
            JSONObject json = new JSONObject(jsonData);
            poi = new POI();
            // optX calls never throw: a missing key gives an empty string, 0, or NaN for the
            // coordinates.
            poi.poiId = json.optString("poiID");
            poi.coType = json.optInt("coType");
            poi.cityId = json.optString("poiCity");
            poi.poiName = json.optString("poiName");
            poi.longitude = json.optDouble("longitude");
            poi.latitude = json.optDouble("latitude");
            poi.address = json.optString("poiAddress");
            poi.fetchType = json.optInt("fetchType");
            poi.userSelectTime = json.optLong("userSelectTime");
            poi.countryId = json.optInt("countryId");
            poi.searchId = json.optString("searchID");
            poi.countryCode = json.optString("countryCode");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return poi;
    }

    public static List<POI> parsePoiList(String jsonData) {
        // Empty input and malformed JSON both give an empty, mutable list.
        List<POI> poiList = new ArrayList<>();
        if (TextUtils.isEmpty(jsonData)) {
            return poiList;
        }
        try {
            JSONArray jsonArray = new JSONArray(jsonData);
            int len = jsonArray.length();
            for (int i = 0; i < len; i++) {
                JSONObject json = (JSONObject) jsonArray.get(i);
                if (json != null) {
                    POI poi = new POI();
                    poi.poiId = json.optString("poiID");
                    poi.coType = json.optInt("coType");
                    poi.cityId = json.optString("poiCity");
                    poi.poiName = json.optString("poiName");
                    poi.longitude = json.optDouble("longitude");
                    poi.latitude = json.optDouble("latitude");
                    poi.address = json.optString("poiAddress");
                    poi.fetchType = json.optInt("fetchType");
                    poi.searchId = json.optString("searchID");
                    poi.userSelectTime = json.optLong("userSelectTime");
                    poiList.add(poi);
                }
            }

        } catch (JSONException e) {
            // If an error stops the loop, the POIs parsed so far are kept and still sorted.
            e.printStackTrace();
        }
        Collections.sort(poiList, new Comparator<POI>() {
            @Override
            public int compare(POI poi, POI poi2) {
                // The arguments are swapped so larger times come first: times 300, 100 and 200
                // sort to 300, 200, 100. Long.compare avoids the overflow that subtracting could
                // cause.
                return Long.compare(poi2.userSelectTime, poi.userSelectTime);
            }
        });
        return poiList;
    }

    public static String poiToJson(POI poi) {
        if (poi == null) {
            return "";
        }
        // Stays empty if a put fails. org.json rejects NaN or infinite doubles, so a POI whose
        // coordinates were missing when it was parsed serializes to an empty string.
        String jsonStr = "";
        try {
            JSONObject json = new JSONObject();
            json.put("poiID", poi.poiId);
            json.put("coType", poi.coType);
            json.put("poiCity", poi.cityId);
            json.put("poiName", poi.poiName);
            json.put("longitude", poi.longitude);
            json.put("latitude", poi.latitude);
            json.put("poiAddress", poi.address);
            json.put("fetchType", poi.fetchType);
            json.put("userSelectTime", poi.userSelectTime);
            json.put("countryId", poi.countryId);
            json.put("searchID", poi.searchId);
            json.put("countryCode", poi.countryCode);
            jsonStr = json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonStr;
    }

    public static String poiListToJson(List<POI> list) {
        // Null and empty lists both give an empty string, not "[]".
        if (list == null || list.size() == 0) {
            return "";
        }
        String jsonStr = "";
        try {
            JSONArray jsonArray = new JSONArray();
            Iterator<POI> iterator = list.iterator();
            while (iterator.hasNext()) {
                POI poi = iterator.next();
                JSONObject json = new JSONObject();
                json.put("poiID", poi.poiId);
                json.put("coType", poi.coType);
                json.put("poiCity", poi.cityId);
                json.put("poiName", poi.poiName);
                json.put("longitude", poi.longitude);
                json.put("latitude", poi.latitude);
                json.put("poiAddress", poi.address);
                json.put("fetchType", poi.fetchType);
                json.put("searchID", poi.searchId);
                json.put("userSelectTime", poi.userSelectTime);
                jsonArray.put(json);
            }
            jsonStr = jsonArray.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonStr;

    }

    public static String getNetworkType2(Context context) {
        String networkType = "UNKNOWN";
        // A connected Wi-Fi network wins over any mobile type.
        NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (networkInfo != null && networkInfo.isConnected()) {
            return "wifi";
        }
        // Mobile types not listed here, such as HSUPA or HSPA, fall through to "UNKNOWN", as does
        // having no mobile network.
        switch (((TelephonyManager) context.getSystemService("phone")).getNetworkType()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G";
            default:
                return networkType;
        }
    }

    /**
     * Returns true for a call within 1000 ms of the last call that returned false, and rapid calls
     * do not move the timestamp. Calls at 0, 500 and 1200 ms give false, true, false, because 1200
     * is measured from 0. A call in the same millisecond gives a gap of 0 and counts as not rapid.
     */
    public static boolean isRapidCall() {
        long nowTime = System.currentTimeMillis();
        long rapidTime = nowTime - lastCallTime;
        if (0 < rapidTime && rapidTime < 1000) {
            return true;
        }
        lastCallTime = nowTime;
        return false;
    }

    public static boolean isConnected(Context context) {
        NetworkInfo info = AssitHookUtil.getActiveNetworkInfo((ConnectivityManager) context.getSystemService("connectivity"));
        if (info == null || !info.isConnected()) {
            return false;
        }
        // Roaming returns the same result, so the answer depends only on whether the active
        // network is connected.
        if (info.isRoaming()) {
            return true;
        }
        return true;

    }

    /**
     * Mutates both arguments: the POI is stamped with the current time and fetchType 257, then
     * placed at the front of the list.
     */
    public static void addToHistory(List<POI> list, POI poi) {
        if (list == null || poi == null) {
            return;
        }
        poi.userSelectTime = System.currentTimeMillis();
        poi.fetchType = 257;
        int size = list.size();
        // Only the first entry with an equal poiId is removed; a null poiId skips this check, so
        // the same place can then appear twice.
        for (int i = 0; i < size; i++) {
            if (poi.poiId != null && poi.poiId.equals(list.get(i).poiId)) {
                list.remove(i);
                break;
            }
        }
        list.add(0, poi);
        size = list.size();
        // Trims from the end to at most 10 entries, so adding a new place to a full list of 10
        // drops the last entry.
        while (size > 10) {
            list.remove(size - 1);
            size = list.size();
        }
    }
}
