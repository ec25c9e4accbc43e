package app.login.presenter;

import android.view.View;

import com.didi.unifylogin.utils.customview.AbsLoginTitleBar;

/**
 * The phone entry screen's number panel: while it is open the screen's title bar, with its way
 * back, shows over the screen's content.
 */
public class NumberPanel {

    private final AbsLoginTitleBar titleBar;

    public NumberPanel(View root, AbsLoginTitleBar titleBar) {
        this.titleBar = titleBar;
    }

    public void show() {
        titleBar.setVisibility(View.VISIBLE);
    }

    public void hide() {
        titleBar.setVisibility(View.GONE);
    }
}
