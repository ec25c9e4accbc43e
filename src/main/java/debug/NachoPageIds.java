/*
 * Builds text labels for a NachoPage from its runtime class's simple name, joined by "@" to extra
 * text or to uptime and hash.
 */
package debug;

import android.os.SystemClock;

public final class NachoPageIds {

    public static String labelOf(NachoPage pageId, String extra){
        // A null extra gives just the class name followed by "@", for example "HomePage@".
        return pageId.getClass().getSimpleName() + "@" + (extra == null ? "" : extra);
    }

    public static String labelWithTime(NachoPage pageId){
        return pageId.getClass().getSimpleName() + "@" + SystemClock.uptimeMillis()
                + "@" + Integer.toHexString(pageId.hashCode());
    }
}
