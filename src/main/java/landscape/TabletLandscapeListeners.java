package landscape;

import android.content.Context;

/**
 * Orientation hooks of the tablet landscape layout; listeners are added through
 * {@link ChatSettings}.
 */
public interface TabletLandscapeListeners {

    /**
     * Told, after each orientation change, whether the landscape layout is now in effect (views
     * that step aside for it hide).
     */
    abstract class OrientationListener {
        protected final Context context;

        public OrientationListener(Context context) {
            this.context = context;
        }

        public abstract void onOrientationChanged(boolean isLandscape);
    }
}
