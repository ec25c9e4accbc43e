/*
 * Callback contract for page step events and activity resumes.
 */
package proxy;

import android.app.Activity;
import android.content.Context;

public interface PageListener {
    void onPageEvent(Context context, String page, String stepInfo);
    void onActivityResumed(Activity activity);
}
