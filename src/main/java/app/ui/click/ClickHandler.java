/*
 * Click listener whose onClick ignores the view and does nothing.
 */
package app.ui.click;

import android.view.View;

class ClickHandler implements View.OnClickListener {
    @Override
    public void onClick(View view) {
    }
}
