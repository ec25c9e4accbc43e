/*
 * Adapts the IPresenter dispatch hooks to plain lifecycle methods that subclasses override. Each
 * dispatch method is final and only calls the matching on-method, so subclasses override onCreate,
 * onStart and the rest instead. onPause, onRestart and onLowMemory have empty bodies and are not
 * called from this class. The view is null until bindView runs, which MvpDelegate.attach does
 * after creating both objects.
 */
package mvp;

import android.content.Context;
import android.os.Bundle;

import com.didichuxing.driver.sdk.mvp.IPresenter;

public abstract class BasePresenter<V extends MvpView> extends IPresenter<V> {

    /**
     * Set by bindView; subclasses reading it before binding see null.
     */
    protected V view;

    public BasePresenter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected final void dispatchFinish() {
        onFinish();
    }

    public void onCreate(Bundle bundle) {

    }

    public void onStart() {

    }

    public void onResume() {

    }

    public void onPause() {

    }

    public void onStop() {

    }

    public void onRestart() {

    }

    public void onLowMemory() {

    }

    public void onDestroy() {

    }

    public void onFinish() {

    }

    public void bindView(V view) {
        this.view = view;
    }

    @Override
    protected final void dispatchCreate(Bundle bundle) {
        onCreate(bundle);
    }

    @Override
    protected final void dispatchStart() {
        onStart();
    }

    @Override
    public void refresh() {

    }

    @Override
    protected final void dispatchResume() {
        onResume();
    }

    @Override
    protected final void dispatchStop() {
        onStop();
    }

    @Override
    protected final void dispatchDestroy() {
        onDestroy();
    }
}
