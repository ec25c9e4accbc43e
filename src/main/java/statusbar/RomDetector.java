/*
 * Detects vendor ROMs. MIUI is found by reading the system build.prop and looking for any of three
 * MIUI keys, and Flyme by the prefix of the build display string.
 */
package statusbar;

import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

final class RomDetector {


	public static boolean isMiui() {
		FileInputStream fis = null;
		// Any failure, such as a missing or unreadable file, yields false. The stream is closed in
		// finally.
		try {
			File file = new File(Environment.getRootDirectory(), "build.prop");
			fis = new FileInputStream(file);
			Properties prop = new Properties();
			prop.load(fis);
			return prop.getProperty("ro.miui.ui.version.code") != null
					|| prop.getProperty("ro.miui.ui.version.name") != null
					|| prop.getProperty("ro.miui.internal.storage") != null;
		} catch (Exception e) {
			return false;
		} finally {
			if (fis != null){
				try {
					fis.close();
				} catch (IOException ignored) {

				}
			}
		}
	}

	public static boolean isFlyme() {
		return Build.DISPLAY.startsWith("Flyme");
	}

	public static boolean isSupported() {
		// Always returns true.
		return true;
	}

}
