/*
 * Extracts a zip archive into a directory and packs a file or directory tree into a zip. unzipFile
 * writes each entry to a path made by joining the destination string with the entry name, creates
 * directories as needed, and returns false on the first failure. zipFolder opens the output
 * archive and walks the tree with the recursive zipFiles, naming entries relative to the source's
 * parent so they begin with the source's own name.
 */
package com.fenrano.navigation.utils;

import androidx.annotation.Keep;

import com.didi.hawaii.utils.StreamUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

@Keep
public final class ZipUtil {

    public static final String TAG = "ZipUtil";

    private ZipUtil() {
    }


    /**
     * Deletes children before their directory, since File.delete fails on a non-empty directory.
     * Stops with false at the first failed delete and treats a missing path as already deleted.
     */
    private static boolean deleteDirAndSub(File f) {
        if (!f.exists()) {
            return true;
        }
        if (f.isDirectory()) {
            File[] files = f.listFiles();
            for (File file : files) {
                if (!deleteDirAndSub(file)) {
                    return false;
                }
            }
            return f.delete();
        } else {
            return f.delete();
        }
    }

    public static boolean unzipFile(String zipFilePath, String destFilePath) {
        // destFilePath is joined to entry names by plain concatenation, so it needs a trailing
        // separator: "/out/" with "a/b.txt" yields "/out/a/b.txt", but "/out" yields
        // "/outa/b.txt".
        File f = new File(destFilePath);
        if (!f.exists()) {
            if (!f.mkdirs()) {
                return false;
            }
        }
        byte[] buffer = new byte[1024];
        ZipInputStream zis = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(zipFilePath);
            zis = new ZipInputStream(fis);
            ZipEntry zipEntry = zis.getNextEntry();
            while (zipEntry != null) {
                // This SecurityException is not caught by the IOException handlers below, so it
                // reaches the caller after the finally block closes both streams.
                if (zipEntry.getName().contains("../") || zipEntry.getName().contains("..\\")) {
                    throw new SecurityException("invalid file " + zipEntry.getName());
                }
                String fileName = zipEntry.getName();
                File newFile = new File(destFilePath + fileName);
                // Names ending in "/" are directory entries; missing parent directories of a file
                // entry are created.
                if (fileName.endsWith("/")) {
                    // mkdirs and createNewFile return false when the target already exists, so
                    // extracting over existing paths ends with false and keeps whatever was
                    // written before.
                    if (!newFile.mkdirs()) {
                        return false;
                    }
                } else {
                    File parent = newFile.getParentFile();
                    if (parent != null && !parent.exists() && !parent.mkdirs()) {
                        return false;
                    }
                    if (!newFile.createNewFile()) {
                        return false;
                    }
                    FileOutputStream fos = new FileOutputStream(newFile);
                    try {
                        int len;
                        // read returns -1 at the end of the current entry, which ends this copy
                        // loop.
                        while ((len = zis.read(buffer)) > 0) {
                            fos.write(buffer, 0, len);
                        }
                    } finally {
                        // This stream is closed even if a write throws.
                        fos.close();
                    }
                }
                zis.closeEntry();
                zipEntry = zis.getNextEntry();
            }
            zis.closeEntry();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            StreamUtils.closeQuietly(zis);
            StreamUtils.closeQuietly(fis);
        }
        return true;
    }

    private static void zipFiles(String rootPath, String filePath, ZipOutputStream zipOut) throws Exception {
        if (zipOut == null) {
            return;
        }
        // rootPath ends with a separator and filePath is relative, so together they form the full
        // path, while filePath alone becomes the entry name.
        File inputFile = new File(rootPath + filePath);
        if (inputFile.isFile()) {
            // 压缩单个文件
            ZipEntry entry = new ZipEntry(filePath);
            FileInputStream fin = null;
            try {
                fin = new FileInputStream(inputFile);
                // The entry is opened before the name check, so a rejected name can leave an open
                // entry; that error is logged and passed on to the caller.
                zipOut.putNextEntry(entry);
                if (entry.getName().contains("../") || entry.getName().contains("..\\")) {
                    throw new SecurityException("invalid file " + entry.getName());
                }
                byte[] buffer = new byte[4096];
                int len;
                while ((len = fin.read(buffer)) != -1) {
                    zipOut.write(buffer, 0, len);
                }
                zipOut.closeEntry();
            } catch (Exception e) {
                HWLogWrapper.logDebug("hw", e.getMessage());
                throw e;
            } finally {
                StreamUtils.closeQuietly(fin);
            }
        } else {
            // 压缩目录
            String[] filePaths = inputFile.list();
            // An empty directory still gets its own entry ending in a separator, so it survives
            // extraction; non-empty directories get no entry of their own.
            if (filePaths.length <= 0) {
                // 空目录
                ZipEntry entry = new ZipEntry(filePath + File.separator);
                zipOut.putNextEntry(entry);
                zipOut.closeEntry();
            }

            for (String fileName : filePaths) {
                zipFiles(rootPath, filePath + File.separator + fileName, zipOut);
            }
        }
    }

    public static void zipFolder(String sourceFilePath, String zipFilePath) throws Exception {
        // Opening the stream creates or truncates zipFilePath; on an exception the stream is still
        // closed, but the partial archive stays on disk.
        ZipOutputStream zipOut = new ZipOutputStream(new FileOutputStream(zipFilePath));
        try {
            File sourceFile = new File(sourceFilePath);
            // 从根目录遍历
            zipFiles(sourceFile.getParent() + File.separator, sourceFile.getName(), zipOut);
            zipOut.finish();
        } finally {
            zipOut.close();
        }
    }
}
