package com.fenrano.navigation.core.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.fenrano.navigation.utils.HWLogWrapper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads the navigation's enlarged-view data: junction images, kept as bitmaps under their url
 * and saved in a folder per kind under the data folder, and vector enlarged views, handed to the
 * caller and kept in memory under their url and key once the caller accepts them.
 */
public class MapDataManager {

    private static final String TAG = "MapDataManager";

    private final File dataDir;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Map<String, Bitmap> bitmapCache = new ConcurrentHashMap<>();
    private final Map<String, byte[]> vecCache = new ConcurrentHashMap<>();

    public MapDataManager(Context context, String dataDir) {
        this.dataDir = new File(dataDir);
    }

    /** Downloads the image at {@code url} into the folder {@code type} and keeps it under the url. */
    public void downloadEnlargeMap(final String url, final String type) {
        if (url == null || bitmapCache.containsKey(url)) {
            return;
        }
        executor.execute(() -> {
            try {
                byte[] bytes = fetch(url, null);
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                if (bitmap == null) {
                    return;
                }
                bitmapCache.put(url, bitmap);
                File dir = new File(dataDir, type);
                if (dir.isDirectory() || dir.mkdirs()) {
                    try (OutputStream out = new FileOutputStream(new File(dir, Integer.toHexString(url.hashCode())))) {
                        out.write(bytes);
                    }
                }
            } catch (Exception e) {
                HWLogWrapper.logDebug(TAG, "downloadEnlargeMap failed: " + url + " " + e);
            }
        });
    }

    /**
     * Posts {@code data} (a plain get without it) to {@code url} and hands the answer to the
     * callback with the request's version; a failed request reports the HTTP code, or -1.
     */
    public void downloadVecEnlargeMap(final String url, final String key, final String type, final byte[] data,
                                      final int version, final IDownloader.DownloaderCallback callback) {
        executor.execute(() -> {
            try {
                byte[] bytes = fetch(url, data);
                if (callback != null) {
                    callback.onVecSuccess(url, key, bytes, version);
                }
            } catch (HttpError e) {
                if (callback != null) {
                    callback.onFail(e.code);
                }
            } catch (Exception e) {
                HWLogWrapper.logDebug(TAG, "downloadVecEnlargeMap failed (" + type + "): " + url + " " + e);
                if (callback != null) {
                    callback.onFail(-1);
                }
            }
        });
    }

    /** The image downloaded from the url {@code key}, or null; it is kept decoded, so {@code options} are not used. */
    public Bitmap getBitmapCache(String key, BitmapFactory.Options options) {
        return key == null ? null : bitmapCache.get(key);
    }

    public void putVecToCache(String url, String key, byte[] data) {
        vecCache.put(vecKey(url, key), data);
    }

    public byte[] getVecCache(String url, String key) {
        return vecCache.get(vecKey(url, key));
    }

    public void removeVecFromCache(String url, String key) {
        vecCache.remove(vecKey(url, key));
    }

    public void destroy() {
        executor.shutdownNow();
        bitmapCache.clear();
        vecCache.clear();
    }

    private static String vecKey(String url, String key) {
        return url + "#" + key;
    }

    private static byte[] fetch(String url, byte[] body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(10_000);
            connection.setReadTimeout(10_000);
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestMethod("POST");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new HttpError(code);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
                return bytes.toByteArray();
            }
        } finally {
            connection.disconnect();
        }
    }

    private static final class HttpError extends Exception {
        final int code;

        HttpError(int code) {
            super("HTTP " + code);
            this.code = code;
        }
    }
}
