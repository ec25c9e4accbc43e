/*
 * Turns a staging directory that holds config.json and one zip per module into an installed layout
 * of dstDir/moduleName/version. install reads the staged config and unzips every module not marked
 * lazy_download. It copies config.json across only if the result passes the integrity check, and
 * it removes the staging directory on both outcomes. ModuleDownloadTask also calls unzipBundle on
 * its own for single modules. Both methods are static synchronized, so they share one lock on the
 * Installer class.
 */
package app.bundle;

import com.didi.mait.sdk.bean.BundleConfig;

import zip.ZipArchive;

import java.io.File;
import java.io.IOException;

import app.bundle2.BundleUtil;
import app.bundle2.FileUtils2;
import app.bundle2.Logger2;

/**
 * 可以实现通过Assets下载的安装，也可以实现通过CDN下载资源的安装
 */
public class Installer {

    /**
     * 把加载好资源的目录，安装到指定的目录下
     *
     * @param srcDir 已经加载好资源的目录
     * @param dstDir 指定的目录
     */
    static synchronized BundleConfig install(String srcDir, String dstDir) {
        Logger2.info("Installer", "install, srcDir: " + srcDir + ", dstDir: " + dstDir);
        final BundleConfig srcConfig = BundleUtil.readConfigFromDir(srcDir);
        if (srcConfig == null) {
            FileUtils2.deleteFile(srcDir);
            return null;
        }

        // 解压ZIP
        for (BundleConfig.Module module : srcConfig.modules) {
            if (module.lazy_download == 1) {
                // 跳过懒加载的模块
                continue;
            }
            final String zipPath = srcDir + "/" + module.moduleName + ".zip";
            final String zipDest = dstDir + "/" + module.moduleName + "/" + module.version;
            // The result of unzipBundle is not checked here; isAppIntegral below decides whether
            // the install counts.
            unzipBundle(zipPath, zipDest);
        }

        BundleConfig resultConfig = null;
        // config.json is copied only after the modules are unpacked and checked, so dstDir keeps
        // its old config file and null is returned when the check fails.
        if (BundleUtil.isAppIntegral(srcConfig, dstDir)) {
            // 目录和文件都就绪的情况下，更新配置文件到目标目录
            FileUtils2.copyFile(srcDir + "/config.json", dstDir + "/config.json");
            resultConfig = srcConfig;
            Logger2.info("Installer", "install, success!");
        }

        // 移除srcDir目录的资源
        FileUtils2.deleteFile(srcDir);
        return resultConfig;
    }

    /**
     * Returns true only when the zip exists, extracts, and the .SUCCESS marker can be created. A
     * missing zip returns false without touching destDir.
     */
    static synchronized boolean unzipBundle(String zipPath, String destDir) {
        final File zipF = new File(zipPath);
        if (!zipF.exists()) {
            return false;
        }

        // 解压之前保证解压目录为空
        FileUtils2.deleteFile(destDir);

        // destDir has just been cleared, so files from an earlier extraction cannot mix with this
        // one. If extraction fails, the method returns false and the zip is left in place.
        try {
            ZipArchive zf = new ZipArchive(zipPath);
            zf.extractTo(destDir);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        try {
            // 生成一个完成的标志
            new File(destDir, ".SUCCESS").createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // The zip is deleted once extraction has succeeded, whether or not the marker file
            // could be created.
            FileUtils2.deleteFile(zipPath);
        }

        return true;
    }
}
