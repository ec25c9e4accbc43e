/*
 * Derives a short hash string for each signing certificate of the running app, built from the
 * package name and the certificate's character form. getAppSignatureHashes fetches the package
 * info with signatures, runs computeHash on each certificate and collects the non-null results.
 * Any exception is logged, and whatever was collected up to that point is returned, possibly an
 * empty list.
 */
package app.signature;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.util.Base64;
import android.util.Log;

import com.didiglobal.driver.core.support.util.hook.AssitHookUtil;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;

public class AppSignatureHelper extends ContextWrapper {
	public static final String TAG = AppSignatureHelper.class.getSimpleName();

	public AppSignatureHelper(Context context) {
		super(context);
	}

	/**
	 * 返回本app的Hash
	 */
	public ArrayList<String> getAppSignatureHashes() {
		final ArrayList<String> appCodes = new ArrayList<String>();
		try {
			final String packageName = getPackageName();
			final PackageManager packageManager = getPackageManager();
			// Any failure here, or a null signatures array during the loop, lands in the catch
			// below and is logged with the package-not-found message whatever the cause.
			final PackageInfo packageInfo = AssitHookUtil.getPackageInfo(packageManager, packageName, PackageManager.GET_SIGNATURES);
			for (Signature signature : packageInfo.signatures) {
				String hash = computeHash(packageName, signature.toCharsString());
				if (hash != null) {
					appCodes.add(String.format("%s", hash));
				}
			}
		} catch (Exception e) {
			Log.e(TAG, "Package not found", e);
		}
		return appCodes;
	}

	/**
	 * 计算Hash
	 */
	@TargetApi(Build.VERSION_CODES.KITKAT)
	private static String computeHash(String packageName, String signatureStr) {
		// Input is the package name, one space, then the signature's hex character string, encoded
		// as UTF-8.
		String appInfo = packageName + " " + signatureStr;
		try {
			MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
			messageDigest.update(appInfo.getBytes(StandardCharsets.UTF_8));
			byte[] hashSignature = messageDigest.digest();

			// truncated to the first 9 bytes
			hashSignature = Arrays.copyOfRange(hashSignature, 0, 9);
			// encode into Base64
			String base64Hash = Base64.encodeToString(hashSignature, Base64.NO_PADDING | Base64.NO_WRAP);
			// Nine bytes are 72 bits, which Base64 turns into exactly 12 characters with no
			// padding; keeping the first 11 drops the last 6 bits.
			base64Hash = base64Hash.substring(0, 11);
			return base64Hash;
		} catch (NoSuchAlgorithmException e) {
			Log.e(TAG, "No Such Algorithm Exception", e);
		}
		return null;
	}
}
