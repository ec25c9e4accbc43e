/*
 * Manages one native detection engine. It picks a fixed list of model file names and expected MD5
 * digests by the configured type, makes sure those files are on disk, loads the engine from their
 * directory, and then passes image and NV21 frame calls straight to it. The expected order is
 * preInit, then init, then detect or the frame helpers, and release to unload. preInit stores the
 * config and, in the default mode, copies missing or mismatching models from the app assets into
 * an app-private directory. init verifies the files, loads them and reports through a callback.
 * With setUseNewEngine(true) set before preInit, nothing is copied and init instead checks and
 * loads the directory given by setModelDir.
 */
package app.detect;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;

import com.didichuxing.alphaonesdk.AlphaOnesdkNative;
import com.didichuxing.alphaonesdk.databean.DetectResultBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import app.util3.FileMd5Util;
import app.util3.Logger2;
import app.util3.NativeLibLoader;
import app.util3.StreamUtils;
import app.util3.ThrowableCallback;

/**
 * Reached only through getInstance because the constructor is private, so every field below lives
 * on that one shared instance.
 */
public class DetectModelManager {

    /**
     * init calls this synchronously on the caller's thread, before init returns.
     */
    public interface DetectResultCallback {
        /** 检测结果回调
         * @param status 返回状态值，100000-成功，100001-失败
         * @param message 结果说明文案
         */
        void onResult(int status, String message);
    }

    /**
     * Model directory for new-engine mode, also read by WaterMarkManager; while null or empty,
     * init reports a verification failure without touching the engine.
     */
    private String modelDir;
    /**
     * volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    private volatile static DetectModelManager instance;

    /**
     * Name and digest arrays are used in pairs by index, so element i of a name list is checked
     * against element i of its digest list; both must keep the same length and order.
     */
    private final String[] detectionModelNames = {
        "door.detection.all.bin",
        "door.quality.all.bin",
        "door.screen.all.bin",
        "door.car_outlook.all.bin"
    };

    /**
     * Same as the list above except for the first file; prepareModels and verifyModelFiles select
     * it for type 1.
     */
    private final String[] detectionModelNamesV2 = {
            "door_detection_V2.all.bin",
            "door.quality.all.bin",
            "door.screen.all.bin",
            "door.car_outlook.all.bin"
    };

    /**
     * Paired with detectionModelNamesV2 for type 1 in prepareModels.
     */
    private final String[] detectionModelMd5s = {
        "659b83a52626596802554154ce637fac",
        "1b0f9c8e3673b834170fff139a0989d8",
        "8b83194c523af1f29c4affaccad3c1bc",
        "72ecd1b42e2d13a0de195656ad6cb37f"
    };

    /**
     * Paired with detectionModelNames for type 5 in prepareModels.
     */
    private final String[] detectionModelMd5sV2 = {
            "9e86f950c222c211eba1239b9380859a",
            "1b0f9c8e3673b834170fff139a0989d8",
            "8b83194c523af1f29c4affaccad3c1bc",
            "72ecd1b42e2d13a0de195656ad6cb37f"
    };


    /**
     * Selected for type 0; six files.
     */
    private final String[] sequenceModelNames = {
            "sequerence-mobile-model-int8.all.bin",
            "quality.all.bin",
            "landmark.all.bin",
            "eye.all.bin",
            "eye_v2.all.bin",
            "light_detect.all.bin"
    };

    private final String[] sequenceModelMd5s = {
            "6a71acf144effa056528a1645297ee3c",
            "c930e506ee274fd4dac8b70bdf7d4d8c",
            "9e07fdba6c2511586955da69492d1ccb",
            "ee32287b708f6eda86c06031029826bc",
            "075859841cf0a1b50dad8e4911db4fbd",
            "93ee10c478658d949b621469e015a00e"
    };

    // 车脸模型
    private final String[] carfaceModelNames = {
            "carface_detect_v2_fp16.all.bin",
            "carface_quality_v2_int8.all.bin",
            "carface_screen_v2_int8.all.bin"
    };

    private final String[] carfaceModelMd5s = {
            "0ca13e234aa4dc5dbf2d3180ac2e330c",
            "3256e8dd51798c503e0bca36cb0bf1b3",
            "a95083e41cd97e86cf3ff0ef3a13f0ff"
    };

    /**
     * Selected for type 6: the three type 2 files plus one more model.
     */
    private final String[] carfaceModelNamesWithLegacy = {
            "carface_detect_v2_fp16.all.bin",
            "carface_quality_v2_int8.all.bin",
            "carface_screen_v2_int8.all.bin",
            "model_0712.all.bin"
    };

