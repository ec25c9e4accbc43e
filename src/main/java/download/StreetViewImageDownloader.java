package download;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import cache.BitmapCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Downloads the big street view picture into the picture cache (cache.BitmapCache), off the main
 * thread, and answers on the given handler. A non-empty key is sent as the address's key
 * parameter.
 */
public class StreetViewImageDownloader {

    public interface Callback {
        void onFailure(String errorMsg);

        void onSuccess();
    }

    public static void download(Context context, String url, Callback callback, Handler handler, String key) {
        if (TextUtils.isEmpty(url)) {
            handler.post(() -> callback.onFailure("empty url"));
            return;
        }
        new Thread(() -> {
            String error = fetch(url, key);
            handler.post(() -> {
                if (error == null) {
                    callback.onSuccess();
                } else {
                    callback.onFailure(error);
                }
            });
        }, "street-view-download").start();
    }

    /** Returns null once the picture is kept, else why it is not. */
    private static String fetch(String url, String key) {
        HttpURLConnection connection = null;
        try {
            String address = url;
            if (!TextUtils.isEmpty(key)) {
                address = url + (url.contains("?") ? "&" : "?") + "key=" + URLEncoder.encode(key, "UTF-8");
            }
            connection = (HttpURLConnection) new URL(address).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                return "http " + code;
            }
            File file = BitmapCache.fileFor(url);
            File dir = file.getParentFile();
            if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                return "no cache folder";
            }
            File part = new File(file.getPath() + ".part");
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
            if (!part.renameTo(file)) {
                return "cannot keep the picture";
            }
            return null;
        } catch (Exception e) {
            return String.valueOf(e.getMessage());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
