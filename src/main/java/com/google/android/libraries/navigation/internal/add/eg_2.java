/*
 * Converts a JSON array of style rules into a compact style string. a(String) parses the array and
 * turns each object into one entry, and the entries are joined by commas. a(JSONObject) builds an
 * entry from an optional feature type id (s.t:), an optional element code (s.e:) and the encoded
 * stylers, joined by vertical bars. a(JSONArray) encodes each styler key and value as
 * p.<code>:<value>. The lookups b, c and d map lower-cased names to ids or short codes and return
 * null for unknown names. Malformed JSON, unknown names and empty values all end as
 * IllegalArgumentException, with ef_2 used for the name and value errors.
 */
package com.google.android.libraries.navigation.internal.add;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.util.Iterator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class eg_2 {
    /**
     * Example: [{"featureType":"road","elementType":"geometry","stylers":[{"color":"#ff0000"}]}]
     * gives s.t:3|s.e:g|p.c:#ff0000, since b maps road to 3, c maps geometry to g and d maps color
     * to c. A second object in the array would add its entry after a comma.
     */
    public static String a(String str) throws ef_2 {
        // Input flagged by x_2.a is rejected before parsing, with the same message as a JSON
        // syntax error.
        if (com.google.android.libraries.navigation.internal.ada.x_2.a(str)) {
            throw new IllegalArgumentException("JSON parsing error");
        }
        StringBuffer stringBuffer = new StringBuffer();
        try {
            JSONArray jSONArray = new JSONArray(str);
            for (int i = 0; i < jSONArray.length(); i++) {
                // Array elements that are not objects reach a(JSONObject) as null and yield null;
                // only results that x_2.a does not flag are appended.
                String styleEntry = a(jSONArray.optJSONObject(i));
                if (!com.google.android.libraries.navigation.internal.ada.x_2.a(styleEntry)) {
                    a(stringBuffer, styleEntry, ",");
                }
            }
            return stringBuffer.toString();
        } catch (JSONException e) {
            throw new IllegalArgumentException("JSON parsing error", e);
        }
    }

    @Nullable
    private static Integer b(String str) {
        char index;
        str.hashCode();
        switch (str) {
            case "transit.station.airport":
                index = 0;
                break;
            case "road.highway.controlled_access":
                index = 1;
                break;
            case "administrative.province":
                index = 2;
                break;
            case "landscape.man_made.building":
                index = 3;
                break;
            case "landscape.natural.terrain":
                index = 4;
                break;
            case "road.arterial":
                index = 5;
                break;
            case "transit":
                index = 6;
                break;
            case "poi.medical":
                index = 7;
                break;
            case "transit.station.ferry":
                index = '\b';
                break;
            case "administrative.country":
                index = '\t';
                break;
            case "transit.station.bus":
                index = '\n';
                break;
            case "all":
                index = 11;
                break;
            case "poi":
                index = '\f';
                break;
            case "road":
                index = '\r';
                break;
            case "water":
                index = 14;
                break;
            case "landscape.man_made.business_corridor":
                index = 15;
                break;
            case "transit.station.rail":
                index = 16;
                break;
            case "poi.school":
                index = 17;
                break;
            case "poi.park":
                index = 18;
                break;
            case "administrative.land_parcel":
                index = 19;
                break;
            case "poi.sports_complex":
                index = 20;
                break;
            case "poi.attraction":
                index = 21;
                break;
            case "transit.line":
                index = 22;
                break;
            case "poi.place_of_worship":
                index = 23;
                break;
            case "poi.government":
                index = 24;
                break;
            case "landscape.natural.landcover":
                index = 25;
                break;
            case "administrative":
                index = 26;
                break;
            case "landscape.natural":
                index = 27;
                break;
            case "landscape.man_made":
                index = 28;
                break;
            case "landscape":
                index = 29;
                break;
            case "road.highway":
                index = 30;
                break;
            case "administrative.locality":
                index = 31;
                break;
            case "administrative.neighborhood":
                index = ' ';
                break;
            case "road.local":
                index = '!';
                break;
            case "transit.station":
                index = '\"';
                break;
            case "poi.business":
                index = '#';
                break;
            default:
                index = 65535;
                break;
        }
        switch (index) {
            case 0:
                return 1059;
            case 1:
                return 785;
            case 2:
                return 18;
            case 3:
                return 1297;
            case 4:
                return 1314;
            case 5:
                return 50;
            case 6:
                return 4;
            case 7:
                return 36;
            case '\b':
                return 1060;
            case '\t':
                return 17;
            case '\n':
                return 1058;
            case 11:
                return 0;
            case '\f':
                return 2;
            case '\r':
                return 3;
            case 14:
                return 6;
            case 15:
                return 1299;
            case 16:
                return 1057;
            case 17:
                return 35;
            case 18:
                return 40;
            case 19:
                return 21;
            case 20:
                return 39;
            case 21:
                return 37;
            case 22:
                return 65;
            case 23:
                return 38;
            case 24:
                return 34;
            case 25:
                return 1313;
            case 26:
                return 1;
            case 27:
                return 82;
            case 28:
                return 81;
            case 29:
                return 5;
            case 30:
                return 49;
            case 31:
                return 19;
            case ' ':
                return 20;
            case '!':
                return 51;
            case '\"':
                return 66;
            case '#':
                return 33;
            default:
                return null;
        }
    }

    /**
     * Treats a styler value as empty when x_2.a flags it, or when after trimming and lower-casing
     * it is blank or exactly {}, null or false. For example, " False " counts as empty and is
     * rejected.
     */
    private static boolean e(String str) {
        if (com.google.android.libraries.navigation.internal.ada.x_2.a(str)) {
            return true;
        }
        String lowerCase = str.trim().toLowerCase(Locale.getDefault());
        return lowerCase.isEmpty() || lowerCase.equals("{}") || lowerCase.equals("null") || lowerCase.equals("false");
    }

    @VisibleForTesting
    @Nullable
    private static String a(JSONArray jSONArray) throws ef_2 {
        StringBuffer stringBuffer = new StringBuffer();
        if (jSONArray == null) {
            return null;
        }
        for (int i = 0; i < jSONArray.length(); i++) {
            JSONObject optJSONObject = jSONArray.optJSONObject(i);
            if (optJSONObject != null) {
                Iterator<String> keys = optJSONObject.keys();
                if (keys != null) {
                    while (keys.hasNext()) {
                        String next = keys.next();
                        // optString turns a number into its text, so a lightness of -20 is written
                        // as -20.
                        String optString = optJSONObject.optString(next);
                        String stylerKeyToCode = d(next.toLowerCase(Locale.getDefault()));
                        if (com.google.android.libraries.navigation.internal.ada.x_2.a(stylerKeyToCode)) {
                            // The error names the key as the caller wrote it, not the lower-cased
                            // form used for the lookup.
                            throw new ef_2("Unknown styler key: " + next);
                        } else if (e(optString)) {
                            throw new ef_2("Empty or null style value for " + next + ": " + optString);
                        } else {
                            com.google.android.libraries.navigation.internal.ail.h.b();
                            a(stringBuffer, "p." + stylerKeyToCode + ":" + optString, "|");
                        }
                    }
                }
            }
        }
        return stringBuffer.toString();
    }

    @Nullable
    private static String a(JSONObject jSONObject) throws JSONException, ef_2 {
        if (jSONObject == null) {
            return null;
        }
        StringBuffer stringBuffer = new StringBuffer();
        String optString = jSONObject.optString("featureType");
        if (!com.google.android.libraries.navigation.internal.ada.x_2.a(optString)) {
            Integer featureTypeToId = b(optString.toLowerCase(Locale.getDefault()));
            if (featureTypeToId == null) {
                throw new ef_2("Unknown feature type: " + optString);
            }
            // The lookup uses the lower-cased name and the id is written in decimal; for example,
            // transit.station.rail gives s.t:1057.
            a(stringBuffer, "s.t:" + featureTypeToId.intValue(), "|");
        }
        String optString2 = jSONObject.optString("elementType");
        if (!com.google.android.libraries.navigation.internal.ada.x_2.a(optString2)) {
            String elementTypeToCode = c(optString2.toLowerCase(Locale.getDefault()));
            if (elementTypeToCode == null) {
                throw new ef_2("Unknown element type: " + optString2);
            } else if (!elementTypeToCode.isEmpty()) {
                a(stringBuffer, "s.e:" + elementTypeToCode, "|");
            }
        }
        // getJSONArray throws JSONException when stylers is missing or is not an array, and
        // a(String) reports that as a JSON parsing error.
        String parseStylers = a(jSONObject.getJSONArray("stylers"));
        if (!com.google.android.libraries.navigation.internal.ada.x_2.a(parseStylers)) {
            a(stringBuffer, parseStylers, "|");
            return stringBuffer.toString();
        }
        return null;
    }

    /**
     * Appends str and puts the separator in front only when the buffer already has content, so no
     * result starts or ends with a separator.
     */
    private static void a(StringBuffer stringBuffer, String str, String str2) {
        if (stringBuffer.length() > 0) {
            stringBuffer.append(str2);
        }
        stringBuffer.append(str);
    }

    @Nullable
    private static String c(String str) {
        char index;
        str.hashCode();
        switch (str) {
            case "geometry.fill":
                index = 0;
                break;
            case "labels.text.fill":
                index = 1;
                break;
            case "labels":
                index = 2;
                break;
            case "geometry.stroke":
                index = 3;
                break;
            case "labels.text.stroke":
                index = 4;
                break;
            case "all":
                index = 5;
                break;
            case "labels.icon":
                index = 6;
                break;
            case "labels.text":
                index = 7;
                break;
            case "geometry":
                index = '\b';
                break;
            default:
                index = 65535;
                break;
        }
        switch (index) {
            case 0:
                return "g.f";
            case 1:
                return "l.t.f";
            case 2:
                return "l";
            case 3:
                return "g.s";
            case 4:
                return "l.t.s";
            case 5:
                return "";
            case 6:
                return "l.i";
            case 7:
                return "l.t";
            case '\b':
                return "g";
            default:
                return null;
        }
    }

    @Nullable
    private static String d(String str) {
        char index;
        str.hashCode();
        switch (str) {
            case "weight":
                index = 0;
                break;
            case "saturation":
                index = 1;
                break;
            case "hue":
                index = 2;
                break;
            case "color":
                index = 3;
                break;
            case "gamma":
                index = 4;
                break;
            case "invert_lightness":
                index = 5;
                break;
            case "lightness":
                index = 6;
                break;
            case "visibility":
                index = 7;
                break;
            default:
                index = 65535;
                break;
        }
        switch (index) {
            case 0:
                return "w";
            case 1:
                return "s";
            case 2:
                return "h";
            case 3:
                return "c";
            case 4:
                return "g";
            case 5:
                return "il";
            case 6:
                return "l";
            case 7:
                return "v";
            default:
                return null;
        }
    }
}
