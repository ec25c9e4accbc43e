/*
 * Turns each non-empty snake_case path of a field mask into lowerCamelCase and joins the results
 * with commas.
 */
package app.proto;

import com.google.common.base.CaseFormat;
import com.google.common.base.Joiner;
import com.google.protobuf.FieldMask;

import java.util.ArrayList;
import java.util.List;

/**
 * Utility helper functions to work with {@link FieldMask}.
 */
public class FieldMaskUtil {

    public static String toCamelCasePaths(FieldMask fieldMask) {
        List<String> camelCasePaths = new ArrayList<>(fieldMask.getPathsCount());
        for (String path : fieldMask.getPathsList()) {
            // Empty paths are dropped, so paths "" and "foo_bar" give "fooBar" with no stray
            // comma.
            if (path.isEmpty()) {
                // noop
            } else {
                camelCasePaths.add(CaseFormat.LOWER_UNDERSCORE.to(CaseFormat.LOWER_CAMEL, path));
            }
        }
        return Joiner.on(",").join(camelCasePaths);
    }

}
