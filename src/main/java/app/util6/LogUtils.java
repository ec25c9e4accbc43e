/*
 * Formats exceptions as text and builds debug messages from maps, acting only when
 * FlowMonitor.isDebuggable is true.
 */
package app.util6;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import app.context.FlowMonitor;
import app.trace.LogRecord;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class LogUtils {

    /**
     * Prints the full trace of e into a string; if that throws, the fixed text
     * ErrorInfoFromException is returned instead.
     */
    public static String stackTraceToString(Exception e) {
        String stackTrace = "ErrorInfoFromException";
        try {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            e.printStackTrace(pw);
            // Closing the StringWriter has no effect on its buffer, so toString still returns the
            // printed trace afterwards.
            sw.close();
            pw.close();
            stackTrace = sw.toString();
        } catch (Exception e2) {
            return "ErrorInfoFromException";
        }
        return stackTrace;
    }

    public static void logRecord(LogRecord record) {
        if (!FlowMonitor.isDebuggable()) {
            return;
        }
        String name = record.name;
    }

    public static void logMap(String tag, String prefix, Map<String, Object> map) {
        // A null map returns before the debuggable check; otherwise the map is rendered as
        // pretty-printed JSON after the prefix.
        if (map == null) {
            return;
        }
        if (!FlowMonitor.isDebuggable()) {
            return;
        }
        Gson gson = new GsonBuilder().setPrettyPrinting().create();

        StringBuilder stringBuilder = new StringBuilder("Lambo");
        stringBuilder.append(tag);

        String json = gson.toJson(map);

        StringBuilder msgBuilder = new StringBuilder();
        msgBuilder.append(prefix);
        msgBuilder.append(" - ");
        msgBuilder.append(json);
    }

    public static void logJsonMap(String tag, Map<String, Object> map) {
        if (map == null) {
            return;
        }
        if (!FlowMonitor.isDebuggable()) {
            return;
        }
        // Only JSON-looking strings are kept. A string starting with { or [ is parsed into a
        // JsonElement, other strings are dropped, and non-string values stay as they are. For
        // example, {"a":"[1]","b":"x","c":3} keeps a as an array, keeps c, and drops b.
        Map<String, Object> parsedMap = new HashMap<>(map.size());
        Iterator<Map.Entry<String, Object>> iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Object> entry = iterator.next();
            Object value = entry.getValue();
            if (value instanceof String) {
                String str = (String) value;
                if (str.startsWith("{") || str.startsWith("[")) {
                    // A string that starts with { or [ but is not valid JSON makes parseString
                    // throw JsonSyntaxException, which is not caught here.
                    JsonElement jsonElement = JsonParser.parseString(str);
                    parsedMap.put(entry.getKey(), jsonElement);
                }
                // 非 JSON 的字符串不记录
                continue;
            }
            parsedMap.put(entry.getKey(), value);
        }

        // JsonUtils.toJson yields an empty string if serialization fails.
        String json = JsonUtils.toJson(parsedMap);

        StringBuilder builder = new StringBuilder();
        builder.append(tag);
        builder.append(" - ");
        builder.append(json);
    }

    public static void logMessage(String msg) {
        if (!FlowMonitor.isDebuggable()) {
            return;
        }
    }

}
