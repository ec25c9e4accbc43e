package viewbackground;

import android.graphics.drawable.StateListDrawable;
import android.view.View;

import androidx.annotation.DrawableRes;

/**
 * Gives a row its background: the second drawable while it is pressed or selected, the first
 * otherwise (the settings drawer's rows).
 */
public final class ViewBackgroundHelper {

    private ViewBackgroundHelper() {
    }

    public static void setBackgrounds(View view, @DrawableRes int normalRes, @DrawableRes int pressedRes) {
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_pressed}, view.getResources().getDrawable(pressedRes));
        background.addState(new int[]{android.R.attr.state_selected}, view.getResources().getDrawable(pressedRes));
        background.addState(new int[0], view.getResources().getDrawable(normalRes));
        view.setBackground(background);
    }
}
