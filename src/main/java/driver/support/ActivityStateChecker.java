/*
 * Static Android helpers: starting the launcher screen, dialing, opening an app-store page,
 * checking call and audio state, reading package and version data, and small string, byte, random
 * and retry-delay utilities. Package info, package name, version code and version name are cached
 * in static fields after the first successful lookup, so the first caller's Context supplies them
 * for the rest of the process. hasSessionInfo, isAppForeground and isForeground all read
 * DriverApplication's foreground flag, and ensureAppRunning starts the launcher whenever that flag
 * is false.
 */
package driver.support;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.media.AudioManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import app.core.log.DriverLogger;
import app.driver.proxy.AppInfo2;

import com.didichuxing.driver.sdk.BaseRawActivity;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didichuxing.driver.sdk.LauncherActivity;
import com.didiglobal.driver.core.support.util.hook.AssitHookUtil;

import java.util.Random;

public final class ActivityStateChecker {
	/**
	 * Zero means not loaded yet; see getVersionCode for when it stays zero.
	 */
	private static int versionCode;

	private static String versionName;

	private static String packageName;

	/**
	 * Cached result of getPackageInfo; stays null while lookups fail, so each later call retries.
	 */
	private static PackageInfo packageInfo;

	/**
	 * Builds an explicit MAIN/LAUNCHER intent aimed at LauncherActivity; extra, when given, is
	 * copied in as intent extras.
	 */
	public static void startLauncherActivity(Context context, Bundle extra) {
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		intent.setClass(context, LauncherActivity.class);
		if (extra != null) {
			intent.putExtras(extra);
		}
		// NEW_TASK lets a context that is not an Activity start the screen.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		// Checking resolveActivity first avoids an ActivityNotFoundException; a SecurityException
		// from the start is logged and dropped.
		if (context != null && context.getPackageManager().resolveActivity(intent, 0) != null) {
			try {
				context.startActivity(intent);
			} catch (SecurityException e) {
				DriverLogger.getInstance().logWithDefaultTag(
                        "Not allowed to start activity Intent{ act=android.intent.action.MAIN cat=[android.intent.category.LAUNCHER]");
			}
		}
	}

