/*
 * Creates a presenter and its view together, gives the view's Android View a stable id derived
 * from the delegate's class, and binds the view to the presenter. Subclasses supply both objects
 * through the two factory methods; attach must run before the getters return anything but null.
 */
package mvp;

import android.content.Context;

import androidx.annotation.NonNull;

public abstract class MvpDelegate<P extends BasePresenter<V>, V extends MvpView> {
    P presenter;
    V  view;

    // Builds a view id from the character sums of the package name (high bits) and simple class name (low bits).
    public static int computeViewId(Class<? extends MvpDelegate> clazz) {
        int m = 0;
        for (char aChar : clazz.getPackage().getName().toCharArray()) {
            m += (int) aChar;
        }
        int n = 0;
        for (char aChar : clazz.getSimpleName().toCharArray()) {
            n += (int) aChar;
        }
        // Example: package "mvp" sums to 339, and a class named "AB" sums to 131, so the id is 339
        // << 16 | 131 = 22,216,835. Names with equal character sums, such as anagrams, give the
        // same id.
        return m << 16 | n;
    }

    /**
     * Order matters: the view must exist before its id is set and before the presenter is bound to
     * it.
     */
    public void attach(Context context) {
        this.presenter = createPresenter(context);
        this.view = createView(context);
        this.view.getView().setId(computeViewId(getClass()));
        this.presenter.bindView(view);
    }

    @NonNull
    public abstract V createView(Context context);

    @NonNull
    public abstract P createPresenter(Context context);

    @NonNull
    public V getView2() {
        return view;
    }

    @NonNull
    public P getPresenter() {
        return presenter;
    }
}
