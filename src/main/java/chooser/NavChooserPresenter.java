/*
 * Presenter contract for a chooser of NavItem entries: it selects an item by position, confirms or
 * launches it, hides the chooser and exposes ChooserParams.
 */
package chooser;

import nav.apps.NavItem;
import nav.params.ChooserParams;

public interface NavChooserPresenter {
    void selectItem(NavItem item, int position);

    boolean canConfirm();

    void launch(NavItem item);

    NavItem getSelectedItem();

    void confirm();

    ChooserParams getParams();

    void hide();
}
