/*
 * Forwards log text to the LoginConfigurator instance and skips empty messages. logPair joins name
 * and value with no separator and checks only the value.
 */
package login.ui;

import app.login.proxy.LoginConfigurator;

import com.didi.sdk.util.StringUtils2;

public class LoginLog {

    public static void log(String msg) {
        if(!StringUtils2.isEmpty(msg)) {
            LoginConfigurator.getInstance().log(msg);
        }
    }

    public static void logPair(String name,String value) {
        if(!StringUtils2.isEmpty(value)) {
            LoginConfigurator.getInstance().log(name + value);
        }
    }
}
