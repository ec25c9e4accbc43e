package walletopen;

import com.didi.flutter.nacho.NachoPageRoute;

/**
 * The wallet opening (sign-up) Flutter page, registered with the container's router by FlutterInit.
 * No file names its path, so it is taken from the class name.
 */
public class WalletOpenRoute extends NachoPageRoute {

    public WalletOpenRoute() {
        super("/wallet_open_page");
    }
}
