/*
 * Turns a content or file Uri into a filesystem path, copying the content into an app cache folder
 * when no direct path is available. getPathFromUri checks the storage write permission first, then
 * branches on the document provider type and the URI scheme, and several branches fall back to
 * copyUriToCache. That copy takes its name from the provider's display name, makes the name unique
 * inside the cache documents folder with createUniqueFile, and streams the bytes in with
 * copyStream.
 */
package app.thread.trim;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.sdk.util.Context2;
import com.didi.sdk.util.StringUtils2;

import app.core.log.DriverLogger;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {

    /**
     * 在目录中创建文件，重名时在文件名后追加 (n)
     */
    @Nullable
    public static File createUniqueFile(@Nullable String fileName, File outputDir) {
        // A null or empty name returns null. Only the last path segment is kept, so "a/b.txt"
        // becomes "b.txt".
        if (!StringUtils2.isEmpty(fileName)) {
            fileName = new File(fileName).getName();
            if (StringUtils2.isEmpty(fileName)) {
                return null;
            }
            File f = new File(outputDir, fileName);
            if (f.exists()) {
                int id = 0;
                // If b.txt is taken, the name is split at its last dot and ids are tried in turn:
                // b(1).txt, b(2).txt and so on. A name with a leading dot, such as ".env", has
                // index 0 and keeps the whole name as its base, giving ".env(1)".
                int index = fileName.lastIndexOf('.');

                String ext = "";
                if (index > 0) {
                    ext = fileName.substring(index);
                    fileName = fileName.substring(0, index);
                }

                while (f.exists()) {
                    id++;
                    f = new File(outputDir, fileName + "(" + id + ")" + ext);
                }
            }

            // A canonical path check rejects a name that resolves outside outputDir; for example,
            // ".." keeps the name ".." and points at the parent folder.
            if (!isInsideDir(f, outputDir)) {
                return null;
            }

            // createNewFile returns false if the file appeared after the exists check, and an
            // IOException is swallowed; in both cases the method returns null.
            boolean res = false;
            try {
                res = f.createNewFile();
            } catch (IOException ignore) {
            }

            if (res) {
                return f;
            }
        }

        return null;
    }

    public static File getDocumentsDir(@NonNull Context context) {
        // Uses a documents subfolder of the app cache and creates it on demand; the same File is
        // returned whether or not mkdirs succeeds.
        File dir = new File(context.getCacheDir(), "documents");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static String getDisplayName(@NonNull Context context, Uri uri) {

        // Without a MIME type from the resolver, the method returns null before any query is made.
        String mimeType = context.getContentResolver().getType(uri);
        if (StringUtils2.isEmpty(mimeType)) {
            return null;
        }

        String displayName = null;

        Cursor c = context.getContentResolver().query(uri, null, null, null, null);
        if (c != null) {
            try {
                int columnIndex = c.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                // Reads DISPLAY_NAME from the first row only; a missing column or an empty cursor
                // leaves the name null.
                if (columnIndex >= 0 && c.moveToFirst()) {
                    displayName = c.getString(columnIndex);
                }
            } finally {
                c.close();
            }
        }

        if (displayName == null || displayName.isEmpty()) {
            return displayName;
        }

        // Only audio/mpeg names without a dot get ".mp3": "song" becomes "song.mp3", while
        // "song.wav" is left unchanged.
        if (hasNoExtension(displayName) && mimeType.equals("audio/mpeg")) {
            displayName += ".mp3";
        }

        return displayName;
    }

    /**
     * 返回 Uri 对应文件的绝对路径
     * 没有存储写权限时，先复制到缓存目录再返回副本路径
     */
    @SuppressLint("NewApi")
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // Without write permission, every non-null URI, even a file URI, is copied into the cache,
        // and the path of that copy is returned.
        if (!hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return copyUriToCache(context, uri);
        }

        // DocumentProvider
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // ExternalStorageProvider
            if (Context2.isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // A document id has the form type:path, and only the primary volume is mapped:
                // "primary:Download/a.pdf" gives the external storage root plus "/Download/a.pdf".
                // Other volumes fall through to the final null.
                final String[] split = docId.split(":");
                final String type = split[0];
                if ("primary".equalsIgnoreCase(type)) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if (Context2.isDownloadsDocument(uri)) { //判断是否是DownloadsProvider
                final String id = DocumentsContract.getDocumentId(uri);
                if (StringUtils2.isEmpty(id)) {
                    return null;
                }
                // A "raw:" id carries the path itself, so "raw:/storage/x.pdf" yields
                // "/storage/x.pdf".
                if (id.startsWith("raw:")) {
                    return id.substring(4);
                }
                String[] contentUriPrefixesToTry = new String[]{
                        "content://downloads/public_downloads", "content://downloads/my_downloads"
                };
                // The id is tried against each downloads table in turn. A non-numeric id throws in
                // parseLong, is logged, and the loop moves on; if no table gives a path, the
                // content is copied to the cache.
                for (String contentUriPrefix : contentUriPrefixesToTry) {
                    try {
                        Uri contentUri = ContentUris.withAppendedId(Uri.parse(contentUriPrefix), Long.parseLong(id));
                        String path = Context2.getDataColumn(context, contentUri, null, null);
                        if (path != null) {
                            return path;
                        }
                    } catch (Exception e) {
                        DriverLogger.getInstance().errorMessage(e.getMessage());
                    }
                }
                return copyUriToCache(context, uri);
            } else if (Context2.isMediaDocument(uri)) {//判断是否是MediaProvider
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(":");
                final String type = split[0];
                Uri contentUri;
                // Image, video and audio ids map to their MediaStore tables and are looked up by
                // _id, using the part after the colon. Document ids are copied to the cache
                // instead, and any other type passes a null table to the lookup.
                if ("image".equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                } else if ("document".equals(type)) {
                    return copyUriToCache(context, uri);
                } else {
                    contentUri = null;
                }
                final String selection = "_id=?";
                final String[] selectionArgs = new String[]{split[1]};
                return Context2.getDataColumn(context, contentUri, selection, selectionArgs);
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {  // MediaStore (and general)
            // Google Photos URIs return their last path segment instead of a queried column.
            if (Context2.isGooglePhotosUri(uri)) {
                return uri.getLastPathSegment();
            }

            return Context2.getDataColumn(context, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) { // File
            // A file URI returns its path directly, without touching storage.
            return uri.getPath();
        }
        return null;
    }

    /**
     * Returns null when no display name or unique file can be obtained; the path is also dropped
     * when copyStream deleted the file after an I/O error.
     */
    public static String copyUriToCache(Context context, Uri uri) {
        String path = null;
        String name = getDisplayName(context, uri);
        File file = createUniqueFile(name, getDocumentsDir(context));
        if (file != null) {
            path = file.getAbsolutePath();
            copyStream(context, uri, path);
            if (!file.exists()) {
                path = null;
            }
        }
        return path;
    }

    private static boolean isInsideDir(File file, File dir) {
        try {
            // The appended separator stops a sibling such as cache/documents2 from matching the
            // prefix cache/documents, and the folder itself does not match either. An error while
            // resolving canonical paths counts as outside.
            String dirPath = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(dirPath);
        } catch (IOException e) {
            return false;
        }
    }

    private static boolean hasNoExtension(String displayName) {
        // A trailing dot still counts as no extension: "song." splits to ["song"], so it would
        // become "song..mp3".
        String[] parts = displayName.split("\\.");
        return parts.length == 1;
    }

    private static void copyStream(Context context, Uri source, String cacheResult) {
        InputStream in = null;
        BufferedOutputStream outputStream = null;
        try {
            in = context.getContentResolver().openInputStream(source);

            // The target is truncated, since append is false, and then filled in 1024-byte chunks.
            outputStream = new BufferedOutputStream(new FileOutputStream(cacheResult, false));
            byte[] buffer = new byte[1024];
            int length;
            while ((length = in.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // The partial file is deleted on an IOException, so copyUriToCache sees that it is
            // missing and returns null.
            new File(cacheResult).delete();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 判断是否有某项权限
     * @param name 权限名称
     */
    private static boolean hasPermission(Context context, String name) {
        // A denied or unknown permission gives false.
        int perm = context.checkSelfPermission(name);
        return perm == PackageManager.PERMISSION_GRANTED;
    }
}
