package app.loginmodel;

/**
 * What the login flow hands to a login starter: the server session of the step before (session
 * id, access token, business code), which the face check of the sign-in takes.
 */
public class LoginConfig {

    private String sessionId;
    private String accessToken;
    private String bizCode;

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getBizCode() {
        return bizCode;
    }
}
