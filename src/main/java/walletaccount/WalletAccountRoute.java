package walletaccount;

import com.didi.flutter.nacho.NachoPageRoute;

/**
 * The wallet's new-account Flutter page, registered with the container's router by FlutterInit.
 * No file names its path, so it is taken from the class name.
 */
public class WalletAccountRoute extends NachoPageRoute {

    public WalletAccountRoute() {
        super("/wallet_account_page");
    }
}
