/*
 * Bridges web-page requests to native image capture, gallery picking, QR and barcode scanning and
 * screenshots, and returns results as Base64 JPEG strings or upload URLs. Each public entry point
 * stores the request's options and callback in instance fields and shows a source chooser. The
 * flow then passes through a privacy disclosure, runtime permission checks and
 * startActivityForResult. The host activity must forward onActivityResult and
 * onRequestPermissionsResult here so the flow can resume by request code. Images are decoded with
 * a subsampled BitmapFactory pass, rotated by their EXIF orientation, JPEG-compressed and
 * optionally wrapped with the source's EXIF entries. Options, the output file and the listeners
 * are shared fields, so one request has to finish before the next starts on the same instance.
 */
package com.didiglobal.driver.core.sdk.hybrid.module;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.util.HandlerUtils;
import com.didichuxing.foundation.io.IoUtils;
import com.didichuxing.gallery.CanvasActivity;
import com.didichuxing.gallery.CardMaskCameraPreviewActivity;
import com.didichuxing.gallery.FaceMaskCameraPreviewActivity;
import com.didichuxing.gallery.FaceMaskCameraPreviewActivityV2;
import com.didiglobal.driver.core.support.util.EventTracker2;
import com.didiglobal.driver.core.support.util.ResultCallback;
import com.didiglobal.driver.core.support.util.hook.ContextHookHelper;
import com.didiglobal.driver.core.util.upload.UploadFileHelper;
import com.didiglobal.driver.util.ViewTextUtils;
import com.didiglobal.privacy.disclosure.PositiveResultReason;
import com.didiglobal.privacy.disclosure.PrivacyDisclosureBaseDialog;
import com.didiglobal.privacy.disclosure.PrivacyTypeEnum;
import com.didiglobal.privacy.disclosure.PrivacyDisclosureInit;
import com.didiglobal.ui.popup.GlobalDialog;
import com.didiglobal.ui.popup.GlobalDialogAction;

import app.image.RtlUtils;

import app.jsbridge2.JsCallback;

import app.driver.proxy.UserSession;

import app.core.log.DriverLogger;

import app.media.MediaStorage;

import app.services.ServiceLocator;

import app.hybrid.track.WebViewTracker;

import paths.PathUtils;

import driver.support.FileUtils;
import driver.support.StorageUtils;

import scan.ScanLauncher;

import app.media.exif.ExifEntry;
import app.media.exif.ExifReader;
import app.media.exif.ExifRational;

import app.concurrent.BackgroundExecutor;

import proxy.ActivityListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import com.didiglobal.driver.R;

public class ImageHelper {

    /**
     * Used for intents, permission checks, dialogs and content resolution; the constructor
     * guarantees it is non-null.
     */
    private final Activity activity;

    /**
     * Limit in whole megabytes on a picked file's size, checked in processPickedFile;
     * parseUploadArgs rejects values of zero or below with error -7.
     */
    private int maxSize = 0;

    /**
     * Selects the camera variant in openCamera (0 system camera, 1 card camera, 2 and 4 face
     * cameras) and is reported with the payload size in buildImagePayload.
     */
    private int scene = 0;

    /**
     * When true, a chosen image is first sent to CanvasActivity (request 110), and encoding
     * happens only after the editor returns.
     */
    private boolean editable;

    /**
     * Concatenated in uploadImage to form the upload URL; parseUploadArgs requires both to be
     * non-empty.
     */
    private String uploadBaseUrl;
    private String uploadPath;

    /**
     * Chooses the video picker and READ_MEDIA_VIDEO on API 33+, and sends picked results through
     * processPickedFile.
     */
    private boolean pickVideo = false;
    /**
     * Set on the calling thread in startPlainRequest and startPickedRequest, then read by the
     * BackgroundExecutor task in processPickedFile, hence volatile.
     */
    private volatile boolean useCompressFlow = false;

    private String namespace = "";

    /**
     * Target output size in pixels, -1 when not given. resizeImageIfNecessary fills in a missing
     * side, and applyMaxSizeLimit overwrites both, so the values carry over into later requests
     * that don't set them.
     */
    private int targetWidth;
    private int targetHeight;
    /**
     * JPEG quality passed to Bitmap.compress. It starts at 0 until a request sets it, and
     * applyMaxSizeLimit forces it to 100.
     */
    private int quality;
    /**
     * When above zero, applyMaxSizeLimit derives the target size from the file size. Every entry
     * point except handleCompressImage resets it to 0.
     */
    private int maxFileSizeMb;

    /**
     * Asks for a Base64 frame of a picked video (code 102) before the upload starts.
     */
    private boolean needThumbnail = false;

    /**
     * Passed as extras to the face-mask camera activities in openCamera.
     */
    private String cameraTitle;
    private String pageTitle;
    private boolean hideCameraMask;
    private boolean hideCameraLocalTitle;

    /**
     * Passed as extras to CanvasActivity in handleChooseImageResult.
     */
    private String imageEditorTitle;
    private boolean hideImageEditorLocalTitle;
    private static final byte[] prefixTypeA = {'A', 'S', 'C', 'I', 'I', 0x0, 0x0, 0x0};
    private static final byte[] prefixTypeB = {'J', 'I', 'S', 0x0, 0x0, 0x0, 0x0, 0x0};
    /**
     * Eight-byte header that readExifAttributes places in front of the JSON it builds;
     * buildImagePayload embeds the attributes only when they are at least this long.
     */
    private static final byte[] prefixTypeC = {'U', 'N', 'I', 'C', 'O', 'D', 'E', 0x0};
    private static final byte[] prefixPadding = {0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0};
    /**
     * File the system camera writes into, or the file being processed. clearOutputFile deletes it
     * and sets the field to null at the end of most flows, so result handlers must read it before
     * then.
     */
    private File outputFile;
    /**
     * One-shot listener for showImageChooser and the camera, resize and compress entry points;
     * processImageAndCallback sets it to null after it is called.
     */
    private ImageResultListener imageCallback;
    /**
     * JavaScript callback for the upload flows; invokeDataCallback posts every result map to it
     * and never clears it.
     */
    private JsCallback dataCallback;
    /**
     * One-shot listener for showImagePicker; notifyImageResult sets it to null after use.
     */
    private ImagePickerListener imagePickerListener;
    /**
     * Receives scan results in onQrResult and onBarcodeResult.
     */
    private ScanResultListener scanResultListener;
    /**
     * 1 for album, 2 for camera, recorded by the choosers. processImageAndCallback reports it as
     * the "source" extra and then resets it to null.
     */
    private Integer imageSource;

    /**
     * Stores a request counter per permission name, used only on API 33+.
     */
    private SharedPreferences prefs;
    /**
     * Lazily computed path shared by every instance through getImageBaseDir.
     */
    private static String baseDirPath = "";
    /**
     * Forwarded as a JSON string to the V2 face camera when present.
     */
    private JSONObject trackParams;

    /**
     * Fails fast on a null activity because every flow dereferences it. The preference file
     * "image_helper" is opened in private mode through ContextHookHelper.
     */
    public ImageHelper(Activity activity) {
        if (activity == null) {
            throw new IllegalArgumentException("activity is null");
        }
        this.activity = activity;
        prefs = ContextHookHelper.getSharedPreferences(activity, "image_helper", Context.MODE_PRIVATE);
    }

