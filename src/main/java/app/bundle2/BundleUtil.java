/*
 * Manages bundle modules stored on disk as <bundle dir>/<module name>/<version> folders, with each
 * bundle dir holding a config.json that lists its modules. Configs are read with Gson from assets
 * or from a bundle dir, and saveConfig writes them back. A version folder counts as ready once it
 * is non-empty and holds a .SUCCESS marker, and isAppIntegral checks that for every eagerly
 * downloaded module. cleanupStaleModules deletes module and version folders that neither the
 * on-disk config nor the running config names.
 */
package app.bundle2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.didi.mait.sdk.bean.BundleConfig;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BundleUtil {

    /**
     * Prunes bundleDir down to the module/version folders named by its config.json plus those of
     * runningConfig. For example, keeping module a at versions 1.0 and 1.1 with folders a/1.0,
     * a/0.9 and b deletes a/0.9 and all of b.
     */
    public static void cleanupStaleModules(String bundleDir, BundleConfig runningConfig) {
        if (TextUtils.isEmpty(bundleDir)) {
            return;
        }

        BundleConfig currentConfig = readConfigFromDir(bundleDir);

        List<BundleConfig.Module> keepModules = new ArrayList<>();
        if (currentConfig != null) {
            keepModules.addAll(currentConfig.modules);
        }
        // The running config's modules are added only when it differs from the one on disk, so a
        // config that is both adds each version once.
        if (runningConfig != null && !runningConfig.equals(currentConfig)) {
            keepModules.addAll(runningConfig.modules);
        }

        // When no module is known to keep, the method stops here instead of treating every folder
        // as stale.
        if (keepModules.isEmpty()) {
            return;
        }

        File bundleRoot = new File(bundleDir);
        File[] moduleDirs = bundleRoot.listFiles();
        if (moduleDirs == null || moduleDirs.length <= 0) {
            return;
        }

        // Groups the kept versions by module name: modules (a,1.0), (a,1.1) and (b,2) give
        // {a=[1.0, 1.1], b=[2]}, and a version listed twice simply appears twice.
        Map<String, List<String>> keepModuleDirs = new HashMap<>();
        List<String> versions;
        for (BundleConfig.Module module : keepModules) {
            versions = keepModuleDirs.get(module.moduleName);
            if (null == versions) {
                versions = new ArrayList<>();
                keepModuleDirs.put(module.moduleName, versions);
            }
            versions.add(module.version);
        }

        Logger2.debug("BundleUtil", "** keepModuleDirs: " + keepModuleDirs);

        for (File moduleDir : moduleDirs) {
            Logger2.debug("BundleUtil", "** moduleDir: " + moduleDir.getName());
            // Only folders are considered, so plain files in the bundle root such as config.json
            // are left alone.
            if (!moduleDir.exists() || !moduleDir.isDirectory()) {
                continue;
            }

            // A module folder whose name is not in the map is removed together with all its
            // versions.
            versions = keepModuleDirs.get(moduleDir.getName());
            if (null == versions) {
                FileUtils2.deleteRecursively(moduleDir);
                Logger2.debug("BundleUtil", "!! delete module !! " + moduleDir.getName());
                continue;
            }

            File[] versionDirList = moduleDir.listFiles();
            if (versionDirList == null || versionDirList.length <= 0) {
                continue;
            }

            for (File versionDir : versionDirList) {
                Logger2.debug("BundleUtil", "**** verDir: " + versionDir.getName());
                if (!versionDir.exists() || !versionDir.isDirectory()) {
                    continue;
                }
                // Folder names must match the config's version strings exactly, so "1.0" and
                // "1.00" count as different versions here.
                if (versions.contains(versionDir.getName())) {
                    continue;
                }

                FileUtils2.deleteRecursively(versionDir);
                Logger2.debug("BundleUtil", "!!!! delete module version !!!! " + versionDir.getName());
            }
        }
    }

    /**
     * Returns -1, 0 or 1 by splitting both strings on the regex splitReg and comparing the parts
     * numerically from the left. A part containing occupySymbol is compared again by splitting it
     * on occupySymbol itself, so occupySymbol also acts as a regex.
     */
    private static int compareVersionParts(String versionOne, String versionTwo, String splitReg, String occupySymbol) {
        long result = 0;
        boolean emptyOne = versionOne == null || versionOne.length() == 0;
        boolean emptyTwo = versionTwo == null || versionTwo.length() == 0;

        // A null or empty version ranks below any non-empty one, and two such versions are equal.
        // Identical strings are equal without being parsed.
        if (emptyOne && emptyTwo) {
            // both empty
            return 0;
        } else if (emptyOne) {
            // two > one
            return -1;
        } else if (emptyTwo) {
            // one > two
            return 1;
        } else if (versionOne.equals(versionTwo)) {
            return 0;
        } else {
            try {
                String[] versionOnes = versionOne.split(splitReg);
                String[] versionTwos = versionTwo.split(splitReg);
                // Only the parts both versions have are compared pairwise; the extra parts of the
                // longer one are examined afterwards.
                int array_length = versionOnes.length < versionTwos.length ? versionOnes.length
                        : versionTwos.length;
                int index = 0;
                for (; index < array_length; index++) {
                    // Example: "1.2_3" against "1.2_4" gives 0 for the first part. The second part
                    // then recurses on "2_3" and "2_4", which split on "_" into [2,3] and [2,4],
                    // so 3 - 4 makes the result -1.
                    if (versionOnes[index].contains(occupySymbol) || versionTwos[index].contains(occupySymbol)) {
                        //包含符号的子版本，不比较，交给下层处理
                        result = compareVersionParts(versionOnes[index], versionTwos[index], occupySymbol, occupySymbol);
                    } else {
                        //数字类型对比后面的子版本
                        result = Long.parseLong(versionOnes[index]) - Long.parseLong(versionTwos[index]);
                    }

                    if (result != 0) {
                        //不是最后一子版本，或者前面的子版本不同分出大小
                        break;
                    }
                }
                //最后一个子版本相等，分更长的版本大
                if (result == 0) {
                    // Reached only when every shared part was equal, so index equals the shorter
                    // length. A leftover part that is above zero or contains occupySymbol makes
                    // its version larger: "1.2.1" beats "1.2", while "1.2.0" equals "1.2".
                    for (int i = index; i < versionOnes.length; i++) {
                        if (versionOnes[i].contains(occupySymbol) ||
                                Long.parseLong(versionOnes[i]) > 0) {
                            return 1;
                        }
                    }
                    for (int i = index; i < versionTwos.length; i++) {
                        if (versionTwos[i].contains(occupySymbol) ||
                                Long.parseLong(versionTwos[i]) > 0) {
                            return -1;
                        }
                    }
                    return 0;
                }
            } catch (Exception ex) {
                // catch exception, maybe version one or version two string format not correct
                ex.printStackTrace();
                // A part that does not parse as a long, such as "1.a" against "1.2", makes the
                // whole comparison report 0.
                return 0;
            }
        }

        // Only a non-zero difference from the loop reaches here, and it is reduced to its sign:
        // "1.2" against "1.10" gives 2 - 10 = -8 and returns -1.
        return (result > 0) ? 1 : -1;
    }

    public static Uri toUri(@NonNull String url) {
        if (url.startsWith("/")) {
            url = "mait://" + url.replaceFirst("/+", "");
        } else if (!url.contains("://")) {
            url = "mait://" + url;
        }
        return Uri.parse(url);
    }

    /**
     * Returns the absolute path of the bundle's folder under the "mait" root, creating it if
     * needed. Types 2 and 3 get separate folders by suffix: id x with type 2 maps to x_stable, and
     * with any other type other than 3 maps to x. An empty bundleID gives null.
     */
    @SuppressLint("SwitchIntDef")
    public static String getBundleDir(Context ctx, String bundleID, int bundleType) {
        if (TextUtils.isEmpty(bundleID)) {
            return null;
        }
        switch (bundleType) {
            case 2:
                bundleID += "_stable";
                break;
            case 3:
                bundleID += "_preview";
                break;
            default:
                break;
        }

        File bundleRoot = new File(FileUtils2.getRootDir(ctx, "mait"), bundleID);
        bundleRoot.mkdirs();
        return bundleRoot.getAbsolutePath();
    }

    /**
     * 读取asset 中的config.json文件
     */
    public static BundleConfig readBundleConfig(Context ctx, String bundleID) {
        if (TextUtils.isEmpty(bundleID)) {
            return null;
        }

        // The asset path is <bundleID>/config.json; a missing or empty asset and unparsable JSON
        // both give null.
        String configFileName = bundleID + "/config.json";
        String configTxt = FileUtils.readAssetText(ctx, configFileName);
        if (TextUtils.isEmpty(configTxt)) {
            return null;
        }

        try {
            Gson gson = new Gson();
            return gson.fromJson(configTxt, BundleConfig.class);
        } catch (Exception err) {
            return null;
        }
    }

    /**
     * 获取Bundle某个版本文件夹路径
     */
    public static String getBundleVersionDir(Context ctx, String version, String bundleUrl) {
        if (TextUtils.isEmpty(version)) {
            return null;
        }

        // The folder is mait/<bundleUrl>/<version> beneath FileUtils2's base directory and is
        // created if absent; an empty version gives null.
        File bundleRoot = FileUtils2.getSubDir(ctx, "mait/" + bundleUrl);
        File contentDir = new File(bundleRoot, String.valueOf(version));
        contentDir.mkdirs();
        return contentDir.getAbsolutePath();
    }

    /**
     * Reads <bundleDir>/config.json, the same file saveConfig writes; a missing dir, empty text or
     * a Gson failure yields null.
     */
    public static BundleConfig readConfigFromDir(String bundleDir) {
        if (TextUtils.isEmpty(bundleDir)) {
            return null;
        }

        File bundleRoot = new File(bundleDir);
        if (!bundleRoot.exists()) {
            return null;
        }
        String configFile = bundleDir + "/config.json";
        String configTxt = FileUtils2.readText(configFile);
        if (TextUtils.isEmpty(configTxt)) {
            return null;
        }

        try {
            Gson gson = new Gson();
            return gson.fromJson(configTxt, BundleConfig.class);
        } catch (Exception err) {
            return null;
        }
    }

    /**
     * 保存Config配置信息
     */
    public static boolean saveConfig(String bundleDir, BundleConfig config) {
        // Writes only into a folder that already exists and does not create one; true means the
        // write finished without throwing.
        if (!TextUtils.isEmpty(bundleDir) && new File(bundleDir).exists()) {
            String configFile = bundleDir + "/config.json";
            try {
                Gson gson = new Gson();
                String text = gson.toJson(config);
                FileUtils2.writeText(configFile, text);
                return true;
            } catch (Exception err) {
                return false;
            }
        }
        return false;
    }

    /**
     * True when every module with lazy_download 0 has a ready version folder under bundleDir.
     * Modules with any other lazy_download value are not checked, an empty module list counts as
     * integral, and run must not be null.
     */
    public static boolean isAppIntegral(BundleConfig run, String bundleDir) {
        boolean integral = true;
        for (BundleConfig.Module module : run.modules) {
            if (module.lazy_download == 0 &&
                    !isModuleVersionReady(bundleDir, module.moduleName, module.version)) {
                integral = false;
                break;
            }
        }

        Logger2.debug("BundleUtil", "isAppIntegral: " + integral);
        return integral;
    }

    /**
     * A folder is complete only if it exists, lists at least one entry and contains the .SUCCESS
     * marker file; a missing folder or a plain file gives false.
     */
    public static boolean isBundleComplete(File dir) {
        if (dir.exists() && dir.isDirectory()) {
            String[] fileList = dir.list();
            if (fileList != null && fileList.length > 0) {
                File markerFile = new File(dir, ".SUCCESS");
                return markerFile.exists();
            }
        }
        return false;
    }

    /**
     * Returns the first module whose moduleName equals id, or null when none matches or either
     * input is empty.
     */
    public static BundleConfig.Module findModule(BundleConfig config, String id) {
        if (config == null || TextUtils.isEmpty(id)) {
            return null;
        }
        for (BundleConfig.Module module : config.modules) {
            if (id.equals(module.moduleName)) {
                return module;
            }
        }
        return null;
    }

    public static BundleConfig.Module findModuleByUri(BundleConfig config, String uri) {
        Uri uri1 = toUri(uri);
        String host = uri1.getHost();
        if (TextUtils.isEmpty(host)) {
            return null;
        }
        return findModule(config, host);
    }

    /**
     * Compares dotted versions, with "_" splitting a dotted part into finer numeric parts.
     */
    public static int compareVersions(String versionOne, String versionTwo) {
        return compareVersionParts(versionOne, versionTwo, "\\.", "_");
    }

    /**
     * Checks the <bundle>/<id>/<version> folder, which is the same layout cleanupStaleModules
     * walks.
     */
    public static boolean isModuleVersionReady(String bundle, String id, String version) {
        File bundleDir = new File(bundle + "/" + id + "/" + version);
        return BundleUtil.isBundleComplete(bundleDir);
    }
}
