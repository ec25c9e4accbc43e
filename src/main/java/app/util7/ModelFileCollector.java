/*
 * Looks up the model directory through AlgoModelTaskManager using the Analytics context, keeps
 * only the names that isBinFileName accepts, and hashes each match with FileHashUtils.md5OfFile.
 */
package app.util7;

import androidx.annotation.NonNull;

import com.didichuxing.dfbasesdk.algomodel.AlgoModelTaskManager;

import core.Analytics;
import logging.Logger;

import java.io.File;
import java.io.FilenameFilter;

import org.json.JSONException;
import org.json.JSONObject;

public class ModelFileCollector {

    /**
     * 返回模型目录下各 .bin 文件名到其 MD5 的 JSON
     */
    public static String readBinFilesAsJson() {
        String path = AlgoModelTaskManager.n(Analytics.getInstance().getContext(), 0);
        File dir = new File(path);
        File[] list = dir.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return isBinFileName(name);
            }
        });

        // listFiles returns null when the path is not a readable directory; in that case the
        // result is an empty string rather than an empty JSON object.
        if (list == null) {
            return "";
        }

        JSONObject json = new JSONObject();
        for (File model : list) {
            try {
                String value = FileHashUtils.md5OfFile(model);
                json.put(model.getName(), value);
            } catch (JSONException e) {
                Logger.error(e);
            }
        }

        return json.toString();
    }

    private static boolean isBinFileName(@NonNull String fileName) {
        // Hidden names are skipped: .model.bin is excluded, while model.bin is kept.
        return !fileName.startsWith(".") && fileName.endsWith(".bin");
    }
}
