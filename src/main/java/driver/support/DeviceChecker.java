/*
 * Startup checks for a first install or version change, and for right-to-left layout in the app's
 * language.
 */
package driver.support;

import android.view.View;

import androidx.core.text.TextUtilsCompat;

import com.didichuxing.driver.sdk.lang.LanguageManager;

import java.util.Locale;

public class DeviceChecker {
	public static boolean isFirstRunOrUpgrade() {
		// Both flags are cleared once read, so each set flag yields true on one call only; a
		// missing first-install key counts as true.
		boolean hasFirsrInstall = KvStore.getBoolean("app_visit_info", "app_first_install", true);
		if (hasFirsrInstall) {
			KvStore.putBoolean("app_visit_info", "app_first_install", false);
		}
		boolean hasUpgrade = KvStore.getBoolean("app_visit_info", "app_has_version_change", false);
		if (hasUpgrade) {
			KvStore.putBoolean("app_visit_info", "app_has_version_change", false);
		}

		return hasFirsrInstall || hasUpgrade;
	}

	public static boolean isRtl(){
		Locale locale = null;
		try{
			locale = LanguageManager.getInstance().getLocale();
		}catch(Exception ignored){

		}
		// The system default locale is used when the language manager throws or returns null.
		if(locale == null){
			locale = Locale.getDefault();
		}

		int d = TextUtilsCompat.getLayoutDirectionFromLocale(locale);
		if(d == View.LAYOUT_DIRECTION_RTL){
			return true;
		}else{
			return false;
		}
	}
}
