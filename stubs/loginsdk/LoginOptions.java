/*
 * Stand-in for the sign-in SDK's start options (see loginsdk.DriverSession): the values and hooks
 * the app hands the SDK when it starts it. Called members only.
 */
package loginsdk;

import com.didi.unifylogin.base.net.LoginEnvironment;

import java.util.Map;

import app.login.LocaleProvider;
import app.login.MapParams;
import app.login.ResultListener;
import app.loginmodel.LoginConfig;
import loginmodel.LoginRequest;

public final class LoginOptions {

    /** Opens an OAuth page that the SDK asks for. */
    public interface PageOpener {
        void open(LoginRequest request);
    }

    /** Writes the SDK's log lines. */
    public interface Logger {
        void log(String content);
    }

    /** Tells the SDK which environment to sign in against. */
    public interface EnvironmentProvider {
        LoginEnvironment get();
    }

    /** Checks the person who signs in (the face check) and answers through the listener. */
    public interface Verifier {
        void verify(LoginConfig config, ResultListener listener);
    }

    /** Gives the attribution parameters the SDK sends with a sign-in. */
    public interface ParamsSupplier {
        Map get();
    }

    public final String appId;
    public boolean showAgreement;
    public boolean enableEmailLogin;
    public String email;
    public String terminalId;
    public MapParams locationParams;
    public LocaleProvider localeProvider;
    public PageOpener oauthOpener;
    public Logger logger;
    public EnvironmentProvider environment;
    public int countryId;
    public Verifier verifier;
    public ParamsSupplier paramsSupplier;

    public LoginOptions(String appId) {
        this.appId = appId;
    }
}