    private final String[] carfaceModelMd5sWithLegacy = {
            "0ca13e234aa4dc5dbf2d3180ac2e330c",
            "3256e8dd51798c503e0bca36cb0bf1b3",
            "a95083e41cd97e86cf3ff0ef3a13f0ff",
            "14ee86d13bf3f2317622b431f9ed0d4d"
    };

    /**
     * Selected for type 3; a single file.
     */
    private final String[] bankCardModelNames = {
        "bank_card_detect_V1_1_fp16.all.bin"
    };

    private final String[] bankCardModelMd5s = {
            "a4003f537bcfc574cf83750d502492f0"
    };

    /**
     * Selected for type 4.
     */
    private final String[] intlModelNames = {
            "detect.all.bin",
            "intl_quality.all.bin"
    };

    private final String[] intlModelMd5s = {
            "c926e7196486575a7650c8b9a3991110",
            "5d8e3e4d52c7ccda0c5e0adb22baef53"
    };

    /**
     * Current selection, set by prepareModels or verifyModelFiles and null until one of them runs;
     * verifyModelDir reads both arrays in step.
     */
    private String[] activeModelNames;
    private String[] activeModelMd5s;

    /**
     * Set only after a successful native modelInit and cleared by release; while it is true, init
     * skips loading and reports success at once.
     */
    private boolean modelReady;
    /**
     * Set by preInit and cleared by release; init and prepareModels throw while it is null.
     */
    private ModelConfig config;
    /**
     * Optional receiver that handleError forwards throwables caught in detect to.
     */
    private ThrowableCallback errorHandler;
    /**
     * false (the default) takes the asset-copy path; true takes the external-directory path.
     * preInit reads it, so it must be set before preInit to skip the copy.
     */
    private boolean useNewEngine = false;
    /**
     * One native engine per manager; model loading, detection and frame conversion all go through
     * it.
     */
    private AlphaOnesdkNative nativeEngine = new AlphaOnesdkNative();

    private DetectModelManager() {

    }

    /**
     * Replaces targetDir/assetName with a fresh copy of the asset of the same name. Returns false
     * if the old file cannot be deleted or the new one cannot be created, if the copy count is
     * zero or less, or if copying throws. An IOException from createNewFile escapes to the caller
     * because it sits outside the try.
     */
    private boolean copyAssetToFile(Context context, File targetDir, String assetName) throws Exception {
        InputStream in = null;
        OutputStream out = null;

        File out1 = new File(targetDir, assetName);
        //如果文件存在，先删除再从assets重新拷贝
        if (out1.exists() && !out1.delete()) {
            return false;
        }
        if (!out1.createNewFile()) {
            return false;
        }
        try {
            in = context.getAssets().open(assetName);
            out = new FileOutputStream(out1);

            // A count of 0, as from an empty asset, counts as failure.
            if (StreamUtils.copyToInt(in, out) <= 0) {
                return false;
            }
            return true;
        } catch (Exception e) {
            Logger2.logError("copy from assets error, msg=" + e.getMessage());
            return false;
        } finally {
            // Runs on every path, including the early returns above, so neither stream stays open.
            StreamUtils.closeQuietly(in);
            StreamUtils.closeQuietly(out);
        }
    }

    /**
     * The unsynchronized first check avoids locking once the instance exists; the second check
     * inside the lock stops two threads that both saw null from creating two instances.
     */
    public static DetectModelManager getInstance() {
        if (instance == null) {
            synchronized (DetectModelManager.class) {
                if (instance == null) {
                    instance = new DetectModelManager();
                }
            }
        }
        return instance;
    }

    /**
     * New-engine init. Checks only that each selected file exists and is non-empty, with no digest
     * check, then asks the engine to load modelDir with engineNum; any exception becomes a 100001
     * result.
     */
    private void initFromModelDir(DetectResultCallback callback, int engineNum) {
        try {
            if(TextUtils.isEmpty(modelDir) || !verifyModelFiles(new File(modelDir))) {
                notifyResult(callback, 100001, "model files verify failed");
                return;
            }
            if(nativeEngine.modelInit(modelDir, engineNum)) {
                modelReady = true;
                notifyResult(callback, 100000, "success");
            } else {
                notifyResult(callback, 100001, "failed with modelInit");
            }
        } catch (Exception e) {
            notifyResult(callback, 100001, "failed with exception: " + e.getMessage());
        }
    }

