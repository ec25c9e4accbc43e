/*
 * Stand-in for the sign-in SDK's start options (see loginsdk.DriverSession): the values and hooks
 * the app hands the SDK when it starts it. Called members only.
 */
package loginsdk;

import com.didi.unifylogin.base.net.LoginEnvironment;

import java.util.Map;

import app.login.LocaleProvider;
import app.login.MapParams;
import app.login.Starter;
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
    /** Checks the person who signs in (the face check of a sign-in's face session). */
    public Starter verifier;
    public ParamsSupplier paramsSupplier;

    public LoginOptions(String appId) {
        this.appId = appId;
    }
}
