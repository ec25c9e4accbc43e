package app.loginmodel;

/**
 * What the login flow hands to a login starter: the server session of the step before (session
 * id, access token, business code) and the account being signed in.
 */
public class LoginConfig {

    private String sessionId;
    private String accessToken;
    private String bizCode;
    private String phone;
    private String loginType;
    private String countryCode;

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }

    public String getPhone() {
        return phone;
    }

    public String getLoginType() {
        return loginType;
    }

    public String getCountryCode() {
        return countryCode;
    }
}
