/*
 * View half of the chooser, bound to NavChooserPresenter through BaseView: it shows items under a
 * title, checks entries, enables confirmation, and shows, hides or refreshes itself.
 */
package chooser;

import base.BaseView;
import nav.apps.NavItem;

import java.util.List;

public interface NavChooserView extends BaseView<NavChooserPresenter> {
    boolean setItemChecked(NavItem item, boolean checked);

    void showItems(List<NavItem> items, String title);

    void setConfirmEnabled(boolean enabled);

    void refresh();

    void hide();

    boolean isShowing();

    void show();
}
