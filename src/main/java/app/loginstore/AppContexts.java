package app.loginstore;

import android.content.Context;

import com.didi.unifylogin.base.model.FragmentMessenger;
import com.didi.unifylogin.base.net.pojo.response.BaseLoginSuccessResponse;
import com.didichuxing.driver.sdk.DriverApplication;

/**
 * The signed-in account of the login flow: the ticket and user id of the last sign-in that
 * succeeded, and the phone it was made with. Empty until a sign-in succeeds.
 */
public class AppContexts {

    private static final AppContexts INSTANCE = new AppContexts();

    private volatile String token;
    private volatile long uid;
    private volatile String cell;
    private volatile String extraInfo;
    private volatile String email;

    public static AppContexts getInstance() {
        return INSTANCE;
    }

    /** The application's context, for a login screen that has no activity at hand. */
    public static Context getAppContext() {
        return DriverApplication.getInstance();
    }

    /**
     * Keeps the account of a sign-in answer; the phone comes from the answer, or from the flow's
     * messenger when the answer has none.
     */
    public void saveLoginResponse(BaseLoginSuccessResponse response, FragmentMessenger messenger) {
        token = response.ticket;
        uid = response.uid;
        cell = response.cell != null ? response.cell : (messenger != null ? messenger.getCell() : null);
        extraInfo = response.extraInfo;
    }

    public String getToken() {
        return token;
    }

    public long getUid() {
        return uid;
    }

    public String getCell() {
        return cell;
    }

    /** Replaces the remembered phone; an empty one offers no account at the next sign-in. */
    public void setCell(String cell) {
        this.cell = cell;
    }

    /** What the sign-in's answer said of the account besides its ticket, handed back on changes. */
    public String getExtraInfo() {
        return extraInfo;
    }

    /** The account's e-mail address, once the sign-in service has accepted it. */
    public void setEmail(String email) {
        this.email = email;
    }

    /** The signed-in account's id: its user id, as the sign-in service names accounts. */
    public String getAccountId() {
        return String.valueOf(uid);
    }

    /** Forgets the signed-in account, as after a sign-off. */
    public void clear() {
        token = null;
        uid = 0;
        cell = null;
        extraInfo = null;
        email = null;
    }
}