	public static void dialPhone(Context context, String phone) {
		// Null or empty phone does nothing. The string is parsed as a whole URI, unlike callPhone,
		// which adds the tel: prefix itself; ACTION_DIAL only fills in the dialer and the user
		// still places the call.
		if (TextUtils.isEmpty(phone)) {
			return;
		}
		try {
			context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(phone)));
		} catch (ActivityNotFoundException e) {
			DriverLogger.getInstance().logWithDefaultTag(
                    Log.getStackTraceString(e));
		}
	}

	public static void ensureAppRunning(Context context) {
		// Starts the launcher only while hasSessionInfo reports the app is not in the foreground.
		if (!hasSessionInfo(context)) {
			startLauncher(context);
		}
	}

	/**
	 * Decodes standard Base64 into a String in the platform charset; null or empty input gives an
	 * empty string, and input that fails to decode comes back unchanged.
	 */
	public static String decodeBase64(String str) {
		if (TextUtils.isEmpty(str)) {
			return "";
		}

		String result;
		try {
			result = new String(Base64.decode(str, Base64.DEFAULT));
		} catch (Exception e) {
			result = str;
		}
		return result;
	}

    /**
     * 强制自动同步时间
     */
    public static void enableAutoTime(Context context) {
        // Separate try blocks, so a failure writing AUTO_TIME does not stop the AUTO_TIME_ZONE
        // write.
        try {
            Settings.Global.putInt(context.getContentResolver(), Settings.Global.AUTO_TIME, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Settings.Global.putInt(context.getContentResolver(), Settings.Global.AUTO_TIME_ZONE, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads package info with GET_CONFIGURATIONS through AssitHookUtil.getPackageInfo and caches
     * it; an exception is printed and null returned, and the next call tries again.
     */
    public static PackageInfo getPackageInfo(Context context) {
        if (packageInfo == null) {
            try {
                packageInfo = AssitHookUtil.getPackageInfo(context.getPackageManager(),
                        getPackageName(context), PackageManager.GET_CONFIGURATIONS);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return packageInfo;
    }

    /**
     * Taken from the first context's getPackageName() and reused afterwards.
     */
    public static String getPackageName(Context context) {
        if (TextUtils.isEmpty(packageName) && TextUtils.isEmpty(packageName)) {
            packageName = context.getPackageName();
        }
        return packageName;
    }

    /**
     * Each of the len characters is picked uniformly from 26 lowercase letters and 10 digits; len
     * 0 gives an empty string, negative len throws IllegalArgumentException.
     */
    public static String randomString(int len) {
        if (len < 0) {
            throw new IllegalArgumentException("length < 0");
        }
        Random random = new Random();
        char[] result = new char[len];
        char[] alphabets = "abcdefghijklmnopqrstuvwxyz0123456789".toCharArray();
        int index;
        for (int i = 0; i < result.length; i++) {
            index = random.nextInt(alphabets.length);
            result[i] = alphabets[index];
        }
        return new String(result);
    }

    public static int getVersionCode(Context context) {
        // Without package info, 1 is cached; a real versionCode of 0 is not kept, so it is looked
        // up again on every call.
        if (versionCode == 0) {
            PackageInfo packageInfo = getPackageInfo(context);
            versionCode = packageInfo == null ? 1 : packageInfo.versionCode;
        }

        return versionCode;
    }

    public static String getVersionName(Context context) {
        // Without package info "" is stored, which is still empty, so the lookup repeats on the
        // next call; a null versionName is retried the same way.
        if (TextUtils.isEmpty(versionName)) {
            PackageInfo packageInfo = getPackageInfo(context);
            versionName = packageInfo == null ? "" : packageInfo.versionName;
        }

        return versionName;
    }

    /**
     * The distribution channel of this build, as the app config gives it.
     */
    public static String getChannelId(Context context) {
        return AppInfo2.getInstance().getChannelId();
    }

    /**
     * Follows the extra info in the user agent as a product/version token, e.g. "/6.2.3".
     */
    public static String getExtraSuffix(Context context) {
        // Without package info the version name is empty and the result is just "/".
        return "/" + getVersionName(context);
    }

	public static boolean isInCall(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// RINGING and OFFHOOK both count as in a call; only IDLE gives false.
		return tm.getCallState() != TelephonyManager.CALL_STATE_IDLE;
	}

	/**
	 * No order screen is put over a phone call: while one rings or goes on, an order only gives
	 * its prompt.
	 */
	public static boolean isLaunchBlocked(Context context) {
		AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		int mode = am.getMode();
		// Ringing, an ongoing phone call and a communication session such as VoIP all block;
		// MODE_NORMAL does not.
		return mode == AudioManager.MODE_RINGTONE || mode == AudioManager.MODE_IN_CALL
				|| mode == AudioManager.MODE_IN_COMMUNICATION;
	}

	/**
	 * packages is a comma-separated list with no trimming, so "a,b" checks "a" and "b" but "a, b"
	 * checks " b". The first installed name returns true; null, empty, or any other exception
	 * gives false.
	 */
	public static boolean isAnyPackageInstalled(String packages) {
		if (TextUtils.isEmpty(packages)) {
			return false;
		}
		try {
			String[] packageArray = packages.split(",");
			PackageManager pm = DriverApplication.getInstance().getPackageManager();
			if (packageArray != null) {
				for (String packageName : packageArray) {
					try {
						// A missing package throws NameNotFoundException, which moves on to the
						// next name.
						PackageInfo packageInfo = AssitHookUtil.getPackageInfo(pm, packageName,
								PackageManager.GET_ACTIVITIES);
						if (packageInfo != null) {
							return true;
						}
					} catch (PackageManager.NameNotFoundException ignored) {
					}
				}
			}
		} catch (Exception ignored) {
		}
		return false;
	}

    public static void openMarket(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        try {
            // The current top activity is the starting context; with none, or one that is
            // finishing, nothing opens.
            Activity curActivity = BaseRawActivity.getTopActivity();
            if (curActivity == null || curActivity.isFinishing()) {
                return;
            }
            // Store page URI for the package; if no app can handle it, the exception is printed
            // and swallowed.
            Uri marketUri = Uri.parse("market://details?id=" + packageName);
            Intent marketIntent = new Intent(Intent.ACTION_VIEW);
            marketIntent.setData(marketUri);
            curActivity.startActivity(marketIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Prefixes tel: to phoneNum and opens the dialer with it filled in; any error, including a
     * null activity, is printed and swallowed.
     */
    public static void callPhone(Activity activity, String phoneNum) {
        try {
            Uri uri = Uri.parse("tel:" + phoneNum);
            activity.startActivity(new Intent(Intent.ACTION_DIAL, uri));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reverses in place and returns the same array: length 5 gives len 2, swapping index 0 with 4
     * and 1 with 3, while index 2 stays. Null input throws NullPointerException.
     */
    public static byte[] reverseBytes(byte[] bytes) {
        int len = bytes.length >> 1;
        byte tmp;
        for (int i = 0; i < len; i++) {
            tmp = bytes[i];
            bytes[i] = bytes[bytes.length - i - 1];
            bytes[bytes.length - i - 1] = tmp;
        }
        return bytes;
    }

    public static void startLauncher(Context context) {
        startLauncherActivity(context, null);
    }

    /**
     * Per-app heap limit in megabytes, as ActivityManager reports it.
     */
    public static int getMemoryClass(Context context) {
        ActivityManager activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        return activityManager.getMemoryClass();
    }

    /**
	 * 根据重试次数取得等待时间（毫秒）
	 */
	public static long getRetryDelay(int retry) {
		// Retries 0 to 4, and any negative count, wait 3000 ms; 5 to 12 wait (retry - 3) * 3000,
		// so 5 gives 6000 and 12 gives 27000; 13 and above are capped at 30000.
		if (retry < 5) {
			return 3000L;
		} else if (retry >= 5 && retry < 13) {
			return (retry - 3) * 3000L;
		}
		return 30000L;
	}

    public static int randomInt(int max, int min) {
        Random r = new Random();
        // Inclusive at both ends, with max first: randomInt(5, 2) calls nextInt(4), giving 0 to 3,
        // shifted to 2 to 5; max equal to min always returns min, and max below min makes the
        // bound non-positive, so nextInt throws IllegalArgumentException.
        return r.nextInt(max - min + 1) + min;
    }

    public static boolean hasSessionInfo(Context context) {
        // Reads the same foreground flag as isAppForeground.
        return  DriverApplication.getInstance().isForeground();
    }

    /**
     * True while one of the app's activities is showing.
     */
    public static boolean isAppForeground(Context context) {
        return DriverApplication.getInstance().isForeground();
    }

    /**
     * The same as {@link #isAppForeground(Context)}, under the name most callers use.
     */
    public static boolean isForeground(Context context) {
        return isAppForeground(context);
    }

    /**
     * Brings the activity's task back to the front; nothing without an activity.
     */
    public static void moveToFront(Activity activity) {
        if (activity == null) {
            return;
        }
        // moveTaskToFront needs the REORDER_TASKS permission; flags 0 asks for no extra options.
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        am.moveTaskToFront(activity.getTaskId(), 0);
    }

    /**
     * Closes the given screen before the home page opens; other contexts are left alone.
     */
    public static void check(Context context) {
        // A context that is not an Activity, null included, is ignored.
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
