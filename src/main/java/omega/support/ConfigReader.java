/*
 * Reads typed config values by remote and local key with a fallback, and checks switches.
 */
package omega.support;

public interface ConfigReader {
    <T> T getValue(String remoteKey, String localKey, T defaultValue);

    boolean isEnabled(String key);

}
