/*
 * Holds four boolean flags, all on except legacyMode; only enabled is readable.
 */
package app.net2;

public class PreferenceFlags {
    public PreferenceFlags() {

    }

    private boolean legacyMode = false;

    private boolean retryEnabled = true;

    private boolean enabled = true;

    private boolean cacheEnabled = true;


    public boolean getEnabled() {
        return enabled;
    }
}
