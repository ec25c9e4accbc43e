/*
 * Passes notice display to AppStateUtil with all four arguments as given and returns its boolean
 * result unchanged.
 */
package app.bridge;

import app.floating.AppStateUtil;
import app.proxy.Matcher2;
import registry.AutoRegistered;

@AutoRegistered
public class PermissionChecker2 implements Matcher2 {
    @Override
    public boolean showNotice(String title, String content, int category, String orderId) {
        return AppStateUtil.getInstance().showNotice(title, content, category, orderId);
    }
}
