package app.bridge;

import app.floating.AppStateUtil;
import app.proxy.Matcher2;
import registry.AutoRegistered;

/**
 * Delegates the whole decision to AppStateUtil.showNotice.
 */
@AutoRegistered
public class PermissionChecker2 implements Matcher2 {
    @Override
    public boolean match(String msg, String permission, int dataId, String indexNum) {
        return AppStateUtil.getInstance().showNotice(msg, permission, dataId, indexNum);
    }
}
