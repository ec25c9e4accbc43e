/*
 * Holds a mutable global channel name, switched between "flutter_broad_order" and
 * "native_broad_order", plus a BffParam built once at class load.
 */
package app.galmedor;

import com.didiglobal.teemo.model.LamboInfo;

import app.net.BffClient;

public class SolteTixChannel {
    public static String flutterChannel = "native_broad_order";

    public static BffClient.BffParam lamboInfo = new BffClient.BffParam("lambo_info", new LamboInfo("native_broad_order", null).toJson());


    public static void setFlutterChannel(boolean isFlutter) {
        flutterChannel = isFlutter ? "flutter_broad_order" : "native_broad_order";
    }

}
