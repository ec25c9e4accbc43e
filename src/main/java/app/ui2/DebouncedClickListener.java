/*
 * Forwards a click to onDebouncedClick only when at least 500 ms separate it from the last
 * forwarded click. For clicks at t, t+300 and t+600, the first and third are forwarded.
 */
package app.ui2;

import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        if (Math.abs(currentTime - lastClickTime) < 500) {
            return;
        }
        lastClickTime = currentTime;
        onDebouncedClick(v);
    }

    protected abstract void onDebouncedClick(View v);
}