    /**
     * Builds the path once from the storage files directory plus "dd/" and creates the directory
     * if absent; later calls return the cached string. The result ends with "/", so callers append
     * names directly.
     */
    public static final String getImageBaseDir() {
        if (TextUtils.isEmpty(baseDirPath)) {
            baseDirPath = StorageUtils.getFilesDirectoryPath(null) + File.separator + "dd/";
            File tempFile = new File(baseDirPath);
            if (!tempFile.exists()) {
                tempFile.mkdirs();
            }
        }
        return baseDirPath;
    }

    /**
     * Rechecks the "photo/" subdirectory on every call and recreates it if it was deleted since
     * the last call.
     */
    public static final String getPhotoDir() {
        String dirPath = getImageBaseDir() + "photo/";
        File tempFile = new File(dirPath);
        if (!tempFile.exists()) {
            tempFile.mkdirs();
        }
        return dirPath;
    }

    /**
     * The name has second resolution (pattern yyyyMMdd_HHmmss), so two calls within the same
     * second return the same path.
     */
    @SuppressLint("SimpleDateFormat")
    public static final File createPhotoFile() {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        return new File(getPhotoDir() + File.separator + "IMG" + "_" + timeStamp + ".jpg");
    }

    /**
     * Camera capture on request 101, used by handleImageCamera, handleResizeImage and
     * handleCompressImage. handleTakePicResult later reads the image from outputFile. Below
     * Android N the camera receives a file Uri. From N on, a MediaStore row whose DATA column
     * points at the file is inserted, and its content Uri is passed instead.
     */
    private void takePicture() {
        final String TRACK_STEP = "gotoTakePictureActivity";
        WebViewTracker.trackStep(TRACK_STEP);
        outputFile = createPhotoFile();
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 确保有摄像头
        if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
            if (outputFile != null) {
                if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(outputFile));
                } else {
                    ContentValues contentValues = new ContentValues(1);
                    contentValues.put(MediaStore.Images.Media.DATA, outputFile.getAbsolutePath());
                    // The content Uri returned by insert is the target the camera app writes into.
                    Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            contentValues);
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                }
                activity.startActivityForResult(takePictureIntent, 101);
            } else {
                WebViewTracker.trackStepError(TRACK_STEP, "mOutPutFile is empty");
            }
        } else {
            WebViewTracker.trackStepError(TRACK_STEP, "takePictureIntent is empty");
            clearOutputFile();
        }
    }

    private boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns true for an empty array, so callers check grantResults.length first.
     */
    private boolean allGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Picks the storage permission by API level: READ_MEDIA_VIDEO or READ_MEDIA_IMAGES on 33+
     * (following pickVideo), READ_EXTERNAL_STORAGE on 30–32, and WRITE_EXTERNAL_STORAGE below. The
     * callback runs only when the permission is already held. Otherwise a request with code 130
     * goes out, and onRequestPermissionsResult re-enters chooseAlbumWithPermission, which comes
     * back here.
     */
    @TargetApi(33)
    private void checkStoragePermission(@NonNull final ResultCallback<Void> callback) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            String permission = pickVideo ? Manifest.permission.READ_MEDIA_VIDEO : Manifest.permission.READ_MEDIA_IMAGES;
            if (hasPermission(permission)) {
                callback.onSuccess(null);
                // A granted permission resets its stored counter, so later denials start counting
                // from zero again.
                clearPermissionCount(permission);
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                showStoragePermissionRationale();
            } else {
                // Counts system prompts per permission. Counts 0 through 3 still prompt and are
                // then incremented, so four prompts happen (0→1, 1→2, 2→3, 3→4). A count of 4
                // shows the settings dialog instead.
                int permissionRequestCount = prefs.getInt(permission, 0);
                if (permissionRequestCount <= 3) {
                    ActivityCompat.requestPermissions(activity, new String[]{permission}, 130);
                    saveRequestCount(permission, ++permissionRequestCount);
                } else {
                    showStoragePermissionRationale();
                }
            }
        } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                callback.onSuccess(null);
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                showStoragePermissionRationale();
            } else {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        130);
            }
        } else {
            if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                callback.onSuccess(null);
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                showStoragePermissionRationale();
            } else {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        130);
            }

        }
    }

    private void saveRequestCount(String permission, int count) {
        // apply() writes asynchronously, so the new count lands in memory at once and on disk
        // later.
        prefs.edit().putInt(permission, count).apply();
    }

    private void clearPermissionCount(String permission) {
        prefs.edit().putInt(permission, 0).apply();
    }

    /**
     * Setting the field to null after deleting makes later handlers take their "file is empty"
     * branches instead of reading a stale file.
     */
    private void clearOutputFile() {
        deleteRecursively(outputFile);
        outputFile = null;
    }

    /**
     * For a directory, deletes only the direct children and then the directory itself. Results of
     * File.delete are not checked, so a directory that still has content stays in place without an
     * error.
     */
    public static void deleteRecursively(File dir) {
        if (dir == null) {
            return;
        }
        if (dir.exists()) {
            if (dir.isDirectory()) {
                File[] subFiles = dir.listFiles();
                // listFiles returns null on an I/O error; the method then returns without deleting
                // anything.
                if (subFiles == null) {
                    return;
                }
                for (File subFile : subFiles) {
                    subFile.delete();
                }
            }
            dir.delete();
        }
    }

    /**
     * Camera permission check for takePicture. A request with code 121 resumes in
     * onRequestPermissionsResult, which calls takePicture on grant.
     */
    private void checkCameraPermissionAndCapture() {

        if (hasPermission(Manifest.permission.CAMERA)) {
            takePicture();
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
            showCameraPermissionRationale();
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 121);
        }
    }

    /**
     * Image upload flow. The flags are set before parsing because parseUploadArgs may open the
     * chooser immediately. Results go to dataCallback.
     */
    public void startPlainRequest(JSONObject args, JsCallback callback) {
        this.dataCallback = callback;
        useCompressFlow = true;
        pickVideo = false;
        parseRequestArgs(args);
    }

    /**
     * Video upload flow; processPickedFile can send a thumbnail and then uploads the file.
     */
    public void startPickedRequest(JSONObject args, JsCallback callback) {
        this.dataCallback = callback;
        pickVideo = true;
        useCompressFlow = false;
        parseThumbnailArgs(args);
    }

    private void parseRequestArgs(JSONObject args) {
        parseUploadArgs(args);
    }

    private void parseThumbnailArgs(JSONObject args) {
        // need_thumbnail defaults to false when absent.
        needThumbnail = args.optBoolean("need_thumbnail");
        parseUploadArgs(args);
    }

    /**
     * A missing width or height defaults to -1 and a missing max_size to 0, so leaving out any of
     * them, or either URL part, ends the request with -7 before any UI is shown. maxFileSizeMb is
     * reset so applyMaxSizeLimit leaves the targets alone.
     */
    private void parseUploadArgs(JSONObject args) {
        targetHeight = args.optInt("height", -1);
        targetWidth = args.optInt("width", -1);
        quality = args.optInt("quality", 100);
        scene = args.optInt("scene", 0);
        uploadBaseUrl = args.optString("upload_base_url");
        uploadPath = args.optString("upload_path");
        maxSize = args.optInt("max_size");
        namespace = args.optString("namespace");
        maxFileSizeMb = 0;
        if (TextUtils.isEmpty(uploadBaseUrl) || TextUtils.isEmpty(uploadPath)
                || maxSize <= 0 || targetHeight <= 0 || targetWidth <= 0) {
            invokeDataCallback(buildResultMap(-7, "", ""));
            return;
        }

        // A fresh camera file path per request; the system camera (request 104) writes here.
        outputFile = new File(MediaStorage.getCameraFilePath(MediaStorage.currentTimestamp()));
        // A missing "source" defaults to 0, which shows the chooser dialog.
        showSourceChooser(args.optInt("source", 0));
    }

    /**
     * Error codes used in this class: -7 bad arguments, -2 unreadable file or frame, -3 file too
     * large, -6 upload failed, 102 Base64 image in image_base64_string, 104 uploaded path in msg.
     */
    private HashMap buildResultMap(int errorCode, String base64Image, String url) {
        HashMap map = new HashMap();
        map.put("error_code", errorCode);
        map.put("image_base64_string", base64Image);
        map.put("msg", url);
        return map;
    }


    /**
     * 1 goes straight to the album and 2 straight to the camera; 0 and 3 show the dialog. Any
     * other value does nothing, and no callback fires.
     */
    private void showSourceChooser(int ds) {
        switch (ds) {
            case 1:
                chooseAlbum();
                break;
            case 2:
                chooseCameraWithPrivacy();
                break;
            case 0:
            case 3:
                new AlertDialog.Builder(activity)
                        .setTitle(R.string.hybrid_image_source_title)
                        .setItems(R.array.hybrid_image_source_items, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Item positions 0, 1 and 2 are handled as camera, album and
                                // cancel.
                                switch (which) {
                                    case 0: {
                                        // 先检查隐私弹窗，再检查获取相机权限
                                        chooseCameraWithPrivacy();
                                        // Recorded after the camera flow has started; the
                                        // disclosure, permission and result steps are
                                        // asynchronous, so it is set before
                                        // processImageAndCallback reads it.
                                        imageSource = 2;
                                        break;
                                    }
                                    case 1:
                                        chooseAlbum();
                                        imageSource = 1;
                                        break;
                                    case 2:
                                        dialog.dismiss();
                                        // Cancel reports 103 through notifyImageResult, which
                                        // reaches only imagePickerListener; dataCallback and
                                        // imageCallback get nothing.
                                        notifyImageResult(103, "");
                                        break;
                                    default:
                                        break;
                                }
                            }
                        })
                        .create()
                        .show();
                break;
            default:
                break;
        }
    }

    /**
     * The result arrives in ImageResultListener.onResult as a Base64 string plus an optional
     * source map.
     */
    public void showImageChooser(JSONObject args, ImageResultListener listener) {
        WebViewTracker.trackStep("showImageChooser");
        this.imageCallback = listener;
        parseChooseImageArgs(args);
    }

    /**
     * The result arrives as JSON with errorCode and imageBase64String through notifyImageResult.
     */
    public void showImagePicker(JSONObject args, ImagePickerListener listener) {
        WebViewTracker.trackStep("showImagePicker");
        this.imagePickerListener = listener;
        parseChooseImageArgs(args);
    }

    /**
     * No validation here. Width and height default to -1, which makes resizeImageIfNecessary keep
     * the source's size apart from its sample-size rounding. useCompressFlow and pickVideo are not
     * reset.
     */
    private void parseChooseImageArgs(JSONObject args) {
        targetHeight = args.optInt("height", -1);
        targetWidth = args.optInt("width", -1);
        quality = args.optInt("quality", 100);
        editable = args.optBoolean("editable", false);
        scene = args.optInt("scene", 0);
        cameraTitle = args.optString("camera_title", "");
        hideCameraMask = args.optBoolean("is_hide_camera_mask", false);
        hideCameraLocalTitle = args.optBoolean("is_hide_camera_local_title", false);
        imageEditorTitle = args.optString("image_editor_title", "");
        hideImageEditorLocalTitle = args.optBoolean("is_hidden_image_editor_local_title", false);
        maxFileSizeMb = 0;
        // The system camera writes into this file; onActivityResult substitutes its Uri for
        // request 104.
        outputFile = new File(MediaStorage.getCameraFilePath(MediaStorage.currentTimestamp()));
        pageTitle = args.optString("page_title", "");
        trackParams = args.optJSONObject("track_params");
        int source = args.optInt("source", 0);
        WebViewTracker.trackPickImageStep("handleChooseImageArgs", null, source);
        showSourceChooser(source);
    }


    /**
     * Handles request 110 from CanvasActivity, which returns the edited image's Uri in data. A
     * non-OK result reports 103. The output file is cleared afterwards even though
     * processImageAndCallback has already cleared it; a second clear does nothing.
     */
    protected void handleEditImageResult(int requestCode, int resultCode, Intent data) {
        if (Activity.RESULT_OK == resultCode) {
            Uri uri = data.getData();
            if (null != uri) {
                processImageAndCallback(uri);
            } else {
                DriverLogger.getInstance().trackDiagnose("ImageHelper:handleEditImageResult=>data is null");
            }
        } else {
            notifyImageResult(103, "");
            DriverLogger.getInstance().trackDiagnose("ImageHelper:handleEditImageResult=>resultCode is not RESULT_OK");
        }
        clearOutputFile();
    }

    /**
     * Copies the window's drawing cache into a new bitmap and encodes it without EXIF. keep == 1
     * also inserts it into the device gallery. Any exception reports onResult(null, null). The
     * bitmap is recycled after the listener runs, because the listener only receives the string.
     */
    public void captureScreenshot(final int keep, final ImageResultListener listener) {
        View view = activity.getWindow().getDecorView();

        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap output = null;
        try {
            // 将缓存的视图转换成bitmap
            Bitmap drawingCache = view.getDrawingCache();
            // The copy lets the bitmap be recycled without touching the view's own cache.
            output = Bitmap.createBitmap(drawingCache);
            if (keep == 1) {
                MediaStore.Images.Media.insertImage(activity.getContentResolver(), output, "snapshot", "");
            }
            // Encodes at the current quality field, which is whatever the last request left, or 0
            // if no request set it.
            String base64 = buildImagePayload(null, output, null);
            listener.onResult(base64, null);
            recycleBitmap(output);
        } catch (Exception e) {
            DriverLogger.getInstance().trackDiagnose("ImageHelper:snapshot=>error : " + e.toString());
            listener.onResult(null, null);
        }
    }

    public void handleImageCamera(int width, int height, int quality, ImageResultListener listener) {
        DriverLogger.getInstance().infoWithTag("ImageHelper", "handleImageCamera");
        // Invalid arguments or a null listener are ignored silently, with no callback.
        if (width > 0 && height > 0 && quality > 0 && quality <= 100 && listener != null) {
            this.targetHeight = height;
            this.targetWidth = width;
            this.quality = quality;
            this.imageCallback = listener;
            this.maxFileSizeMb = 0;
            checkCameraPermissionAndCapture();
        }
    }

    /**
     * Same validation as handleImageCamera. The choice goes to the capture path (request 101) or
     * the album; cancel only dismisses, and no callback fires.
     */
    public void handleResizeImage(final int width, final int height, final int quality, ImageResultListener listener) {
        DriverLogger.getInstance().infoWithTag("ImageHelper", "handleResizeImage");
        if (width > 0 && height > 0 && quality > 0 && quality <= 100 && listener != null) {
            this.targetHeight = height;
            this.targetWidth = width;
            this.quality = quality;
            this.imageCallback = listener;
            this.maxFileSizeMb = 0;
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.hybrid_image_source_title)
                    .setItems(R.array.hybrid_image_source_items, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                case 0:
                                    checkCameraPermissionAndCapture();
                                    break;
                                case 1:
                                    chooseAlbumWithPermission();
                                    break;
                                case 2:
                                    dialog.dismiss();
                                    break;
                                default:
                                    break;
                            }

                        }
                    })
                    .create()
                    .show();
        }
    }

    /**
     * Only the file-size limit in megabytes is taken. applyMaxSizeLimit then rewrites the target
     * width, height and quality from the picked file, so earlier values don't matter.
     */
    public void handleCompressImage(final int maxFileSize, ImageResultListener listener) {
        DriverLogger.getInstance().infoWithTag("ImageHelper", "handleCompressImage");
        if (maxFileSize > 0 && listener != null) {
            this.maxFileSizeMb = maxFileSize;
            this.imageCallback = listener;
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.hybrid_image_source_title)
                    .setItems(R.array.hybrid_image_source_items, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                case 0: {
                                    imageSource = 2;
                                    checkCameraPermissionAndCapture();
                                    break;
                                }
                                case 1: {
                                    imageSource = 1;
                                    chooseAlbumWithPermission();
                                    break;
                                }
                                case 2: {
                                    dialog.dismiss();
                                    break;
                                }
                                default: {
                                    break;
                                }
                            }
                        }
                    })
                    .create()
                    .show();
        }
    }

    /**
     * args is not read; the listener is stored for onQrResult and onBarcodeResult.
     */
    public void openQrScanner(JSONObject args, ScanResultListener listener) {
        this.scanResultListener = listener;
        ScanLauncher.launch(activity);
    }

    /**
     * Routes through the ActivityListener registered in ServiceLocator. If none is registered
     * nothing opens, and the listener stays stored.
     */
    public void openManualQrInput(JSONObject args, ScanResultListener listener) {
        this.scanResultListener = listener;
        ActivityListener router = ServiceLocator.getService(ActivityListener.class).get();
        if (router != null) {
            router.onActivityEvent(activity, args.optString("manually_input_url"));
        }
    }

    /**
     * Request codes: 101 camera capture from takePicture, 103 album, 104 system camera from
     * openCamera, 105 face cameras, 106 card camera, 110 editor, 130 QR, 131 barcode. 130 is also
     * the storage permission code, but permission results arrive through
     * onRequestPermissionsResult, so the two don't collide.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        DriverLogger.getInstance().logWithTag("ImageHelper", "handleActivityResult, data=" + data);
        WebViewTracker.trackPickImageStep("handleActivityResult", null, resultCode);
        switch (requestCode) {
            case 101:
                handleTakePicResult(requestCode, resultCode, data);
                break;
            case 103:
            case 105:
            case 106:
                handleChooseImageResult(requestCode, resultCode, data);
                break;
            case 104:
                // A camera given EXTRA_OUTPUT may return no data Intent. The outputFile Uri is set
                // so handleChooseImageResult finds the photo. If outputFile is null, the Intent
                // carries no Uri and the "uri is null" branch runs.
                if (data == null) {
                    data = new Intent();
                }
                if (outputFile != null) {
                    data.setData(Uri.fromFile(outputFile));
                }
                handleChooseImageResult(requestCode, resultCode, data);
                break;
            case 110:
                handleEditImageResult(requestCode, resultCode, data);
                break;
            case 130:
                onQrResult(requestCode, resultCode, data);
                break;
            case 131:
                onBarcodeResult(requestCode, resultCode, data);
                break;
            default:
                return;
        }
    }

    private void onQrResult(int requestCode, int resultCode, Intent data) {
        // The result code defaults to 0 when the extra is missing and is reported as "err"; "ret"
        // is added only for non-empty text.
        String text = data.getStringExtra("intent_qr_result");
        int code = data.getIntExtra("intent_qr_result_code", 0);
        if (this.scanResultListener != null) {
            Map result = new HashMap();
            result.put("err", code);
            if (!TextUtils.isEmpty(text)) {
                result.put("ret", text);
            }
            scanResultListener.onResult(new JSONObject(result));
            // One-shot: a later scan result reaches no listener until a new scan is started.
            scanResultListener = null;
        }
    }

    private void onBarcodeResult(int requestCode, int resultCode, Intent data) {
        // The listener is not cleared here, so any later barcode result also reaches it.
        String barcode = data.getStringExtra("intent_barcode_result");
        if (this.scanResultListener != null) {
            Map result = new HashMap();
            result.put("barcode", barcode);
            scanResultListener.onResult(new JSONObject(result));
        }
    }

    /**
     * 120 comes from chooseCameraWithPermission, which runs again and rechecks before opening the
     * camera. 121 comes from checkCameraPermissionAndCapture and goes to takePicture. 130 goes
     * back to chooseAlbumWithPermission, whose check now succeeds and resets the request counter.
     * An empty grantResults, as for a cancelled dialog, is ignored.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        WebViewTracker.trackPickImageStep("handleRequestPermissionsResult", null, requestCode);
        if (requestCode == 120 && grantResults.length > 0) {
            if (allGranted(grantResults)) {
                chooseCameraWithPermission();
            } else {
                showCameraPermissionRationale();
            }
        } else if (requestCode == 121 && grantResults.length > 0) {
            // Only the first result is checked because code 121 always asks for CAMERA alone.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePicture();
            } else {
                showCameraPermissionRationale();
            }
        } else if (requestCode == 130 && grantResults.length > 0) {
            if (allGranted(grantResults)) {
                chooseAlbumWithPermission();
            } else {
                showStoragePermissionRationale();
            }
        }
    }

    /**
     * A FragmentActivity shows the album disclosure first; any other activity skips it.
     * Disagreeing does nothing, so the caller gets no result.
     */
    private void chooseAlbum() {
        if (activity instanceof FragmentActivity) {
            PrivacyDisclosureInit.getInstance().showDisclosure(((FragmentActivity) activity), PrivacyTypeEnum.ALBUM, new PrivacyDisclosureBaseDialog.DisclosureCallback() {
                @Override
                public void onAgree(PositiveResultReason reason) {
                    chooseAlbumWithPermission();
                }

                @Override
                public void onDisagree() {

                }
            });
        } else {
            chooseAlbumWithPermission();
        }
    }

    private void chooseAlbumWithPermission() {
        final String TRACK_STEP = "chooseAlbumWithPermission";
        WebViewTracker.trackStep(TRACK_STEP);
        checkStoragePermission(new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void result, Object... resultParam) {
                if (pickVideo) {
                    startVideoPicker();
                } else {
                    startImagePicker();
                }
            }

            @Override
            public void onFailure(Exception e, Object... errorParam) {

            }
        });
    }

    /**
     * Same disclosure gate as chooseAlbum, for the camera.
     */
    private void chooseCameraWithPrivacy() {
        // 检查权限
        if (activity instanceof FragmentActivity) {
            PrivacyDisclosureInit.getInstance().showDisclosure(((FragmentActivity) activity), PrivacyTypeEnum.CAMERA, new PrivacyDisclosureBaseDialog.DisclosureCallback() {
                @Override
                public void onAgree(PositiveResultReason reason) {
                    chooseCameraWithPermission();
                }

                @Override
                public void onDisagree() {

                }
            });
        } else {
            chooseCameraWithPermission();
        }
    }

    /**
     * From Android R on, only CAMERA is needed. Below R, WRITE_EXTERNAL_STORAGE is also required.
     * For example, with storage granted, camera denied and no rationale flag, the last branch
     * requests CAMERA alone with code 120. All requests use 120, so the grant handler re-enters
     * this method.
     */
    private void chooseCameraWithPermission() {
        final String TRACK_STEP = "chooseCameraWithPermission";
        WebViewTracker.trackStep(TRACK_STEP);

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (hasPermission(Manifest.permission.CAMERA)) {
                openCamera();
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
                showCameraPermissionRationale();
            } else {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 120);
            }
        } else {
            if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) && hasPermission(Manifest.permission.CAMERA)) {
                openCamera();
            } else if (!hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) && !hasPermission(Manifest.permission.CAMERA)) {
                // With both missing, rationale flags on both show the camera dialog; a single flag
                // chooses that permission's dialog; no flags requests both at once.
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                        ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
                    showCameraPermissionRationale();
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    showStoragePermissionRationale();
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
                    showCameraPermissionRationale();
                } else {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                            120);
                }
            } else if (!hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    showStoragePermissionRationale();
                } else {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            120);
                }
            } else {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
                    showCameraPermissionRationale();
                } else {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA},
                            120);
                }
            }
        }
    }

    /**
     * scene 0 uses the system camera writing into outputFile (request 104). Scene 1 is the card
     * camera (106), and scenes 2 and 4 are face cameras (105). Scene 3 and unknown values start
     * nothing, and no callback fires.
     */
    private void openCamera() {
        final String TRACK_STEP = "chooseCamera";
        WebViewTracker.trackPickImageStep(TRACK_STEP, null, scene);
        switch (scene) {
            case 0:
                try {
                    if (outputFile != null) {
                        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(outputFile));
                        } else {
                            // From N on, the file is shared through the FileProvider authority
                            // "<package>.fileProvider"; getUriForFile throws if the file lies
                            // outside the provider's configured paths, and the catch below logs
                            // that.
                            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider", outputFile);
                            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                            WebViewTracker.trackPickImageStep(TRACK_STEP + "_getUri", null, uri);
                        }
                        // Lets the camera app write into the shared Uri.
                        takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        activity.startActivityForResult(takePictureIntent, 104);
                    }
                } catch (Exception e) {
                    WebViewTracker.trackStepError(TRACK_STEP, Log.getStackTraceString(e));
                }
                break;
            case 1: {
                // The card camera returns the image Uri in its result data, which
                // handleChooseImageResult reads.
                Intent intent = new Intent(activity, CardMaskCameraPreviewActivity.class);
                activity.startActivityForResult(intent, 106);
                break;
            }
            case 2: {
                Intent intent = new Intent(activity, FaceMaskCameraPreviewActivity.class);
                intent.putExtra("camera_title", cameraTitle);
                intent.putExtra("is_hide_camera_mask", hideCameraMask);
                intent.putExtra("is_hide_camera_local_title", hideCameraLocalTitle);
                activity.startActivityForResult(intent, 105);
                break;
            }
            case 4: {
                Intent intent = new Intent(activity, FaceMaskCameraPreviewActivityV2.class);
                intent.putExtra("camera_title", cameraTitle);
                intent.putExtra("page_title", pageTitle);
                if (trackParams != null) {
                    intent.putExtra("track_params", trackParams.toString());
                }
                // Passes the current layout direction so the V2 screen can mirror its UI.
                intent.putExtra("isRtl", RtlUtils.isRtl());
                activity.startActivityForResult(intent, 105);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Opens the video picker with request 103. If no app handles it, the error is logged and no
     * callback fires.
     */
    private void startVideoPicker() {
        try {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
            activity.startActivityForResult(intent, 103);
        } catch (ActivityNotFoundException e) {
            DriverLogger.getInstance().trackDiagnose(Log.getStackTraceString(e));
        }
    }

    /**
     * Opens the image picker with request 103, with the same handling when no picker app exists.
     */
    private void startImagePicker() {
        try {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            activity.startActivityForResult(intent, 103);
        } catch (ActivityNotFoundException e) {
            DriverLogger.getInstance().trackDiagnose(Log.getStackTraceString(e));
        }
    }

    /**
     * Offers to open this app's detail settings, falling back to the general settings screen if
     * that fails. Cancel only closes the dialog, so the web page gets no result.
     */
    private void showPermissionSettingsDialog(String msg, String trackStep) {
        final GlobalDialog dialog = new GlobalDialog(activity);
        dialog.setTitle(msg);
        dialog.setActions(new GlobalDialogAction(activity.getString(R.string.hybrid_permission_to_settings), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(intent);
                } catch (Exception e) {
                    WebViewTracker.trackStepError(trackStep, Log.getStackTraceString(e));
                    try {
                        Intent intent = new Intent(Settings.ACTION_SETTINGS);
                        activity.startActivity(intent);
                    } catch (Exception e1) {
                        WebViewTracker.trackStepError(trackStep, Log.getStackTraceString(e1));
                    }
                }
            }
        }), new GlobalDialogAction(activity.getString(R.string.hybrid_permission_cancel)));
        dialog.show();
    }

    private void showCameraPermissionRationale() {
        final String TRACK_STEP = "requestCameraPermission2Setting";
        WebViewTracker.trackStep(TRACK_STEP);
        if (activity == null) {
            return;
        }
        String msg = activity.getString(R.string.hybrid_camera_permission_off);
        showPermissionSettingsDialog(msg, TRACK_STEP);
    }

    private void showStoragePermissionRationale() {
        final String TRACK_STEP = "requestStoragePermission2Setting";
        WebViewTracker.trackStep(TRACK_STEP);
        if (activity == null) {
            return;
        }
        String msg = activity.getString(R.string.hybrid_storage_permission_off);

        showPermissionSettingsDialog(msg, TRACK_STEP);
    }

    /**
     * handle ImgPicker CallBack
     */
    protected void handleChooseImageResult(final int requestCode, int resultCode, Intent data) {
        // Shared handler for album, face, card and system-camera results. Editable images go to
        // the editor first (110). The upload flows move to a background thread. Everything else is
        // encoded here. A non-OK result reports 103, which only reaches imagePickerListener.
        WebViewTracker.trackPickImageStep("handleChooseImageResult", null, requestCode);
        if (Activity.RESULT_OK == resultCode) {
            final Uri uri = data.getData();
            if (null != uri) {
                if (editable) {
                    Intent editIntent = new Intent(activity, CanvasActivity.class);
                    editIntent.setData(uri);
                    editIntent.putExtra("image_editor_title", imageEditorTitle);
                    editIntent.putExtra("is_hidden_image_editor_local_title", hideImageEditorLocalTitle);
                    activity.startActivityForResult(editIntent, 110);
                } else if (this.useCompressFlow || this.pickVideo) {
                    // Path resolution, decoding and the start of the upload run on
                    // BackgroundExecutor; results come back through invokeDataCallback.
                    BackgroundExecutor.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {
                            processPickedFile(uri);
                        }
                    });
                } else {
                    processImageAndCallback(uri);
                }
            } else {
                WebViewTracker.trackStepError("handleChooseImageResult", "uri is null");
                // No callback fires here; only the output file is removed.
                clearOutputFile();
            }
        } else {
            notifyImageResult(103, "");
            WebViewTracker.trackStepError("handleChooseImageResult", "resultCode is not RESULT_OK");
            clearOutputFile();
        }
    }

    /**
     * Resolves a filesystem path and rejects missing or empty files with -2. The size check uses
     * whole megabytes by integer division: 6,186,598 bytes gives 6041 KB and then 5 MB, which
     * passes when maxSize is 5. It may send a 102 Base64 result first, then always uploads, and
     * the upload later reports 104 or -6, so dataCallback can fire twice.
     */
    private void processPickedFile(Uri uri) {
        String imagePath = PathUtils.getPath(activity, uri);
        if (TextUtils.isEmpty(imagePath)) {
            invokeDataCallback(buildResultMap(-2, "", ""));
            return;
        }

        File file = new File(imagePath);
        if (!file.exists() || file.length() <= 0) {
            invokeDataCallback(buildResultMap(-2, "", ""));
            return;
        }

        if ((int) (file.length() / 1024 / 1024) > maxSize) {
            invokeDataCallback(buildResultMap(-3, "", ""));
            return;
        }

        if (needThumbnail && pickVideo) {
            // Uri.parse of a plain path gives a Uri whose getPath() is that path, which
            // extractVideoFrame expects.
            returnScaledImage(Uri.parse(imagePath));
        } else if (useCompressFlow) {
            returnImageBase64(uri);
        }
        uploadImage(activity, file);
    }

    /**
     * Turns every EXIF entry from the source into a JSON object with id, ifd, type, count and
     * value. The result is prefixTypeC followed by the JSON bytes. It returns null when the stream
     * can't be read or has no entries. An entry that throws while being converted is skipped; the
     * rest still go in.
     */
    private byte[] readExifAttributes(ExifReader reader, Uri uri) {
        InputStream inputStream = null;
        try {
            inputStream = activity.getContentResolver().openInputStream(uri);
            reader.readExif(inputStream);
        } catch (Exception e) {
            // ignored
            return null;
        } finally {
            IoUtils.closeQuietly(inputStream);
        }

        List<ExifEntry> entryList = reader.getEntries();
        if (entryList == null || entryList.isEmpty()) {
            return null;
        }

        JSONArray jsonArray = new JSONArray();
        for (ExifEntry entry : entryList) {
            JSONObject jsonObject = new JSONObject();
            try {
                // Keeps the low 16 bits as an unsigned number, so 0x12345678 becomes 0x5678.
                jsonObject.putOpt("id", entry.getTag() & 0xFFFF);
                jsonObject.putOpt("ifd", entry.getIfd());
                jsonObject.putOpt("type", entry.getType());
                jsonObject.putOpt("count", entry.getCount());

                switch (entry.getType()) {
                    case 5:
                    case 10: {
                        // Only element 0 is read, so an entry with a count above 1 still yields a
                        // single [numerator, denominator] pair.
                        ExifRational rational = entry.getRational(0L);
                        JSONArray rationalJsonArray = new JSONArray();
                        rationalJsonArray.put(rational.getNumerator());
                        rationalJsonArray.put(rational.getDenominator());
                        jsonObject.putOpt("value", rationalJsonArray);
                        break;
                    }
                    case 2:
                    case 7: {
                        jsonObject.putOpt("value", entry.getValue());
                        break;
                    }
                    default: {
                        Object value = entry.getRawValue();
                        // Reflection Array access works for primitive and object arrays alike.
                        // Count 0 leaves out "value", count 1 unwraps the single element, and
                        // larger counts copy every element.
                        if (value.getClass().isArray()) {
                            switch (entry.getCount()) {
                                case 0:
                                    break;
                                case 1:
                                    jsonObject.putOpt("value", Array.get(value, 0));
                                    break;
                                default:
                                    JSONArray defaultJsonArray = new JSONArray();
                                    for (int i = 0; i < Array.getLength(value); i++) {
                                        defaultJsonArray.put(Array.get(value, i));
                                    }
                                    jsonObject.putOpt("value", defaultJsonArray);
                                    break;
                            }
                        } else {
                            jsonObject.putOpt("value", value);
                        }
                    }
                }
            } catch (Exception ignored) {
                // ignored
                continue;
            }
            jsonArray.put(jsonObject);
        }
        // getBytes() uses the platform default charset.
        byte[] attrs = jsonArray.toString().getBytes();
        byte[] data = new byte[prefixTypeC.length + attrs.length];
        System.arraycopy(prefixTypeC, 0, data, 0, prefixTypeC.length);
        System.arraycopy(attrs, 0, data, prefixTypeC.length, attrs.length);
        return data;
    }

    /**
     * base64 is empty when encoding failed (null from captureScreenshot). status is null or holds
     * "source" 1 or 2.
     */
    public interface ImageResultListener {
        void onResult(String base64, Map<String, Object> status);
    }

    public interface ImagePickerListener {
        void onResult(JSONObject jsonObject);
    }

    public interface ScanResultListener {
        void onResult(JSONObject jsonObject);
    }

    /**
     * Only the three plain rotation tags produce a non-zero angle; every other orientation, and
     * any IOException, yields 0.
     */
    private int readExifRotation(String path) {
        int degree = 0;
        ExifInterface exifInterface;

        try {
            exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);

            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                default:
                    degree = 0;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    /**
     * resize the bitmap
     *
     * @param fileUri the Uri of file
     * @return Bitmap
     */
    private Bitmap resizeImageIfNecessary(Uri fileUri, boolean clearFile) {
        // Decodes twice: first only the bounds, then the pixels at a power-of-two or
        // multiple-of-eight sample size. For a 4000x3000 source with width 800 and no height,
        // height becomes 600, the pixel budget is 480,000, and sqrt(12,000,000 / 480,000) = 5
        // rounds to 8. The decoded image is 500x375 and is not scaled further. The image is then
        // rotated by its EXIF angle.
        final String TRACK_STEP = "resizeImageIfNecessary";
        WebViewTracker.trackPickImageStep(TRACK_STEP, null, fileUri);
        InputStream stream = null;
        Bitmap result = null;
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            try {
                stream = activity.getContentResolver().openInputStream(fileUri);
                BitmapFactory.decodeStream(stream, null, opts);
            } finally {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                    }
                }
            }

            // Applies the file-size limit only when the first open produced a stream; it may
            // replace targetWidth and targetHeight before they are used below.
            if (stream != null) {
                applyMaxSizeLimit(fileUri, opts);
            }

            float opWidthHeight = opts.outWidth * 1.0f / opts.outHeight;

            // When both sides are given they are kept as they are, even if their ratio differs
            // from the source's.
            if (targetWidth > 0 && targetHeight > 0) {
                // both target sides given, keep them
            } else {
                if (targetWidth > 0) {
                    targetHeight = (int) (targetWidth / opWidthHeight);
                } else if (targetHeight > 0) {
                    targetWidth = (int) (targetHeight * opWidthHeight);
                }
            }

            // minSideLength -1 turns off the side bound, so only the pixel budget limits sampling;
            // without both targets the budget is -1 too, and the sample size is 1.
            opts.inSampleSize = calculateInSampleSize(opts, -1,
                    (targetWidth > 0 && targetHeight > 0) ? targetWidth * targetHeight : -1);

            DriverLogger.getInstance().infoWithTag("ImageHelper", "opts.outWidth    =" + opts.outWidth);
            DriverLogger.getInstance().infoWithTag("ImageHelper", "opts.outHeight   =" + opts.outHeight);
            DriverLogger.getInstance().infoWithTag("ImageHelper", "opts.outMimeType =" + opts.outMimeType);

            DriverLogger.getInstance().infoWithTag("ImageHelper", "mTargetWidth   =" + targetWidth);
            DriverLogger.getInstance().infoWithTag("ImageHelper", "mTargetHeight  =" + targetHeight);
            DriverLogger.getInstance().infoWithTag("ImageHelper", "mTargetQuality =" + quality);

            DriverLogger.getInstance().infoWithTag("ImageHelper", "inSampleSize   =" + opts.inSampleSize);

            opts.inJustDecodeBounds = false;
            try {
                stream = activity.getContentResolver().openInputStream(fileUri);
                result = BitmapFactory.decodeStream(stream, null, opts);
            } finally {
                IoUtils.closeQuietly(stream);
            }
            // For content Uris, EXIF is read from the resolved file path; otherwise the Uri's own
            // path is used, as with file Uris.
            String exifPath = "content".equals(fileUri.getScheme()) ? PathUtils.getPath(activity, fileUri) : null;
            int rotation = readExifRotation(TextUtils.isEmpty(exifPath) ? fileUri.getPath() : exifPath);

            if (rotation > 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(rotation);
                Bitmap temp = result;
                // Rotation creates a new bitmap, so the unrotated one is recycled right away to
                // free its memory.
                result = Bitmap.createBitmap(temp, 0, 0, temp.getWidth(),
                        temp.getHeight(), matrix, false);
                recycleBitmap(temp);
            }
        } catch (Exception e) {
            // Any failure returns null, which buildImagePayload turns into an empty string.
            WebViewTracker.trackStepError(TRACK_STEP, Log.getStackTraceString(e));
            recycleBitmap(result);
            result = null;
        } finally {
            // The decoded bitmap is already in memory, so the output file can go even on success;
            // callers that still need the file pass false.
            if (clearFile) {
                clearOutputFile();
            }
        }
        return result;
    }

    /**
     * Works from the file size rather than the pixel count. With a 2 MB limit and an 8 MiB file,
     * the ratio is 4 and its square root is 2, so 4000x3000 becomes a 2000x1500 target. A ratio of
     * 1 or less keeps the full size. Quality is always set to 100 here.
     */
    private void applyMaxSizeLimit(Uri fileUri, BitmapFactory.Options opts) {
        String TAG = "ImageHelper";
        DriverLogger.getInstance().debugMessageWithTag(TAG, "checkMaxSize :" + fileUri.getPath());
        if (maxFileSizeMb > 0) {
            long size = FileUtils.getUriSize(fileUri);
            targetWidth = opts.outWidth;
            targetHeight = opts.outHeight;
            quality = 100;
            DriverLogger.getInstance().debugMessageWithTag(TAG, "file size :" + size);
            DriverLogger.getInstance().logWithDefaultTag("【compressImage】origin size :" + size);
            float ratio = (float) size / (maxFileSizeMb * 1.0f * 1.0f * 1024.0f * 1024.0f);
            DriverLogger.getInstance().debugMessageWithTag(TAG, "ratio :" + ratio);
            if (ratio > 1.0f) {
                targetWidth = (int) (opts.outWidth / Math.sqrt(ratio));
                targetHeight = (int) (opts.outHeight / Math.sqrt(ratio));
            }
            DriverLogger.getInstance().debugMessageWithTag(TAG, "opts.outWidth :" + opts.outWidth);
            DriverLogger.getInstance().debugMessageWithTag(TAG, "mTargetWidth :" + targetWidth);
        }
    }

    /**
     * Returns 0.5 when the bitmap fits within both targets. Otherwise it returns the larger of the
     * two ratios, so one side can stay above its target. A 1920x1080 frame with a 320x240 target
     * gives max(0.222, 0.167) = 0.222, which is about 427x240.
     */
    private float computeScale(float originHeight, float originWidth) {
        float values = 0.5f;
        if ((originHeight > targetHeight) || (originWidth > targetWidth)) {
            values = Math.max((targetHeight / originHeight), (targetWidth / originWidth));
        }
        return values;
    }

    private void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * Sizes up to 8 round up to a power of two (3→4, 5→8). Larger sizes round up to a multiple of
     * 8 (9→16, 17→24).
     */
    private int calculateInSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
        int initialSize = computeInitialSampleSize(options, minSideLength, maxNumOfPixels);
        int roundedSize;
        if (initialSize <= 8) {
            roundedSize = 1;
            while (roundedSize < initialSize) {
                roundedSize <<= 1;
            }
        } else {
            roundedSize = (initialSize + 7) / 8 * 8;
        }
        return roundedSize;
    }

    /**
     * lowerBound is the smallest factor that keeps w*h/factor² within the pixel budget. upperBound
     * comes from the shorter side over minSideLength, or is 128 without it. The only call in this
     * class passes -1 for minSideLength.
     */
    private int computeInitialSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
        double w = options.outWidth;
        double h = options.outHeight;
        int lowerBound = (maxNumOfPixels == -1) ? 1 :
                (int) Math.ceil(Math.sqrt(w * h / maxNumOfPixels));
        int upperBound = (minSideLength == -1) ? 128 :
                (int) Math.min(Math.floor(w / minSideLength),
                        Math.floor(h / minSideLength));

        if (upperBound < lowerBound) {
            // return the larger one when there is no overlapping zone.
            return lowerBound;
        }

        // Without either limit, the image is decoded at full size.
        if ((maxNumOfPixels == -1) && (minSideLength == -1)) {
            return 1;
        } else if (minSideLength == -1) {
            return lowerBound;
        } else {
            return upperBound;
        }
    }

    /**
     * Filtered scaling by computeScale's factor; any failure returns null. The source bitmap is
     * not recycled.
     */
    private Bitmap scaleBitmap(Bitmap bm) {
        try {
            int originHeight = bm.getHeight();
            DriverLogger.getInstance().debugMessageWithTag("video_Bridge_tag",
                    "originHeight : " + originHeight);
            int originWidth = bm.getWidth();
            DriverLogger.getInstance().debugMessageWithTag("video_Bridge_tag",
                    "originWidth : " + originWidth);
            float scale = computeScale(originHeight, originWidth);
            DriverLogger.getInstance().debugMessageWithTag("video_Bridge_tag",
                    "scale : " + scale);
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            Bitmap result = Bitmap.createBitmap(bm, 0, 0, originWidth, originHeight, matrix, true);
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns a frame chosen by the retriever, or null when the source can't be opened or decoded.
     * The retriever is released in every case.
     */
    public Bitmap extractVideoFrame(String videoPath) {
        MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();
        try {
            metadataRetriever.setDataSource(videoPath);
            return metadataRetriever.getFrameAtTime();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                metadataRetriever.release();
            } catch (RuntimeException | IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }


    /**
     * Video thumbnail path: frame, EXIF attempt, scaling, then a 102 result. A missing frame or a
     * failed scale reports -2.
     */
    private void returnScaledImage(Uri fileUri) {
        Bitmap fullBitmap = extractVideoFrame(fileUri.getPath());
        if (fullBitmap == null) {
            invokeDataCallback(buildResultMap(-2, "", ""));
            return;
        }

        byte[] attrBytes = readExifAttributes(new ExifReader(), fileUri);

        Bitmap scaledBitmap = scaleBitmap(fullBitmap);
        if (scaledBitmap == null) {
            invokeDataCallback(buildResultMap(-2, "", ""));
            return;
        }
        HashMap<String, Object> status = buildResultMap(102, buildImagePayload(fileUri, scaledBitmap, attrBytes), "");
        invokeDataCallback(status);
    }


    /**
     * EXIF is read before resizing because resizeImageIfNecessary(uri, true) deletes outputFile,
     * which may be this same image. The payload goes to imageCallback with the source extra, then
     * to imagePickerListener as 104, or 105 when empty. Either listener may be absent.
     */
    private void processImageAndCallback(final Uri uri) {
        WebViewTracker.trackPickImageStep("processImgAndCallback", null, uri);

        byte[] attrBytes = readExifAttributes(new ExifReader(), uri);
        Bitmap scaledBitmap = resizeImageIfNecessary(uri, true);

        String payload = buildImagePayload(uri, scaledBitmap, attrBytes);
        int base64Size = payload != null ? payload.length() : -1;

        if (null != imageCallback) {
            WebViewTracker.trackPickImageStep("mImage2StringListener.onResult", null, base64Size);
            Map<String, Object> extrals = null;
            if (imageSource != null) {
                extrals = new HashMap<>(1);
                extrals.put("source", imageSource);
                imageSource = null;
            }
            imageCallback.onResult(payload, extrals);
            imageCallback = null;
        }

        // buildImagePayload returns an empty string on failure, so an empty payload maps to 105.
        int resultCode = base64Size <= 0 ? 105 : 104;
        notifyImageResult(resultCode, payload);
        clearOutputFile();
        recycleBitmap(scaledBitmap);
    }

    private void returnImageBase64(Uri fileUri) {
        byte[] attrBytes = readExifAttributes(new ExifReader(), fileUri);
        // clearFile is false so that a camera shot held in outputFile survives until uploadImage
        // has sent it; the upload callbacks clear it afterwards.
        Bitmap scaledBitmap = resizeImageIfNecessary(fileUri, false);
        HashMap<String, Object> status = buildResultMap(102, buildImagePayload(fileUri, scaledBitmap, attrBytes), "");
        invokeDataCallback(status);
        recycleBitmap(scaledBitmap);
    }

    /**
     * Only request 101 is processed. Uri.fromFile returns a Uri for any file, so the image is read
     * from outputFile whenever it is set. A non-OK result reports 103, and the file is cleared in
     * every case.
     */
    protected void handleTakePicResult(int requestCode, int resultCode, Intent data) {
        final String TRACK_STEP = "handleTakePicResult";
        WebViewTracker.trackStep(TRACK_STEP);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 101:
                    if (null != outputFile) {
                        Uri imgUri = Uri.fromFile(outputFile);
                        if (null != imgUri) {
                            processImageAndCallback(imgUri);
                        } else {
                            WebViewTracker.trackStepError(TRACK_STEP, "uri is empty");
                        }
                    } else {
                        WebViewTracker.trackStepError(TRACK_STEP, "mOutPutFile is empty");
                    }
                    break;
                default:
                    break;
            }
        } else {
            notifyImageResult(103, "");
            WebViewTracker.trackStepError(TRACK_STEP, "resultCode is not RESULT_OK");
        }
        clearOutputFile();
    }

    private void notifyImageResult(int errorCode, String base64Image) {
        // Only imagePickerListener is notified, once, after which it is null. A blank payload is
        // also sent to EventTracker2.
        WebViewTracker.trackPickImageStep("handleCallbackResult", null, errorCode);

        if (imagePickerListener != null) {
            Map<String, Object> result = new HashMap<>();
            result.put("errorCode", errorCode);
            result.put("imageBase64String", base64Image);
            imagePickerListener.onResult(new JSONObject(result));
            imagePickerListener = null;

            WebViewTracker.trackPickImageStep("mRspImgResultListener.onResult", null, base64Image != null ? base64Image.length() : -1);
            if (ViewTextUtils.isBlank(base64Image)) {
                EventTracker2.trackPickImageCallback(errorCode, base64Image);
            }
        }
    }

    private void uploadImage(Activity activity, File file) {
        // Plain concatenation, so base "a/" with path "b" gives "a/b"; any separator must come
        // from the arguments.
        String url = uploadBaseUrl + uploadPath;
        UploadFileHelper uploadHelper = new UploadFileHelper();
        // Uploads with the session ticket and namespace. Success sends 104 with the returned path
        // in "msg", failure sends -6, and both delete outputFile first.
        uploadHelper.uploadFile(activity, file, url, UserSession.getInstance().getTicket(), namespace, new UploadFileHelper.UploadListener() {
            @Override
            public void onSuccess4(@NonNull String imgPath) {
                clearOutputFile();
                invokeDataCallback(buildResultMap(104, "", imgPath));
            }

            @Override
            public void onFailure2(int code, @NonNull String message) {
                clearOutputFile();
                invokeDataCallback(buildResultMap(-6, "", ""));
            }
        });
    }

    /**
     * Does nothing when dataCallback is null. Posting through HandlerUtils means calls from the
     * background task reach the callback outside the worker thread. The JSONObject is built when
     * the Runnable runs.
     */
    private void invokeDataCallback(final HashMap<String, Object> data) {
        if (dataCallback != null) {
            HandlerUtils.post(new Runnable() {
                @Override
                public void run() {
                    dataCallback.callback(new JSONObject(data));
                }
            });
        }
    }

    /**
     * Compresses at the current quality. If attrBytes has at least the 8-byte header, the JPEG is
     * rewritten with one EXIF entry carrying those bytes, and the original and result sizes are
     * tracked. If that rewrite throws, the plain JPEG is returned instead. A null bitmap gives an
     * empty string.
     */
    private String buildImagePayload(Uri uri, Bitmap scaledBitmap, byte[] attrBytes) {
        final String TRACK_STEP = "encodeBitmapToString";
        WebViewTracker.trackStep(TRACK_STEP);
        if (scaledBitmap == null) {
            WebViewTracker.trackStepError(TRACK_STEP, "bitmap is null");
            return "";
        }

        ByteArrayOutputStream scaledArrayOutputStream = new ByteArrayOutputStream();
        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, quality, scaledArrayOutputStream);

        byte[] data = null;
        if (attrBytes != null && attrBytes.length >= 8) {
            ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();
            ExifReader writer = new ExifReader();
            // Screenshots pass a null Uri, so their original size is tracked as 0.
            long originLenght = uri != null ? FileUtils.getUriSize(uri) : 0;
            try {
                List<ExifEntry> entries = Arrays.asList(writer.createEntry(ExifReader.IDENTIFIER_TAG, 2, attrBytes));
                writer.setEntries(entries);
                writer.writeTo(scaledArrayOutputStream.toByteArray(), arrayOutputStream);
                data = arrayOutputStream.toByteArray();
                long resultLenght = data.length;
                EventTracker2.trackImageBridgeResult(scene, originLenght, resultLenght);
                return encodeToBase64(data);
            } catch (Exception e) {
                WebViewTracker.trackStepError(TRACK_STEP, Log.getStackTraceString(e));
            }
        }
        return encodeToBase64(scaledArrayOutputStream.toByteArray());
    }

    /**
     * base64 encode
     */
    public String encodeToBase64(byte[] buffer) {
        // NO_WRAP produces a single line with no newlines, which can go straight into JSON. A null
        // or empty buffer, or an encoding error, returns an empty string. Only the hash and length
        // are tracked, not the content.
        final String TRACK_STEP = "encodeByBase64";
        WebViewTracker.trackStep(TRACK_STEP);
        String result = "";
        if (buffer != null && buffer.length > 0) {
            try {
                result = Base64.encodeToString(buffer, Base64.NO_WRAP);
                WebViewTracker.trackPickImageStep(TRACK_STEP, null, "hashCode:" + result.hashCode() + ";length:" + result.length());
            } catch (Exception e) {
                WebViewTracker.trackStepError(TRACK_STEP, Log.getStackTraceString(e));
            }

        }
        return result;
    }
}
