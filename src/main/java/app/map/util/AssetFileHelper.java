/*
 * Copies files bundled under the app's map asset folder onto disk, and offers small helpers for
 * writing bytes, checking existence and renaming. copyAssetPreferCustomized first looks under
 * map/customized/ and falls back to map/, while copyAsset reads only map/. Both open the input
 * before creating the output file and close both streams in finally. IO failures are printed and
 * swallowed, so callers get no signal that a copy failed.
 */
package app.map.util;

import android.content.Context;
import android.content.res.AssetManager;

import com.didi.hawaii.utils.StreamUtil;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AssetFileHelper {
    public static void copyIfMissing(Context context, String dirPath, String fileName, String assetName) {
        // The copy is skipped when the target already exists, so an existing file, even an
        // outdated one, is kept as is.
        if (!new File(dirPath, fileName).exists()) {
            copyAsset(context, dirPath, fileName, assetName);
        }
    }

    public static void copyAssetPreferCustomized(Context context, String dirPath, String fileName, String assetName) {
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            inputStream = openCustomizedAsset(context, assetName);
            if (inputStream == null) {
                // 再尝试读取常规路径下的文件
                inputStream = openAsset(context, assetName);
            }

            File file = new File(dirPath, fileName);
            // FileOutputStream truncates an existing file, so no prior delete is needed for the
            // copy itself.
            fileOutputStream = new FileOutputStream(file);
            StreamUtil.copyStream(inputStream, fileOutputStream);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Both streams are closed whether or not the copy succeeded, output first.
            StreamUtil.closeQuietly(fileOutputStream);
            StreamUtil.closeQuietly(inputStream);
        }
    }


    public static void copyAsset(Context context, String dirPath, String fileName, String assetName) {
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            inputStream = openAsset(context, assetName);
            File file = new File(dirPath, fileName);
            fileOutputStream = new FileOutputStream(file);
            StreamUtil.copyStream(inputStream, fileOutputStream);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            StreamUtil.closeQuietly(fileOutputStream);
            StreamUtil.closeQuietly(inputStream);
        }
    }

    public static void writeBytes(String dirPath, String fileName, byte[] data) {
        ByteArrayInputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            inputStream = new ByteArrayInputStream(data);
            File file = new File(dirPath, fileName);
            // Any existing file is deleted before writing; the result of the delete is not
            // checked.
            if (file.exists()) {
                file.delete();
            }
            outputStream = new FileOutputStream(file);
            StreamUtil.copyStream(inputStream, outputStream);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            StreamUtil.closeQuietly(outputStream);
            StreamUtil.closeQuietly(inputStream);
        }
    }

    public static boolean fileExists(String dirPath, String fileName) {
        File file = new File(dirPath, fileName);
        return file.exists();
    }

    /**
     * Returns null when there is no AssetManager or the customized file does not exist; other open
     * errors are printed and also yield null.
     */
    public static final InputStream openCustomizedAsset(Context context, String path) {
        AssetManager am = context.getAssets();
        if (am == null) {
            return null;
        }
        InputStream ret = null;
        try {
            ret = am.open("map/customized/" + path);
        } catch (Exception e) {
            if (e instanceof FileNotFoundException) {
                return null;
            }
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Unlike openCustomizedAsset, a missing file is printed as an error here, and null is
     * returned.
     */
    public static final InputStream openAsset(Context context, String path) {
        AssetManager am = context.getAssets();
        if (am == null) {
            return null;
        }
        InputStream ret = null;
        try {
            ret = am.open("map/" + path);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Any file already named newName is deleted before renaming, so when renameTo returns false
     * that earlier file is already gone.
     */
    public static boolean renameFile(final String dirPath,final String oldName,String newName){
        File newFile=new File(dirPath,newName);
        File oldFile=new File(dirPath,oldName);
        if(newFile.exists()){
            newFile.delete();
        }
        return oldFile.renameTo(newFile);
    }

    /**
     * The target is deleted first, then refilled from the customized asset or, failing that, the
     * regular one.
     */
    public static void replaceWithAsset(Context context, String dest, String targetPath, String destAsset) {
        final File file = new File(dest, targetPath);
        if (file.exists()) {
            file.delete();
        }
        copyAssetPreferCustomized(context, dest, targetPath, destAsset);
    }
}
