/*
 * Classifies path schemes and resolves "./" paths against the location of the file that contains
 * them.
 */
package app.util12;

import android.text.TextUtils;

public class PathUtils {
    public static int getSchemeType(String path) {
        if (TextUtils.isEmpty(path)) {
            return 0;
        }
        String lowerCase = path.toLowerCase();
        return lowerCase.startsWith("assets:///") ? 1 : lowerCase.startsWith("file:///") ? 2 : lowerCase.startsWith("http") ? 3 : 0;
    }

    public static String getParentPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        // Keeps everything up to and including the last slash: "a/b/c.js" gives "a/b/".
        int index = path.lastIndexOf("/");
        return index < 0 ? "" : path.substring(0, index + 1);
    }

    public static String resolveRelativePath(String path, String parent) {
        if (TextUtils.isEmpty(path) || TextUtils.isEmpty(parent)) {
            return path;
        }
        if (path.startsWith("./")) {
            parent = getParentPath(parent);
            if (TextUtils.isEmpty(parent)) {
                return path;
            }
            path = path.substring(2);
            switch (getSchemeType(parent)) {
                case 1:
                    return parent.substring(10) + path;
                case 2:
                    return parent.substring(7) + path;
                case 3:
                    return parent + path;
                default:
                    return path;
            }
        }
        return path;
    }

    public static String resolveRelativePathOrStrip(String data, String context) {
        if (TextUtils.isEmpty(data) || TextUtils.isEmpty(context))
            return data;

        // Unlike resolveRelativePath, this uses the parent as it is, with no scheme handling; a
        // context without a slash just loses the "./".
        if (data.startsWith("./")) {
            String parentPath = getParentPath(context);
            if (TextUtils.isEmpty(parentPath))
                return data.substring(2);
            return parentPath + data.substring(2);
        }

        return data;
    }
}
