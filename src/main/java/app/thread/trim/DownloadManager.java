/*
 * Downloads a URL over an HTTP RPC client into the app's download files folder and reports the
 * outcome to a listener. download shows a loading indicator on the current activity and enqueues
 * the request. On a response with a body, it replaces any file of the given name with the streamed
 * body. Each completion path goes through notifyResult, which dismisses the indicator before
 * calling one listener method.
 */
package app.thread.trim;

import com.didichuxing.driver.sdk.DriverApplication;
import com.didichuxing.foundation.net.rpc.http.HttpEntity;
import com.didichuxing.foundation.net.rpc.http.HttpRequest;
import com.didichuxing.foundation.net.rpc.http.HttpResponse2;
import com.didichuxing.foundation.rpc.Rpc;
import com.didichuxing.foundation.rpc.RpcClient;
import com.didichuxing.foundation.rpc.RpcServiceFactory;
import com.didiglobal.driver.util.ViewTextUtils;

import app.driver.proxy.ActivityRouter;
import app.core.log.DriverLogger;
import driver.support.LoadingManager;
import driver.support.StorageUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DownloadManager {

    /**
     * Created once in the private constructor from a factory built on the application instance,
     * using the client name "http".
     */
    private final RpcClient<HttpRequest, HttpResponse2> rpcClient;

    private DownloadManager() {
        RpcServiceFactory factory = new RpcServiceFactory(DriverApplication.getInstance());
        rpcClient = factory.getRpcClient("http");
    }

    public static DownloadManager getInstance() {
        return InstanceHolder.instance;
    }

    public interface DownloadListener {

        //文件准备就绪
        void onFileReady(File file);

        void onError();
    }

    /**
     * Dismisses the indicator first so it does not outlive the request; the listener gets the file
     * only on success and onError otherwise.
     */
    private void notifyResult(boolean isSuccess, DownloadListener listener, File file) {
        LoadingManager.getInstance().dismiss();
        if (isSuccess) {
            listener.onFileReady(file);
        } else {
            listener.onError();
        }
    }

    /**
     * 下载工具类
     *
     * @param url      下载连接
     * @param fileName 下载文件名
     * @param listener 下载监听
     */
    public void download(final String url, final String fileName, final DownloadListener listener) {
        // A blank URL returns at once: no indicator is shown and no listener method is called.
        if (ViewTextUtils.isNotBlank(url)) {
            LoadingManager.getInstance().showForResource(ActivityRouter.getInstance().getCurrentActivity(), false, 0);
            HttpRequest request = new HttpRequest.Builder().url(url).build();
            DriverLogger.getInstance().logWithDefaultTag(url + "开始下载");
            rpcClient.newBuilder().build().newRpc(request).enqueue(new Rpc.Callback<HttpRequest, HttpResponse2>() {
                @Override
                public void onSuccess(HttpResponse2 response2) {
                    if (response2 != null) {
                        HttpEntity body;
                        try {
                            body = response2.getBody();
                            if (body != null) {
                                File file = StorageUtils.getFilesDirectory("download");
                                File coverFile = new File(file, fileName);

                                // Any earlier file with this name is removed and an empty one is
                                // created before writing; an exception from createNewFile reaches
                                // the catch below and is reported as an error.
                                if (coverFile.exists()) {
                                    coverFile.delete();
                                }
                                coverFile.createNewFile();
                                boolean isSuccess = writeToFile(body, coverFile);
                                // When the write fails, the partly written file stays on disk, but
                                // the listener receives null through onError.
                                notifyResult(isSuccess, listener, isSuccess ? coverFile : null);
                            } else {
                                notifyResult(false, listener, null);
                            }
                        } catch (Exception e) {
                            // Any exception in this block, including one from getBody or from
                            // creating the folder or file, is logged with its text and reported as
                            // an error.
                            DriverLogger.getInstance().logWithDefaultTag("失败错误为：" + e);
                            notifyResult(false, listener, null);
                        }
                    } else {
                        notifyResult(false, listener, null);
                    }
                }

                @Override
                public void onFailure(HttpRequest httpRequest, IOException e) {
                    // Network failures are reported as an error without being logged.
                    notifyResult(false, listener, null);
                }
            });
        }
    }

    /**
     * Copies the entity stream into the file in 1024-byte chunks and returns false on any
     * exception, including one thrown on close. The try-with-resources closes all four streams
     * again after the explicit closes.
     */
    public boolean writeToFile(HttpEntity body, File destinationFile) {
        try (InputStream is = body.getContent();
             BufferedInputStream bis = new BufferedInputStream(is);
             FileOutputStream fos = new FileOutputStream(destinationFile);
             BufferedOutputStream bos = new BufferedOutputStream(fos)) {

            byte[] data = new byte[1024];
            int x;
            // read returns -1 at end of stream, and only the x bytes actually read are written, so
            // a final chunk of 300 bytes writes 300 bytes, not 1024.
            while ((x = bis.read(data)) != -1) {
                bos.write(data, 0, x);
            }
            bos.flush();
            bos.close();
            bis.close();
        } catch (Exception e) {
            return false;
        }

        return true;
    }

    /**
     * The holder class delays construction, and so the creation of the RPC client, until
     * getInstance is first called.
     */
    private static class InstanceHolder {
        private static final DownloadManager instance = new DownloadManager();
    }
}
