/*
 * Loads a watermark data file into this instance's own native engine and embeds marks into image
 * buffers. initWaterMark looks for the file where the detection models live: DetectModelManager's
 * model directory when that manager is in new-engine mode, otherwise the app-private models
 * directory. On both paths the file is copied again from assets when it is missing or its MD5
 * differs, then handed to the native init. Success sets a flag, so later calls return true at once
 * until release.
 */
package app.detect;

import android.content.Context;

import com.didichuxing.alphaonesdk.AlphaOnesdkNative;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import app.util3.FileMd5Util;
import app.util3.Logger2;
import app.util3.StreamUtils;

public class WaterMarkManager {
	/**
	 * Kept per instance, so separate WaterMarkManager objects each load and track their own mark.
	 */
	private boolean initialized;

	private AlphaOnesdkNative nativeEngine = new AlphaOnesdkNative();

	private final String markFileName = "didimark.bin";

	private final String markMd5 = "e29e1b7989cddc7ea867b5c7261d67d7";

	/**
	 * Same delete, create and copy from assets as in DetectModelManager, with the same false
	 * results.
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

			if (StreamUtils.copyToInt(in, out) <= 0) {
				return false;
			}
			return true;
		} catch (Exception e) {
			Logger2.logError("copy from assets error, msg=" + e.getMessage());
			return false;
		} finally {
			StreamUtils.closeQuietly(in);
			StreamUtils.closeQuietly(out);
		}
	}

	/**
	 * New-engine path with the same steps as the default path, but rooted at DetectModelManager's
	 * modelDir; that directory must be set first and be writable for the asset copy.
	 */
	private boolean initWaterMarkFromConfig(Context context) {
		if (!initialized) {
			try {
				String dirPath = DetectModelManager.getInstance().getModelDir();

				File model = new File(dirPath, markFileName);
				if (isMd5Mismatch(model, markMd5)) {
					boolean result = copyAssetToFile(context, new File(dirPath), markFileName);
					if (!result) {
						return false;
					}
				}

				boolean result = nativeEngine.initWaterMark(new File(dirPath, markFileName).getPath());
				if(result) {
					initialized = true;
					return true;
				} else {
					Logger2.logError("dev", "init water mark fail");
				}

			} catch (Exception e) {
				Logger2.logError("dev", "init water mark fail: " + e);
			}
		}
		// Returns false when native init fails or throws, or when the asset copy fails.
		return initialized;

	}

	private boolean isMd5Mismatch(File model, String md5) {
		Logger2.logDebug("dev", "model  MD5 " + FileMd5Util.computeMd5(model));
		return !model.exists() || !md5.equals(FileMd5Util.computeMd5(model));
	}

	/**
	 * Returns the native result, or 0 if the call throws, so a caller cannot tell a thrown error
	 * from a native result of 0. Whether init succeeded is not checked.
	 */
	public int embedWaterMark(byte[] src, int width, int height, byte[] dst, int id) {
		try {
			return nativeEngine.addWaterMark(src, width, height, dst, id);
		} catch (Throwable throwable) {
			throwable.printStackTrace();
			return 0;
		}
	}

	public boolean initWaterMark(Context context) {
		if (DetectModelManager.getInstance().isUseNewEngine()) {
			return initWaterMarkFromConfig(context);
		}
		if (!initialized) {
			try {
				File dir = context.getDir("dfalpha_models", 0);

				File model = new File(dir, markFileName);
				if (isMd5Mismatch(model, markMd5)) {
					boolean result = copyAssetToFile(context, dir, markFileName);
					if (!result) {
						return false;
					}
				}

				Logger2.logDebug("dev", dir.getPath());
				boolean result = nativeEngine.initWaterMark(new File(dir, markFileName).getPath());
				if(result) {
					initialized = true;
					return true;
				} else {
					Logger2.logError("dev", "init water mark fail");
				}

			} catch (Exception e) {
				Logger2.logError("dev", "init water mark fail: " + e);
			}
		}
		return initialized;

	}

	/**
	 * Unloads the mark and clears the flag, so the next initWaterMark verifies and loads the file
	 * again.
	 */
	public void release() {
		nativeEngine.unInitWaterMark();
		initialized = false;
	}
}
