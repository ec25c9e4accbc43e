/*
 * This Flutter plugin connects Dart code and DVMPatchManager over a method channel named after
 * this package. onMethodCall dispatches calls from Dart by method name. Most cases forward their
 * arguments to DVMPatchManager, passing this plugin so the manager can call back, and reply true
 * at once. downloadPatch instead streams a URL into a file on a background thread and replies
 * later on the main looper. The public methods at the end send calls the other way, invoking Dart
 * methods over the same channel, so they need onAttachedToEngine to have set the channel first.
 */
package com.didi.dvm.patch.dvm_patch;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didichuxing.foundation.net.rpc.http.HttpRpcClient;
import com.didichuxing.foundation.net.rpc.http.HttpRequest;
import com.didichuxing.foundation.net.rpc.http.HttpResponse2;
import com.didichuxing.foundation.rpc.RpcServiceFactory;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;
import io.flutter.plugin.common.MethodChannel.Result;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * DvmPatchPlugin
 */
public class DvmPatchPlugin implements FlutterPlugin, MethodCallHandler {
    /// The MethodChannel that will the communication between Flutter and native Android
    ///
    /// This local reference serves to register the plugin with the Flutter Engine and unregister it
    /// when the Flutter Engine is detached from the Activity
    private MethodChannel channel;

    /**
     * Bound to the main looper so replies from the download thread are posted back to the platform
     * thread, where Flutter expects channel results.
     */
    Handler handler = new Handler(Looper.getMainLooper());


    /**
     * Prepares an empty file at destFileDir/destFileName. An existing file is deleted; otherwise
     * any missing parent directories are created. createNewFile then makes a fresh zero-length
     * file, so a download never writes over stale bytes.
     */
    public File createDownloadTempFile(String destFileDir, String destFileName) throws IOException {
        File tempFile = new File(destFileDir, destFileName);
        if (tempFile.exists()) {
            tempFile.delete();
        } else {
            File parent = tempFile.getParentFile();
            parent.mkdirs();
        }
        tempFile.createNewFile();
        return tempFile;
    }


    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding flutterPluginBinding) {
        channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "com.didi.dvm.patch.dvm_patch");
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull Result result) {
        switch (call.method) {
            case "getPatchesInfo":
                // A null info object is answered as null instead of as a string.
                JSONObject jsonObject = DVMPatchManager.getPatchesInfo(this);
                result.success(jsonObject == null ? null : jsonObject.toString());
                break;
            case "syncGateKeeper":
                // Both sync cases pass the Dart map and this plugin to the manager, then reply
                // true whatever the outcome.
                DVMPatchManager.syncGateKeeper((Map<String, Object>) call.arguments(), this);
                result.success(true);
                break;
            case "syncFallbackEvent":
                DVMPatchManager.syncFallbackEvent((Map<String, Object>) call.arguments(), this);
                result.success(true);
                break;
            case "updateControlFile":
                DVMPatchManager.updateControlFile(call.argument("file"), call.argument("errorCount"), this);
                result.success(true);
                break;
            case "tryPullPatch":
                DVMPatchManager.tryPullPatch();
                result.success(true);
                break;
            case "downloadPatch":
                // Network I/O runs off the platform thread. The pending Result is completed later
                // through handler, so this case ends without replying.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        String fileUrl = call.argument("url");
                        String destFileDir = call.argument("savePath");
                        String destFileName = call.argument("id");
                        final HttpRpcClient client = new RpcServiceFactory(DVMPatchManager.context).getRpcClient("http");
                        final HttpRequest request = new HttpRequest.Builder().url(fileUrl).build();
                        try {
                            final HttpResponse2 response = client.newRpc(request).execute();

                            final int statusCode = response.getStatus();
                            // A non-success status and any exception both reply null, so Dart
                            // receives null for every failure and the saved path on success.
                            if (response.isSuccessful()) {
                                long total = response.getEntity().getContentLength();
                                DVMPatchDownloader.logger.debug("total = " + total);
                                long downloadSize = 0;
                                int bufferSize = 1024 * 10;
                                byte[] bufferBytes = new byte[bufferSize];

                                try (RandomAccessFile fileTmp = new RandomAccessFile(createDownloadTempFile(destFileDir, destFileName), "rw");

                                     InputStream input = response.getEntity().getContent()) {

                                    int readLen;
                                    // Each read takes up to 10240 bytes. For example, if every
                                    // read fills the buffer, a 25600-byte body is written in
                                    // chunks of 10240, 10240 and 5120, and downloadSize ends at
                                    // 25600.
                                    while ((readLen = input.read(bufferBytes)) > 0) {
                                        fileTmp.write(bufferBytes, 0, readLen);
                                        downloadSize += readLen;
                                    }
                                    fileTmp.close();
                                }
                                DVMPatchDownloader.logger.info("downloading End, downloadSize = " + downloadSize + " fileUrl = " + fileUrl);
                                handler.post(() -> {
                                    // The path is rebuilt with "/" from the same savePath and id
                                    // that the file was written under.
                                    result.success(destFileDir + "/" + destFileName);
                                });
                            } else {
                                DVMPatchDownloader.logger.info("downloading fail, url = " + fileUrl + ", error code =" + statusCode);
                                handler.post(() -> {
                                    result.success(null);
                                });
                            }
                        } catch (Exception e) {
                            DVMPatchDownloader.logger.info("downloading fail, url = " + fileUrl + ", Exception" + e);
                            handler.post(() -> {
                                result.success(null);
                            });
                        }
                    }
                }).start();
                break;
            default:
                result.notImplemented();
                break;
        }
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
        // Only the handler is cleared; the channel field keeps its reference.
        channel.setMethodCallHandler(null);
    }

    /**
     * 埋点
     */
    public void syncFallbackEvent(Map<String, Object> attr) {
        // Sends the attribute map to Dart without waiting for a reply.
        channel.invokeMethod("syncFallbackEvent", attr);
    }

    public void refresh() {
        channel.invokeMethod("refresh", null);
    }

    /**
     * Uses the keys file and errorCount, the same names the updateControlFile case reads from
     * Dart.
     */
    public void errorCountChanged(String path, int count) {
        Map<String, Object> map = new HashMap<>();
        map.put("file", path);
        map.put("errorCount", count);
        channel.invokeMethod("errorCountChanged", map);
    }


    public void syncGateKeeper(Map<String, Object> attr) {
        channel.invokeMethod("syncGateKeeper", attr);
    }


    public void isDVM(String path, ResultCallBack<Boolean> isDVMCallback) {
        Map map = new HashMap();
        map.put("path", path);
        // Adapts the Dart reply to the callback. success casts the result to Boolean, error
        // reports the message and then answers false, and notImplemented only reports an error
        // without calling onResult.
        channel.invokeMethod("isDVM", map, new Result() {
            @Override
            public void success(@Nullable Object result) {
                isDVMCallback.onResult((Boolean) result);
            }

            @Override
            public void error(@NonNull String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
                isDVMCallback.onError(errorMessage);
                isDVMCallback.onResult(false);
            }

            @Override
            public void notImplemented() {
                isDVMCallback.onError("notImplemented");
            }
        });
    }
}
