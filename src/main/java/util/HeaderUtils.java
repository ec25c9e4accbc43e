package util;

import java.util.List;

/**
 * Reads a header of a remote service's answer.
 */
public final class HeaderUtils {

    private HeaderUtils() {
    }

    /** The value of the first header of that name (in any case), or null when there is none. */
    public static String getHeader(List<String[]> headers, String name) {
        if (headers == null) {
            return null;
        }
        for (String[] header : headers) {
            if (header[0].equalsIgnoreCase(name)) {
                return header[1];
            }
        }
        return null;
    }
}
