/*
 * Lifecycle callbacks a serving controller receives from its host: view creation with the parent
 * presenter, new intents, destruction, and key presses.
 */
package app.orderflow.servingview;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.didi.gsui.orderflow.orderrunning.ordertravelv2.GoPickPresenterV2;

public interface ServingViewCallback {

    void onViewCreated(View view,GoPickPresenterV2 presenter);

    void onNewIntent(Intent intent);

    void onDestroy();

    boolean onKeyDown(int keyCode, KeyEvent event);
}
