/*
 * Pulls a numeric code out of message text: tries a six-digit run first, then a four-digit run,
 * and returns the first match of the first pattern that hits, or null.
 */
package app.signature;

import androidx.annotation.Nullable;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CodeExtractor {
	public static String PATTERNS[] = {"[0-9]{6}", "[0-9]{4}"};

	@Nullable
	public static String extractCode(String message) {
		// For "ref 12345" no six-digit run exists, so the second pattern returns "1234"; a null
		// message throws from matcher.
		for (int i = 0; i < PATTERNS.length; i++) {
			String pattern = PATTERNS[i];
			Pattern p = Pattern.compile(pattern);
			Matcher m = p.matcher(message);
			if (m.find()) {
				return m.group();
			}
		}
		return null;
	}
}
