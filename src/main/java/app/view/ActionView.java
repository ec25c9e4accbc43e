/*
 * View contract extending IBaseView with a click listener, refresh, UI-thread posting, activity
 * launching, and a loading indicator.
 */
package app.view;

import android.content.Intent;
import android.view.View;

import com.android.didi.safetoolkit.presenter.IBaseView;

public interface ActionView extends IBaseView {
    void setClickListener(View.OnClickListener listener);

    void refresh();

    void runOnUiThread(Runnable action);

    void startActivity(Intent i);

    void showLoading();

    void hideLoading();
}
