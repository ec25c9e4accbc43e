package presenter;

import com.didiglobal.driver.gsui.more.settings.model.SettingsResponse;

/**
 * The settings page as its presenter sees it: the menu to show, a message, and the loading state
 * while the menu is fetched.
 */
public interface SettingsView {

    void renderSettings(SettingsResponse response);

    void showMessage(String message);

    void showLoading();

    void hideLoading();
}
