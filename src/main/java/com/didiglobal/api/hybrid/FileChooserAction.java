/*
 * Represents one file-picking request. The constructor creates an empty, timestamp-named file in
 * the cache directory, and a capture app can write into it through getFileUri. Subclasses build
 * the Intent to launch in createIntent. getResult turns the activity result into Uris: it prefers
 * that file once it has content, otherwise it reads the picked Uri or a returned thumbnail. The
 * expected order is construct, createIntent, launch, then getResult with the onActivityResult
 * arguments.
 */
package com.didiglobal.api.hybrid;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.core.log.DriverLogger;
import driver.support.StorageUtils;

/**
 * 文件选择器的trigger动作表示
 *
 */
public abstract class FileChooserAction {

    /**
     * File names use second resolution, so two actions created within the same second share one
     * name, and the later constructor deletes and recreates the file.
     */
    @SuppressLint("SimpleDateFormat")
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyyMMddHHmmss");

    private final Context context;
    private final File file;

    public FileChooserAction(Context context) {
        super();
        this.context = context.getApplicationContext();
        String fileName = DATE_FORMAT.format(new Date());
        fileName += ".bin";
        // The target is named as the current timestamp plus ".bin", inside the directory that
        // StorageUtils.getCacheDirectory returns.
        file = new File(StorageUtils.getCacheDirectory(null), fileName);
        file.getParentFile().mkdirs();
        // Deleting and then recreating makes the file start empty, which getResult relies on: a
        // length of zero means nothing was captured into it.
        if (file.exists()) {
            file.delete();
        }
        try {
            // A creation failure is swallowed; the file then does not exist and getResult falls
            // through to parseResult.
            file.createNewFile();
        } catch (IOException e) {
            // ignore
        }
    }

    /**
     * 创建要调用的Intent
     *
     * @return Intent实例
     */
    public abstract Intent createIntent();

    /**
     * 获取本地文件选择时的目标
     *
     * @return result
     */
    protected Uri getFileUri() {
        if (file == null) {
            return null;
        }
        return Uri.fromFile(file);
    }

    /**
     * 获取选择结果，文件选择可能存在分支，第一种是通过相机拍摄出来的，所以就不需要用OnActivityResult回调的Uri
     *
     * @param resultCode OnActivityResult回调的参数
     * @param data       OnActivityResult回调的参数
     * @return 返回路径
     */
    public Uri[] getResult(int resultCode, Intent data) {
        // If a camera app wrote a photo into the target, that file's Uri is returned and the
        // intent data is ignored; an empty file defers to parseResult.
        if (file != null && file.exists() && file.length() > 0) {
            return new Uri[]{Uri.fromFile(file)};
        }
        return parseResult(resultCode, data);
    }

    /**
     * Parse result from intent
     *
     * @param resultCode resultCode
     * @param data       data
     * @return uris
     */
    public static Uri[] parseResult(int resultCode, Intent data) {
        // A cancel, or any code other than RESULT_OK, yields null.
        if (resultCode == Activity.RESULT_CANCELED) {
            return null;
        }
        if (resultCode != Activity.RESULT_OK) {
            return null;
        }
        if (data == null) {
            return null;
        }
        // Check for single fragment
        Uri result = data.getData();
        // A document picked in the picker comes back as the single Uri in getData.
        if (result != null) {
            return new Uri[]{result};
        }
        // Check if there is a photo in the camera
        if (data.hasExtra("data")) {
            // Some camera apps return only a thumbnail bitmap under the "data" extra; it is
            // written as a quality-100 JPEG to the default temp directory, and that file's Uri is
            // returned.
            Bitmap photo = (Bitmap) data.getExtras().get("data");
            if (photo != null) {
                OutputStream outStream = null;
                try {
                    File fullPhotoFile = File.createTempFile(DATE_FORMAT.format(new Date()), ".jpg");
                    outStream = new FileOutputStream(fullPhotoFile);
                    photo.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                    return new Uri[]{Uri.fromFile(fullPhotoFile)};
                } catch (IOException e) {
                    // A write failure is logged and falls through to the final null.
                    DriverLogger.getInstance().logWithDefaultTag(Log.getStackTraceString(e));
                } finally {
                    if (outStream != null) {
                        try {
                            outStream.close();
                        } catch (IOException e) {
                            // nop
                        }
                    }
                }
            }
        }
        return null;
    }
}
