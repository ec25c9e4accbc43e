/*
 * Reads and copies files packaged in the app's assets and normalises paths. copyAssetToDir streams
 * one asset into a folder under the asset's own file name, readAssetText returns an asset's UTF-8
 * text, and trimLeadingSlash strips a single leading slash.
 */
package app.bundle2;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

/**
 * 文件复制助手类
 */
public class FileUtils {
    /**
     * @param ctx       上下文
     * @param assetPath asset 路径
     * @param copyToDir 复制到目标的路径
     */
    public static File copyAssetToDir(Context ctx, String assetPath, String copyToDir) {
        if (TextUtils.isEmpty(assetPath)) {
            return null;
        }
        AssetManager am = ctx.getAssets();
        InputStream is = null;
        OutputStream os = null;
        File targetFile = null;
        try {
            is = am.open(assetPath);
            // The target keeps only the asset's last name segment, so "web/js/app.js" copied to
            // dir d becomes d/app.js; an existing file there is overwritten.
            targetFile = new File(copyToDir, new File(assetPath).getName());
            os = new FileOutputStream(targetFile);
            FileUtils2.copy(is, os);
        } catch (IOException e) {
            // Any I/O failure, from opening the asset through copying, makes the method return
            // null.
            Logger2.logErrorWithStack("FileUtils", "Failed to copy asset file: " + assetPath, e);
            targetFile = null;
        } finally {
            // Both streams are closed on every path, and close failures are ignored so they cannot
            // replace the result.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ex) {
                    // ignored
                }
            }
            if (os != null) {
                try {
                    os.close();
                } catch (IOException ex) {
                    // ignored
                }
            }
        }
        return targetFile;
    }

    /**
     * 读取asset中的文本
     */
    public static String readAssetText(Context context, String fileName) {
        String result = null;
        try {
            InputStream in = context.getAssets().open(fileName);
            BufferedReader bf = null;
            try {
                bf = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            StringBuffer sb = new StringBuffer();
            String line = "";
            try {
                // Each line gets a "\n" appended, including the last, so "a\r\nb" comes back as
                // "a\nb\n".
                while ((line = bf.readLine()) != null) {
                    sb.append(line).append("\n");
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    in.close();
                } catch (IOException e) {
                    // ignored
                }
            }
            // If reading fails part way, the text read so far is returned; only a failure to open
            // the asset leaves the result null.
            result = sb.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 去除开头的斜杠
     *
     * @param path 字符串
     * @return 处理后的字符串
     */
    public static String trimLeadingSlash(String path) {
        if (TextUtils.isEmpty(path)) {
            path = "";
        } else {
            // Only one slash is removed, so "//a" becomes "/a"; null or empty input becomes "".
            if (path.charAt(0) == '/') {
                path = path.substring(1);
            }
        }
        return path;
    }
}
