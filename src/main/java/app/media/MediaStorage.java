/*
 * Inserts, reads, deletes and writes JPEG images through the Android MediaStore content provider.
 * insertImage builds a row whose path column depends on the SDK level; queryImageValues copies the
 * first row of a query back into ContentValues, and deleteImage and getExifOrientation build on
 * that query. The write helpers stream raw bytes or a re-encoded bitmap to a content Uri, rotating
 * first when asked. Two static values are fixed at class load: whether the platform declares a
 * width column, and the DCIM/Camera directory path.
 */
package app.media;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import app.media.exif.ExifReader;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class MediaStorage {

    private static final String TAG = "MediaStorage";
    private static final String cameraDirectory;
    private static final boolean hasDimensionColumns;

    static {
        // Decided once by reflection on the running platform's MediaColumns; when true, both width
        // and height are written and read.
        hasDimensionColumns = hasField(MediaStore.MediaColumns.class, "WIDTH");
        String dcimDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString();
        cameraDirectory = dcimDir + File.separator + "Camera";
    }


    /**
     * dateTaken is dereferenced before the try, so it must be non-null; any failure inside insert
     * is logged and returns null.
     */
    public static Uri insertImage(ContentResolver resolver, String fileName, Date dateTaken, Location location,
                                  int orientation, long fileSize, String filePath, int width, int height) {
        ContentValues values = new ContentValues(9);
        values.put("title", fileName);
        values.put("_display_name", fileName + ".jpeg");
        values.put("datetaken", dateTaken.getTime());
        values.put("mime_type", "image/jpeg");
        values.put("orientation", orientation);

        // From API 29 the row names the DCIM directory through relative_path; earlier levels store
        // the full file path in _data.
        if (Build.VERSION.SDK_INT >= 29) {
            values.put("relative_path", Environment.DIRECTORY_DCIM);
        } else {
            values.put("_data", filePath);
        }

        values.put("_size", fileSize);

        if (hasDimensionColumns) {
            values.put("width", width);
            values.put("height", height);
        }

        if (location != null) {
            values.put("latitude", location.getLatitude());
            values.put("longitude", location.getLongitude());
        }

        try {
            return resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Throwable t) {
            Log.e(TAG, "Failed to add image into media store", t);
            ImageUtils.logError("insert error " + Log.getStackTraceString(t));
            return null;
        }
    }


    /**
     * Does nothing unless the row exists and has a _data path; the file itself is deleted only
     * after the provider reports at least one deleted row. Every exception is logged and
     * swallowed.
     */
    public static void deleteImage(ContentResolver resolver, Uri imageUri) {
        try {
            ContentValues imageValues = queryImageValues(resolver, imageUri);
            if (imageValues == null || !imageValues.containsKey("_data")) {
                return;
            }

            int deletedRows = resolver.delete(imageUri, null, null);
            if (deletedRows > 0) {
                File imageFile = new File(imageValues.getAsString("_data"));
                if (imageFile.exists()) {
                    imageFile.delete();
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Failed to delete image from media store", e);
        }
    }

    public static String currentTimestamp() {
        // Example: 14:05:09 on the ninth day of March in any year formats as that year followed by
        // "0309140509".
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
    }

    public static String getCameraFilePath(String fileName) {
        File file = new File(cameraDirectory, fileName + ".jpeg");
        // Creates DCIM/Camera if it is missing; the returned path names the .jpeg file, which is
        // not created.
        file.getParentFile().mkdirs();
        return file.getPath();
    }

    /**
     * Gets full path for a file in public storage.
     */
    public static final String getPublicFilePath(String directoryType, String fileName) {
        File directory = Environment.getExternalStoragePublicDirectory(directoryType);
        File file = new File(directory, fileName);
        file.getParentFile().mkdirs();
        return file.toString();
    }

    /**
     * Reads only the first row, copying each column the cursor provides; returns null for no
     * cursor, no row or any exception, and the cursor is closed on every path.
     */
    public static ContentValues queryImageValues(ContentResolver resolver, Uri uri) {
        Cursor cursor = resolver.query(uri, null, null, null, null);
        if (cursor == null) {
            return null;
        }

        try {
            if (!cursor.moveToNext()) {
                return null;
            }

            ContentValues values = new ContentValues();
            int columnIndex;

            // Copy the known columns that the cursor provides
            if ((columnIndex = cursor.getColumnIndex("title")) != -1) {
                values.put("title", cursor.getString(columnIndex));
            }
            if ((columnIndex = cursor.getColumnIndex("_display_name")) != -1) {
                values.put("_display_name", cursor.getString(columnIndex));
            }
            if ((columnIndex = cursor.getColumnIndex("datetaken")) != -1) {
                values.put("datetaken", cursor.getLong(columnIndex));
            }
            if ((columnIndex = cursor.getColumnIndex("mime_type")) != -1) {
                values.put("mime_type", cursor.getString(columnIndex));
            }
            if ((columnIndex = cursor.getColumnIndex("orientation")) != -1) {
                values.put("orientation", cursor.getInt(columnIndex));
            }
            if ((columnIndex = cursor.getColumnIndex("relative_path")) != -1) {
                values.put("relative_path", cursor.getString(columnIndex));
            }
            if ((columnIndex = cursor.getColumnIndex("_data")) != -1) {
                values.put("_data", cursor.getString(columnIndex));
            }
            if ((columnIndex = cursor.getColumnIndex("_size")) != -1) {
                values.put("_size", cursor.getLong(columnIndex));
            }
            if ((columnIndex = cursor.getColumnIndex("latitude")) != -1) {
                values.put("latitude", cursor.getDouble(columnIndex));
            }
            if ((columnIndex = cursor.getColumnIndex("longitude")) != -1) {
                values.put("longitude", cursor.getDouble(columnIndex));
            }
            if (hasDimensionColumns) {
                values.put("width", cursor.getInt(cursor.getColumnIndex("width")));
                values.put("height", cursor.getInt(cursor.getColumnIndex("height")));
            }

            return values;
        } catch (Exception e) {
            return null;
        } finally {
            cursor.close();
        }
    }

    /**
     * EXIF is tried first and its orientation tag converted to degrees; a read failure or a
     * missing tag falls back to the MediaStore orientation column, and 0 is the last resort.
     */
    public static int getExifOrientation(ContentResolver resolver, Uri imageUri) {
        // First try to get orientation from EXIF data
        try (InputStream inputStream = resolver.openInputStream(imageUri)) {
            ExifReader exifReader = new ExifReader();
            exifReader.readExif(inputStream);
            Integer orientation = exifReader.getTagIntValue(ExifReader.TAG_ORIENTATION);
            if (orientation != null) {
                return ExifReader.getRotationForOrientationValue(orientation.shortValue());
            }
        } catch (Exception ignored) {
        }

        // Fallback to MediaStore query
        try {
            ContentValues values = queryImageValues(resolver, imageUri);
            return values != null && values.containsKey("orientation")
                    ? values.getAsInteger("orientation")
                    : 0;
        } catch (Exception ignored) {
            return 0;
        }
    }

    /**
     * Writes the bytes unchanged; any exception, including one from opening the stream, is logged
     * and not rethrown.
     */
    public static void writeBytes(ContentResolver resolver, Uri destination, byte[] data) {
        OutputStream outputStream = null;
        try {
            outputStream = resolver.openOutputStream(destination);
            outputStream.write(data);
            outputStream.flush();
        } catch (Exception e) {
            Log.e(TAG, "Failed to write " + destination, e);
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Re-encodes as JPEG at quality 100; only IOException is caught here.
     */
    public static void writeBitmap(ContentResolver resolver, Uri destination, Bitmap bitmap) {
        OutputStream outputStream = null;
        try {
            outputStream = resolver.openOutputStream(destination);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        } catch (IOException e) {
            Log.e(TAG, "Failed to write " + destination, e);
            ImageUtils.logError("write error " + Log.getStackTraceString(e));
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * A rotation of 0 writes the original bytes untouched. Otherwise the bytes are decoded,
     * rotated and re-encoded at quality 100; for example, 90 degrees turns a 4000x3000 image into
     * 3000x4000.
     */
    public static void writeBitmapRotated(ContentResolver resolver, Uri destination, byte[] data, int rotationDegrees) {


        if (rotationDegrees == 0) {
            writeBytes(resolver, destination, data);
        } else {
            OutputStream outputStream = null;
            try {
                outputStream = resolver.openOutputStream(destination);
                Matrix matrix = new Matrix();
                matrix.setRotate(rotationDegrees);

                Bitmap originalBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                Bitmap rotatedBitmap = Bitmap.createBitmap(originalBitmap, 0, 0,
                        originalBitmap.getWidth(), originalBitmap.getHeight(), matrix, true);

                try {
                    rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                } finally {
                    // Both bitmaps are recycled after compressing, and also if compress throws.
                    originalBitmap.recycle();
                    if (rotatedBitmap != null) {
                        rotatedBitmap.recycle();
                    }
                }
                System.gc();
            } catch (IOException e) {
                Log.e(TAG, "Failed to write " + destination, e);
            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
    }


    /**
     * getDeclaredField sees only fields declared on that class itself, not inherited ones.
     */
    private static boolean hasField(Class<?> clazz, String fieldName) {
        try {
            clazz.getDeclaredField(fieldName);
            return true;
        } catch (NoSuchFieldException e) {
            return false;
        }
    }
}
