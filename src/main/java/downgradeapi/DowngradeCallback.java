package downgradeapi;

import upgrade.downgrade.DowngradeInfo;

/** Told of each downgrade notice that the Flutter side passes on; the notice may be null. */
public interface DowngradeCallback {
    void onDowngrade(DowngradeInfo downgradeInfo);
}