    /**
     * Default init. Loads the app-private directory only if every selected file matches its
     * expected MD5, using the arrays prepareModels chose during preInit. If those arrays were
     * never set, for example for an unknown type, the exception this throws is caught and reported
     * as 100001.
     */
    private void initFromInternalDir(DetectResultCallback callback, int engineNum) {
        try {
            // Mode 0 is MODE_PRIVATE; getDir creates the directory when it is absent.
            // prepareModels uses the same name and mode, so both read and write one location.
            File dir = config.getContext().getDir("dfalpha_models", 0);
            Logger2.logDebug("dev", dir.getPath());
            if(verifyModelDir(dir)) {
                if(nativeEngine.modelInit(dir.getPath(), engineNum)) {
                    // 初始化成功
                    modelReady = true;
                    notifyResult(callback, 100000, "success");
                } else {
                    notifyResult(callback, 100001, "failed with modelInit");
                }

            } else {
                notifyResult(callback, 100001, "model files verify failed");
            }

        } catch (Exception e) {
            notifyResult(callback, 100001, "failed with exception: " + e.getMessage());
        }
    }

    /**
     * True when the file is missing or its MD5 differs; the exists check comes first, so a missing
     * file short-circuits before the comparison.
     */
    private boolean isModelOutdated(File model, String md5) {
        Logger2.logDebug("dev", "model  MD5 " + FileMd5Util.computeMd5(model));
        return !model.exists() || !md5.equals(FileMd5Util.computeMd5(model));
    }

    // 模型内部初始化，需把模型文件放在内部目录
    private void prepareModels() {
        // Called from preInit in default mode. It selects the name and digest pair for the type,
        // then copies from assets only the files that are missing or fail the digest check, so
        // up-to-date files are left as they are.
        if (config == null) {
            throw new RuntimeException("preInit must be called firstly!!!");
        }

        // Type codes: 0 sequence, 1 and 5 detection lists, 2 carface, 3 bank card, 4 intl, 6
        // carface with legacy. Any other value logs and returns, leaving the previous selection
        // and all files as they were.
        if (config.getType() == 1) {
            activeModelNames = detectionModelNamesV2;
            activeModelMd5s = detectionModelMd5s;
        } else if (config.getType() == 2) {
            activeModelNames = carfaceModelNames;
            activeModelMd5s = carfaceModelMd5s;
        } else if (config.getType() == 0) {
            activeModelNames = sequenceModelNames;
            activeModelMd5s = sequenceModelMd5s;
        } else if (config.getType() == 3) {
            activeModelNames = bankCardModelNames;
            activeModelMd5s = bankCardModelMd5s;
        } else if (config.getType() == 5) {
            activeModelNames = detectionModelNames;
            activeModelMd5s = detectionModelMd5sV2;
        }else if (config.getType() == 4) {
            activeModelNames = intlModelNames;
            activeModelMd5s = intlModelMd5s;
        } else if (config.getType() == 6) {
            activeModelNames = carfaceModelNamesWithLegacy;
            activeModelMd5s = carfaceModelMd5sWithLegacy;
        } else {
            Logger2.logError("参数异常");
            return;
        }

        // 模型文件释放
        Context context = config.getContext();
        File dir = context.getDir("dfalpha_models", 0);
        try {
            // The copy result is not checked here; a file left wrong is caught by the digest check
            // in init, which then reports 100001. An exception ends the loop, so the remaining
            // files are not examined on this pass.
            for (int i = 0; i < activeModelNames.length; i++) {
                String name = activeModelNames[i];
                File model = new File(dir, name);
                if(isModelOutdated(model, activeModelMd5s[i])) {
                    Logger2.logDebug("start release " + name + " to " + dir);
                    copyAssetToFile(config.getContext(), dir, name);
                    Logger2.logDebug("release " + name + " done.");
                }
            }
        } catch (Exception e) {
            Logger2.logError(e.getMessage());
        }
    }

    /**
     * Stops at the first file whose computed MD5 differs from its paired digest and logs both
     * values; returns true only when every selected file matches.
     */
    private boolean verifyModelDir(File dir) {
        for (int i = 0; i < activeModelNames.length; i++) {
            String name = activeModelNames[i];
            File model = new File(dir, name);
            String md5 = activeModelMd5s[i];

            String realMd5 = FileMd5Util.computeMd5(model);
            if (!md5.equals(realMd5)) {
                Logger2.logError("dev " + name + " failed, realMd5=" + realMd5 + ", expectedMd5=" + md5);
                return false;
            }
        }

        return true;
    }

    /**
     * Only the name array is switched here; an unlisted type keeps the previous
     * selection, which is null if prepareModels never ran and then throws.
     */
    private boolean verifyModelFiles(File dir) {
        if (config.getType() == 0) {
            activeModelNames = sequenceModelNames;
        } else if (config.getType() == 1) {
            activeModelNames = detectionModelNamesV2;
        } else if (config.getType() == 2) {
            activeModelNames = carfaceModelNames;
        } else if (config.getType() == 3) {
            activeModelNames = bankCardModelNames;
        } else if (config.getType() == 5) {
            activeModelNames = detectionModelNames;
        } else if (config.getType() == 4) {
            activeModelNames = intlModelNames;
        } else if (config.getType() == 6) {
            activeModelNames = carfaceModelNamesWithLegacy;
        }
        // Checks only presence and a positive length, so a file with the right name but different
        // content still passes.
        for (int i = 0; i < activeModelNames.length; i++) {
            String name = activeModelNames[i];
            File model = new File(dir, name);

            if(!model.isFile() || model.length() <= 0) {
                return false;
            }
        }

        return true;
    }

