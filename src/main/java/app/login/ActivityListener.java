/*
 * Single callback receiving an Activity; LoginHub keeps these in a queue.
 */
package app.login;

import android.app.Activity;

public interface ActivityListener {
    void onActivity(Activity activity);
}
