/*
 * Builds the string used for request signing. Parameter values are turned into strings and the
 * pairs are sorted by name. buildSignString then appends each name followed by its value onto a
 * fixed prefix, skipping names that start with "__x_". sortedParams is also public, for callers
 * that need the ordered pairs.
 */
package app.net.sign;

import com.didi.sdk.message.BasicNameValuePair;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ParamSigner {

    public static List<BasicNameValuePair> sortedParams(Map<String, Object> params) {
        List<BasicNameValuePair> list = toPairs(params);
        // String.compareTo orders names by UTF-16 code units, so "B" sorts before "a". Names must
        // be non-null for the comparison to work.
        Collections.sort(list, new ParamNameComparator());
        return list;
    }

    private static List<BasicNameValuePair> toPairs(Map<String, Object> params) {
        LinkedList<BasicNameValuePair> pairs = new LinkedList<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            Object value = entry.getValue();
            String stringValue;
            if (value instanceof String) {
                stringValue = (String) value;
            } else {
                // Non-strings go through String.valueOf, so a null value becomes "null" and 5
                // becomes "5".
                stringValue = String.valueOf(value);
            }
            pairs.add(new BasicNameValuePair(entry.getKey(), stringValue));
        }
        return pairs;
    }

    public static String buildSignString(Map<String, Object> params) {
        List<BasicNameValuePair> pairs = sortedParams(params);
        StringBuilder sb = new StringBuilder("SIGN_SALT_PLACEHOLDER");
        for (BasicNameValuePair pair : pairs) {
            String name = pair.getName();
            if (name.startsWith("__x_")) {
                continue;
            }
            // Example: {b=2, a="x"} appends "ax" and then "b2" after the prefix.
            sb.append(name).append(pair.getValue());
        }
        return sb.toString();
    }

    private static class ParamNameComparator implements Comparator<BasicNameValuePair> {
        @Override
        public int compare(BasicNameValuePair left, BasicNameValuePair right) {
            return left.getName().compareTo(right.getName());
        }
    }
}