    /**
     * Returns null without calling the engine when rect is null. Returns null after handing any
     * Throwable, including native link errors, to handleError. The rect edges go in top, bottom,
     * left, right order to match imageDetect's parameters. modelReady is not checked here.
     */
    public DetectResultBean detect(byte[] data, int width, int height, final Rect rect, int photoType, final String[] algorithmType, int docType){
        if(rect == null){
            return null;
        }

        try {
            int top = rect.top;
            int bottom = rect.bottom;
            int left = rect.left;
            int right = rect.right;

            return nativeEngine.imageDetect(data, width, height, top, bottom, left, right, photoType, algorithmType, docType);
        } catch (Throwable e) {
            handleError(e);
            return null;
        }
    }

    /**
     * Throws until preInit has run, and again after release clears config. When models are already
     * loaded it reports success with an empty message; otherwise it takes the external or internal
     * directory path according to useNewEngine.
     */
    public void init(DetectResultCallback callback, int engineNum) {
        if(config == null) {
            throw new RuntimeException("preInit must be called firstly!!!");
        }

        if(!modelReady) {
            if(useNewEngine) {
                // 使用新引擎, 需外部设置模型文件路径
                initFromModelDir(callback, engineNum);
            } else {
                initFromInternalDir(callback, engineNum);
            }
        } else {
            callback.onResult(100000, "");
        }
    }

    /**
     * Hands the application context to NativeLibLoader before any model work. In default mode it
     * also copies models, which means disk I/O and MD5 hashing on the caller's thread. modelReady
     * is untouched, so after a successful init, a later preInit with another type is followed by
     * an init that reports success without loading the new files until release runs.
     */
    public void preInit(ModelConfig config) {
        this.config = config;
        NativeLibLoader.appContext = config.getContext();
        if (!useNewEngine) {
            // 使用老版本方式: 释放模型到内部目录
            prepareModels();
        }
    }

    public void handleError(Throwable throwable) {
        throwable.printStackTrace();
        if (errorHandler != null) {
            errorHandler.onError(throwable);
        }
    }

    /**
     * Unloads native models and clears modelReady and config, so the next init needs a new preInit
     * first. modelDir, useNewEngine and the active arrays are kept.
     */
    public void release() {
        nativeEngine.modelUnInit();
        modelReady = false;
        config = null;
    }

    private void notifyResult(final DetectResultCallback cb, int status, String msg) {
        if(cb != null) {
            cb.onResult(status, msg);
        }
    }

    /**
     * Like the other frame helpers below, this forwards straight to the native engine with no size
     * checks and, unlike detect, lets throwables propagate.
     */
    public void convertRgbaToNv21(byte[] rgbaBytes, int width, int height, byte[] nv21Bytes, int top, int bottom, int rotateCode) {
        nativeEngine.RGBAtoNV21AndRotateAndScale(rgbaBytes, width, height, nv21Bytes, top, bottom, rotateCode);
    }

    public ModelConfig getConfig() {
        return config;
    }

    /**
     * WaterMarkManager reads this to find its mark file in new-engine mode.
     */
    public String getModelDir() {
        return modelDir;
    }

    public boolean isUseNewEngine() {
        return useNewEngine;
    }

    public void mirrorNv21(byte[] src, int width, int height, byte[] dst) {
        nativeEngine.mirrorNV21(src, width, height, dst);
    }

    public void resizeNv21(byte[] src, int width, int height, byte[] dst, int dstWidth, int dstHeight) {
        nativeEngine.resizeNV21(src, width, height, dst, dstWidth, dstHeight);
    }

    public void rgbaToNv21(byte[] src, int width, int height, byte[] dst) {
        nativeEngine.rgbaToNV21(src, width, height, dst);
    }

    public void rotateNv21(byte[] src, int width, int height, byte[] dst, int rotation) {
        nativeEngine.rotateNV21(src, width, height, dst, rotation);
    }

    /**
     * Must be set before init when useNewEngine is true; a null or empty value makes init fail
     * verification.
     */
    public void setModelDir(String modelDir) {
        this.modelDir = modelDir;
    }

    /**
     * Only preInit reads this, so changing it afterwards neither performs nor undoes the asset
     * copy.
     */
    public void setUseNewEngine(boolean useNewEngine) {
        this.useNewEngine = useNewEngine;
    }
}
