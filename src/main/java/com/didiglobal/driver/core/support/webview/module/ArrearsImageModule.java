/*
 * Exposes a JavaScript bridge call that downloads an image from a URL into a local picture folder
 * and reports the result back to the web page. saveImageToPhotoAlbum checks the request and stores
 * the callback. downloadImage asks for storage permissions, builds a time-stamped file name with a
 * suffix taken from the URL, and starts a DownloadThread. The thread writes the response to disk
 * and reports through onProgress, onError and onComplete, and each of these posts its UI work
 * through HandlerUtils rather than running it on the download thread. On completion the file is
 * passed to the media scanner and the page is answered through onHandleCallback.
 */
package com.didiglobal.driver.core.support.webview.module;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.didi.onehybrid.container.HybridContainer;
import com.didi.sdk.util.HandlerUtils;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.api.hybrid.AbstractHybridModule;

import app.jsbridge2.JsCallback;
import app.jsbridge2.JsBridgeMethod;

import driver.support.LoadingManager;
import driver.support.StorageUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class ArrearsImageModule extends AbstractHybridModule {
    /**
     * Holds the callback of the latest saveImageToPhotoAlbum call. Each call replaces it, so a
     * download that is still running reports to whichever callback was stored last.
     */
    private JsCallback mCallbackFunction;
    private static final String TAG = "ArrearsImage";
    /**
     * File names have second precision, so two downloads started in the same second get the same
     * name.
     */
    private static String pattern = "yyyy-MM-dd-HH:mm:ss";

    /**
     * Copies one URL into one file path on its own thread. It reaches the UI only through the
     * outer module's onProgress, onError and onComplete.
     */
    class DownloadThread extends Thread{
        private String url;
        private String filePath;
        DownloadThread(String url, String filePath){
            this.url = url;
            this.filePath = filePath;
        }
        @Override
        public void run(){
          Thread.currentThread().setName(TAG);
          HttpURLConnection conn = null;
          RandomAccessFile raf = null;
          InputStream inputStream = null;
          long curPer = 0;
          try {
              URL u = new URL(url);
              conn = (HttpURLConnection) u.openConnection();
              conn.connect();
              int resultCode = conn.getResponseCode();
              // Only 200 and 206 count as success. Any other status reports an error and deletes
              // any file already at the target path.
              if (resultCode != HttpURLConnection.HTTP_OK && resultCode != HttpURLConnection.HTTP_PARTIAL) {
                  onError(DriverApplication.getInstance().getApplicationContext().getString(2131824663));
                  File filePathTmp = new File(filePath);
                  if (filePathTmp.exists()) filePathTmp.delete();
                  return;
              }
              // getContentLength is -1 when the server sends no length. allSize is then not
              // positive, and every percentage below comes out as 0.
              int size = conn.getContentLength();
              long allSize = 0 + size;
              long curSize = 0;
              long tmpPer = 0;
              byte[] buffer = new byte[10240];
              int len = 0;
              raf = new RandomAccessFile(filePath, "rw");
              inputStream = conn.getInputStream();

              // read returns -1 at end of stream. This loop also stops on a read of 0 bytes.
              while ((len = inputStream.read(buffer)) > 0 ){
                  curSize += len;
                  raf.write(buffer, 0, len);
                  curPer = allSize > 0 ? (100 * curSize / allSize) : 0;
                  // A percentage is posted only when the whole percent changes, on every chunk
                  // until the first nonzero value, and on every chunk at 100. For example, a
                  // 50000-byte body read in 10240-byte chunks posts 20, 40, 61, 81 and 100.
                  if (tmpPer != 0 && curPer != 100 && curPer - tmpPer < 1){
                      continue;
                  }
                  onProgress(curPer);
                  tmpPer = curPer;
              }
              onComplete(filePath);
          } catch(Exception e){
              // Any exception (bad URL, connect, read or write) reports an error and deletes the
              // partly written file.
              e.printStackTrace();
              onError(DriverApplication.getInstance().getApplicationContext().getString(2131823620));
              File filePathTmp = new File(filePath);
              if (filePathTmp.exists()) filePathTmp.delete();
          } finally {
              // Each close has its own try, so a failure closing one resource does not skip the
              // others. The connection is disconnected last.
              try{
                  if (raf != null) raf.close();
              } catch(IOException e){
                  e.printStackTrace();
              }
              try{
                  if (inputStream != null) inputStream.close();
              } catch(IOException e){
                  e.printStackTrace();
              }
              if (conn != null) conn.disconnect();

          }
        }
    }

    public ArrearsImageModule(HybridContainer hybridContainer) {
        super(hybridContainer);
    }

    @JsBridgeMethod("saveImageToPhotoAlbum")
    public void saveImageToPhotoAlbum(JSONObject jsonObject, JsCallback callbackFunction) {
        // An empty payload or a missing url returns at once and never calls back.
        if (jsonObject == null || jsonObject.length() <= 0){
            return ;
        }

        String url = jsonObject.optString("url");
        if (TextUtils.isEmpty(url)){
            return ;
        }
        this.mCallbackFunction = callbackFunction;
        downloadImage(url);
    }

    /**
     * Permissions are requested first, then the name is built from the timestamp and suffix. For a
     * URL ending in "/b.png?x=1" the file is "<time>.png".
     */
    private void downloadImage(String url) {
        askPermission();

        File albumDir = StorageUtils.getFilesDirectory("download/Pic");

        String imgName = new SimpleDateFormat(pattern).format(new Date());
        String suffix = parseSuffix(url, "jpg");
        File file = new File(albumDir, imgName + "." + suffix);

        // The loading message appears at 0% on the calling thread before the worker starts, so
        // later progress posts update a message that is already showing.
        LoadingManager.getInstance().showForMessage(getActivity(), false, "0%");
        new DownloadThread(url, file.getAbsolutePath()).start();
    }

    /**
     * Takes the last '/' segment, cuts it at '?' when the URL contains one, and returns the text
     * after its last dot. For example, "b.png?x=1" becomes "b.png" and then "png". Any exception
     * gives defSuffix.
     */
    private String parseSuffix(String url, String defSuffix) {
        try{
            Pattern pattern = Pattern.compile("\\S*[?]\\S*");
            Matcher m = pattern.matcher(url);

            String path[] = url.toString().split("/");
            String filename = path[path.length - 1];
            if (m.find())
                return lastDotSegment(filename.split("\\?")[0]);
            else
                return lastDotSegment(filename);
        } catch (Exception e){
            e.printStackTrace();
            return defSuffix;
        }
    }

    private String lastDotSegment(String name) {
        String[] parts = name.split("\\.");
        // With two or more parts this returns the last one. A name with no dot (or only a trailing
        // dot) splits into one element, so index 1 throws and parseSuffix falls back to its
        // default.
        return parts[parts.length > 1 ? parts.length - 1 : 1];
    }

    /**
     * After dismissing the loading message, the file is handed to the media scanner twice: through
     * scanFile and through the scan broadcast. Success is reported if neither throws, otherwise
     * failure with "file update error".
     */
    private void onComplete(String filePath) {
        HandlerUtils.post(new Runnable(){
            public void run(){
            LoadingManager.getInstance().dismiss();
            try {
                Uri uri = Uri.fromFile(new File(filePath));

                MediaScannerConnection.scanFile(
                        DriverApplication.getInstance().getApplicationContext(),
                        new String[]{filePath},
                        null,
                        new MediaScannerConnection.OnScanCompletedListener() {
                            @Override
                            public void onScanCompleted(String path, Uri uri) {
                            }
                        }
                );

                DriverApplication.getInstance().getApplicationContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));

                onHandleCallback(true, "");
            }catch (Exception e) {
                e.printStackTrace();
                onHandleCallback(false, "file update error");
            }
            }
        });
    }

    /**
     * Dismisses the loading message and reports failure with msg, on the posted runnable.
     */
    private void onError(final String msg) {
        HandlerUtils.post(new Runnable(){
            public void run(){
            LoadingManager.getInstance().dismiss();
            onHandleCallback(false, msg);
            }
        });
    }

    /**
     * Shows the percentage as text, e.g. 61 becomes "61%", by re-showing the loading message.
     */
    private void onProgress(final long per) {
        HandlerUtils.post(new Runnable(){
            public void run(){
            String percent = per + "%";
            LoadingManager.getInstance().showForMessage(getActivity(), false, percent);
            }
        });
    }

    // statCode 0-success; 1-failed;
    public void onHandleCallback(boolean success, String msg) {
        // Does nothing if no callback is stored. msg is empty on success.
        if (mCallbackFunction != null){
            String statCode = (success ? "0" : "1");
            Map<String, Object> result = new HashMap<>();
            result.put("statCode", statCode);
            result.put("msg", msg);

            mCallbackFunction.callback(new JSONObject(result));
        }
    }

    /**
     * Below API 33 both read and write external storage are checked; from 33 only write is
     * checked. Only the missing permissions are requested, with request code 1. Nothing happens if
     * no activity is attached.
     */
    private void askPermission() {
        Activity activity = getActivity();
        int sdkVersionInt = Build.VERSION.SDK_INT;
        if (activity == null) {
            return;
        }
        List<String> permissions = new ArrayList<>();
        if (sdkVersionInt < 33) {
            int readPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
            if (readPermission != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        }
        int writePermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (writePermission != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }


        if (!permissions.isEmpty()) {
            ActivityCompat.requestPermissions(activity, permissions.toArray(new String[permissions.size()]), 1);
        }
    }
}
