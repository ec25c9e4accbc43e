/*
 * Lets a web page download a PDF from a URL and open it in an external viewer. downloadPdf builds
 * a file name from the URL and hands the transfer to the DownloadManager singleton. When the file
 * is ready it reports {"success":1} and calls openPdf, which shares the file through a
 * FileProvider and starts an ACTION_VIEW activity. Most failures report {"success":0}. The
 * mCallbackFunction field carries the callback from the download listener into openPdf.
 */
package com.didiglobal.driver.core.sdk.hybrid.module;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.didi.onehybrid.container.HybridContainer;
import com.didiglobal.api.hybrid.AbstractHybridModule;

import app.thread.trim.DownloadManager;
import app.jsbridge2.JsBridgeMethod;
import app.jsbridge2.JsCallback;
import app.core.log.DriverLogger;

import java.io.File;
import java.util.Collections;

import org.json.JSONObject;

public class DownloadModule extends AbstractHybridModule {
    private JsCallback mCallbackFunction;
    public DownloadModule(HybridContainer hybridContainer) {
        super(hybridContainer);
    }

    @JsBridgeMethod(value = "downloadPdf")
    public void downloadPdf(JSONObject dataFromJS, final JsCallback callback) {
        // A null or empty argument object returns without replying.
        if (dataFromJS == null || dataFromJS.length() <= 0) {
            return;
        }

        final String pdfUrl = dataFromJS.optString("url");
        // Only the latest callback is kept, and openPdf uses it to report a failure to start a
        // viewer. Each download sets it to its own callback again just before opening the viewer.
        mCallbackFunction = callback;
        if (TextUtils.isEmpty(pdfUrl)) {
            JSONObject fail = new JSONObject(Collections.singletonMap("success", 0));
            callback.callback(fail);
            return;
        }

        final String fileName = getName(pdfUrl);
        if (TextUtils.isEmpty(fileName)) {
            JSONObject fail = new JSONObject(Collections.singletonMap("success", 0));
            callback.callback(fail);
            return;
        }

        DownloadManager.getInstance().download(pdfUrl, fileName, new DownloadManager.DownloadListener() {
            @Override
            public void onFileReady(File file) {
                JSONObject success = new JSONObject(Collections.singletonMap("success", 1));
                callback.callback(success);
                mCallbackFunction = callback;
                openPdf(file);
            }

            @Override
            public void onError() {
                JSONObject fail = new JSONObject(Collections.singletonMap("success", 0));
                callback.callback(fail);
            }
        });
    }

    /**
     * Takes the last "/" segment and cuts it at the first "?". A URL without "/" keeps the default
     * "pdf". String.split drops trailing empty strings, so "a/b/" yields "b".
     */
    private String getName(String pdfUrl) {
        String name = "pdf";
        if (pdfUrl.split("/").length > 1) {
            name = pdfUrl.split("/")[pdfUrl.split("/").length - 1].split("\\?")[0];
            // Any segment longer than 255 characters is replaced by the default name.
            if(name.length() > 255){
                name = "pdf";
            }
        }
        return name;
    }

    private void openPdf(File file) {
        if(file == null){
            return;
        }
        // A missing file returns silently, after the page has already received success 1.
        if (!file.exists()) {
            return;
        }
        // The authority is the package name plus ".fileProvider". The file must lie under that
        // provider's configured paths, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".fileProvider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/pdf");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The read grant lets the viewer open the content URI without access to the app's files.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            getActivity().startActivity(intent);
        } catch (Exception e) {
            JSONObject fail = new JSONObject(Collections.singletonMap("success", 0));
            mCallbackFunction.callback(fail);
            DriverLogger.getInstance().logWithDefaultTag("打开PDF失败，错误详情：" + e.toString());
        }
    }

}
