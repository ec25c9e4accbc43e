package app.landscape;

import android.content.Context;

/**
 * The tablet landscape mode's listener types: an orientation listener bound to a context (an
 * activity, or the application for every activity) and the callback of a landscape query.
 */
public interface LandscapeApi {

    abstract class OrientationListener {

        private final Context context;

        public OrientationListener(Context context) {
            this.context = context;
        }

        public Context getContext() {
            return context;
        }

        public abstract void onLandscapeChanged(boolean isLandscape);
    }

    interface LandscapeCallback<T> {

        void onResult(T result);
    }
}
