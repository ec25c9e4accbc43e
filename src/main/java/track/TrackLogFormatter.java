/*
 * String helpers for log lines: lists, map keys and location records are rendered compactly in
 * braces, with a "{null}" or "null" marker for a null input.
 */
package track;

import com.didi.trackupload.sdk.datachannel.protobuf.TrackLocationInfo;

import java.util.List;
import java.util.Locale;
import java.util.Map;

public class TrackLogFormatter {

    public static String listToString(List<String> list){
        if(list != null){
            StringBuilder builder = new StringBuilder();
            builder.append("{");
            for(String o : list){
                // Every element, including the last, is followed by a semicolon, so ["a","b"]
                // gives "{a;b;}" and an empty list gives "{}".
                builder.append(o).append(";");
            }
            builder.append("}");
            return builder.toString();
        }
        return "{null}";
    }

    public static String mapKeysToString(Map<String, ?> map){
        if(map != null){
            StringBuilder builder = new StringBuilder();
            builder.append("{");
            for(Map.Entry<String, ?> entries : map.entrySet()){
                // Only keys whose value is non-null are listed; a map with only null values prints
                // "{}".
                if (entries.getValue() != null) {
                    builder.append(entries.getKey()).append(";");
                }
            }
            builder.append("}");
            return builder.toString();
        }
        return "{null}";
    }

    public static String locationToString(TrackLocationInfo loc){
        if(loc != null){
            // The fixed locale keeps formatting independent of the device locale; coordinates get
            // six decimals, e.g. 116.4 prints as 116.400000.
            return String.format(Locale.CHINA, "{%.6f,%.6f,%s,%d}",
                    loc.lng,
                    loc.lat,
                    loc.locType,
                    loc.timestamp64_loc
            );
        }
        return "null";
    }
}
